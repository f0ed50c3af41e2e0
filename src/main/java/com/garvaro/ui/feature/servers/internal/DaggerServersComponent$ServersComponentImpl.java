/*
 * Fills the viewModelFactory field of the server and cloud screens' factories. The server path
 * unwraps an InstanceFactory and casts its object to ServerViewModel.Factory. The cloud path
 * assigns the CloudViewModel_Factory field itself, so every injected CloudViewModel.Factory shares
 * that one instance. Each of the four nested classes wraps one AppComponent accessor, calling it
 * on every get() and throwing NullPointerException when it returns null.
 */
package com.garvaro.ui.feature.servers.internal;

import android.content.Context;

import com.garvaro.ui.core.database.AppDatabase;
import com.garvaro.ui.core.provider.coroutine.DispatcherProvider;
import com.garvaro.ui.core.settings.SettingsManager;
import com.garvaro.ui.feature.servers.ui.cloud.CloudViewModel;
import com.garvaro.ui.feature.servers.ui.cloud.CloudViewModel_Factory;
import com.garvaro.ui.feature.servers.ui.server.ServerViewModel;
import com.garvaro.ui.internal.di.AppComponent;

import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

final class DaggerServersComponent$ServersComponentImpl implements ServersComponent {
  public InstanceFactory serverViewModelFactory;

  public CloudViewModel_Factory cloudViewModelFactory;

  public Provider provider;

  public DaggerServersComponent$ServersComponentImpl() {
  }

  @Override
  public final void injectServerViewModel(ServerViewModel.ParameterizedFactory factory) {
    // Throws NullPointerException if serverViewModelFactory was never set, since the constructor
    // leaves every field null.
    factory.viewModelFactory = ((ServerViewModel.Factory) serverViewModelFactory.get());
  }

  @Override
  public final void injectCloudViewModel(CloudViewModel.Factory factory) {
    // The factory object is passed as it is, with no get(), so later reassigning the field does
    // not reach factories already injected.
    factory.viewModelFactory = cloudViewModelFactory;
  }

  public static final class ProvideContextProvider implements Provider<Context> {
    public final AppComponent appComponent;

    public ProvideContextProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public final Context get() {
      Context context = appComponent.context();
      // Rejects a null Context from the component with NullPointerException rather than passing it
      // on.
      Preconditions.checkNotNullFromComponent(context);
      return context;
    }
  }

  public static final class ProvideSettingsManagerProvider implements Provider<SettingsManager> {
    public final AppComponent appComponent;

    public ProvideSettingsManagerProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public final SettingsManager get() {
      SettingsManager manager = appComponent.settingsManager();
      Preconditions.checkNotNullFromComponent(manager);
      return manager;
    }
  }

  public static final class ProvideAppDatabaseProvider implements Provider<AppDatabase> {
    public final AppComponent appComponent;

    public ProvideAppDatabaseProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public final AppDatabase get() {
      AppDatabase database = appComponent.appDatabase();
      Preconditions.checkNotNullFromComponent(database);
      return database;
    }
  }

  /**
   * Same adapter shape as the other three, over dispatcherProvider().
   */
  public static final class ProvideDispatcherProviderProvider
      implements Provider<DispatcherProvider> {
    public final AppComponent appComponent;

    public ProvideDispatcherProviderProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public final DispatcherProvider get() {
      DispatcherProvider provider = appComponent.dispatcherProvider();
      Preconditions.checkNotNullFromComponent(provider);
      return provider;
    }
  }
}
