/*
 * Builds DeleteFileWorker instances by joining the per-run Context and WorkerParameters with a
 * DispatcherProvider and a FilesystemFactory taken from Dagger providers.
 */
package com.garvaro.ui.feature.explorer.ui.worker;

import android.content.Context;

import androidx.work.WorkerParameters;

import com.garvaro.ui.core.data.factory.FilesystemFactory;
import com.garvaro.ui.core.domain.coroutine.DispatcherProvider;

import javax.inject.Provider;

public final class DeleteFileWorker_Factory {
  private final Provider<DispatcherProvider> dispatcherProvider;

  private final Provider<FilesystemFactory> filesystemFactoryProvider;

  public DeleteFileWorker_Factory(Provider<DispatcherProvider> dispatcherProvider,
      Provider<FilesystemFactory> filesystemFactoryProvider) {
    this.dispatcherProvider = dispatcherProvider;
    this.filesystemFactoryProvider = filesystemFactoryProvider;
  }

  /**
   * Queries both providers on every call, so whether workers share one dispatcher provider or
   * filesystem factory depends on how those bindings are scoped.
   */
  public DeleteFileWorker get(Context appContext, WorkerParameters workerParams) {
    return newInstance(appContext, workerParams, dispatcherProvider.get(), filesystemFactoryProvider.get());
  }

  public static DeleteFileWorker_Factory create(Provider<DispatcherProvider> dispatcherProvider,
      Provider<FilesystemFactory> filesystemFactoryProvider) {
    return new DeleteFileWorker_Factory(dispatcherProvider, filesystemFactoryProvider);
  }

  /**
   * Static path that needs no providers, for callers that already hold both dependencies; get
   * resolves the providers and then comes through here.
   */
  public static DeleteFileWorker newInstance(Context appContext, WorkerParameters workerParams,
      DispatcherProvider dispatcherProvider, FilesystemFactory filesystemFactory) {
    return new DeleteFileWorker(appContext, workerParams, dispatcherProvider, filesystemFactory);
  }
}
