/*
 * Wraps the color picker dialog. Picking a color closes the dialog and posts that color as a
 * navigation result under InsertColorDialog.KEY_COLOR, with no separate confirm step in this code.
 * Dismissing only pops the dialog.
 */
package com.garvaro.ui.feature.editor.ui.insertcolor

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.core.os.bundleOf
import androidx.navigation.NavController
import com.garvaro.ui.R
import com.garvaro.ui.core.effect.sendNavResult
import com.garvaro.ui.ds.dialog.ColorPickerDialog
import com.garvaro.ui.feature.editor.api.navigation.InsertColorDialog

@Composable
fun InsertColorScreen(navController: NavController) {
    ColorPickerDialog(
        title = stringResource(R.string.dialog_insert_color_title),
        onDismiss = { navController.popBackStack() },
        confirmText = stringResource(R.string.action_insert),
        onColorChange = { color ->
            navController.popBackStack()
            sendNavResult(InsertColorDialog.KEY_COLOR, bundleOf(InsertColorDialog.ARG_COLOR to color))
        },
    )
}
