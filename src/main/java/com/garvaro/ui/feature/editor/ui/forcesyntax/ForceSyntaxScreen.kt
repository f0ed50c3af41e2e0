/*
 * Shows a scrollable dialog listing the available grammars, so that one can be forced on a file.
 * The screen asks the view model to load the grammars and renders its view state. On a tap, it
 * pops itself off the back stack and sends the chosen scope name with the file's uuid as a
 * navigation result; cancel and dismiss just pop.
 */
package com.garvaro.ui.feature.editor.ui.forcesyntax

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.core.os.bundleOf
import androidx.navigation.NavController
import com.garvaro.ui.R
import com.garvaro.ui.core.effect.sendNavResult
import com.garvaro.ui.ds.LocalColors
import com.garvaro.ui.ds.LocalTypography
import com.garvaro.ui.ds.dialog.AlertDialog
import com.garvaro.ui.feature.editor.api.navigation.ForceSyntaxDialog
import com.garvaro.ui.feature.editor.domain.model.GrammarModel

@Composable
fun ForceSyntaxScreen(screen: ForceSyntaxDialog, navController: NavController, viewModel: ForceSyntaxViewModel) {
    val viewState by viewModel.viewState.collectAsState()
    // Keyed on screen, so the grammars load once for each dialog instance and again only if a
    // different screen value arrives; the passed scope name marks the selected row.
    LaunchedEffect(screen) { viewModel.loadGrammars(screen.scopeName) }
    // Popping happens before sendNavResult; the result bundle pairs ARG_FILE_UUID with the
    // grammar's scopeName under KEY_LANGUAGE.
    AlertDialog(
        title = stringResource(R.string.dialog_force_syntax_title),
        content = {
            ForceSyntaxContent(
                viewState = viewState,
                onGrammarClicked = { grammar ->
                    navController.popBackStack()
                    sendNavResult(
                        ForceSyntaxDialog.KEY_LANGUAGE,
                        bundleOf(ForceSyntaxDialog.ARG_FILE_UUID to screen.fileUuid, ForceSyntaxDialog.ARG_LANGUAGE to grammar.scopeName),
                    )
                },
                onCancelClicked = { navController.popBackStack() },
            )
        },
        onDismiss = { navController.popBackStack() },
        scrollable = true,
    )
}

/** The grammars, the document's one marked; a tap chooses one. */
@Composable
fun ForceSyntaxContent(viewState: ForceSyntaxViewState, onGrammarClicked: (GrammarModel) -> Unit, onCancelClicked: () -> Unit) {
    val style = LocalTypography.current.bodyMedium.copy(color = LocalColors.current.onBackground)
    Column {
        for (grammar in viewState.grammars) {
            // Selection is by scope name, not display name; if no grammar's scopeName equals
            // selectedScopeName, no row is marked.
            val selected = grammar.scopeName == viewState.selectedScopeName
            BasicText(
                text = if (selected) "● ${grammar.name}" else grammar.name,
                style = style,
                modifier = Modifier.fillMaxWidth().clickable { onGrammarClicked(grammar) }.padding(8.dp),
            )
        }
        // Cancel is drawn as the last row after the grammars and, like dismiss, only pops the
        // dialog.
        BasicText(stringResource(R.string.action_cancel), style = style, modifier = Modifier.clickable(onClick = onCancelClicked).padding(8.dp))
    }
}
