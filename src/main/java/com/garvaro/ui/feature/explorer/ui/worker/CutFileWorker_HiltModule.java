/*
 * Contributes the cut-file worker's assisted factory to Dagger's string-keyed map of worker
 * factories.
 */
package com.garvaro.ui.feature.explorer.ui.worker;

import androidx.hilt.work.WorkerAssistedFactory;
import androidx.work.ListenableWorker;

import dagger.Binds;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

@dagger.Module
public abstract interface CutFileWorker_HiltModule {
  /**
   * The key must equal the worker's fully qualified class name, because the map is looked up by
   * that name.
   */
  @Binds
  @IntoMap
  @StringKey("com.garvaro.ui.feature.explorer.ui.worker.CutFileWorker")
  WorkerAssistedFactory<? extends ListenableWorker> bind(CutFileWorker_AssistedFactory factory);
}
