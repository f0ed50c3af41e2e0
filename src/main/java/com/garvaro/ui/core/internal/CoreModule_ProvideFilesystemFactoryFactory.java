/*
 * Supplies a FilesystemFactory to the Dagger graph. On each get() it pulls a Context and an
 * AppDatabase from their providers and passes both to CoreModule.INSTANCE's provides method. The
 * static provideFilesystemFactory runs that same step with concrete arguments.
 */
package com.garvaro.ui.core.internal;

import android.content.Context;

import com.garvaro.ui.core.data.factory.FilesystemFactory;
import com.garvaro.ui.core.database.AppDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CoreModule_ProvideFilesystemFactoryFactory implements Factory<FilesystemFactory> {
  private final Provider<Context> contextProvider;

  private final Provider<AppDatabase> appDatabaseProvider;

  public CoreModule_ProvideFilesystemFactoryFactory(Provider<Context> contextProvider,
      Provider<AppDatabase> appDatabaseProvider) {
    this.contextProvider = contextProvider;
    this.appDatabaseProvider = appDatabaseProvider;
  }

  @Override
  public FilesystemFactory get() {
    // Nothing is cached here. Each call fetches its dependencies again and builds a new result,
    // unless the providers or the module method return shared instances.
    return provideFilesystemFactory(contextProvider.get(), appDatabaseProvider.get());
  }

  public static CoreModule_ProvideFilesystemFactoryFactory create(Provider<Context> contextProvider,
      Provider<AppDatabase> appDatabaseProvider) {
    return new CoreModule_ProvideFilesystemFactoryFactory(contextProvider, appDatabaseProvider);
  }

  public static FilesystemFactory provideFilesystemFactory(Context context,
      AppDatabase appDatabase) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // a null factory never reaches the caller.
    return Preconditions.checkNotNullFromProvides(CoreModule.INSTANCE.provideFilesystemFactory(context, appDatabase));
  }
}
