/*
 * Declares the Dagger component that fills the cloud and server view model factories' provider
 * fields; its companion caches one instance, which buildOrGet hands back until something sets
 * component to null again.
 */
package com.garvaro.ui.feature.servers.internal

import com.garvaro.ui.feature.servers.ui.cloud.CloudViewModel
import com.garvaro.ui.feature.servers.ui.server.ServerViewModel
import com.garvaro.ui.internal.di.AppComponent
import dagger.Component

/** The servers' component: it gives the cloud and server view model factories their providers. */
@Component(dependencies = [AppComponent::class])
interface ServersComponent {
    fun injectServerViewModel(factory: ServerViewModel.ParameterizedFactory)
    fun injectCloudViewModel(factory: CloudViewModel.Factory)

    @Component.Factory
    interface Factory {
        fun create(appComponent: AppComponent): ServersComponent
    }

    companion object {
        var component: ServersComponent? = null

        /**
         * Returns the cached component if set, otherwise creates one and caches it, so repeated
         * calls share one repository provider.
         */
        fun buildOrGet(appComponent: AppComponent): ServersComponent =
            component ?: DaggerServersComponent.factory().create(appComponent).also { component = it }
    }
}
