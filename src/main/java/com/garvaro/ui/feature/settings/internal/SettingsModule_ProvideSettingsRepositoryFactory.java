/*
 * Supplies SettingsRepository instances to a Dagger graph. The constructor and create() only store
 * three providers; get() asks each one for its current value and passes the results to the static
 * provideSettingsRepository, which delegates to SettingsModule.INSTANCE. No instance is kept here,
 * so each get() call goes back to the module.
 */
package com.garvaro.ui.feature.settings.internal;

import com.garvaro.ui.core.data.storage.database.AppDatabase;
import com.garvaro.ui.core.data.storage.keyvalue.SettingsManager;
import com.garvaro.ui.core.domain.coroutine.DispatcherProvider;
import com.garvaro.ui.feature.settings.domain.SettingsRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SettingsModule_ProvideSettingsRepositoryFactory implements Factory<SettingsRepository> {
  private final Provider<DispatcherProvider> dispatcherProvider;

  private final Provider<SettingsManager> settingsManagerProvider;

  private final Provider<AppDatabase> appDatabaseProvider;

  public SettingsModule_ProvideSettingsRepositoryFactory(
      Provider<DispatcherProvider> dispatcherProvider,
      Provider<SettingsManager> settingsManagerProvider,
      Provider<AppDatabase> appDatabaseProvider) {
    this.dispatcherProvider = dispatcherProvider;
    this.settingsManagerProvider = settingsManagerProvider;
    this.appDatabaseProvider = appDatabaseProvider;
  }

  @Override
  public SettingsRepository get() {
    // The providers are resolved in argument order on every call.
    return provideSettingsRepository(dispatcherProvider.get(), settingsManagerProvider.get(), appDatabaseProvider.get());
  }

  public static SettingsModule_ProvideSettingsRepositoryFactory create(
      Provider<DispatcherProvider> dispatcherProvider,
      Provider<SettingsManager> settingsManagerProvider,
      Provider<AppDatabase> appDatabaseProvider) {
    return new SettingsModule_ProvideSettingsRepositoryFactory(dispatcherProvider, settingsManagerProvider, appDatabaseProvider);
  }

  public static SettingsRepository provideSettingsRepository(DispatcherProvider dispatcherProvider,
      SettingsManager settingsManager, AppDatabase appDatabase) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null, so
    // callers never receive a null repository.
    return Preconditions.checkNotNullFromProvides(SettingsModule.INSTANCE.provideSettingsRepository(dispatcherProvider, settingsManager, appDatabase));
  }
}
