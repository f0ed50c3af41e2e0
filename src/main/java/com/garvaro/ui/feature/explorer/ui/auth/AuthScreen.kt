/*
 * Shows a masked, single-line field in a dialog titled for the authentication method, and returns
 * the typed text as a navigation result. AuthScreen only wires up navigation: confirming pops the
 * dialog and sends the text under AuthDialog.KEY_AUTH, while cancelling or dismissing just pops
 * it. AuthContent owns the field state and never touches navigation, so it can be shown with any
 * pair of callbacks.
 */
package com.garvaro.ui.feature.explorer.ui.auth

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.unit.dp
import androidx.core.os.bundleOf
import androidx.navigation.NavController
import com.garvaro.ui.R
import com.garvaro.ui.core.effect.sendNavResult
import com.garvaro.ui.ds.LocalColors
import com.garvaro.ui.ds.LocalTypography
import com.garvaro.ui.ds.dialog.AlertDialog
import com.garvaro.ui.feature.explorer.api.navigation.AuthDialog
import com.garvaro.ui.filesystem.base.model.AuthMethod

/** Hands what the user entered to the explorer, which logs in with it. */
@Composable
fun AuthScreen(screen: AuthDialog, navController: NavController) {
    // The lambdas are positional: the first one handles confirm and the second one handles cancel.
    AuthContent(screen.authMethod, { credentials: String ->
        navController.popBackStack()
        // The text is sent exactly as typed, and an empty string passes through too, since nothing
        // here checks it.
        sendNavResult(AuthDialog.KEY_AUTH, bundleOf(AuthDialog.ARG_CREDENTIALS to credentials))
    }, { navController.popBackStack() })
}

@Composable
fun AuthContent(authMethod: AuthMethod, onConfirm: (String) -> Unit, onCancel: () -> Unit) {
    // Lives only in composition memory, so the typed secret is gone once the dialog leaves
    // composition.
    var credentials by remember { mutableStateOf("") }
    val colors = LocalColors.current
    // Any method other than PASSWORD, such as KEY, gets the passphrase title. Dismissing and
    // cancelling share the same callback.
    AlertDialog(
        title = stringResource(if (authMethod == AuthMethod.PASSWORD) R.string.field_password else R.string.field_passphrase),
        content = {
            BasicTextField(
                credentials, { credentials = it }, textStyle = LocalTypography.current.bodyMedium.copy(color = colors.onBackground),
                singleLine = true, visualTransformation = PasswordVisualTransformation(),
                modifier = Modifier.fillMaxWidth().background(colors.surface).padding(8.dp).testTag("credentials"),
            )
        },
        onDismiss = onCancel,
        confirmText = stringResource(R.string.action_ok),
        cancelText = stringResource(R.string.action_cancel),
        onConfirm = { onConfirm(credentials) },
        onCancel = onCancel,
    )
}
