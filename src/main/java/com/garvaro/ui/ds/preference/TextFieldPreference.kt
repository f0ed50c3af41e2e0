/*
 * Places a single-line BasicTextField in the summary slot of Preference, under the title. The
 * field is controlled: it shows value and passes each edit to onValueChange, so the caller must
 * store the new text and pass it back.
 */
package com.garvaro.ui.ds.preference

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import com.garvaro.ui.ds.LocalColors
import com.garvaro.ui.ds.LocalTypography

/** A text typed under the title; each change is handed on. */
@Composable
fun TextFieldPreference(
    title: String,
    value: String,
    onValueChange: (String) -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
) {
    val colors = LocalColors.current
    // enabled goes to both the row and the field, so a disabled preference can't be edited. The
    // title is also the field's test tag.
    Preference(
        title = title,
        modifier = modifier,
        enabled = enabled,
        summaryContent = {
            BasicTextField(
                value = value,
                onValueChange = onValueChange,
                enabled = enabled,
                singleLine = true,
                textStyle = LocalTypography.current.bodyMedium.copy(color = colors.onBackground),
                modifier = Modifier.fillMaxWidth().testTag(title).background(colors.surface).padding(8.dp),
            )
        },
    )
}
