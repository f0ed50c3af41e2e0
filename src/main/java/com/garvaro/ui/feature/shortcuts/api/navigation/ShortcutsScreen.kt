/*
 * Serializable route, with no arguments, for the shortcuts settings.
 */
package com.garvaro.ui.feature.shortcuts.api.navigation

import kotlinx.serialization.Serializable

@Serializable
data object ShortcutsScreen
