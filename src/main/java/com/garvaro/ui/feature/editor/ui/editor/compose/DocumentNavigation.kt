/*
 * Shows the open documents as a horizontally scrolling row of tabs that can be reordered by a
 * long-press drag. Each DocumentState becomes one DocumentTab keyed by its document's uuid. Clicks
 * and the three close actions go back to the caller with that state, and a drag reports positions
 * through onDocumentMoved. The row never changes the list itself, so the caller has to reorder it.
 */
package com.garvaro.ui.feature.editor.ui.editor.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.platform.LocalHapticFeedback
import com.garvaro.ui.ds.LocalColors
import com.garvaro.ui.feature.editor.ui.editor.model.DocumentState
import sh.calvin.reorderable.ReorderableItem
import sh.calvin.reorderable.rememberReorderableLazyListState

/** The tabs of the open documents; a long press drags a tab to another place. */
@Composable
fun DocumentNavigation(
    documents: List<DocumentState>,
    modifier: Modifier = Modifier,
    onDocumentClicked: (DocumentState) -> Unit,
    onDocumentMoved: (Int, Int) -> Unit,
    onCloseClicked: (DocumentState) -> Unit,
    onCloseOthersClicked: (DocumentState) -> Unit,
    onCloseAllClicked: () -> Unit,
    selectedIndex: Int,
) {
    val haptics = LocalHapticFeedback.current
    // One list state is shared by the LazyRow and the reorder state, so the drag logic can find
    // the row's items and scroll it.
    val listState = rememberLazyListState()
    val reorderState = rememberReorderableLazyListState(listState) { from, to ->
        onDocumentMoved(from.index, to.index)
        // This gives haptic feedback each time the callback reports a move.
        haptics.performHapticFeedback(HapticFeedbackType.TextHandleMove)
    }
    LazyRow(state = listState, modifier = modifier.background(LocalColors.current.surface)) {
        // The same uuid key is given to ReorderableItem so the dragged tab is tracked. LazyRow
        // does not accept duplicate keys.
        itemsIndexed(documents, key = { _, state -> state.document.uuid }) { index, state ->
            ReorderableItem(reorderState, key = state.document.uuid) {
                // A tab is selected only when its position equals selectedIndex. For example, 2
                // highlights the third tab and -1 highlights none.
                DocumentTab(
                    title = state.document.name,
                    modified = state.document.modified,
                    selected = index == selectedIndex,
                    modifier = Modifier.longPressDraggableHandle(),
                    onClick = { onDocumentClicked(state) },
                    onCloseClicked = { onCloseClicked(state) },
                    onCloseOthersClicked = { onCloseOthersClicked(state) },
                    onCloseAllClicked = onCloseAllClicked,
                )
            }
        }
    }
}
