/*
 * Stacks an optional image, a title, an optional subtitle and an optional tappable action text in
 * a column that fills its space and is centred both ways. Colours and type come from the design
 * system's locals. Each optional part is left out when its argument is null.
 */
package com.garvaro.ui.ds.emptyview

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.garvaro.ui.ds.LocalColors
import com.garvaro.ui.ds.LocalTypography

/** A centred message for a screen with nothing to show, with an optional icon and action. */
@Composable
fun EmptyView(
    modifier: Modifier = Modifier,
    iconRes: Int? = null,
    title: String,
    subtitle: String? = null,
    actionText: String? = null,
    onButtonClick: () -> Unit = {},
) {
    val colors = LocalColors.current
    val typography = LocalTypography.current
    // spacedBy with CenterVertically keeps 8 dp between children and centres the group as a whole;
    // the 24 dp padding keeps long text off the edges.
    Column(
        modifier = modifier.fillMaxSize().padding(24.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp, Alignment.CenterVertically),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        if (iconRes != null) {
            // There is no content description, so screen readers skip the image as decoration.
            Image(painterResource(iconRes), contentDescription = null)
        }
        BasicText(
            text = title,
            style = typography.titleMedium.copy(color = colors.onBackground, textAlign = TextAlign.Center),
        )
        if (subtitle != null) {
            BasicText(
                text = subtitle,
                style = typography.bodyMedium.copy(color = colors.onBackground, textAlign = TextAlign.Center),
            )
        }
        // onButtonClick is wired only here, so without actionText it is never called. The extra 8
        // dp top padding adds to the 8 dp spacing, which leaves 16 dp above the action.
        if (actionText != null) {
            BasicText(
                text = actionText,
                style = typography.bodyMedium.copy(color = colors.onBackground),
                modifier = Modifier.padding(top = 8.dp).clickable(onClick = onButtonClick),
            )
        }
    }
}
