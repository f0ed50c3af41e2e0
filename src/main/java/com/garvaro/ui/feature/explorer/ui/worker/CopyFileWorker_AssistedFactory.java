/*
 * Assisted factory type that builds a CopyFileWorker from a runtime Context and WorkerParameters.
 */
package com.garvaro.ui.feature.explorer.ui.worker;

import androidx.hilt.work.WorkerAssistedFactory;

import dagger.assisted.AssistedFactory;

@AssistedFactory
public interface CopyFileWorker_AssistedFactory extends WorkerAssistedFactory<CopyFileWorker> {
}
