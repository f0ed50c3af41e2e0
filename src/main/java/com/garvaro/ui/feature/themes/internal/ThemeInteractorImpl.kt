/*
 * Builds the theme list from the two built-in themes followed by one JSON file for each user theme
 * in filesDir/themes, named by the theme's uuid. Saving writes a ThemeFile with the name, dark
 * flag and four ARGB ints; loading decodes it back into Colors. All file work runs on the IO
 * dispatcher, and loadTheme chooses among the loaded themes by the uuid kept in the settings.
 */
package com.garvaro.ui.feature.themes.internal

import android.content.Context
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import com.garvaro.ui.core.provider.coroutine.DispatcherProvider
import com.garvaro.ui.core.settings.SettingsManager
import com.garvaro.ui.ds.Colors
import com.garvaro.ui.feature.themes.api.interactor.ThemeInteractor
import com.garvaro.ui.feature.themes.domain.model.ThemeModel
import kotlinx.coroutines.withContext
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json
import java.io.File

/** The built-in light and dark themes, and the user's themes, kept as JSON files in the app's storage. */
class ThemeInteractorImpl(
    private val settingsManager: SettingsManager,
    private val dispatcherProvider: DispatcherProvider,
    private val context: Context,
) : ThemeInteractor {

    private val folder get() = File(context.filesDir, "themes")

    /**
     * An unknown uuid, such as one whose file was removed, falls back to the default light
     * colours.
     */
    override suspend fun loadTheme(): Colors =
        loadThemes().find { it.uuid == settingsManager.theme }?.colors ?: Colors.defaultColors()

    /**
     * Files are ordered by name, that is by uuid, not by when they were made; a folder that does
     * not exist gives no user themes.
     */
    override suspend fun loadThemes(): List<ThemeModel> = withContext(dispatcherProvider.io()) {
        listOf(
            ThemeModel(SettingsManager.THEME_LIGHT, "Light", false, Colors.defaultColors()),
            ThemeModel(SettingsManager.THEME_DARK, "Dark", false, Colors.darkColors()),
        ) + (folder.listFiles() ?: emptyArray()).sortedBy { it.name }.map { file ->
            val theme = Json.decodeFromString<ThemeFile>(file.readText())
            // The fifth colour is not stored in the file, so every user theme gets this same fixed
            // value.
            val colors = Colors(theme.isDark, Color(theme.background), Color(theme.onBackground), Color(theme.surface), Color(theme.onSurface), Color(0x99000000))
            ThemeModel(file.nameWithoutExtension, theme.name, true, colors)
        }
    }

    override suspend fun saveTheme(theme: ThemeModel) = withContext(dispatcherProvider.io()) {
        // Creates the folder on the first save; when it already exists nothing changes.
        folder.mkdirs()
        val colors = theme.colors
        val file = ThemeFile(theme.name, colors.isDark, colors.background.toArgb(), colors.onBackground.toArgb(), colors.surface.toArgb(), colors.onSurface.toArgb())
        // A theme saved again with the same uuid overwrites its file.
        File(folder, theme.uuid + ".json").writeText(Json.encodeToString(ThemeFile.serializer(), file))
    }

    override suspend fun removeTheme(uuid: String) {
        // Removing a uuid that has no file leaves everything as it was.
        withContext(dispatcherProvider.io()) { File(folder, "$uuid.json").delete() }
    }

    /**
     * The stored shape: colours as ARGB ints, with no uuid, since the file name holds it.
     */
    @Serializable
    private class ThemeFile(val name: String, val isDark: Boolean, val background: Int, val onBackground: Int, val surface: Int, val onSurface: Int)
}
