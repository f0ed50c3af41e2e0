/*
 * Dialog that asks for the name of a new entry, with a tappable text checkbox that marks it as a
 * folder. The name, the folder flag and the error flag are three separate MutableStates handed to
 * FileNameConfirmAction, which serves as the confirm callback. FileNameConfirmAction is also given
 * a lambda that pops the dialog and posts a name and a flag under CreateDialog.KEY_CREATE.
 * screen.parentPath is never read here, so the result carries only the name and the flag.
 */
package com.garvaro.ui.feature.explorer.ui.create

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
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
import androidx.core.os.bundleOf
import androidx.navigation.NavController
import app.ui.state.FileNameConfirmAction
import com.garvaro.ui.R
import com.garvaro.ui.core.effect.sendNavResult
import com.garvaro.ui.ds.LocalColors
import com.garvaro.ui.ds.LocalTypography
import com.garvaro.ui.ds.dialog.AlertDialog
import com.garvaro.ui.feature.explorer.api.navigation.CreateDialog

/** The name of a new file, or of a new folder with "Folder" checked; a name a file can't take is refused. */
@Suppress("UNCHECKED_CAST")
@Composable
fun CreateScreen(screen: CreateDialog, navController: NavController) {
    // Kept as MutableState holders rather than delegated values, because the confirm action
    // receives the holders themselves.
    val name = remember { mutableStateOf("") }
    val folder = remember { mutableStateOf(false) }
    // When true, the invalid-name message is shown. Every edit resets it to false, and the confirm
    // action holds the same holder.
    val error = remember { mutableStateOf(false) }
    val colors = LocalColors.current
    val style = LocalTypography.current.bodyMedium.copy(color = colors.onBackground)
    AlertDialog(
        title = stringResource(R.string.dialog_create_title),
        content = {
            Column {
                // Typing clears a shown error right away, before the next confirm.
                BasicTextField(name.value, { name.value = it; error.value = false }, textStyle = style, singleLine = true,
                    modifier = Modifier.fillMaxWidth().testTag("name").background(colors.surface).padding(8.dp))
                if (error.value) BasicText(stringResource(R.string.message_invalid_file_name), style = style)
                // A plain text toggle in which each tap flips folder.value and with it the ☑ or ☐
                // mark in front of the label.
                BasicText(
                    text = (if (folder.value) "☑ " else "☐ ") + stringResource(R.string.option_folder),
                    style = style,
                    modifier = Modifier.clickable { folder.value = !folder.value }.padding(vertical = 8.dp),
                )
            }
        },
        onDismiss = { navController.popBackStack() },
        confirmText = stringResource(R.string.action_create),
        cancelText = stringResource(R.string.action_cancel),
        onConfirm = FileNameConfirmAction(
            { isFolder: Boolean, fileName: String ->
                navController.popBackStack()
                // The name and the folder flag sent here are the values the confirm action passes
                // in, not values read from the states directly.
                sendNavResult(CreateDialog.KEY_CREATE, bundleOf(CreateDialog.ARG_NAME to fileName, CreateDialog.ARG_FOLDER to isFolder))
            },
            name,
            folder,
            error,
        ) as () -> Unit,
        onCancel = { navController.popBackStack() },
    )
}
