/*
 * Assisted factory type that creates a CompressFileWorker from a runtime Context and
 * WorkerParameters.
 */
package com.garvaro.ui.feature.explorer.ui.worker;

import androidx.hilt.work.WorkerAssistedFactory;

import dagger.assisted.AssistedFactory;

@AssistedFactory
public interface CompressFileWorker_AssistedFactory extends WorkerAssistedFactory<CompressFileWorker> {
}
