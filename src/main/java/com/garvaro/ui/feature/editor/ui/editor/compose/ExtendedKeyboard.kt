package com.garvaro.ui.feature.editor.ui.editor.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.garvaro.ui.R
import com.garvaro.ui.ds.LocalColors
import com.garvaro.ui.ds.LocalTypography
import com.garvaro.ui.feature.editor.ui.editor.model.DocumentState

/** Keys the soft keyboard lacks, under the text: the editor's actions, then each of [items]. */
@Composable
fun ExtendedKeyboard(
    state: DocumentState,
    items: List<String>,
    visible: Boolean,
    readOnly: Boolean,
    modifier: Modifier = Modifier,
    onInput: (String) -> Unit,
    onUndoClicked: () -> Unit,
    onRedoClicked: () -> Unit,
    onSearchClicked: () -> Unit,
    onCutClicked: () -> Unit,
    onPasteClicked: () -> Unit,
) {
    if (!visible || readOnly) return
    Row(modifier = modifier.background(LocalColors.current.surface).horizontalScroll(rememberScrollState())) {
        ExtendedKeyboardButton("", onUndoClicked, labelRes = R.string.action_undo, enabled = state.content.canUndo())
        ExtendedKeyboardButton("", onRedoClicked, labelRes = R.string.action_redo, enabled = state.content.canRedo())
        ExtendedKeyboardButton("", onSearchClicked, labelRes = R.string.action_find)
        ExtendedKeyboardButton("", onCutClicked, labelRes = R.string.action_cut)
        ExtendedKeyboardButton("", onPasteClicked, labelRes = R.string.action_paste)
        for (item in items) {
            ExtendedKeyboardButton(item, { onInput(item) }, readOnly = readOnly)
        }
    }
}

/** One key: [labelRes] names it when given, else it shows [text]. */
@Composable
fun ExtendedKeyboardButton(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    labelRes: Int? = null,
    enabled: Boolean = true,
    readOnly: Boolean = false,
) {
    val colors = LocalColors.current
    val active = enabled && !readOnly
    BasicText(
        text = if (labelRes != null) stringResource(labelRes) else text.replace("\t", "⇥"),
        style = LocalTypography.current.bodyMedium.copy(color = if (active) colors.onSurface else colors.onSurface.copy(alpha = 0.38f)),
        modifier = modifier.clickable(enabled = active, onClick = onClick).padding(horizontal = 12.dp, vertical = 10.dp),
    )
}
