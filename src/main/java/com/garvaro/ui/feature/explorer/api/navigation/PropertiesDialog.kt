package com.garvaro.ui.feature.explorer.api.navigation

import kotlinx.serialization.Serializable

/** Shows the facts of [path]. */
@Serializable
data class PropertiesDialog(val path: String)
