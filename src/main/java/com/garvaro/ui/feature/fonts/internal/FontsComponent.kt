/*
 * Dagger component for the fonts feature, depending on AppComponent and exposing FontsViewModel.
 */
package com.garvaro.ui.feature.fonts.internal

import com.garvaro.ui.feature.fonts.ui.fonts.FontsViewModel
import com.garvaro.ui.internal.di.AppComponent
import dagger.Component

/** The fonts' component, built from AppComponent on first use and kept in [component]. */
@Component(dependencies = [AppComponent::class])
interface FontsComponent {
    fun fontsViewModel(): FontsViewModel

    @Component.Factory
    interface Factory {
        fun create(appComponent: AppComponent): FontsComponent
    }

    companion object {
        var component: FontsComponent? = null

        /**
         * The first call builds the component and stores it; later calls return the stored one and
         * ignore the AppComponent passed in.
         */
        fun buildOrGet(appComponent: AppComponent): FontsComponent =
            component ?: DaggerFontsComponent.factory().create(appComponent).also { component = it }
    }
}
