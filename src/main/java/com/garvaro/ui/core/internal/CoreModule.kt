package com.garvaro.ui.core.internal

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import com.garvaro.ui.core.data.factory.FilesystemFactory
import com.garvaro.ui.core.database.AppDatabase
import com.garvaro.ui.filesystem.local.LocalFilesystem
import dagger.Module

@Module
object CoreModule {
    /** The local filesystem; servers join with the cloud issue, from [appDatabase]'s tbl_servers. */
    fun provideFilesystemFactory(context: Context, appDatabase: AppDatabase): FilesystemFactory = FilesystemFactory { uuid ->
        require(uuid == LocalFilesystem.LOCAL_UUID) { "Unknown filesystem $uuid" }
        LocalFilesystem(LocalFilesystem.storage()) {
            LocalFilesystem.hasStoragePermission {
                context.checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
            }
        }
    }
}
