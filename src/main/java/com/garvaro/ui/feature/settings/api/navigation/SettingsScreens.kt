package com.garvaro.ui.feature.settings.api.navigation

import kotlinx.serialization.Serializable

/** The settings' routes: the header list, and each header. */
@Serializable
data object HeaderListScreen

@Serializable
data object AboutHeaderScreen

@Serializable
data object AppHeaderScreen

@Serializable
data object EditorHeaderScreen

@Serializable
data object CodeStyleHeaderScreen

@Serializable
data object FilesHeaderScreen

@Serializable
data object GitHeaderScreen
