/*
 * Produces CopyFileWorker instances from the Context and WorkerParameters of each call plus a
 * DispatcherProvider and a FilesystemFactory drawn from providers. get resolves the providers and
 * forwards everything to newInstance. The static create builds the factory from the two providers
 * when the graph is wired.
 */
package com.garvaro.ui.feature.explorer.ui.worker;

import android.content.Context;

import androidx.work.WorkerParameters;

import com.garvaro.ui.core.data.factory.FilesystemFactory;
import com.garvaro.ui.core.domain.coroutine.DispatcherProvider;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CopyFileWorker_Factory {
  private final Provider<DispatcherProvider> dispatcherProvider;

  private final Provider<FilesystemFactory> filesystemFactoryProvider;

  public CopyFileWorker_Factory(Provider<DispatcherProvider> dispatcherProvider,
      Provider<FilesystemFactory> filesystemFactoryProvider) {
    this.dispatcherProvider = dispatcherProvider;
    this.filesystemFactoryProvider = filesystemFactoryProvider;
  }

  public CopyFileWorker get(Context context, WorkerParameters params) {
    // Both providers are queried anew on each call, so scoping of their bindings decides whether
    // workers share instances.
    return newInstance(context, params, dispatcherProvider.get(), filesystemFactoryProvider.get());
  }

  public static CopyFileWorker_Factory create(Provider<DispatcherProvider> dispatcherProvider,
      Provider<FilesystemFactory> filesystemFactoryProvider) {
    return new CopyFileWorker_Factory(dispatcherProvider, filesystemFactoryProvider);
  }

  // Constructs the worker directly. Useful when the dependencies are already resolved and no
  // providers are involved.
  public static CopyFileWorker newInstance(Context context, WorkerParameters params,
      DispatcherProvider dispatcherProvider, FilesystemFactory filesystemFactory) {
    return new CopyFileWorker(context, params, dispatcherProvider, filesystemFactory);
  }
}
