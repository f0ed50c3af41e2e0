/*
 * Assisted factory type that builds a CutFileWorker from a runtime Context and WorkerParameters.
 */
package com.garvaro.ui.feature.explorer.ui.worker;

import androidx.hilt.work.WorkerAssistedFactory;

import dagger.assisted.AssistedFactory;

@AssistedFactory
public interface CutFileWorker_AssistedFactory extends WorkerAssistedFactory<CutFileWorker> {
}
