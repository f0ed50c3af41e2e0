package com.garvaro.ui.feature.git.api.navigation

import kotlinx.serialization.Serializable

/** The git commit dialog on the repository whose work tree is [repository]. */
@Serializable
data class CommitDialog(val repository: String)
