/*
 * Defines the app's palette as an immutable value handed down through LocalColors. There are light
 * and dark presets, and a high-contrast variant that swaps only the two text colours.
 */
package com.garvaro.ui.ds

import androidx.compose.runtime.Immutable
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color

@Immutable
data class Colors(
    @JvmField val isDark: Boolean,
    val background: Color,
    val onBackground: Color,
    val surface: Color,
    val onSurface: Color,
    val scrim: Color,
) {
    /** The same theme with pure black or white text. */
    fun highContrast(): Colors {
        // isDark picks the extreme that stands out from the background: white on dark, black on
        // light.
        val text = if (isDark) Color.White else Color.Black
        return copy(onBackground = text, onSurface = text)
    }

    companion object {
        fun defaultColors() = Colors(
            isDark = false,
            background = Color(0xFFFFFFFF),
            onBackground = Color(0xFF1F1F1F),
            surface = Color(0xFFF3F3F3),
            onSurface = Color(0xFF303030),
            scrim = Color(0x99000000),
        )

        fun darkColors() = Colors(
            isDark = true,
            background = Color(0xFF1E1F22),
            onBackground = Color(0xFFDFE1E5),
            surface = Color(0xFF2B2D30),
            onSurface = Color(0xFFCED0D6),
            scrim = Color(0x99000000),
        )
    }
}

/**
 * Static, so a new palette recomposes everything below its provider. Without a provider, the light
 * preset applies.
 */
@JvmField
val LocalColors = staticCompositionLocalOf { Colors.defaultColors() }
