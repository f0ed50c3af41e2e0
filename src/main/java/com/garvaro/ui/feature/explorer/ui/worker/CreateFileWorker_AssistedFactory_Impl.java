/*
 * Implements the CreateFileWorker assisted factory by sending each create call's Context and
 * WorkerParameters on to a CreateFileWorker_Factory, which adds the injected dependencies.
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
public final class CreateFileWorker_AssistedFactory_Impl implements CreateFileWorker_AssistedFactory {
  private final CreateFileWorker_Factory delegateFactory;

  // The constructor is package-private, so code elsewhere obtains instances through the static
  // create.
  CreateFileWorker_AssistedFactory_Impl(CreateFileWorker_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public CreateFileWorker create(Context context, WorkerParameters parameters) {
    return delegateFactory.get(context, parameters);
  }

  public static Provider<CreateFileWorker_AssistedFactory> create(
      CreateFileWorker_Factory delegateFactory) {
    // InstanceFactory wraps one implementation object and returns that same object from every get.
    return InstanceFactory.create(new CreateFileWorker_AssistedFactory_Impl(delegateFactory));
  }
}
