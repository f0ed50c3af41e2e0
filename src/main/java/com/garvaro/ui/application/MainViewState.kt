/*
 * Immutable snapshot of the theme colors, contrast and fullscreen flags that MainScreen draws
 * from.
 */
package com.garvaro.ui.application

import com.garvaro.ui.ds.Colors

data class MainViewState(
    val colors: Colors = Colors.defaultColors(),
    val highContrast: Boolean,
    val fullscreen: Boolean = false,
)
