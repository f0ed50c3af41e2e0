/*
 * Clickable text rows for choosing one name from a list, used by the checkout, fetch, pull and
 * push dialogs. The row equal to selected gets a "●" prefix.
 */
package com.garvaro.ui.feature.git.ui.checkout.compose

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.garvaro.ui.ds.LocalColors
import com.garvaro.ui.ds.LocalTypography

/** Remotes or branches to choose from; [selected] is marked. */
@Composable
fun BranchList(selected: String, branches: List<String>, onBranchSelected: (String) -> Unit, modifier: Modifier) {
    Column(modifier) {
        // Matching uses exact string equality, so with selected "main" only the row "main" shows
        // as "● main"; every row is enabled and reports the plain name.
        for (branch in branches) BranchItem(if (branch == selected) "● $branch" else branch, true, { onBranchSelected(branch) }, Modifier)
    }
}

@Composable
fun BranchItem(title: String, enabled: Boolean, onClick: () -> Unit, modifier: Modifier) {
    BasicText(
        text = title,
        style = LocalTypography.current.bodyMedium.copy(color = LocalColors.current.onBackground),
        modifier = modifier.fillMaxWidth().clickable(enabled = enabled, onClick = onClick).padding(8.dp),
    )
}
