/*
 * Provides one callback object for several Compose call sites, and reads its three stored values
 * as different types depending on kind. Kinds 0 and 1 run inside a DisposableEffect and return its
 * dispose result. Kind 2 configures a CodeEditor and loads its language and text, and kind 3
 * derives a circle radius and center from a measured size. Kind 4 forwards an offset to the color
 * picker, and the remaining kinds emit lazy list items for branches or changes. The stored values
 * are cast on every call, so a mismatch between kind and the stored types fails only when the
 * callback runs.
 */
package app.compose2

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.unit.IntSize
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.navigation.NavBackStackEntry
import com.garvaro.ui.core.extensions.showMessage
import com.garvaro.ui.feature.editor.ui.editor.model.EditorSettings
import com.garvaro.ui.feature.editor.ui.editor.view.CodeEditor
import com.garvaro.ui.feature.git.ui.checkout.compose.BranchListItemContent
import com.garvaro.ui.feature.git.ui.commit.compose.ChangeListEmptyContent
import com.garvaro.ui.feature.git.ui.commit.compose.ChangeListItemContent
import com.github.skydoves.colorpicker.compose.ColorPickerController
import com.github.skydoves.colorpicker.compose.a
import com.github.skydoves.colorpicker.compose.b
import io.github.rosemoe.sora.lang.EmptyLanguage
import io.github.rosemoe.sora.langs.textmate.TextMateLanguage
import io.github.rosemoe.sora.langs.textmate.registry.GrammarRegistry
import io.github.rosemoe.sora.langs.textmate.registry.ThemeRegistry
import io.github.rosemoe.sora.text.Content
import kotlin.jvm.internal.Ref
import kotlin.math.min
import org.eclipse.tm4e.languageconfiguration.internal.model.LanguageConfiguration

/**
 * Callback shared by several composables; [kind] selects which one it acts for.
 */
