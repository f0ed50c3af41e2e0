/*
 * Dagger component for the git dialogs that takes its bindings from AppComponent; each inject
 * method sets the viewModelFactory field of one dialog's ParameterizedFactory. A single instance
 * is shared through the companion's component field.
 */
package com.garvaro.ui.feature.git.internal

import com.garvaro.ui.feature.git.ui.checkout.CheckoutViewModel
import com.garvaro.ui.feature.git.ui.commit.CommitViewModel
import com.garvaro.ui.feature.git.ui.fetch.FetchViewModel
import com.garvaro.ui.feature.git.ui.pull.PullViewModel
import com.garvaro.ui.feature.git.ui.push.PushViewModel
import com.garvaro.ui.internal.di.AppComponent
import dagger.Component

/** The git dialogs' component: it gives each view model factory its assisted factory. */
@Component(dependencies = [AppComponent::class])
interface GitComponent {
    fun injectCommitViewModel(factory: CommitViewModel.ParameterizedFactory)
    fun injectPullViewModel(factory: PullViewModel.ParameterizedFactory)
    fun injectPushViewModel(factory: PushViewModel.ParameterizedFactory)
    fun injectFetchViewModel(factory: FetchViewModel.ParameterizedFactory)
    fun injectCheckoutViewModel(factory: CheckoutViewModel.ParameterizedFactory)

    @Component.Factory
    interface Factory {
        fun create(appComponent: AppComponent): GitComponent
    }

    companion object {
        var component: GitComponent? = null

        /**
         * Returns the held component, or builds one from appComponent and stores it, so later
         * calls reuse it until component is set back to null.
         */
        fun buildOrGet(appComponent: AppComponent): GitComponent =
            component ?: DaggerGitComponent.factory().create(appComponent).also { component = it }
    }
}
