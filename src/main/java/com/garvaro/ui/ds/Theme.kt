/*
 * Picks the palette from the system dark setting unless one is given, and applies high contrast.
 * It then provides the palette and the type styles to content through composition locals.
 */
package com.garvaro.ui.ds

import android.app.Activity
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.SideEffect
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalView
import app.compose.effects.DeferredUiAction

@Composable
fun Theme(
    darkTheme: Boolean = isSystemInDarkTheme(),
    colors: Colors = if (darkTheme) Colors.darkColors() else Colors.defaultColors(),
    highContrast: Boolean = false,
    content: @Composable () -> Unit,
) {
    val themeColors = if (highContrast) colors.highContrast() else colors
    // as? gives null instead of throwing when the context is not an Activity, and that null is
    // passed on as it is.
    val activity = LocalContext.current as? Activity
    val view = LocalView.current
    // The system bar icons follow the theme.
    @Suppress("UNCHECKED_CAST")
    SideEffect(DeferredUiAction(activity, view, themeColors, 3) as () -> Unit)
    // Typography() is built fresh on each composition, which gives the default text styles.
    CompositionLocalProvider(
        LocalColors provides themeColors,
        LocalTypography provides Typography(),
        content = content,
    )
}
