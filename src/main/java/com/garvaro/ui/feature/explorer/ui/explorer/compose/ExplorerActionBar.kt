/*
 * Renders one row on the background colour: a plural text counting the kept files, then paste and
 * cancel texts whose clicks go straight to the callbacks. It holds no state of its own, so the
 * caller passes taskType and count each time it shows the bar.
 */
package com.garvaro.ui.feature.explorer.ui.explorer.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.garvaro.ui.R
import com.garvaro.ui.ds.LocalColors
import com.garvaro.ui.ds.LocalTypography
import com.garvaro.ui.feature.explorer.domain.model.TaskType

/** Under the list while files wait to be pasted: how many, and paste or cancel. */
@Composable
fun ExplorerActionBar(taskType: TaskType, count: Int, modifier: Modifier = Modifier, onPasteClicked: () -> Unit, onCancelClicked: () -> Unit) {
    val colors = LocalColors.current
    val style = LocalTypography.current.bodyMedium.copy(color = colors.onBackground)
    Row(modifier = modifier.background(colors.background)) {
        // Only CUT picks the cut wording; every other type, COPY included, gets the copied
        // wording.
        val text = if (taskType == TaskType.CUT) R.plurals.explorer_cut_files else R.plurals.explorer_copied_files
        // count is passed twice, once to pick the plural form and once as the format argument, so
        // 3 files read in the plural form with the number 3.
        BasicText(pluralStringResource(text, count, count), style = style, modifier = Modifier.padding(12.dp))
        BasicText(stringResource(R.string.action_paste), style = style, modifier = Modifier.clickable(onClick = onPasteClicked).padding(12.dp))
        BasicText(stringResource(R.string.action_cancel), style = style, modifier = Modifier.clickable(onClick = onCancelClicked).padding(12.dp))
    }
}
