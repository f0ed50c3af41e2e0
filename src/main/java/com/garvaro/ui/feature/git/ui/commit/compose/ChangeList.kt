/*
 * Draws the commit dialog's file list: a single empty-state line when there are no changes,
 * otherwise one clickable row per change. Each row's checkbox symbol depends on whether the change
 * is in selectedChanges, and a tap hands the whole ChangeModel back through onChangeClick.
 */
package com.garvaro.ui.feature.git.ui.commit.compose

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.garvaro.ui.R
import com.garvaro.ui.ds.LocalColors
import com.garvaro.ui.ds.LocalTypography
import com.garvaro.ui.feature.git.domain.model.ChangeModel
import com.garvaro.ui.feature.git.domain.model.ChangeType

/** The changed files; those in [selectedChanges] are staged. */
@Composable
fun ChangeList(changes: List<ChangeModel>, selectedChanges: List<ChangeModel>, onChangeClick: (ChangeModel) -> Unit, modifier: Modifier) {
    Column(modifier) {
        if (changes.isEmpty()) BasicText(stringResource(R.string.git_changes_empty), style = LocalTypography.current.bodyMedium.copy(color = LocalColors.current.onBackground))
        // The in check uses equals, so a change counts as staged only when an equal entry is in
        // selectedChanges.
        for (change in changes) ChangeItem(change.path, change.changeType, change in selectedChanges, { onChangeClick(change) })
    }
}

/** A changed file: ☑ when staged, its path and a letter for what changed. */
@Composable
fun ChangeItem(path: String, changeType: ChangeType, isInIndex: Boolean, onClick: () -> Unit, modifier: Modifier = Modifier) {
    BasicText(
        text = (if (isInIndex) "☑ " else "☐ ") + path + " " + changeType.name.first(),
        style = LocalTypography.current.bodyMedium.copy(color = LocalColors.current.onBackground),
        modifier = modifier.fillMaxWidth().clickable(onClick = onClick).padding(8.dp),
    )
}
