/*
 * Maps a ServerStatus to a colored dot and a localized word laid out in a row; CloudScreen places
 * it in each server row's widget slot.
 */
package com.garvaro.ui.feature.servers.ui.cloud.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.garvaro.ui.R
import com.garvaro.ui.ds.LocalColors
import com.garvaro.ui.ds.LocalTypography
import com.garvaro.ui.feature.servers.domain.model.ServerStatus

/** A dot and a word: grey while checking, green when the server answers, red when it doesn't. */
@Composable
fun ConnectionStatus(status: ServerStatus, modifier: Modifier) {
    // The when covers the sealed interface exhaustively, so a new status fails to compile until it
    // gets a color and a string; an Unavailable message is not shown.
    val (color, text) = when (status) {
        ServerStatus.Checking -> Color.Gray to R.string.server_status_checking
        ServerStatus.Available -> Color(0xFF2E7D32) to R.string.server_status_available
        is ServerStatus.Unavailable -> Color(0xFFC62828) to R.string.server_status_unavailable
    }
    Row(modifier, verticalAlignment = Alignment.CenterVertically) {
        // The dot is an empty text whose 8dp box is painted as a circle in the status color.
        BasicText("", Modifier.size(8.dp).background(color, CircleShape))
        BasicText(stringResource(text), Modifier.padding(start = 4.dp), LocalTypography.current.bodyMedium.copy(color = LocalColors.current.onBackground))
    }
}
