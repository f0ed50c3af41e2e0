package com.garvaro.ui.feature.shortcuts.api.navigation

import kotlinx.serialization.Serializable

/** Edits the combination of the shortcut whose key is [key]. */
@Serializable
data class EditKeybindingDialog(val key: String) {
    companion object {
        const val KEY_CHANGED = "keybinding_changed"
    }
}
