/*
 * Draws a preview card for one theme in that theme's own colours, not the app's: its name, a
 * Remove action for user themes only, and a sample line in the editor's typeface on the surface
 * colour. The whole card is clickable and selects; Remove has its own click.
 */
package com.garvaro.ui.feature.themes.ui.themes.compose

import android.graphics.Typeface
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.dp
import com.garvaro.ui.R
import com.garvaro.ui.ds.LocalTypography
import com.garvaro.ui.feature.themes.domain.model.ThemeModel

/** A card in the theme's own colours, with a line of code in the editor's typeface; a tap selects it. */
@Composable
fun ThemeOverview(theme: ThemeModel, selected: Boolean, typeface: Typeface, onSelectClicked: () -> Unit, onRemoveClicked: () -> Unit, modifier: Modifier) {
    val colors = theme.colors
    val style = LocalTypography.current.bodyMedium
    Column(
        modifier.fillMaxWidth().padding(8.dp).border(if (selected) 3.dp else 1.dp, colors.onBackground)
            .background(colors.background).clickable(onClick = onSelectClicked).padding(8.dp),
    ) {
        Row {
            // weight(1f) pushes Remove to the right end; the selected theme's name gets a bullet
            // in front.
            BasicText((if (selected) "● " else "") + theme.name, Modifier.weight(1f), style.copy(color = colors.onBackground))
            if (theme.isExternal) {
                // This clickable sits inside the card's and takes the tap, so Remove does not also
                // select.
                BasicText(stringResource(R.string.action_remove), Modifier.clickable(onClick = onRemoveClicked), style.copy(color = colors.onBackground))
            }
        }
        BasicText("fun main() = println(\"Hi\")", Modifier.fillMaxWidth().background(colors.surface).padding(4.dp),
            style.copy(color = colors.onSurface, fontFamily = FontFamily(typeface)))
    }
}
