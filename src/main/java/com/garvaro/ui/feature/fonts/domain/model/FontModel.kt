package com.garvaro.ui.feature.fonts.domain.model

/** A font for the editor: [path] is the `font_type` value that selects it; [isExternal] when imported. */
data class FontModel(val uuid: String, val name: String, val path: String, val isExternal: Boolean)
