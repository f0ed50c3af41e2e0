/*
 * Puts a Material slider, under an optional summary text, into the summary slot of Preference,
 * below the title. The slider is controlled: it shows value and reports moves through
 * onValueChange. The caller must pass the new value back for the slider to move.
 */
package com.garvaro.ui.ds.preference

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.text.BasicText
import androidx.compose.material.Slider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import com.garvaro.ui.ds.LocalColors
import com.garvaro.ui.ds.LocalTypography

/** A number chosen on a slider from [valueRangeStart] to [valueRangeEnd], in [steps] steps between. */
@Composable
fun SliderPreference(
    title: String,
    summary: String? = null,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    value: Float,
    valueRangeStart: Float,
    valueRangeEnd: Float,
    steps: Int = 0,
    onValueChange: (Float) -> Unit,
) {
    // summary goes into the slot, not to Preference's summary parameter, so it sits directly above
    // the slider.
    Preference(
        title = title,
        modifier = modifier,
        enabled = enabled,
        summaryContent = {
            Column {
                summary?.let { BasicText(it, style = LocalTypography.current.bodyMedium.copy(color = LocalColors.current.onBackground)) }
                // steps counts the stops between the ends: a range of 0 to 10 with steps 4 gives
                // 0, 2, 4, 6, 8 and 10. The title doubles as the test tag.
                Slider(
                    value = value,
                    onValueChange = onValueChange,
                    enabled = enabled,
                    valueRange = valueRangeStart..valueRangeEnd,
                    steps = steps,
                    modifier = Modifier.testTag(title),
                )
            }
        },
    )
}
