/*
 * Builds a new CloudViewModel on each get, asking the repository provider for its repository at
 * that moment; DaggerServersComponent hands it the shared repository provider.
 */
package com.garvaro.ui.feature.servers.ui.cloud;

import com.garvaro.ui.feature.servers.domain.repository.ServerRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

/** What Dagger generates for CloudViewModel's constructor, written out by hand. */
public final class CloudViewModel_Factory implements Factory<CloudViewModel> {
    private final Provider<ServerRepository> serverRepositoryProvider;

    public CloudViewModel_Factory(Provider<ServerRepository> serverRepositoryProvider) {
        this.serverRepositoryProvider = serverRepositoryProvider;
    }

    @Override
    public CloudViewModel get() {
        return new CloudViewModel(serverRepositoryProvider.get());
    }
}
