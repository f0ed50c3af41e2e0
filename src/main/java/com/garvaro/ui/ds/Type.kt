/*
 * Two text styles, a medium-weight 18sp title and a 14sp body, provided through LocalTypography.
 * Neither sets a colour, so callers add one with copy.
 */
package com.garvaro.ui.ds

import androidx.compose.runtime.Immutable
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

@Immutable
class Typography(
    val titleMedium: TextStyle = TextStyle(fontSize = 18.sp, fontWeight = FontWeight.Medium),
    val bodyMedium: TextStyle = TextStyle(fontSize = 14.sp),
)

@JvmField
val LocalTypography = staticCompositionLocalOf { Typography() }
