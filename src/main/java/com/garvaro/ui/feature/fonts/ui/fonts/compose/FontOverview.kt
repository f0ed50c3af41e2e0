/*
 * One row per font: its name, prefixed with a dot when selected, above a sample line drawn in that
 * font. A tap on the row selects the font, and only imported fonts also show a remove label that
 * calls back to remove.
 */
package com.garvaro.ui.feature.fonts.ui.fonts.compose

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.dp
import com.garvaro.ui.R
import com.garvaro.ui.core.extensions.typefaceOf
import com.garvaro.ui.ds.LocalColors
import com.garvaro.ui.ds.LocalTypography
import com.garvaro.ui.feature.fonts.domain.model.FontModel

/** A font's name and a sample in it; a tap selects it, and an imported one can be removed. */
@Composable
fun FontOverview(font: FontModel, selected: Boolean, onSelectClicked: () -> Unit, onRemoveClicked: () -> Unit, modifier: Modifier) {
    val context = LocalContext.current
    // Remembered per path, so the typeface is loaded once per font; any failure from typefaceOf
    // falls back to FontFamily.Monospace.
    val family = remember(font.path) { runCatching { FontFamily(context.typefaceOf(font.path)) }.getOrDefault(FontFamily.Monospace) }
    val style = LocalTypography.current.bodyMedium.copy(color = LocalColors.current.onBackground)
    Row(modifier.fillMaxWidth().clickable(onClick = onSelectClicked).padding(16.dp)) {
        // weight(1f) lets the text take the width that the remove label leaves.
        Column(Modifier.weight(1f)) {
            BasicText((if (selected) "● " else "") + font.name, style = style)
            // The sample sets look-alike characters (0 O, 1 l I) beside bracket and operator
            // pairs.
            BasicText("0O 1lI {}[] => !=", style = style.copy(fontFamily = family))
        }
        if (font.isExternal) BasicText(stringResource(R.string.action_remove), Modifier.clickable(onClick = onRemoveClicked), style)
    }
}
