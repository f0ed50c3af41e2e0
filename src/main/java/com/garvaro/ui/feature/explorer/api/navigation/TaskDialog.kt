package com.garvaro.ui.feature.explorer.api.navigation

import kotlinx.serialization.Serializable

/** Shows the running task's progress. */
@Serializable
data object TaskDialog
