/*
 * Builds the factory that turns a filesystem uuid into a filesystem. The local uuid yields device
 * storage; any other uuid is read from tbl_servers, turned into a config and opened through
 * ServerFactoryImpl.
 */
package com.garvaro.ui.core.internal

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import com.garvaro.ui.core.data.factory.FilesystemFactory
import com.garvaro.ui.core.database.AppDatabase
import com.garvaro.ui.feature.servers.data.factory.ServerFactoryImpl
import com.garvaro.ui.feature.servers.data.repository.toConfig
import com.garvaro.ui.filesystem.local.LocalFilesystem
import dagger.Module

@Module
object CoreModule {
    /** The device's storage, or the server of [appDatabase]'s tbl_servers that has the uuid (read off the main thread). */
    fun provideFilesystemFactory(context: Context, appDatabase: AppDatabase): FilesystemFactory = FilesystemFactory { uuid ->
        if (uuid != LocalFilesystem.LOCAL_UUID) return@FilesystemFactory ServerFactoryImpl().create(appDatabase.serverDao().load(uuid).toConfig())
        // The local filesystem is rooted at LocalFilesystem.storage(), and the permission test is
        // handed in as a lambda built on this context.
        LocalFilesystem(LocalFilesystem.storage()) {
            LocalFilesystem.hasStoragePermission {
                context.checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
            }
        }
    }
}
