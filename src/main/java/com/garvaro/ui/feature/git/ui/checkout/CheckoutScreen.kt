/*
 * Checkout dialog: it lists the local branches with the current one marked and offers a field for
 * a new branch name. Tapping a row checks that branch out without creating it; the confirm button
 * creates the typed branch and checks it out. On success, done closes the dialog and posts a
 * KEY_WORK_TREE_CHANGED result with an empty Bundle. On failure the view model's error appears
 * under the content and the dialog stays open.
 */
package com.garvaro.ui.feature.git.ui.checkout

import android.os.Bundle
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
import com.garvaro.ui.core.effect.sendNavResult
import com.garvaro.ui.ds.LocalColors
import com.garvaro.ui.ds.LocalTypography
import com.garvaro.ui.feature.git.api.navigation.CheckoutDialog
import com.garvaro.ui.feature.git.api.navigation.KEY_WORK_TREE_CHANGED
import com.garvaro.ui.feature.git.ui.checkout.compose.BranchList
import com.garvaro.ui.feature.git.ui.compose.GitDialog

/** A tap checks a branch out; a name typed below makes a new branch and checks it out. */
@Composable
fun CheckoutScreen(screen: CheckoutDialog, navController: NavController, viewModel: CheckoutViewModel) {
    val viewState by viewModel.viewState.collectAsState()
    // The typed name lives only in this composition and is trimmed before use, so "  dev " becomes
    // "dev".
    var name by remember { mutableStateOf("") }
    val colors = LocalColors.current
    val style = LocalTypography.current.bodyMedium.copy(color = colors.onBackground)
    // Pops the dialog and then sends the result; the view model calls this only after the
    // repository checkout returns without throwing.
    val done = {
        navController.popBackStack()
        sendNavResult(KEY_WORK_TREE_CHANGED, Bundle())
    }
    GitDialog(R.string.action_checkout, viewState.error, navController, { viewModel.checkout(name.trim(), true, done) }) {
        BranchList(viewState.current, viewState.branches, { viewModel.checkout(it, false, done) }, Modifier)
        BasicText(stringResource(R.string.git_new_branch), style = style)
        BasicTextField(name, { name = it }, textStyle = style, singleLine = true,
            modifier = Modifier.fillMaxWidth().background(colors.surface).padding(8.dp).testTag("branchName"))
    }
}
