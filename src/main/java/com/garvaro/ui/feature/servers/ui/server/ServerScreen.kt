/*
 * Edits one server in a dialog: eight text states and two choices hold the form, a LaunchedEffect
 * copies a loaded config into them, and confirm builds a ServerConfig from them for
 * ServerViewModel.saveServer. After a save or delete, done closes the dialog and sends empty
 * results so listening screens can react.
 */
package com.garvaro.ui.feature.servers.ui.server

import android.os.Bundle
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.BasicText
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import app.compose.UrlValidationAction
import app.compose.effects.DeferredUiAction
import com.garvaro.ui.R
import com.garvaro.ui.core.effect.sendNavResult
import com.garvaro.ui.ds.LocalColors
import com.garvaro.ui.ds.LocalTypography
import com.garvaro.ui.ds.dialog.AlertDialog
import com.garvaro.ui.feature.explorer.api.navigation.AddWorkspaceDialog
import com.garvaro.ui.feature.servers.api.navigation.ServerDialog
import com.garvaro.ui.filesystem.base.model.AuthMethod
import com.garvaro.ui.filesystem.base.model.ServerConfig
import java.util.UUID

/**
 * Scheme, address, port, user, password or key, and start folder of a server. An address that
 * makes no URL with a host is refused. An empty password or passphrase is asked for when the
 * server is opened. In edit mode the second button deletes the server.
 */
@Suppress("UNCHECKED_CAST")
@Composable
fun ServerScreen(screen: ServerDialog, navController: NavController, viewModel: ServerViewModel) {
    val viewState by viewModel.viewState.collectAsState()
    val scheme = remember { mutableStateOf(ServerConfig.FTP) }
    val authMethod = remember { mutableStateOf(AuthMethod.PASSWORD) }
    // The states are positional, in this order: name, address, port, username, password,
    // privateKey, passphrase, initialDir. The loading list below writes them by index, so both
    // orders must change together.
    val fields = remember { List(8) { mutableStateOf("") } }
    val (name, address, port, username, password) = fields
    // drop(5) leaves indices 5, 6 and 7 for these three.
    val (privateKey, passphrase, initialDir) = fields.drop(5)
    val error = remember { mutableStateOf(false) }
    // Keyed on the loaded config: add mode has none and keeps the blank form; once a config
    // arrives it overwrites the fields, with the port as text and null secrets as empty strings.
    LaunchedEffect(viewState.config) {
        val config = viewState.config ?: return@LaunchedEffect
        scheme.value = config.scheme
        authMethod.value = config.authMethod
        listOf(config.name, config.address, config.port.toString(), config.username, config.password.orEmpty(),
            config.privateKey.orEmpty(), config.passphrase.orEmpty(), config.initialDir).forEachIndexed { i, v -> fields[i].value = v }
    }
    // The dialog is popped first, then empty results go out under the save and workspaces keys;
    // CloudScreen listens for the save key.
    val done = {
        navController.popBackStack()
        sendNavResult(ServerDialog.KEY_SAVE, Bundle())
        sendNavResult(AddWorkspaceDialog.KEY_WORKSPACES, Bundle())
    }
    val url = remember { mutableStateOf("") }
    // Rebuilt on every composition from the current fields, so address nas and port 2121 give the
    // scheme value followed by ://nas:2121; it is handed to UrlValidationAction along with the
    // error state.
    url.value = "${scheme.value}://${address.value}:${port.value}"
    val save = UrlValidationAction({
        // The id is a fresh random UUID, which ServerViewModel replaces in edit mode. A blank name
        // falls back to the untrimmed address, and only the address is trimmed. A port that does
        // not parse, even an empty one, becomes 22 for SFTP and 21 otherwise, and a blank folder
        // becomes "/". Empty secrets become null, while whitespace is kept.
        val config = ServerConfig(
            UUID.randomUUID().toString(), scheme.value, name.value.ifBlank { address.value }, address.value.trim(),
            port.value.toIntOrNull() ?: if (scheme.value == ServerConfig.SFTP) 22 else 21, initialDir.value.ifBlank { "/" },
            authMethod.value, username.value, password.value.ifEmpty { null }, privateKey.value.ifEmpty { null }, passphrase.value.ifEmpty { null },
        )
        viewModel.saveServer(config, done)
    }, url, error, 1)
    val colors = LocalColors.current
    val style = LocalTypography.current.bodyMedium.copy(color = colors.onBackground)
    // The cancel action is built from the view state, a delete that ends in done and a plain pop,
    // then cast to the () -> Unit the dialog takes.
    AlertDialog(
        title = stringResource(R.string.dialog_server_title),
        content = {
            Column {
                Choice(listOf(ServerConfig.FTP to "FTP", ServerConfig.SFTP to "SFTP"), scheme)
                Field(R.string.field_name, name, "serverName")
                // Any edit of the address clears the invalid-address flag, which hides its message
                // until the flag is set again.
                Field(R.string.field_address, address, "serverAddress") { error.value = false }
                if (error.value) BasicText(stringResource(R.string.message_invalid_address), style = style)
                Field(R.string.field_port, port, "serverPort")
                Field(R.string.field_username, username, "serverUsername")
                Choice(listOf(AuthMethod.PASSWORD to stringResource(R.string.field_password), AuthMethod.KEY to stringResource(R.string.field_private_key)), authMethod)
                // Switching the method only hides fields; their text stays in the states, and
                // password, key and passphrase are all saved whatever the method.
                if (authMethod.value == AuthMethod.PASSWORD) {
                    Field(R.string.field_password, password, "serverPassword", secret = true)
                } else {
                    Field(R.string.field_private_key, privateKey, "serverKey", singleLine = false)
                    Field(R.string.field_passphrase, passphrase, "serverPassphrase", secret = true)
                }
                Field(R.string.field_initial_dir, initialDir, "serverFolder")
            }
        },
        onDismiss = { navController.popBackStack() },
        scrollable = true,
        confirmText = stringResource(R.string.action_save),
        cancelText = stringResource(if (viewState.isEditMode) R.string.action_delete else R.string.action_cancel),
        onConfirm = save,
        onCancel = DeferredUiAction(viewState, { viewModel.deleteServer(done) }, { navController.popBackStack() }, 0) as () -> Unit,
    )
}

