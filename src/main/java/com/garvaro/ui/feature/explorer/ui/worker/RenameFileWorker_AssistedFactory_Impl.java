/*
 * Implements the rename-worker assisted factory by forwarding the Context and WorkerParameters to
 * a RenameFileWorker_Factory, which adds the injected dependencies.
 */
package com.garvaro.ui.feature.explorer.ui.worker;

import android.content.Context;

import androidx.work.WorkerParameters;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class RenameFileWorker_AssistedFactory_Impl implements
    RenameFileWorker_AssistedFactory {
  private final RenameFileWorker_Factory delegateFactory;

  RenameFileWorker_AssistedFactory_Impl(RenameFileWorker_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public RenameFileWorker create(Context context, WorkerParameters parameters) {
    return delegateFactory.get(context, parameters);
  }

  /**
   * Wraps one Impl in an InstanceFactory, so every get on the returned Provider returns that same
   * factory.
   */
  public static Provider<RenameFileWorker_AssistedFactory> create(
      RenameFileWorker_Factory delegateFactory) {
    return InstanceFactory.create(new RenameFileWorker_AssistedFactory_Impl(delegateFactory));
  }
}
