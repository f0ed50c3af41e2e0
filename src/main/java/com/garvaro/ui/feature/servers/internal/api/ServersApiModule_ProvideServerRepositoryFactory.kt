/*
 * Builds a ServerRepositoryImpl by pulling each of its six dependencies from a provider on every
 * get call. The server and path DAOs come from the module's own DAO factories, not generic
 * providers. The Context comes from an InstanceFactory that returns the instance it was created
 * with.
 */
package com.garvaro.ui.feature.servers.internal.api

import android.content.Context

import com.garvaro.ui.core.database.dao.path.PathDao
import com.garvaro.ui.core.database.dao.server.ServerDao
import com.garvaro.ui.core.provider.coroutine.DispatcherProvider
import com.garvaro.ui.core.settings.SettingsManager
import com.garvaro.ui.feature.servers.api.factory.ServerFactory
import com.garvaro.ui.feature.servers.data.repository.ServerRepositoryImpl
import com.garvaro.ui.feature.servers.domain.repository.ServerRepository

import dagger.internal.Factory
import dagger.internal.InstanceFactory
import dagger.internal.Provider

class ServersApiModule_ProvideServerRepositoryFactory(
    val serverFactoryProvider: Provider<ServerFactory>,
    val settingsManagerProvider: Provider<SettingsManager>,
    val dispatcherProviderProvider: Provider<DispatcherProvider>,
    val serverDaoProvider: ServersApiModule_ProvideServerDaoFactory,
    val pathDaoProvider: ServersApiModule_ProvidePathDaoFactory,
    val contextProvider: InstanceFactory<Context>
) : Factory<ServerRepository> {

    override fun get(): ServerRepository {
        val serverFactory: ServerFactory = serverFactoryProvider.get()
        val settingsManager: SettingsManager = settingsManagerProvider.get()
        val dispatcherProvider: DispatcherProvider = dispatcherProviderProvider.get()
        // The server and path DAOs are resolved by calling get on those factories directly.
        val serverDao: ServerDao = serverDaoProvider.get()
        val pathDao: PathDao = pathDaoProvider.get()
        val context: Context = contextProvider.get()
        // Arguments are passed positionally in the constructor's order, so their order must match
        // it. Nothing is cached here, so each get builds a new repository.
        return ServerRepositoryImpl(serverFactory, settingsManager, dispatcherProvider, serverDao, pathDao, context)
    }
}
