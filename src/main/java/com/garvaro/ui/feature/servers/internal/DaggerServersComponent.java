/*
 * Builds a ServersComponent from an AppComponent by wiring its providers directly:
 * AppComponent-backed providers feed the server repository factory, and that one repository
 * provider is then shared by the cloud view model factory and the server view model factory, both
 * stored on the new component. Callers reach it through factory().create, as
 * ServersComponent.buildOrGet does.
 */
package com.garvaro.ui.feature.servers.internal;

import android.content.Context;

import com.garvaro.ui.feature.servers.data.factory.ServerFactoryImpl;
import com.garvaro.ui.feature.servers.domain.repository.ServerRepository;
import com.garvaro.ui.feature.servers.internal.api.ServersApiModule_ProvidePathDaoFactory;
import com.garvaro.ui.feature.servers.internal.api.ServersApiModule_ProvideServerDaoFactory;
import com.garvaro.ui.feature.servers.internal.api.ServersApiModule_ProvideServerRepositoryFactory;
import com.garvaro.ui.feature.servers.ui.cloud.CloudViewModel_Factory;
import com.garvaro.ui.feature.servers.ui.server.ServerViewModel;
import com.garvaro.ui.internal.di.AppComponent;

import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * What Dagger generates for ServersComponent, written out by hand: it builds the first commit's
 * component and assigns the fields that class leaves to its builder.
 */
public final class DaggerServersComponent {
    /**
     * No instances are made; the static factory() is the way in.
     */
    private DaggerServersComponent() {
    }

    public static ServersComponent.Factory factory() {
        return new Factory();
    }

    private static final class Factory implements ServersComponent.Factory {
        @Override
        public ServersComponent create(AppComponent appComponent) {
            // A null AppComponent fails here, before any provider is built around it.
            Preconditions.checkNotNull(appComponent);
            DaggerServersComponent$ServersComponentImpl component = new DaggerServersComponent$ServersComponentImpl();
            // One database provider backs both the server DAO factory and the path DAO factory.
            DaggerServersComponent$ServersComponentImpl.ProvideAppDatabaseProvider appDatabase =
                    new DaggerServersComponent$ServersComponentImpl.ProvideAppDatabaseProvider(appComponent);
            // The context is read from AppComponent once, right now, and wrapped as a fixed
            // instance, while the settings manager, dispatchers and DAOs stay behind providers
            // that are asked only when the repository factory asks them.
            Provider<ServerRepository> serverRepository = new ServersApiModule_ProvideServerRepositoryFactory(
                    ServerFactoryImpl::new,
                    new DaggerServersComponent$ServersComponentImpl.ProvideSettingsManagerProvider(appComponent),
                    new DaggerServersComponent$ServersComponentImpl.ProvideDispatcherProviderProvider(appComponent),
                    new ServersApiModule_ProvideServerDaoFactory(appDatabase),
                    new ServersApiModule_ProvidePathDaoFactory(appDatabase),
                    (InstanceFactory<Context>) InstanceFactory.create(
                            new DaggerServersComponent$ServersComponentImpl.ProvideContextProvider(appComponent).get()));
            // The fields are assigned after construction, so the component is complete only once
            // create returns.
            component.provider = serverRepository;
            component.cloudViewModelFactory = new CloudViewModel_Factory(serverRepository);
            // Each ServerViewModel.Factory.create asks the shared repository provider at that
            // moment and passes on the given server id, which may be null.
            component.serverViewModelFactory = (InstanceFactory) InstanceFactory.create(
                    (ServerViewModel.Factory) serverId -> new ServerViewModel(serverRepository.get(), serverId));
            return component;
        }
    }
}
