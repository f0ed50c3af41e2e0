package com.garvaro.ui.ds.extensions

import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.hapticfeedback.HapticFeedbackType

/** The long-press vibration, in a form Java can call. */
fun HapticFeedback.performLongPress() = performHapticFeedback(HapticFeedbackType.LongPress)
