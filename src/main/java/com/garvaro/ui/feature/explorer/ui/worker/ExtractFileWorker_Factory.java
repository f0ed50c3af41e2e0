/*
 * Creates ExtractFileWorker instances by pairing the per-run Context and WorkerParameters with a
 * DispatcherProvider and a FilesystemFactory resolved from Dagger providers.
 */
package com.garvaro.ui.feature.explorer.ui.worker;

import android.content.Context;

import androidx.work.WorkerParameters;

import com.garvaro.ui.core.data.factory.FilesystemFactory;
import com.garvaro.ui.core.domain.coroutine.DispatcherProvider;

import javax.inject.Provider;

public final class ExtractFileWorker_Factory {
  private final Provider<DispatcherProvider> dispatcherProvider;

  private final Provider<FilesystemFactory> filesystemFactoryProvider;

  public ExtractFileWorker_Factory(Provider<DispatcherProvider> dispatcherProvider,
      Provider<FilesystemFactory> filesystemFactoryProvider) {
    this.dispatcherProvider = dispatcherProvider;
    this.filesystemFactoryProvider = filesystemFactoryProvider;
  }

  /**
   * Both providers are asked again for each worker, so sharing of those objects between workers
   * depends on their binding scope.
   */
  public ExtractFileWorker get(Context appContext, WorkerParameters workerParams) {
    return newInstance(appContext, workerParams, dispatcherProvider.get(), filesystemFactoryProvider.get());
  }

  public static ExtractFileWorker_Factory create(Provider<DispatcherProvider> dispatcherProvider,
      Provider<FilesystemFactory> filesystemFactoryProvider) {
    return new ExtractFileWorker_Factory(dispatcherProvider, filesystemFactoryProvider);
  }

  /**
   * Builds the worker directly from resolved dependencies; get uses this after querying the
   * providers, and it can also be called without them.
   */
  public static ExtractFileWorker newInstance(Context appContext, WorkerParameters workerParams,
      DispatcherProvider dispatcherProvider, FilesystemFactory filesystemFactory) {
    return new ExtractFileWorker(appContext, workerParams, dispatcherProvider, filesystemFactory);
  }
}
