/*
 * Draws one row of the file list as a full-width text whose background shows whether it is
 * selected, and hands taps and long presses to the caller's callbacks.
 */
package com.garvaro.ui.feature.explorer.ui.explorer.compose

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.garvaro.ui.ds.LocalColors
import com.garvaro.ui.ds.LocalTypography
import com.garvaro.ui.feature.explorer.ui.explorer.model.FileNode

/** One file of the list: a folder ends with "/", a compacted one names its chain; a long press selects. */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun FileItem(node: FileNode, modifier: Modifier, selected: Boolean, onClick: () -> Unit, onLongClick: () -> Unit) {
    val colors = LocalColors.current
    // For a folder, folder.path minus file.parent gives the path below the parent: with parent /x,
    // file /x/a and a compacted folder /x/a/b/c, the row reads a/b/c/, and an uncompacted one
    // reads a/.
    BasicText(
        text = if (node.file.directory) node.folder.path.removePrefix(node.file.parent).trimStart('/') + "/" else node.file.name,
        style = LocalTypography.current.bodyMedium.copy(color = colors.onSurface),
        modifier = modifier
            .fillMaxWidth()
            .background(if (selected) colors.background else colors.surface)
            .combinedClickable(onLongClick = onLongClick, onClick = onClick)
            .padding(horizontal = 16.dp, vertical = 10.dp),
    )
}
