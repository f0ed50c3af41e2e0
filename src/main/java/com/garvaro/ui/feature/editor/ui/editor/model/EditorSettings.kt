package com.garvaro.ui.feature.editor.ui.editor.model

import android.graphics.Typeface
import androidx.compose.runtime.Immutable
import com.garvaro.ui.core.settings.SettingsManager

/** How the code editor shows and edits text, from the editor's and the code style's settings; unchanged settings leave the view alone. */
@Immutable
data class EditorSettings(
    val textSize: Float = 14f,
    val darkTheme: Boolean = false,
    val wordWrap: Boolean = false,
    val tabWidth: Int = 4,
    val autoIndent: Boolean = true,
    val symbolPairEnabled: Boolean = true,
    val useSpaces: Boolean = true,
    val typeface: Typeface = Typeface.MONOSPACE,
) {
    constructor(settings: SettingsManager, darkTheme: Boolean, typeface: Typeface) : this(
        settings.fontSize.toFloat(), darkTheme, settings.wordWrap, settings.tabWidth,
        settings.autoIndentation, settings.autoClosePairs, settings.useSpacesInsteadOfTabs, typeface,
    )
}
