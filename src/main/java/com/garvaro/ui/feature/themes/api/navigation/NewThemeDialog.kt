package com.garvaro.ui.feature.themes.api.navigation

import kotlinx.serialization.Serializable

/** Makes a theme from the colours of the theme [baseUuid]. */
@Serializable
data class NewThemeDialog(val baseUuid: String) {
    companion object {
        const val KEY_THEMES_CHANGED = "themes_changed"
    }
}
