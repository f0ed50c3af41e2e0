/*
 * Implements the CutFileWorker assisted factory by passing each create call's Context and
 * WorkerParameters to a CutFileWorker_Factory, which supplies the injected dependencies.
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
public final class CutFileWorker_AssistedFactory_Impl implements CutFileWorker_AssistedFactory {
  private final CutFileWorker_Factory delegateFactory;

  // Package-private, so code outside the package uses the static create to get an instance.
  CutFileWorker_AssistedFactory_Impl(CutFileWorker_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public CutFileWorker create(Context context, WorkerParameters parameters) {
    return delegateFactory.get(context, parameters);
  }

  public static Provider<CutFileWorker_AssistedFactory> create(
      CutFileWorker_Factory delegateFactory) {
    // InstanceFactory keeps this single implementation object and returns it on every request.
    return InstanceFactory.create(new CutFileWorker_AssistedFactory_Impl(delegateFactory));
  }
}
