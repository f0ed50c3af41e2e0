/*
 * Lets the user name a new theme and set its four colours, starting from the theme whose uuid the
 * route carries, or from the default colours if no loaded theme matches. Name and colours stay in
 * local state until Save, which refuses a blank name, trims it and hands both to
 * ThemesViewModel.saveTheme. Its callback closes the dialog and sends KEY_THEMES_CHANGED so the
 * themes list reloads. Tapping a colour row stores that row's index in editing, which opens the
 * colour picker; the picker's text is parsed and written into the matching field.
 */
package com.garvaro.ui.feature.themes.ui.newtheme

import android.os.Bundle
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.text.BasicText
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.luminance
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import com.garvaro.ui.R
import com.garvaro.ui.core.effect.sendNavResult
import com.garvaro.ui.ds.Colors
import com.garvaro.ui.ds.LocalColors
import com.garvaro.ui.ds.LocalTypography
import com.garvaro.ui.ds.dialog.AlertDialog
import com.garvaro.ui.ds.dialog.ColorPickerDialog
import com.garvaro.ui.feature.themes.api.navigation.NewThemeDialog
import com.garvaro.ui.feature.themes.ui.themes.ThemesViewModel
import android.graphics.Color as AndroidColor

/** A name and the four colours of a new theme, each picked with the colour picker; an empty name is refused. */
@Composable
fun NewThemeScreen(screen: NewThemeDialog, navController: NavController, viewModel: ThemesViewModel) {
    val viewState by viewModel.viewState.collectAsState()
    // The themes load asynchronously, so at first the list can be empty and base is the default
    // until the matching theme arrives.
    val base = viewState.themes.find { it.uuid == screen.baseUuid }?.colors ?: Colors.defaultColors()
    // Keyed on base, so the edited colours start over whenever base changes, for example once the
    // themes have loaded.
    var colors by remember(base) { mutableStateOf(base) }
    var name by remember { mutableStateOf("") }
    // Only shows the error: Save sets it and any typing clears it.
    var empty by remember { mutableStateOf(false) }
    // Index into entries of the colour being picked; null while the picker is closed.
    var editing by remember { mutableStateOf<Int?>(null) }
    val style = LocalTypography.current.bodyMedium.copy(color = LocalColors.current.onBackground)
    // This order sets the indexes the picker's when uses: 0 background, 1 text, 2 surface, 3
    // surface text.
    val entries = listOf(
        R.string.color_background to colors.background, R.string.color_text to colors.onBackground,
        R.string.color_surface to colors.surface, R.string.color_surface_text to colors.onSurface,
    )
    AlertDialog(
        title = stringResource(R.string.action_new_theme),
        content = {
            Column {
                BasicText(stringResource(R.string.field_name), style = style)
                BasicTextField(name, { name = it; empty = false }, textStyle = style, singleLine = true,
                    modifier = Modifier.fillMaxWidth().background(LocalColors.current.surface).padding(8.dp).testTag("themeName"))
                if (empty) BasicText(stringResource(R.string.message_field_empty), style = style)
                for ((index, entry) in entries.withIndex()) {
                    Row(Modifier.fillMaxWidth().clickable { editing = index }.padding(8.dp)) {
                        // An empty text on a 24 dp box filled with the colour serves as a swatch.
                        BasicText("", Modifier.size(24.dp).background(entry.second))
                        BasicText(stringResource(entry.first) + " " + hex(entry.second), Modifier.padding(start = 8.dp), style)
                    }
                }
            }
        },
        onDismiss = { navController.popBackStack() },
        scrollable = true,
        confirmText = stringResource(R.string.action_save),
        cancelText = stringResource(R.string.action_cancel),
        onConfirm = {
            empty = name.isBlank()
            if (!empty) viewModel.saveTheme(name.trim(), colors) {
                // Runs once the file is written, because saveTheme calls it at the end of its
                // coroutine.
                navController.popBackStack()
                sendNavResult(NewThemeDialog.KEY_THEMES_CHANGED, Bundle())
            }
        },
        onCancel = { navController.popBackStack() },
    )
    // Shown over the dialog while editing holds an index, and closed in every case by setting it
    // to null. Text that parseColor rejects makes runCatching fail, and the colours stay as they
    // were.
    editing?.let { index ->
        ColorPickerDialog(
            title = stringResource(entries[index].first),
            onDismiss = { editing = null },
            initialColor = hex(entries[index].second),
            confirmText = stringResource(R.string.action_ok),
            onColorChange = { text ->
                runCatching { Color(AndroidColor.parseColor(text)) }.onSuccess { color ->
                    colors = when (index) {
                        // Only the background sets isDark: luminance below 0.5 counts as dark, so
                        // #FF202020 makes the theme dark and #FFF0F0F0 makes it light.
                        0 -> colors.copy(background = color, isDark = color.luminance() < 0.5f)
                        1 -> colors.copy(onBackground = color)
                        2 -> colors.copy(surface = color)
                        else -> colors.copy(onSurface = color)
                    }
                }
                editing = null
            },
        )
    }
}

/**
 * Eight hex digits, alpha first: opaque white, toArgb -1, gives #FFFFFFFF.
 */
private fun hex(color: Color) = "#%08X".format(color.toArgb())
