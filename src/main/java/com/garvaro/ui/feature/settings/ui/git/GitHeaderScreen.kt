/*
 * Shows the git page: two entries whose summaries are the stored credential user name and commit
 * name, each opening a two-field dialog. Two remembered flags decide which dialog is composed. A
 * dialog's save goes through submit to the view model, and dismissing it clears its flag.
 */
package com.garvaro.ui.feature.settings.ui.git

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavController
import app.forms.CredentialsSubmitAction
import com.garvaro.ui.R
import com.garvaro.ui.ds.preference.Preference
import com.garvaro.ui.feature.settings.ui.compose.SettingsScaffold
import com.garvaro.ui.feature.settings.ui.git.compose.GitCredentialsScreen
import com.garvaro.ui.feature.settings.ui.git.compose.GitUserScreen

@Composable
fun GitHeaderScreen(navController: NavController, viewModel: GitHeaderViewModel) {
    val viewState by viewModel.viewState.collectAsState()
    // Plain remember: an open dialog lasts only while this composable stays in composition.
    val credentials = remember { mutableStateOf(false) }
    val user = remember { mutableStateOf(false) }
    SettingsScaffold(stringResource(R.string.settings_git), navController) {
        // ifEmpty turns an empty stored value into no summary, so only the title shows.
        Preference(stringResource(R.string.pref_git_credentials), summary = viewState.username.ifEmpty { null }, onClick = { credentials.value = true })
        Preference(stringResource(R.string.pref_git_user), summary = viewState.userName.ifEmpty { null }, onClick = { user.value = true })
    }
    // The dialogs close themselves once the view model has stored what they submit.
    if (credentials.value) {
        GitCredentialsScreen(viewState.username, viewState.password, submit(viewModel::onCredentialsChanged, credentials)) { credentials.value = false }
    }
    if (user.value) {
        GitUserScreen(viewState.userName, viewState.userEmail, submit(viewModel::onUserChanged, user)) { user.value = false }
    }
}

/**
 * Wraps the view model's two-string store and the dialog's flag in a CredentialsSubmitAction, then
 * casts that object to the callback the dialogs take.
 */
@Suppress("UNCHECKED_CAST")
private fun submit(store: (String, String) -> Unit, shown: MutableState<Boolean>) =
    CredentialsSubmitAction(store as (Any?, Any?) -> Any?, shown, 0) as (String, String) -> Unit
