package com.garvaro.ui.feature.editor.ui.editor.compose

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import app.compose3.DispatchingReceiver
import com.garvaro.ui.core.extensions.showMessage
import com.garvaro.ui.feature.editor.ui.editor.EditorViewModel
import com.garvaro.ui.feature.editor.ui.editor.model.EditorController
import com.garvaro.ui.feature.editor.ui.editor.model.EditorSettings
import com.garvaro.ui.feature.editor.ui.editor.view.SquircleCompletion
import io.github.rosemoe.sora.event.ContentChangeEvent
import io.github.rosemoe.sora.event.EventReceiver
import io.github.rosemoe.sora.event.KeyBindingEvent
import io.github.rosemoe.sora.lang.EmptyLanguage
import io.github.rosemoe.sora.lang.Language
import io.github.rosemoe.sora.langs.textmate.TextMateColorScheme
import io.github.rosemoe.sora.langs.textmate.TextMateLanguage
import io.github.rosemoe.sora.langs.textmate.registry.FileProviderRegistry
import io.github.rosemoe.sora.langs.textmate.registry.GrammarRegistry
import io.github.rosemoe.sora.langs.textmate.registry.ThemeRegistry
import io.github.rosemoe.sora.langs.textmate.registry.model.ThemeModel
import io.github.rosemoe.sora.langs.textmate.registry.provider.AssetsFileResolver
import io.github.rosemoe.sora.text.Content
import io.github.rosemoe.sora.widget.CodeEditor
import io.github.rosemoe.sora.widget.component.EditorAutoCompletion
import org.eclipse.tm4e.core.registry.IThemeSource

/**
 * sora-editor's CodeEditor showing [content], highlighted by the TextMate grammar of [language]
 * (a scope name; "text.plain" has none). Typing calls [onContentChanged]; a key with Ctrl or Alt
 * held calls [onShortcut] with (ctrl, shift, alt, keyCode).
 */
@Suppress("UNCHECKED_CAST")
@Composable
fun CodeEditor(
    content: Content,
    language: String,
    settings: EditorSettings,
    controller: EditorController,
    modifier: Modifier = Modifier,
    onContentChanged: () -> Unit,
    onShortcut: (Boolean, Boolean, Boolean, Int) -> Unit,
) {
    val contentChanged by rememberUpdatedState(onContentChanged)
    val shortcut by rememberUpdatedState(onShortcut)
    AndroidView(
        factory = { context ->
            loadTextMate(context)
            CodeEditor(context).apply {
                colorScheme = TextMateColorScheme.create(ThemeRegistry.getInstance())
                subscribeEvent(ContentChangeEvent::class.java, DispatchingReceiver(0, { contentChanged() }) as EventReceiver<ContentChangeEvent>)
                subscribeEvent(KeyBindingEvent::class.java, DispatchingReceiver(1, { ctrl: Boolean, shift: Boolean, alt: Boolean, keyCode: Int -> shortcut(ctrl, shift, alt, keyCode) }) as EventReceiver<KeyBindingEvent>)
                getComponent(EditorAutoCompletion::class.java).setLayout(SquircleCompletion())
                controller.editor = this
            }
        },
        modifier = modifier,
        update = { view ->
            ThemeRegistry.getInstance().setTheme(if (settings.darkTheme) THEME_DARK else THEME_LIGHT)
            view.setTextSize(settings.textSize)
            view.setWordwrap(settings.wordWrap)
            if (view.typefaceText !== settings.typeface) {
                view.typefaceText = settings.typeface
                view.typefaceLineNumber = settings.typeface
            }
            view.tabWidth = settings.tabWidth
            view.props.autoIndent = settings.autoIndent
            view.props.symbolPairAutoCompletion = settings.symbolPairEnabled
            if (view.text !== content || view.tag != language) {
                // The applied scope name is kept in the view's tag.
                view.tag = language
                view.setEditorLanguage(languageOf(view.context, language))
                view.setText(content)
            }
            (view.editorLanguage as? TextMateLanguage)?.let {
                it.tabSize = settings.tabWidth
                it.useTab(!settings.useSpaces)
            }
        },
        onRelease = { view ->
            if (controller.editor === view) controller.editor = null
            view.release()
        },
    )
}

private const val THEME_LIGHT = "light"
private const val THEME_DARK = "dark"
private var textMateLoaded = false

/** Registers the grammars and themes of assets/textmate with sora's registries, once. */
private fun loadTextMate(context: Context) {
    if (textMateLoaded) return
    FileProviderRegistry.getInstance().addFileProvider(AssetsFileResolver(context.applicationContext.assets))
    for (name in listOf(THEME_LIGHT, THEME_DARK)) {
        val path = "textmate/$name.json"
        val source = IThemeSource.fromInputStream(FileProviderRegistry.getInstance().tryGetInputStream(path), path, null)
        ThemeRegistry.getInstance().loadTheme(ThemeModel(source, name).apply { isDark = name == THEME_DARK })
    }
    GrammarRegistry.getInstance().loadGrammars(EditorViewModel.GRAMMARS)
    textMateLoaded = true
}

private fun languageOf(context: Context, scopeName: String): Language = try {
    if (scopeName == EditorViewModel.PLAIN_TEXT) EmptyLanguage() else TextMateLanguage.create(scopeName, true)
} catch (e: Exception) {
    context.showMessage(text = "Couldn't load grammar from registry: ${e.message}")
    EmptyLanguage()
}
