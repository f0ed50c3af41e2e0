/*
 * Keeps the list of fonts and the chosen one in a state flow, with the shipped fonts first and
 * then the font DAO's rows. Every change to the rows is followed by a full reload. The choice is a
 * font's path, written to settingsManager.fontType and mirrored in the state. Imports copy the
 * picked file into filesDir/fonts under a new uuid, and a refusal reaches the screen as a toast
 * event.
 */
package com.garvaro.ui.feature.fonts.ui.fonts

import android.content.Context
import android.net.Uri
import android.provider.OpenableColumns
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.garvaro.ui.R
import com.garvaro.ui.core.database.dao.font.FontDao
import com.garvaro.ui.core.database.entity.font.FontEntity
import com.garvaro.ui.core.mvi.ViewEvent
import com.garvaro.ui.core.provider.coroutine.DispatcherProvider
import com.garvaro.ui.core.settings.SettingsManager
import com.garvaro.ui.feature.fonts.domain.model.FontModel
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File
import java.util.UUID

/**
 * selected is a font path, not a uuid; an empty one matches the shipped Monospace.
 */
data class FontsViewState(val fonts: List<FontModel> = emptyList(), val selected: String = "")

/**
 * The fonts the app ships and those imported (rows of tbl_fonts, files in the app's storage);
 * selecting one stores it in the `font_type` preference, which the editor follows.
 */
class FontsViewModel(
    private val fontDao: FontDao,
    private val settingsManager: SettingsManager,
    private val dispatcherProvider: DispatcherProvider,
    private val context: Context,
) : ViewModel() {

    private val _viewState = MutableStateFlow(FontsViewState(selected = settingsManager.fontType))
    val viewState: StateFlow<FontsViewState> = _viewState.asStateFlow()

    /**
     * A buffered channel read through receiveAsFlow, so events sent before the screen collects
     * wait, and each goes to a single collector.
     */
    private val _viewEvent = Channel<ViewEvent>(Channel.BUFFERED)
    val viewEvent: Flow<ViewEvent> = _viewEvent.receiveAsFlow()

    init {
        loadFonts()
    }

    private fun loadFonts() {
        viewModelScope.launch {
            val imported = fontDao.loadAll().map { FontModel(it.uuid, it.name, it.path, true) }
            // Replaces the list instead of appending, so a reload after a delete or insert shows
            // exactly the DAO's rows.
            _viewState.update { it.copy(fonts = SHIPPED + imported) }
        }
    }

    fun selectFont(font: FontModel) {
        settingsManager.fontType = font.path
        _viewState.update { it.copy(selected = font.path) }
    }

    /** A removed font that was chosen gives way to the system's monospace. */
    fun removeFont(font: FontModel) {
        viewModelScope.launch {
            fontDao.delete(font.uuid)
            withContext(dispatcherProvider.io()) { File(font.path).delete() }
            // Compares against the stored setting, and runs before the reload so the new list
            // already shows Monospace as chosen.
            if (settingsManager.fontType == font.path) selectFont(SHIPPED.first())
            loadFonts()
        }
    }

    /** Copies a TrueType or OpenType file into the app's storage and lists it; any other file is refused. */
    fun importFont(uri: Uri) {
        viewModelScope.launch {
            val uuid = UUID.randomUUID().toString()
            val file = File(context.filesDir, "fonts/$uuid")
            val imported = withContext(dispatcherProvider.io()) {
                // The whole file is read into memory before any check.
                val bytes = context.contentResolver.openInputStream(uri)!!.use { it.readBytes() }
                // ISO_8859_1 maps each byte to one char, so the first four bytes become a
                // four-char string to look up. A file starting with OTTO passes; a file under four
                // bytes is refused.
                if (bytes.size < 4 || String(bytes, 0, 4, Charsets.ISO_8859_1) !in FONT_SIGNATURES) return@withContext false
                // Creates filesDir/fonts on the first import; the copy carries only the uuid, with
                // no extension.
                file.parentFile!!.mkdirs()
                file.writeBytes(bytes)
                true
            }
            // A refused file leaves no row and no copy.
            if (!imported) return@launch _viewEvent.send(ViewEvent.Toast(context.getString(R.string.message_not_a_font)))
            // The name is the display name without its last extension, so mono.ttf gives mono; a
            // name without a dot stays whole.
            fontDao.insert(FontEntity(uuid, displayName(uri).substringBeforeLast('.'), file.path))
            loadFonts()
        }
    }

    /**
     * Falls back to the uri's last path segment, or an empty string, when the query gives no
     * cursor, no row or a null name.
     */
    private fun displayName(uri: Uri): String =
        context.contentResolver.query(uri, arrayOf(OpenableColumns.DISPLAY_NAME), null, null, null)?.use { cursor ->
            if (cursor.moveToFirst()) cursor.getString(0) else null
        } ?: uri.lastPathSegment.orEmpty()

    companion object {
        // The first entry has an empty path and is the one removeFont falls back to, so its
        // position matters.
        val SHIPPED = listOf(
            FontModel("monospace", "Monospace", "", false),
            FontModel("dejavu_sans_mono", "DejaVu Sans Mono", "fonts/DejaVuSansMono.ttf", false),
        )

        /** The first four bytes of a TrueType, OpenType, Apple TrueType or font collection file. */
        private val FONT_SIGNATURES = setOf("\u0000\u0001\u0000\u0000", "OTTO", "true", "ttcf")
    }
}
