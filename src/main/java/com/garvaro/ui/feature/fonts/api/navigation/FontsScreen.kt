/*
 * Navigation destination for the fonts screen, with no arguments.
 */
package com.garvaro.ui.feature.fonts.api.navigation

import kotlinx.serialization.Serializable

@Serializable
data object FontsScreen
