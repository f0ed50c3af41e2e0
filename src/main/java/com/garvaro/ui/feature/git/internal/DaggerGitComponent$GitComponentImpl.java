/*
 * Fills the viewModelFactory field of each git screen's ParameterizedFactory with a ready factory
 * object. Each inject method reads the object held by one InstanceFactory field and casts it to
 * that screen's Factory interface, so each InstanceFactory must wrap an object of that type or the
 * cast throws ClassCastException. The nested Provider classes turn an AppComponent accessor into a
 * single-value Provider: each get() asks the component again and rejects a null result. The inject
 * methods share no state beyond these fields and can run in any order once the fields are set.
 */
package com.garvaro.ui.feature.git.internal;

import com.garvaro.ui.core.provider.coroutine.DispatcherProvider;
import com.garvaro.ui.core.provider.resources.StringProvider;
import com.garvaro.ui.core.settings.SettingsManager;
import com.garvaro.ui.feature.git.ui.checkout.CheckoutViewModel;
import com.garvaro.ui.feature.git.ui.commit.CommitViewModel;
import com.garvaro.ui.feature.git.ui.fetch.FetchViewModel;
import com.garvaro.ui.feature.git.ui.pull.PullViewModel;
import com.garvaro.ui.feature.git.ui.push.PushViewModel;
import com.garvaro.ui.internal.di.AppComponent;

import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

final class DaggerGitComponent$GitComponentImpl implements GitComponent {
  /**
   * The constructor assigns none of these fields, so they start null. Each factory must be set
   * before its inject method runs, or reading its instance throws NullPointerException.
   */
  public Provider dispatcherProvider;

  public Provider stringProvider;

  public InstanceFactory fetchViewModelFactory;

  public InstanceFactory pullViewModelFactory;

  public InstanceFactory commitViewModelFactory;

  public InstanceFactory pushViewModelFactory;

  public InstanceFactory checkoutViewModelFactory;

  public DaggerGitComponent$GitComponentImpl() {
  }

  @Override
  public final void injectCommitViewModel(CommitViewModel.ParameterizedFactory factory) {
    // InstanceFactory.get() returns the one object it was built with on every call, so every
    // injected ParameterizedFactory receives the same CommitViewModel.Factory.
    factory.viewModelFactory = ((CommitViewModel.Factory) commitViewModelFactory.get());
  }

  @Override
  public final void injectPullViewModel(PullViewModel.ParameterizedFactory factory) {
    factory.viewModelFactory = ((PullViewModel.Factory) pullViewModelFactory.get());
  }

  @Override
  public final void injectPushViewModel(PushViewModel.ParameterizedFactory factory) {
    factory.viewModelFactory = ((PushViewModel.Factory) pushViewModelFactory.get());
  }

  @Override
  public final void injectFetchViewModel(FetchViewModel.ParameterizedFactory factory) {
    factory.viewModelFactory = ((FetchViewModel.Factory) fetchViewModelFactory.get());
  }

  @Override
  public final void injectCheckoutViewModel(CheckoutViewModel.ParameterizedFactory factory) {
    factory.viewModelFactory = ((CheckoutViewModel.Factory) checkoutViewModelFactory.get());
  }

  /**
   * Wraps AppComponent.dispatcherProvider() as a Provider; nothing is cached here, so each get()
   * calls the component again.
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
      // Throws NullPointerException if the component returned null, so a caller of get() never
      // receives null.
      Preconditions.checkNotNullFromComponent(provider);
      return provider;
    }
  }

  /**
   * Same adapter shape as above, over stringProvider(): one fresh component call per get(), with
   * null rejected.
   */
  public static final class ProvideStringProviderProvider implements Provider<StringProvider> {
    public final AppComponent appComponent;

    public ProvideStringProviderProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public final StringProvider get() {
      StringProvider provider = appComponent.stringProvider();
      Preconditions.checkNotNullFromComponent(provider);
      return provider;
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
}
