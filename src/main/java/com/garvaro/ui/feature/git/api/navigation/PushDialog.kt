package com.garvaro.ui.feature.git.api.navigation

import kotlinx.serialization.Serializable

/** The git push dialog on the repository whose work tree is [repository]. */
@Serializable
data class PushDialog(val repository: String)
