/*
 * Contributes the CompressFileWorker assisted factory to a multibound map of worker factories,
 * keyed by the worker's fully qualified class name.
 */
package com.garvaro.ui.feature.explorer.ui.worker;

import androidx.hilt.work.WorkerAssistedFactory;
import androidx.work.ListenableWorker;

import dagger.Binds;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

@dagger.Module
public interface CompressFileWorker_HiltModule {
  @Binds
  @IntoMap
  @StringKey("com.garvaro.ui.feature.explorer.ui.worker.CompressFileWorker")
  WorkerAssistedFactory<? extends ListenableWorker> bind(
      CompressFileWorker_AssistedFactory factory);
}
