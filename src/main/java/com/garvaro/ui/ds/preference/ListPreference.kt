/*
 * Shows a Preference row whose tap opens a PopupMenu of entries over it, then hands back the
 * stored value of the item picked. The expanded flag lives here and is shared by the row, the
 * menu's dismiss and each item's ItemPickerAction. entries and entryValues are matched by index.
 */
package com.garvaro.ui.ds.preference

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.picker.ItemPickerAction
import com.garvaro.ui.ds.popupmenu.PopupMenu
import com.garvaro.ui.ds.popupmenu.PopupMenuItem

/**
 * One of [entries] (shown) standing for one of [entryValues] (stored); a tap lists them. With
 * [showSelected] the chosen entry is the summary.
 */
@Suppress("UNCHECKED_CAST")
@Composable
fun ListPreference(
    title: String,
    modifier: Modifier = Modifier,
    summary: String? = null,
    enabled: Boolean = true,
    entries: Array<String>,
    entryValues: Array<String>,
    showSelected: Boolean = true,
    selectedValue: String,
    onValueSelected: (String) -> Unit,
) {
    // Remembered but not saved, so the menu starts closed after recreation.
    val expanded = remember { mutableStateOf(false) }
    // For example, entries [Small, Large], entryValues [s, l] and selectedValue l give index 1 and
    // Large. An unknown value gives index -1, so selected is null and the plain summary shows.
    val selected = entries.getOrNull(entryValues.indexOf(selectedValue))
    Box(modifier = modifier) {
        Preference(
            title = title,
            summary = if (showSelected) selected ?: summary else summary,
            enabled = enabled,
            onClick = { expanded.value = true },
        )
        PopupMenu(expanded = expanded.value, onDismiss = { expanded.value = false }) {
            // Each item's ItemPickerAction is built with entryValues and that item's index, not
            // with the shown text.
            entries.forEachIndexed { index, entry ->
                PopupMenuItem(entry, ItemPickerAction(onValueSelected, entryValues, index, expanded) as () -> Unit)
            }
        }
    }
}
