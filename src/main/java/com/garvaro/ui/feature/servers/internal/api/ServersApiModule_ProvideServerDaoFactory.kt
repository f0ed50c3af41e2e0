package com.garvaro.ui.feature.servers.internal.api

import com.garvaro.ui.core.database.AppDatabase
import com.garvaro.ui.core.database.dao.server.ServerDao
import dagger.internal.Factory
import dagger.internal.Preconditions
import dagger.internal.Provider

/** What Dagger generates for ServersApiModule's server DAO, written out by hand as its path DAO factory is. */
class ServersApiModule_ProvideServerDaoFactory(
    val appDatabaseProvider: Provider<AppDatabase>
) : Factory<ServerDao> {
    override fun get(): ServerDao = Preconditions.checkNotNullFromProvides(appDatabaseProvider.get().serverDao())
}
