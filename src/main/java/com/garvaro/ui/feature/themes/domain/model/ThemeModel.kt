package com.garvaro.ui.feature.themes.domain.model

import com.garvaro.ui.ds.Colors

/** A theme of the app and the editor; [isExternal] when the user made it, so it can be removed. */
data class ThemeModel(val uuid: String, val name: String, val isExternal: Boolean, val colors: Colors)
