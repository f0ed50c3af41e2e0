/*
 * Implements the delete-worker assisted factory by passing the Context and WorkerParameters
 * straight to a DeleteFileWorker_Factory, which adds the injected dependencies.
 */
package com.garvaro.ui.feature.explorer.ui.worker;

import android.content.Context;

import androidx.work.WorkerParameters;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class DeleteFileWorker_AssistedFactory_Impl implements
    DeleteFileWorker_AssistedFactory {
  private final DeleteFileWorker_Factory delegateFactory;

  DeleteFileWorker_AssistedFactory_Impl(DeleteFileWorker_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public DeleteFileWorker create(Context context, WorkerParameters parameters) {
    return delegateFactory.get(context, parameters);
  }

  /**
   * Wraps one Impl in an InstanceFactory, so the returned Provider hands back that same factory
   * object on every get.
   */
  public static Provider<DeleteFileWorker_AssistedFactory> create(
      DeleteFileWorker_Factory delegateFactory) {
    return InstanceFactory.create(new DeleteFileWorker_AssistedFactory_Impl(delegateFactory));
  }
}
