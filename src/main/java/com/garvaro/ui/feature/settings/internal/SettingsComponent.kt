/*
 * Declares the Dagger component for the settings headers, with one inject method per header's view
 * model factory that fills that factory's provider field; its companion caches one instance, which
 * buildOrGet hands back until component is cleared.
 */
package com.garvaro.ui.feature.settings.internal

import com.garvaro.ui.feature.settings.ui.about.AboutHeaderViewModel
import com.garvaro.ui.feature.settings.ui.application.AppHeaderViewModel
import com.garvaro.ui.feature.settings.ui.codestyle.CodeHeaderViewModel
import com.garvaro.ui.feature.settings.ui.editor.EditorHeaderViewModel
import com.garvaro.ui.feature.settings.ui.files.FilesHeaderViewModel
import com.garvaro.ui.feature.settings.ui.git.GitHeaderViewModel
import com.garvaro.ui.feature.settings.ui.header.HeaderListViewModel
import com.garvaro.ui.internal.di.AppComponent
import dagger.Component

/** The settings' component: it gives each header's view model factory its provider. */
@Component(dependencies = [AppComponent::class])
interface SettingsComponent {
    /**
     * AboutHeaderViewModel.Factory reads its viewModelProvider with !!, so this injection must
     * happen before that factory's create.
     */
    fun injectAboutHeaderViewModelFactory(factory: AboutHeaderViewModel.Factory)
    fun injectAppHeaderViewModelFactory(factory: AppHeaderViewModel.Factory)
    fun injectCodeHeaderViewModelFactory(factory: CodeHeaderViewModel.Factory)
    fun injectEditorHeaderViewModelFactory(factory: EditorHeaderViewModel.Factory)
    fun injectFilesHeaderViewModelFactory(factory: FilesHeaderViewModel.Factory)
    fun injectGitHeaderViewModelFactory(factory: GitHeaderViewModel.Factory)
    fun injectHeaderListViewModelFactory(factory: HeaderListViewModel.Factory)

    @Component.Factory
    interface Factory {
        fun create(appComponent: AppComponent): SettingsComponent
    }

    companion object {
        var component: SettingsComponent? = null

        /**
         * Returns the cached component, or builds and caches one, so the header screens share one
         * set of factories until the cache is cleared.
         */
        fun buildOrGet(appComponent: AppComponent): SettingsComponent =
            component ?: DaggerSettingsComponent.factory().create(appComponent).also { component = it }
    }
}
