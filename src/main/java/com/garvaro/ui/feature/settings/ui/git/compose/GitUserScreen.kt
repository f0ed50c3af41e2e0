package com.garvaro.ui.feature.settings.ui.git.compose

import androidx.compose.runtime.Composable
import com.garvaro.ui.R

/** The name and email git writes in commits; an empty name is refused. */
@Composable
fun GitUserScreen(username: String, password: String, onSubmit: (String, String) -> Unit, onDismiss: () -> Unit) {
    TwoFieldDialog(R.string.pref_git_user, R.string.field_name, R.string.field_email, username, password, false, onSubmit, onDismiss, 1)
}
