/*
 * Commit dialog: the change list, a message field, and a confirm button that commits. The screen
 * owns the message text and a flag for the empty-message warning, while staging goes straight to
 * the view model's toggle. The dialog closes only from commit's onDone, after the commit and the
 * refreshed change list have both succeeded.
 */
package com.garvaro.ui.feature.git.ui.commit

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.BasicText
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import com.garvaro.ui.R
import com.garvaro.ui.ds.LocalColors
import com.garvaro.ui.ds.LocalTypography
import com.garvaro.ui.feature.git.api.navigation.CommitDialog
import com.garvaro.ui.feature.git.ui.commit.compose.ChangeList
import com.garvaro.ui.feature.git.ui.compose.GitDialog

/** The change list, where a tap stages or unstages a file, and the message; an empty message is refused. */
@Composable
fun CommitScreen(screen: CommitDialog, navController: NavController, viewModel: CommitViewModel) {
    val viewState by viewModel.viewState.collectAsState()
    var message by remember { mutableStateOf("") }
    // Set only when confirm is pressed with a blank message; typing clears it again.
    var empty by remember { mutableStateOf(false) }
    val colors = LocalColors.current
    val style = LocalTypography.current.bodyMedium.copy(color = colors.onBackground)
    GitDialog(R.string.action_commit, viewState.error, navController, {
        // isBlank treats whitespace as empty, so "   " is refused without calling the view model.
        empty = message.isBlank()
        if (!empty) viewModel.commit(message) { navController.popBackStack() }
    }) {
        // The staged entries are those with isInIndex set; ChangeList tests membership in this
        // filtered list by equality.
        ChangeList(viewState.changes, viewState.changes.filter { it.isInIndex }, viewModel::toggle, Modifier)
        BasicText(stringResource(R.string.git_commit_message), style = style)
        BasicTextField(message, { message = it; empty = false }, textStyle = style,
            modifier = Modifier.fillMaxWidth().background(colors.surface).padding(8.dp).testTag("commitMessage"))
        if (empty) BasicText(stringResource(R.string.message_field_empty), style = style)
    }
}
