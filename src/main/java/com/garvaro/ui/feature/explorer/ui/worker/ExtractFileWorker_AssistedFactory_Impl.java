/*
 * Implements the extract-worker assisted factory by handing the Context and WorkerParameters to an
 * ExtractFileWorker_Factory, which supplies the injected dependencies.
 */
package com.garvaro.ui.feature.explorer.ui.worker;

import android.content.Context;

import androidx.work.WorkerParameters;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class ExtractFileWorker_AssistedFactory_Impl implements
    ExtractFileWorker_AssistedFactory {
  private final ExtractFileWorker_Factory delegateFactory;

  ExtractFileWorker_AssistedFactory_Impl(ExtractFileWorker_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public ExtractFileWorker create(Context context, WorkerParameters parameters) {
    return delegateFactory.get(context, parameters);
  }

  /**
   * Returns a Provider that always yields the single Impl created here, so the same factory object
   * is reused.
   */
  public static Provider<ExtractFileWorker_AssistedFactory> create(
      ExtractFileWorker_Factory delegateFactory) {
    return InstanceFactory.create(new ExtractFileWorker_AssistedFactory_Impl(delegateFactory));
  }
}
