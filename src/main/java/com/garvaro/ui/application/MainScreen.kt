package com.garvaro.ui.application

import android.os.Bundle
import androidx.compose.material.DrawerValue
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import com.garvaro.ui.ds.Theme
import com.garvaro.ui.ds.drawer.DrawerSuite
import com.garvaro.ui.ds.drawer.rememberDrawerState
import com.garvaro.ui.feature.editor.api.navigation.EditorScreen
import com.garvaro.ui.feature.editor.ui.editor.EditorScreen

/** The main screen: the editor, with the explorer in a side drawer. */
@Composable
fun MainScreen(savedInstanceState: Bundle?, viewModel: MainViewModel) {
    val viewState by viewModel.viewState.collectAsState()
    Theme(
        darkTheme = viewState.colors.isDark,
        colors = viewState.colors,
        highContrast = viewState.highContrast,
    ) {
        val navController = rememberNavController()
        DrawerSuite(
            // The explorer's place; the explorer itself joins with its own issue.
            drawerContent = {},
            state = rememberDrawerState(DrawerValue.Closed),
        ) {
            NavHost(navController = navController, startDestination = EditorScreen) {
                composable<EditorScreen> { EditorScreen(navController) }
            }
        }
    }
}