/**
 * Row of selectable labels: the option equal to state is drawn with swapped background and text
 * colors, and a tap writes that option's value into state.
 */
@Composable
private fun <T> Choice(options: List<Pair<T, String>>, state: MutableState<T>) {
    val colors = LocalColors.current
    Row {
        for ((value, label) in options) {
            BasicText(
                text = label,
                style = LocalTypography.current.bodyMedium.copy(color = if (state.value == value) colors.background else colors.onBackground),
                modifier = Modifier.background(if (state.value == value) colors.onBackground else colors.surface).clickable { state.value = value }.padding(8.dp),
            )
        }
    }
}

/**
 * Label above a full-width text field bound to state; onChange runs after each edit is stored,
 * secret masks the shown text, and the tag lets UI tests find the field.
 */
@Composable
private fun Field(label: Int, state: MutableState<String>, tag: String, secret: Boolean = false, singleLine: Boolean = true, onChange: () -> Unit = {}) {
    val colors = LocalColors.current
    val style = LocalTypography.current.bodyMedium.copy(color = colors.onBackground)
    BasicText(stringResource(label), style = style)
    BasicTextField(
        state.value, { state.value = it; onChange() }, textStyle = style, singleLine = singleLine,
        modifier = Modifier.fillMaxWidth().background(colors.surface).padding(8.dp).testTag(tag),
        visualTransformation = if (secret) PasswordVisualTransformation() else VisualTransformation.None,
    )
}
