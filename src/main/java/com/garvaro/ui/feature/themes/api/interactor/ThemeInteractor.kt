package com.garvaro.ui.feature.themes.api.interactor

import com.garvaro.ui.ds.Colors

interface ThemeInteractor {
    /** The colors of the theme chosen in the settings. */
    suspend fun loadTheme(): Colors
}
