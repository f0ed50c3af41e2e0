package com.garvaro.ui.ds.extensions

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb

/** The colour as #AARRGGBB. */
fun toHexString(color: Color): String = String.format("#%08X", color.toArgb())
