/*
 * Puts the CreateFileWorker assisted factory into a multibound map of worker factories, keyed by
 * the worker's fully qualified class name string.
 */
package com.garvaro.ui.feature.explorer.ui.worker;

import androidx.hilt.work.WorkerAssistedFactory;
import androidx.work.ListenableWorker;

import dagger.Binds;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

@dagger.Module
public interface CreateFileWorker_HiltModule {
  @Binds
  @IntoMap
  @StringKey("com.garvaro.ui.feature.explorer.ui.worker.CreateFileWorker")
  WorkerAssistedFactory<? extends ListenableWorker> bind(
      CreateFileWorker_AssistedFactory factory);
}
