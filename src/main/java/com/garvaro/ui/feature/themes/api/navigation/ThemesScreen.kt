/*
 * Route of the themes list; as an object it carries no arguments.
 */
package com.garvaro.ui.feature.themes.api.navigation

import kotlinx.serialization.Serializable

@Serializable
data object ThemesScreen
