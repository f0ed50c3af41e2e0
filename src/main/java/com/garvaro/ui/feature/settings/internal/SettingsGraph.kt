/*
 * Registers the header list and the six header destinations. Each one creates its view model
 * through a Factory whose provider SettingsComponent fills, and settings() supplies that
 * component, building it on first use and reusing the cached one after that. When a destination
 * leaves composition, the dispose action in settings() runs.
 */
package com.garvaro.ui.feature.settings.internal

import androidx.compose.runtime.Composable
import app.functions.ProvidedValueSupplier
import androidx.compose.runtime.DisposableEffect
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import com.garvaro.ui.application.App
import com.garvaro.ui.feature.settings.api.navigation.AboutHeaderScreen
import com.garvaro.ui.feature.settings.api.navigation.AppHeaderScreen
import com.garvaro.ui.feature.settings.api.navigation.CodeStyleHeaderScreen
import com.garvaro.ui.feature.settings.api.navigation.EditorHeaderScreen
import com.garvaro.ui.feature.settings.api.navigation.FilesHeaderScreen
import com.garvaro.ui.feature.settings.api.navigation.GitHeaderScreen
import com.garvaro.ui.feature.settings.api.navigation.HeaderListScreen
import com.garvaro.ui.feature.settings.ui.about.AboutHeaderViewModel
import com.garvaro.ui.feature.settings.ui.application.AppHeaderViewModel
import com.garvaro.ui.feature.settings.ui.codestyle.CodeHeaderViewModel
import com.garvaro.ui.feature.settings.ui.editor.EditorHeaderViewModel
import com.garvaro.ui.feature.settings.ui.files.FilesHeaderViewModel
import com.garvaro.ui.feature.settings.ui.git.GitHeaderViewModel
import com.garvaro.ui.feature.settings.ui.header.HeaderListViewModel
import com.garvaro.ui.feature.settings.ui.about.AboutHeaderScreen as AboutHeader
import com.garvaro.ui.feature.settings.ui.application.AppHeaderScreen as AppHeader
import com.garvaro.ui.feature.settings.ui.codestyle.CodeHeaderScreen as CodeHeader
import com.garvaro.ui.feature.settings.ui.editor.EditorHeaderScreen as EditorHeader
import com.garvaro.ui.feature.settings.ui.files.FilesHeaderScreen as FilesHeader
import com.garvaro.ui.feature.settings.ui.git.GitHeaderScreen as GitHeader
import com.garvaro.ui.feature.settings.ui.header.HeaderListScreen as HeaderList

/** The settings' destinations; each header's view model comes from its factory, which SettingsComponent fills. */
fun NavGraphBuilder.settingsGraph(navController: NavController) {
    // Each destination repeats one pattern: a new Factory is made and injected on every
    // composition, and each call to settings() adds its effect to that destination. viewModel()
    // only asks the factory when the back stack entry holds no view model of that class yet, so
    // later compositions keep the first one.
    composable<HeaderListScreen> { HeaderList(navController, viewModel(factory = HeaderListViewModel.Factory().also { settings().injectHeaderListViewModelFactory(it) })) }
    composable<AboutHeaderScreen> { AboutHeader(navController, viewModel(factory = AboutHeaderViewModel.Factory().also { settings().injectAboutHeaderViewModelFactory(it) })) }
    composable<AppHeaderScreen> { AppHeader(navController, viewModel(factory = AppHeaderViewModel.Factory().also { settings().injectAppHeaderViewModelFactory(it) })) }
    composable<EditorHeaderScreen> { EditorHeader(navController, viewModel(factory = EditorHeaderViewModel.Factory().also { settings().injectEditorHeaderViewModelFactory(it) })) }
    composable<CodeStyleHeaderScreen> { CodeHeader(navController, viewModel(factory = CodeHeaderViewModel.Factory().also { settings().injectCodeHeaderViewModelFactory(it) })) }
    composable<FilesHeaderScreen> { FilesHeader(navController, viewModel(factory = FilesHeaderViewModel.Factory().also { settings().injectFilesHeaderViewModelFactory(it) })) }
    composable<GitHeaderScreen> { GitHeader(navController, viewModel(factory = GitHeaderViewModel.Factory().also { settings().injectGitHeaderViewModelFactory(it) })) }
}

/** The settings' component lives while one of their screens does. */
@Composable
private fun settings(): SettingsComponent {
    // Keyed on Unit, so the effect starts once per destination and its dispose runs when that
    // destination leaves composition, invoking a ProvidedValueSupplier built with 22.
    DisposableEffect(Unit) { onDispose { ProvidedValueSupplier(22).invoke() } }
    // The application context must be App, or the cast throws; its appComponent is the dependency
    // each settings component is built from.
    return SettingsComponent.buildOrGet((LocalContext.current.applicationContext as App).appComponent)
}
