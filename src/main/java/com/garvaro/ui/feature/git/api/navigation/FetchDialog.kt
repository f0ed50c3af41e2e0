package com.garvaro.ui.feature.git.api.navigation

import kotlinx.serialization.Serializable

/** The git fetch dialog on the repository whose work tree is [repository]. */
@Serializable
data class FetchDialog(val repository: String)
