/*
 * Shows a dialog with a numeric text field and checks the typed line against the line count
 * carried by the GoToLineDialog route. On success it pops the dialog and posts the line as a
 * navigation result under GoToLineDialog.KEY_LINE. The error is kept as a string resource id, so
 * the message is formatted with the line count only when it is shown. Any edit to the field clears
 * the error.
 */
package com.garvaro.ui.feature.editor.ui.gotoline

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.BasicText
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.core.os.bundleOf
import androidx.navigation.NavController
import com.garvaro.ui.R
import com.garvaro.ui.core.effect.sendNavResult
import com.garvaro.ui.ds.LocalColors
import com.garvaro.ui.ds.LocalTypography
import com.garvaro.ui.ds.dialog.AlertDialog
import com.garvaro.ui.feature.editor.api.navigation.GoToLineDialog

/** Asks for a line from 1 to the document's line count; anything else is refused with a message. */
@Composable
fun GotoLineScreen(screen: GoToLineDialog, navController: NavController) {
    // Holds the raw field text, which is parsed only on confirm. The number keyboard only suggests
    // a keypad, so non-digit text can still reach the check below.
    var text by remember { mutableStateOf("") }
    // The string resource id of the validation message on screen, or null when no message is
    // shown.
    var error by remember { mutableStateOf<Int?>(null) }
    val colors = LocalColors.current
    val style = LocalTypography.current.bodyMedium.copy(color = colors.onBackground)
    AlertDialog(
        title = stringResource(R.string.dialog_goto_line_title),
        content = {
            Column {
                BasicTextField(
                    value = text,
                    onValueChange = { text = it; error = null },
                    textStyle = style,
                    singleLine = true,
                    keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
                    modifier = Modifier.fillMaxWidth().testTag("line").background(colors.surface).padding(8.dp),
                )
                // Whichever message is set receives screen.lineCount as its format argument.
                error?.let { BasicText(stringResource(it, screen.lineCount), style = style) }
            }
        },
        onDismiss = { navController.popBackStack() },
        confirmText = stringResource(R.string.action_go_to),
        cancelText = stringResource(R.string.action_cancel),
        onConfirm = {
            val line = text.trim().toIntOrNull()
            error = when {
                // A text of only whitespace counts as empty here rather than out of range, because
                // isBlank is checked before any parsing.
                text.isBlank() -> R.string.message_line_empty
                // With lineCount 120, the inputs "0", "121" and "12a" land here. The input " 7 "
                // is trimmed, parses to 7 and is accepted.
                line == null || line < 1 || line > screen.lineCount -> R.string.message_line_out_of_range
                else -> null
            }
            if (error == null) {
                // line cannot be null at this point, because a failed parse would already have set
                // an error.
                navController.popBackStack()
                sendNavResult(GoToLineDialog.KEY_LINE, bundleOf(GoToLineDialog.ARG_LINE to line))
            }
        },
        onCancel = { navController.popBackStack() },
    )
}
