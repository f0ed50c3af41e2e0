/*
 * Declares the four view models that the explorer feature obtains, with AppComponent as its only
 * dependency. A companion object creates the component through DaggerExplorerComponent on first
 * request and keeps that instance.
 */
package com.garvaro.ui.feature.explorer.internal

import com.garvaro.ui.feature.explorer.ui.explorer.ExplorerViewModel
import com.garvaro.ui.feature.explorer.ui.task.TaskViewModel
import com.garvaro.ui.feature.explorer.ui.workspace.DeleteWorkspaceViewModel
import com.garvaro.ui.feature.explorer.ui.workspace.LocalWorkspaceViewModel
import com.garvaro.ui.internal.di.AppComponent
import dagger.Component

/** The explorer's component, built from AppComponent on first use and kept in [component]. */
@Component(dependencies = [AppComponent::class])
interface ExplorerComponent {
    fun explorerViewModel(): ExplorerViewModel
    fun taskViewModel(): TaskViewModel
    fun localWorkspaceViewModel(): LocalWorkspaceViewModel
    fun deleteWorkspaceViewModel(): DeleteWorkspaceViewModel

    @Component.Factory
    interface Factory {
        fun create(appComponent: AppComponent): ExplorerComponent
    }

    companion object {
        /**
         * Shared across the process and null until buildOrGet first runs. Setting it back to null
         * makes the next buildOrGet build a new component.
         */
        var component: ExplorerComponent? = null

        /**
         * The appComponent argument is used only when no component is stored yet. Later calls
         * return the stored component even if they are given a different AppComponent.
         */
        fun buildOrGet(appComponent: AppComponent): ExplorerComponent =
            component ?: DaggerExplorerComponent.factory().create(appComponent).also { component = it }
    }
}
