package com.garvaro.ui.feature.themes.api.interactor

import com.garvaro.ui.ds.Colors
import com.garvaro.ui.feature.themes.domain.model.ThemeModel

interface ThemeInteractor {
    /** The colors of the theme chosen in the settings. */
    suspend fun loadTheme(): Colors

    /** The light and dark themes, then the ones the user made. */
    suspend fun loadThemes(): List<ThemeModel>

    suspend fun saveTheme(theme: ThemeModel)

    suspend fun removeTheme(uuid: String)
}
