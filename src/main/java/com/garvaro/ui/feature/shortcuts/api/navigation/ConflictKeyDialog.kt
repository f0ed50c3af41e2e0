package com.garvaro.ui.feature.shortcuts.api.navigation

import kotlinx.serialization.Serializable

/** Another action has the combination being saved: replace its binding, or cancel. */
@Serializable
data object ConflictKeyDialog {
    const val KEY_REPLACE = "keybinding_replace"
}
