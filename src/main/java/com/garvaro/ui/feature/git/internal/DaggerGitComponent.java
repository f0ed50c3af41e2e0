/*
 * Builds GitComponent from an AppComponent. create checks that the AppComponent is non-null, makes
 * an empty DaggerGitComponent$GitComponentImpl and fills its fields. It sets providers over the
 * AppComponent's dispatcher provider and string provider, then one view model factory each for
 * fetch, pull, commit, push and checkout, each wrapped in an InstanceFactory. All five factories
 * share one GitRepository provider.
 */
package com.garvaro.ui.feature.git.internal;

import com.garvaro.ui.core.provider.coroutine.DispatcherProvider;
import com.garvaro.ui.feature.git.data.repository.GitRepositoryImpl;
import com.garvaro.ui.feature.git.domain.repository.GitRepository;
import com.garvaro.ui.feature.git.ui.checkout.CheckoutViewModel_Factory;
import com.garvaro.ui.feature.git.ui.checkout.CheckoutViewModel_Factory_Impl;
import com.garvaro.ui.feature.git.ui.commit.CommitViewModel_Factory;
import com.garvaro.ui.feature.git.ui.commit.CommitViewModel_Factory_Impl;
import com.garvaro.ui.feature.git.ui.fetch.FetchViewModel_Factory;
import com.garvaro.ui.feature.git.ui.fetch.FetchViewModel_Factory_Impl;
import com.garvaro.ui.feature.git.ui.pull.PullViewModel_Factory;
import com.garvaro.ui.feature.git.ui.pull.PullViewModel_Factory_Impl;
import com.garvaro.ui.feature.git.ui.push.PushViewModel_Factory;
import com.garvaro.ui.feature.git.ui.push.PushViewModel_Factory_Impl;
import com.garvaro.ui.internal.di.AppComponent;

import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * What Dagger generates for GitComponent, written out by hand: it builds the first commit's
 * component and assigns the fields that class leaves to its builder.
 */
public final class DaggerGitComponent {
    private DaggerGitComponent() {
    }

    public static GitComponent.Factory factory() {
        return new Factory();
    }

    private static final class Factory implements GitComponent.Factory {
        @Override
        public GitComponent create(AppComponent appComponent) {
            // A null AppComponent fails here, before any field is set.
            Preconditions.checkNotNull(appComponent);
            // Built empty and filled field by field; the dispatcher and string providers are
            // assigned first because the factories below read them.
            DaggerGitComponent$GitComponentImpl component = new DaggerGitComponent$GitComponentImpl();
            component.dispatcherProvider = new DaggerGitComponent$GitComponentImpl.ProvideDispatcherProviderProvider(appComponent);
            component.stringProvider = new DaggerGitComponent$GitComponentImpl.ProvideStringProviderProvider(appComponent);
            // The settings manager provider stays local, since only the repository provider uses
            // it.
            DaggerGitComponent$GitComponentImpl.ProvideSettingsManagerProvider settingsManager =
                    new DaggerGitComponent$GitComponentImpl.ProvideSettingsManagerProvider(appComponent);
            // Each get() builds a new GitRepositoryImpl from the settings manager and dispatcher
            // provider.
            Provider<GitRepository> gitRepository =
                    () -> new GitRepositoryImpl(settingsManager.get(), (DispatcherProvider) component.dispatcherProvider.get());
            // The fetch and commit factories also get the dispatcher provider and the push factory
            // the string provider, while the pull and checkout factories get only the repository.
            component.fetchViewModelFactory = (InstanceFactory) InstanceFactory.create(new FetchViewModel_Factory_Impl(
                    new FetchViewModel_Factory(gitRepository, component.dispatcherProvider)));
            component.pullViewModelFactory = (InstanceFactory) InstanceFactory.create(new PullViewModel_Factory_Impl(
                    new PullViewModel_Factory(gitRepository)));
            component.commitViewModelFactory = (InstanceFactory) InstanceFactory.create(new CommitViewModel_Factory_Impl(
                    new CommitViewModel_Factory(gitRepository, component.dispatcherProvider)));
            component.pushViewModelFactory = (InstanceFactory) InstanceFactory.create(new PushViewModel_Factory_Impl(
                    new PushViewModel_Factory(gitRepository, component.stringProvider)));
            component.checkoutViewModelFactory = (InstanceFactory) InstanceFactory.create(new CheckoutViewModel_Factory_Impl(
                    new CheckoutViewModel_Factory(gitRepository)));
            return component;
        }
    }
}
