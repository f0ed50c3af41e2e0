package com.garvaro.ui.feature.explorer.api.navigation

import kotlinx.serialization.Serializable

/** Shows the facts of [path], with the [size] and [lastModified] that its workspace's filesystem listed. */
@Serializable
data class PropertiesDialog(val path: String, val filesystemUuid: String, val size: Long, val lastModified: Long)
