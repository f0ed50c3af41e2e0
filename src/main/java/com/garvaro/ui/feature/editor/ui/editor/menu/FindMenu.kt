/*
 * Shows the search options popup. Each item's label carries a check mark when its flag is on, and
 * a tap calls the toggle callback without changing the flag here.
 */
package com.garvaro.ui.feature.editor.ui.editor.menu

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.garvaro.ui.R
import com.garvaro.ui.ds.popupmenu.PopupMenu
import com.garvaro.ui.ds.popupmenu.PopupMenuItem

/** How the search matches; a check mark shows each option that is on. */
@Composable
fun FindMenu(
    expanded: Boolean,
    onDismiss: () -> Unit,
    modifier: Modifier,
    matchCase: Boolean,
    wholeWord: Boolean,
    regex: Boolean,
    onMatchCaseClicked: () -> Unit,
    onWholeWordClicked: () -> Unit,
    onRegexClicked: () -> Unit,
) {
    PopupMenu(expanded = expanded, onDismiss = onDismiss, modifier = modifier) {
        PopupMenuItem(text = checked(stringResource(R.string.option_match_case), matchCase), onClick = onMatchCaseClicked)
        PopupMenuItem(text = checked(stringResource(R.string.option_whole_word), wholeWord), onClick = onWholeWordClicked)
        PopupMenuItem(text = checked(stringResource(R.string.option_regex), regex), onClick = onRegexClicked)
    }
}

/**
 * Prefixes the label with a check mark only when on; for example, checked("Regex", true) gives "✓
 * Regex", and with false the text is returned unchanged.
 */
private fun checked(text: String, on: Boolean) = if (on) "✓ $text" else text
