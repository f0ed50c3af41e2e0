/*
 * Shows a horizontally scrolling row of keys under the editor: five fixed action keys, then one
 * key for each string in items, which types that string. Undo and redo are enabled from the
 * Content's own history. A ContentListener bumps a counter on every insert and delete, so that
 * history is read again after each edit.
 */
package com.garvaro.ui.feature.editor.ui.editor.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.garvaro.ui.R
import com.garvaro.ui.ds.LocalColors
import com.garvaro.ui.ds.LocalTypography
import com.garvaro.ui.feature.editor.ui.editor.model.DocumentState
import io.github.rosemoe.sora.text.Content
import io.github.rosemoe.sora.text.ContentListener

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
    // Returning before any state is remembered means a hidden or read-only keyboard registers no
    // listener, and its counter starts again from 0 the next time it shows.
    if (!visible || readOnly) return
    // Each change of the text, an undo or redo too, composes the keys again, so that undo and redo
    // follow its history.
    var changes by remember(state.content) { mutableIntStateOf(0) }
    // Keyed on the Content: when a new one arrives, the listener is removed from the old one and
    // added to the new one, and leaving composition removes it.
    DisposableEffect(state.content) {
        val listener = object : ContentListener {
            override fun beforeReplace(content: Content) = Unit
            override fun afterInsert(content: Content, startLine: Int, startColumn: Int, endLine: Int, endColumn: Int, text: CharSequence) { changes++ }
            override fun afterDelete(content: Content, startLine: Int, startColumn: Int, endLine: Int, endColumn: Int, text: CharSequence) { changes++ }
        }
        state.content.addContentListener(listener)
        onDispose { state.content.removeContentListener(listener) }
    }
    // Recomputed only when content or changes changes; for example, one typed character moves
    // changes from 0 to 1, and canUndo and canRedo are read again.
    val (canUndo, canRedo) = remember(state.content, changes) { state.content.canUndo() to state.content.canRedo() }
    Row(modifier = modifier.background(LocalColors.current.surface).horizontalScroll(rememberScrollState())) {
        // The empty text is ignored because labelRes supplies the label; only undo and redo can be
        // disabled, and the next three keys are always tappable.
        ExtendedKeyboardButton("", onUndoClicked, labelRes = R.string.action_undo, enabled = canUndo)
        ExtendedKeyboardButton("", onRedoClicked, labelRes = R.string.action_redo, enabled = canRedo)
        ExtendedKeyboardButton("", onSearchClicked, labelRes = R.string.action_find)
        ExtendedKeyboardButton("", onCutClicked, labelRes = R.string.action_cut)
        ExtendedKeyboardButton("", onPasteClicked, labelRes = R.string.action_paste)
        // Each item is sent to onInput unchanged; a tab item is only drawn as ⇥ by the button.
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
    // A key is dimmed to 38% alpha and its clickable is disabled when it is not enabled or is
    // read-only.
    val active = enabled && !readOnly
    BasicText(
        text = if (labelRes != null) stringResource(labelRes) else text.replace("\t", "⇥"),
        style = LocalTypography.current.bodyMedium.copy(color = if (active) colors.onSurface else colors.onSurface.copy(alpha = 0.38f)),
        modifier = modifier.clickable(enabled = active, onClick = onClick).padding(horizontal = 12.dp, vertical = 10.dp),
    )
}
