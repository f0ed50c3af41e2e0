package com.garvaro.ui.feature.themes.internal

import com.garvaro.ui.core.provider.coroutine.DispatcherProvider
import com.garvaro.ui.core.settings.SettingsManager
import com.garvaro.ui.ds.Colors
import com.garvaro.ui.feature.themes.api.interactor.ThemeInteractor
import kotlinx.coroutines.withContext

class ThemeInteractorImpl(
    private val settingsManager: SettingsManager,
    private val dispatcherProvider: DispatcherProvider,
) : ThemeInteractor {

    override suspend fun loadTheme(): Colors = withContext(dispatcherProvider.io()) {
        when (settingsManager.theme) {
            SettingsManager.THEME_DARK -> Colors.darkColors()
            else -> Colors.defaultColors()
        }
    }
}
