/*
 * Supplies a PathDao by fetching the AppDatabase from its provider on each get call and asking it
 * for the DAO.
 */
package com.garvaro.ui.feature.servers.internal.api

import com.garvaro.ui.core.database.AppDatabase
import com.garvaro.ui.core.database.dao.path.PathDao

import dagger.internal.Factory
import dagger.internal.Preconditions
import dagger.internal.Provider

class ServersApiModule_ProvidePathDaoFactory(
    val appDatabaseProvider: Provider<AppDatabase>
) : Factory<PathDao> {

    override fun get(): PathDao {
        val appDatabase: AppDatabase = appDatabaseProvider.get()
        // checkNotNullFromProvides throws if pathDao() returns null, so callers never receive a
        // null DAO.
        return Preconditions.checkNotNullFromProvides(appDatabase.pathDao())
    }
}
