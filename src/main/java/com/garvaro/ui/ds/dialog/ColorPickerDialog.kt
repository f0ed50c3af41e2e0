/*
 * Builds a colour chooser on AlertDialog around one text state. The wheel's changes go to a
 * StringStateCallback holding that state, and typed text goes to a ConfigurableAction holding the
 * controller and the same state. Confirming hands the raw string to onColorChange without
 * converting it, and cancel runs onDismiss unless onCancel is given.
 */
package com.garvaro.ui.ds.dialog

import app.action.ConfigurableAction
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.DialogProperties
import app.compose.StringStateCallback
import com.garvaro.ui.R
import com.garvaro.ui.ds.LocalColors
import com.garvaro.ui.ds.LocalTypography
import com.github.skydoves.colorpicker.compose.ColorEnvelope
import com.github.skydoves.colorpicker.compose.HsvColorPicker
import com.github.skydoves.colorpicker.compose.rememberColorPickerController
import android.graphics.Color as AndroidColor

/**
 * An HSV colour wheel with the picked colour's hex text, which can be typed as well.
 * [onColorChange] gets the text when [confirmText] is pressed.
 */
@Composable
fun ColorPickerDialog(
    title: String,
    onDismiss: () -> Unit,
    modifier: Modifier = Modifier,
    initialColor: String = "",
    confirmText: String,
    showAlpha: Boolean = false,
    showPreview: Boolean = true,
    color: Color = LocalColors.current.background,
    onColorChange: (String) -> Unit,
    onCancel: () -> Unit = onDismiss,
    properties: DialogProperties = DialogProperties(),
) {
    // Remembered without a key, so a new initialColor after the first composition does not reset
    // the text.
    val text = remember { mutableStateOf(initialColor) }
    // Kept across recompositions, and shared by the wheel and the text field's change handler.
    val controller = rememberColorPickerController()
    val style = LocalTypography.current.bodyMedium.copy(color = LocalColors.current.onBackground)
    AlertDialog(
        title = title,
        content = {
            Column {
                HsvColorPicker(
                    modifier = Modifier.fillMaxWidth().height(200.dp).padding(8.dp).testTag("colorPicker"),
                    controller = controller,
                    onColorChanged = StringStateCallback(text, 8) as (ColorEnvelope) -> Unit,
                )
                BasicTextField(
                    value = text.value,
                    // Text that is not a colour leaves the wheel where it is.
                    onValueChange = ConfigurableAction(12, controller, text) as (String) -> Unit,
                    textStyle = style,
                    singleLine = true,
                    modifier = Modifier.fillMaxWidth().testTag("colorText").background(color).padding(8.dp),
                )
                if (showPreview) {
                    // parseColor throws on text it cannot read, and runCatching turns that into
                    // null, which leaves a transparent box.
                    val preview = runCatching { Color(AndroidColor.parseColor(text.value)) }.getOrNull()
                    // Without showAlpha, the preview forces alpha to 1: "#80FF0000" shows as
                    // opaque red. With showAlpha, the same text shows a half-transparent red over
                    // the background.
                    Box(Modifier.size(32.dp).background(preview?.let { if (showAlpha) it else it.copy(alpha = 1f) } ?: Color.Transparent))
                }
            }
        },
        onDismiss = onDismiss,
        confirmText = confirmText,
        cancelText = stringResource(R.string.action_cancel),
        onConfirm = { onColorChange(text.value) },
        onCancel = onCancel,
        properties = properties,
    )
}
