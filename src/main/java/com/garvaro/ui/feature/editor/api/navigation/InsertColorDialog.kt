package com.garvaro.ui.feature.editor.api.navigation

import kotlinx.serialization.Serializable

/** Picks a colour whose hex text goes in at the cursor. */
@Serializable
data object InsertColorDialog {
    const val KEY_COLOR = "insert_color"
    const val ARG_COLOR = "ARG_COLOR"
}
