package com.garvaro.ui.feature.editor.ui.editor

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavController
import com.garvaro.ui.R
import com.garvaro.ui.ds.LocalColors
import com.garvaro.ui.ds.emptyview.EmptyView

/** The editor. With no document open it says so. */
@Composable
fun EditorScreen(navController: NavController) {
    EmptyView(
        modifier = Modifier
            .fillMaxSize()
            .background(LocalColors.current.background)
            .systemBarsPadding(),
        title = stringResource(R.string.editor_empty_view_title),
        subtitle = stringResource(R.string.editor_empty_view_subtitle),
    )
}
