/*
 * Implements the CopyFileWorker assisted factory by passing each create call's runtime arguments
 * to a CopyFileWorker_Factory, which supplies the injected dependencies.
 */
package com.garvaro.ui.feature.explorer.ui.worker;

import android.content.Context;

import androidx.work.WorkerParameters;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CopyFileWorker_AssistedFactory_Impl implements CopyFileWorker_AssistedFactory {
  private final CopyFileWorker_Factory delegateFactory;

  // Package-private, so callers outside the package go through the static create instead.
  CopyFileWorker_AssistedFactory_Impl(CopyFileWorker_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public CopyFileWorker create(Context context, WorkerParameters parameters) {
    return delegateFactory.get(context, parameters);
  }

  public static Provider<CopyFileWorker_AssistedFactory> create(
      CopyFileWorker_Factory delegateFactory) {
    // InstanceFactory holds this single implementation object and returns it on every get.
    return InstanceFactory.create(new CopyFileWorker_AssistedFactory_Impl(delegateFactory));
  }
}
