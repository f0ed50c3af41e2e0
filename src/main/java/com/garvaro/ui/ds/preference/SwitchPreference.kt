/*
 * Shows a Preference row with a ballot box character at the end, checked or empty depending on
 * checked. A tap anywhere on the row goes to a ToggleAction built from onCheckedChange and the
 * current value.
 */
package com.garvaro.ui.ds.preference

import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.compose.ToggleAction
import com.garvaro.ui.ds.LocalColors
import com.garvaro.ui.ds.LocalTypography

/** A preference that is on or off; a tap flips it. */
@Suppress("UNCHECKED_CAST")
@Composable
fun SwitchPreference(
    title: String,
    summary: String? = null,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    checked: Boolean,
    onCheckedChange: (Boolean) -> Unit,
) {
    // The widget is plain text, not a switch, so the row's onClick is its only input.
    Preference(
        title = title,
        modifier = modifier,
        summary = summary,
        enabled = enabled,
        onClick = ToggleAction(onCheckedChange, checked, 0) as () -> Unit,
        widgetContent = {
            BasicText(if (checked) "☑" else "☐", style = LocalTypography.current.titleMedium.copy(color = LocalColors.current.onBackground))
        },
    )
}