class ComposeAction(
    val state: Any?,
    val initial: Any?,
    val context: Any?,
    val kind: Int,
) : Function1<Any?, Any?> {

    /**
     * Builds the color picker variant; the arguments keep their positions and kind is fixed to 4.
     */
    constructor(
        state: Ref.ObjectRef<*>,
        initial: Function3<*, *, *, *>,
        context: ColorPickerController
    ) : this(state, initial, context, 4)

    /**
     * The first argument is the size state and is stored as context, while state holds the radius
     * and initial holds the center for kind 3.
     */
    constructor(context: MutableState<*>, state: MutableState<*>, initial: MutableState<*>) :
            this(state, initial, context, 3)

    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                val scope = p1 as DisposableEffectScope
                val stateHolder = context as MutableState<*>
                val event = initial as Lifecycle.Event
                // The observer receives the event and the state holder. It is passed to the
                // owner's lifecycle here and removed from that same lifecycle when the effect is
                // disposed.
                val observer = LifecycleStateObserver(event, stateHolder)
                val owner = state as LifecycleOwner
                owner.lifecycle.a(observer)
                return scope.onDispose {
                    owner.lifecycle.removeObserver(observer)
                }
            }
            1 -> {
                val scope = p1 as DisposableEffectScope
                val entry = initial as NavBackStackEntry
                val list = state as SnapshotStateList<NavBackStackEntry>
                // The entry stays in the snapshot list only while this effect is active. Remove
                // drops a single occurrence, so each add is matched by exactly one removal.
                list.add(entry)
                return scope.onDispose {
                    list.remove(entry)
                }
            }
            2 -> {
                val view = p1 as CodeEditor
                val settings = state as EditorSettings
                view.setTextSize(settings.textSize)
                view.setWordwrap(settings.wordWrap)
                view.props.B = settings.editorProp
                view.setScalable(settings.scalable)
                view.setLineNumberEnabled(settings.lineNumbers)
                view.setHighlightCurrentLine(settings.highlightCurrentLine)
                view.setHighlightBracketPair(settings.highlightBracketPair)
                view.setBlockLineEnabled(settings.blockLines)
                // readOnly and softKeyboardEnabled are negated because setEditable and
                // setDisableSoftKbdIfHardKbdAvailable take the opposite sense.
                view.setEditable(!settings.readOnly)
                view.setTabWidth(settings.tabWidth)
                view.setTypefaceText(settings.typeface)
                view.setTypefaceLineNumber(settings.typeface)
                view.setDisableSoftKbdIfHardKbdAvailable(!settings.softKeyboardEnabled)
                view.setShowInvisibleChars(settings.showInvisibleChars)
                val completion = settings.completionsEnabled
                val indentation = settings.autoIndent
                val symbol = settings.symbolPairEnabled
                // asyncParsing is stored inverted and later assigned to the TextMate language.
                val oldSymbol = !settings.asyncParsing
                val languageName = initial as String
                val language = try {
                    // The plain text scope skips both registries and gets an EmptyLanguage.
                    if (languageName == "text.plain") {
                        EmptyLanguage()
                    } else {
                        TextMateLanguage.j
                        val registry = GrammarRegistry.c()
                        val themeRegistry = ThemeRegistry.b()
                        val grammar = registry.a.grammarForScopeName(languageName)
                        // A scope with no grammar throws IllegalArgumentException here. The catch
                        // below turns it into a user message and an EmptyLanguage, so the editor
                        // still receives a language.
                        requireNotNull(grammar) { String.format("Language with %s scope name not found", languageName) }
                        val languageConfiguration: LanguageConfiguration? = registry.b.get(grammar.scopeName)
                        // The language configuration is looked up by the grammar's own scope name
                        // and may be absent, in which case null is passed.
                        val textMateLanguage = TextMateLanguage(grammar, if (languageConfiguration != null) {
                            languageConfiguration
                        } else null, themeRegistry, completion)
                        textMateLanguage.b = settings.tabWidth
                        textMateLanguage.i.f = indentation
                        val textMateSymbolPairMatch = textMateLanguage.h
                        textMateSymbolPairMatch.e = symbol
                        // With symbol pairing off, both collections are cleared instead of calling
                        // e.
                        if (symbol) {
                            textMateSymbolPairMatch.e()
                        } else {
                            textMateSymbolPairMatch.a.clear()
                            textMateSymbolPairMatch.b.clear()
                        }
                        textMateLanguage.c = oldSymbol
                        textMateLanguage
                    }
                } catch (e: Exception) {
                    val context = view.getContext()
                    context.showMessage(text = "Couldn't load grammar from registry: ${e.message}")
                    EmptyLanguage()
                }
                view.setEditorLanguage(language)
                // The stored context is the Content to display, and it replaces the view's text
                // after the language has been set.
                val raw = context as Content
                view.setText(raw)
                view.scroller.b(0, 0, raw.i, raw.j)
                val scroller = view.getScroller()
                scroller.b.abortAnimation()
                scroller.a()
                return Unit
            }
            3 -> {
                val size = p1 as IntSize
                val sizeState = context as MutableState<IntSize>
                val radiusState = state as MutableState<Float>
                val centerState = initial as MutableState<Offset>
                sizeState.value = size
                // The radius is half the smaller side, so a 300 by 200 size gives 100f. Both
                // derived values read the size just written, so they always match it.
                radiusState.value = min(sizeState.value.width, sizeState.value.height) * 0.5f
                centerState.value = a(sizeState.value)
                return Unit
            }
            4 -> {
                val position = (p1 as Offset).e
                b(state as Ref.ObjectRef<*>, initial as Function3<*, *, *, *>, context as ColorPickerController, position)
                return Unit
            }
            5 -> {
                val scope = p1 as LazyListScope
                val list = state as List<*>
                val selectedBranch = initial as String
                val onBranchClick = context as (Any?) -> Unit
                // Each branch is emitted with its index, the selected branch name and the click
                // callback.
                scope.itemsIndexed(list) { index, item ->
                    BranchListItemContent(index, item, selectedBranch, onBranchClick)
                }
                return Unit
            }
            else -> {
                val scope = p1 as LazyListScope
                val list = state as List<*>
                val selectedChanges = initial as List<*>
                val onChangeClick = context as (Any?) -> Unit
                scope.itemsIndexed(list) { index, item ->
                    ChangeListItemContent(index, item, selectedChanges, onChangeClick)
                }
                // itemsIndexed adds nothing for an empty list, so the placeholder is then the only
                // item. A non-empty list gets no placeholder.
                if (list.isEmpty()) {
                    scope.item { ChangeListEmptyContent() }
                }
                return Unit
            }
        }
    }
}
