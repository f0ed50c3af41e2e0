/*
 * Builds the find and replace panel as a column: the query field, an error line when SearchState
 * has one, the replacement field, then a row of action buttons with an options popup and a close
 * button. Both fields are controlled by SearchState, so their text changes only when the caller
 * updates the state after the change callbacks. The options popup's open flag is the only state
 * kept here.
 */
package com.garvaro.ui.feature.editor.ui.editor.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.BasicText
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.compose.StateUpdateAction
import com.garvaro.ui.R
import com.garvaro.ui.ds.LocalColors
import com.garvaro.ui.ds.LocalTypography
import com.garvaro.ui.feature.editor.ui.editor.menu.FindMenu
import com.garvaro.ui.feature.editor.ui.editor.model.SearchState

/** Find and replace above the text: the two fields, the match options and the moves between matches. */
@Suppress("UNCHECKED_CAST")
@Composable
fun SearchPanel(
    state: SearchState,
    modifier: Modifier = Modifier,
    onQueryChanged: (String) -> Unit,
    onReplacementChanged: (String) -> Unit,
    onPreviousClicked: () -> Unit,
    onNextClicked: () -> Unit,
    onMatchCaseClicked: () -> Unit,
    onWholeWordClicked: () -> Unit,
    onRegexClicked: () -> Unit,
    onReplaceClicked: () -> Unit,
    onReplaceAllClicked: () -> Unit,
    onCloseClicked: () -> Unit,
) {
    val colors = LocalColors.current
    val style = LocalTypography.current.bodyMedium.copy(color = colors.onSurface)
    // Remembered locally rather than held in SearchState, so it is lost when the panel leaves
    // composition; FindMenu reads it back as a Boolean.
    val optionsExpanded = remember { mutableStateOf(false) } as MutableState<Any?>
    // Shared by both fields: full width, with the 8dp padding inside the background colour.
    val field = Modifier.fillMaxWidth().background(colors.background).padding(8.dp)
    // Local composable helper, so every button gets the same style and an 8dp margin inside its
    // clickable area.
    val button = @Composable { text: String, onClick: () -> Unit ->
        BasicText(text, style = style, modifier = Modifier.clickable(onClick = onClick).padding(8.dp))
    }
    Column(modifier = modifier.background(colors.surface).padding(4.dp)) {
        // The testTag values find and replace let UI tests reach each field.
        BasicTextField(state.query, onQueryChanged, modifier = field.testTag("find"), textStyle = style, singleLine = true)
        state.error?.let { BasicText(it, style = style) }
        BasicTextField(state.replacement, onReplacementChanged, modifier = field.testTag("replace"), textStyle = style, singleLine = true)
        Row {
            button(stringResource(R.string.action_previous), onPreviousClicked)
            button(stringResource(R.string.action_next), onNextClicked)
            button(stringResource(R.string.action_replace), onReplaceClicked)
            button(stringResource(R.string.action_replace_all), onReplaceAllClicked)
            Box {
                button(stringResource(R.string.action_options), StateUpdateAction(optionsExpanded, 11) as () -> Unit)
                // The option callbacks are passed straight through and do not touch
                // optionsExpanded, so a toggle leaves the flag as it was; the check marks follow
                // the state values.
                FindMenu(
                    expanded = optionsExpanded.value as Boolean,
                    onDismiss = StateUpdateAction(optionsExpanded, 12) as () -> Unit,
                    modifier = Modifier,
                    matchCase = state.matchCase,
                    wholeWord = state.wholeWord,
                    regex = state.regex,
                    onMatchCaseClicked = onMatchCaseClicked,
                    onWholeWordClicked = onWholeWordClicked,
                    onRegexClicked = onRegexClicked,
                )
            }
            button("×", onCloseClicked)
        }
    }
}
