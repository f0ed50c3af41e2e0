/*
 * Lays out a settings row: a column of title and summary that takes the spare width, with an
 * optional widget after it. Each text part can be replaced by a composable slot, which the other
 * preferences use for a slider, a text field or a check mark.
 */
package com.garvaro.ui.ds.preference

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.garvaro.ui.ds.LocalColors
import com.garvaro.ui.ds.LocalTypography

/** A row of a settings screen: its title, a summary under it, and a widget at the end. */
@Composable
fun Preference(
    title: String,
    modifier: Modifier = Modifier,
    summary: String? = null,
    enabled: Boolean = true,
    onClick: () -> Unit = {},
    verticalAlignment: Alignment.Vertical = Alignment.CenterVertically,
    titleContent: (@Composable () -> Unit)? = null,
    summaryContent: (@Composable () -> Unit)? = null,
    widgetContent: (@Composable () -> Unit)? = null,
) {
    val colors = LocalColors.current
    val typography = LocalTypography.current
    // clickable comes before padding, so the padding is inside the touch area. With enabled false
    // the row takes no clicks but is still shown.
    Row(
        modifier = modifier.fillMaxWidth().clickable(enabled = enabled, onClick = onClick).padding(horizontal = 16.dp, vertical = 12.dp),
        verticalAlignment = verticalAlignment,
    ) {
        // weight(1f) takes all the width the widget leaves, so the widget sits at the end.
        Column(modifier = Modifier.weight(1f)) {
            // invoke returns Unit, never null, so the default title text shows only when
            // titleContent is null.
            titleContent?.invoke() ?: BasicText(title, style = typography.titleMedium.copy(color = colors.onBackground))
            // With neither summaryContent nor summary, nothing goes under the title.
            summaryContent?.invoke() ?: summary?.let { BasicText(it, style = typography.bodyMedium.copy(color = colors.onBackground)) }
        }
        widgetContent?.invoke()
    }
}
