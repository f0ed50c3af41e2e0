/*
 * Declares the app-wide Dagger component. Each accessor hands out one dependency, and the feature
 * components reach theirs through it. Factory.create takes the application Context, and
 * @BindsInstance makes that Context injectable across the graph.
 */
package com.garvaro.ui.internal.di

import android.content.Context
import com.garvaro.ui.application.MainViewModel
import com.garvaro.ui.core.data.factory.FilesystemFactory
import com.garvaro.ui.feature.explorer.ui.task.TaskManager
import com.garvaro.ui.core.database.AppDatabase
import com.garvaro.ui.core.provider.coroutine.DispatcherProvider
import com.garvaro.ui.core.provider.resources.StringProvider
import com.garvaro.ui.core.settings.SettingsManager
import com.garvaro.ui.feature.editor.api.interactor.EditorInteractor
import com.garvaro.ui.feature.themes.api.interactor.ThemeInteractor
import com.garvaro.ui.feature.servers.api.internal.ServersApiDepsProvider
import dagger.BindsInstance
import dagger.Component
import javax.inject.Singleton

/** The app-wide component; the feature components depend on it. */
@Singleton
@Component
interface AppComponent : ServersApiDepsProvider {
    /**
     * Returns the same Context that was passed to Factory.create.
     */
    fun context(): Context
    fun appDatabase(): AppDatabase
    fun editorInteractor(): EditorInteractor
    fun filesystemFactory(): FilesystemFactory
    fun taskManager(): TaskManager
    fun dispatcherProvider(): DispatcherProvider
    fun stringProvider(): StringProvider
    fun settingsManager(): SettingsManager
    fun themeInteractor(): ThemeInteractor
    fun mainViewModel(): MainViewModel

    @Component.Factory
    interface Factory {
        fun create(@BindsInstance context: Context): AppComponent
    }
}
