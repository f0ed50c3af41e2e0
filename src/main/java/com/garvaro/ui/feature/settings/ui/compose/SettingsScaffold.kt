/*
 * Gives settings pages a shared frame: a header row outside the scroll, so it stays in place, and
 * a scrolling column that runs the content lambda. Colors and text styles come from LocalColors
 * and LocalTypography.
 */
package com.garvaro.ui.feature.settings.ui.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.BasicText
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import com.garvaro.ui.R
import com.garvaro.ui.ds.LocalColors
import com.garvaro.ui.ds.LocalTypography

/** A settings screen: back and the title on top, then its preferences. */
@Composable
fun SettingsScaffold(title: String, navController: NavController, content: @Composable ColumnScope.() -> Unit) {
    val colors = LocalColors.current
    val back = stringResource(R.string.action_back)
    // background comes before systemBarsPadding, so the page color fills the area under the system
    // bars while the content is inset from them.
    Column(modifier = Modifier.fillMaxSize().background(colors.background).systemBarsPadding()) {
        Row(modifier = Modifier.background(colors.surface)) {
            // The arrow is only a glyph, so the contentDescription gives screen readers the back
            // label; padding comes after clickable, so the 16dp lies inside the touch area.
            BasicText(
                text = "←",
                style = LocalTypography.current.titleMedium.copy(color = colors.onSurface),
                modifier = Modifier.semantics { contentDescription = back }.clickable { navController.popBackStack() }.padding(16.dp),
            )
            BasicText(title, style = LocalTypography.current.titleMedium.copy(color = colors.onSurface), modifier = Modifier.padding(16.dp))
        }
        // Only this inner column scrolls; rememberScrollState keeps its position across
        // recompositions.
        Column(modifier = Modifier.verticalScroll(rememberScrollState()), content = content)
    }
}
