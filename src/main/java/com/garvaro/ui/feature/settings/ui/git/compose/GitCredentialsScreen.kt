/*
 * Supplies the credentials dialog and the two-field dialog it shares with the user dialog.
 * TwoFieldDialog seeds two text states from its arguments and shows them in an AlertDialog. On
 * save it shows an error line for a blank first field; otherwise it runs a CredentialsSubmit built
 * from onSubmit, both states and branch. Cancel and outside dismissal both call onDismiss.
 */
package com.garvaro.ui.feature.settings.ui.git.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.BasicText
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp
import app.ui.git.CredentialsSubmit
import com.garvaro.ui.R
import com.garvaro.ui.ds.LocalColors
import com.garvaro.ui.ds.LocalTypography
import com.garvaro.ui.ds.dialog.AlertDialog

/** The user name and password git sends to a remote; an empty user name is refused. */
@Composable
fun GitCredentialsScreen(username: String, password: String, onSubmit: (String, String) -> Unit, onDismiss: () -> Unit) {
    // secret is true here, so the password is masked; branch 0 is passed on to CredentialsSubmit.
    TwoFieldDialog(R.string.pref_git_credentials, R.string.field_username, R.string.field_password, username, password, true, onSubmit, onDismiss, 0)
}

@Suppress("UNCHECKED_CAST")
@Composable
internal fun TwoFieldDialog(
    title: Int,
    firstLabel: Int,
    secondLabel: Int,
    first: String,
    second: String,
    secret: Boolean,
    onSubmit: (String, String) -> Unit,
    onDismiss: () -> Unit,
    branch: Int,
) {
    // remember keeps the first values it sees, so new first or second arguments are ignored while
    // the dialog stays composed.
    val firstState = remember { mutableStateOf(first) }
    val secondState = remember { mutableStateOf(second) }
    val error = remember { mutableStateOf(false) }
    val colors = LocalColors.current
    val style = LocalTypography.current.bodyMedium.copy(color = colors.onBackground)
    val field = Modifier.fillMaxWidth().background(colors.surface).padding(8.dp)
    // Built on every recomposition and cast to a no-argument action; it receives the state holders
    // themselves, not their current text.
    val submit = CredentialsSubmit(onSubmit, firstState, secondState, branch) as () -> Unit
    // isBlank also rejects a field of spaces only, such as "  ", while the second field may be
    // empty.
    AlertDialog(
        title = stringResource(title),
        content = {
            Column {
                BasicText(stringResource(firstLabel), style = style)
                // Typing in the first field clears the error; edits to the second field leave it
                // as is.
                BasicTextField(firstState.value, { firstState.value = it; error.value = false }, textStyle = style, singleLine = true, modifier = field.testTag("first"))
                if (error.value) BasicText(stringResource(R.string.message_field_empty), style = style)
                BasicText(stringResource(secondLabel), style = style)
                BasicTextField(
                    secondState.value, { secondState.value = it }, textStyle = style, singleLine = true, modifier = field.testTag("second"),
                    visualTransformation = if (secret) PasswordVisualTransformation() else VisualTransformation.None,
                )
            }
        },
        onDismiss = onDismiss,
        confirmText = stringResource(R.string.action_save),
        cancelText = stringResource(R.string.action_cancel),
        onConfirm = { if (firstState.value.isBlank()) error.value = true else submit() },
        onCancel = onDismiss,
    )
}
