/*
 * Declares the factory that builds a DeleteFileWorker from a Context and WorkerParameters.
 */
package com.garvaro.ui.feature.explorer.ui.worker;

import androidx.hilt.work.WorkerAssistedFactory;

import dagger.assisted.AssistedFactory;

@AssistedFactory
public interface DeleteFileWorker_AssistedFactory extends
    WorkerAssistedFactory<DeleteFileWorker> {
}
