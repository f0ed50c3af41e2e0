package com.garvaro.ui.feature.git.api.navigation

import kotlinx.serialization.Serializable

/** The git checkout dialog on the repository whose work tree is [repository]. */
@Serializable
data class CheckoutDialog(val repository: String)
