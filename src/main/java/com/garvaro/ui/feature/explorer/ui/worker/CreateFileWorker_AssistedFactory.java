/*
 * Assisted factory type that creates a CreateFileWorker from a runtime Context and
 * WorkerParameters.
 */
package com.garvaro.ui.feature.explorer.ui.worker;

import androidx.hilt.work.WorkerAssistedFactory;

import dagger.assisted.AssistedFactory;

@AssistedFactory
public interface CreateFileWorker_AssistedFactory extends WorkerAssistedFactory<CreateFileWorker> {
}
