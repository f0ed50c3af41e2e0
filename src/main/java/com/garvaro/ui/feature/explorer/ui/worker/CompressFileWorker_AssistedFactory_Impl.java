/*
 * Implements the assisted factory by passing each create call's Context and WorkerParameters to a
 * CompressFileWorker_Factory, which adds the injected dependencies.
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
public final class CompressFileWorker_AssistedFactory_Impl implements CompressFileWorker_AssistedFactory {
  private final CompressFileWorker_Factory delegateFactory;

  // The constructor is package-private, so code outside the package obtains instances through the
  // static create.
  CompressFileWorker_AssistedFactory_Impl(CompressFileWorker_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public CompressFileWorker create(Context context, WorkerParameters parameters) {
    return delegateFactory.get(context, parameters);
  }

  public static Provider<CompressFileWorker_AssistedFactory> create(
      CompressFileWorker_Factory delegateFactory) {
    // Wrapped in InstanceFactory so the provider returns this one implementation object every
    // time.
    return InstanceFactory.create(new CompressFileWorker_AssistedFactory_Impl(delegateFactory));
  }
}
