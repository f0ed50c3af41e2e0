package app.compose.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.RecomposeScopeImplKt
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import com.garvaro.ui.feature.editor.ui.editor.menu.ToolsMenuKt
import com.garvaro.ui.feature.explorer.ui.explorer.compose.FileItemKt
import com.garvaro.ui.feature.explorer.ui.explorer.model.FileNode
import com.garvaro.ui.feature.fonts.domain.model.FontModel
import com.garvaro.ui.feature.fonts.ui.fonts.compose.FontOverviewKt
import com.github.skydoves.colorpicker.compose.ColorPickerController
import com.github.skydoves.colorpicker.compose.HsvColorPickerKt

// Recompose callback that calls one of several composables again with the captured arguments;
// `kind` selects the composable.
public class ComposeLambdaAdapter : Function2<Any?, Any?, Any?> {

    /**
     * Selects which composable invoke() calls. Each constructor sets it once.
     */
    val kind: Int
    val flag: Boolean
    /**
     * The four slots hold different types for each kind. Each constructor fills them to match the
     * casts in invoke(), so moving an argument to another slot fails with ClassCastException at
     * recomposition. The slot names do not describe their contents.
     */
    val modifier: Any?
    val controller: Any?
    val color: Any?
    val alpha: Any?

    // kind 1: HSV color picker
    public constructor(
        modifier: Modifier,
        controller: ColorPickerController,
        color: Boolean,
        alpha: Function1<Color, Unit>,
        initialColor: Color,
        unused: Int,
    ) {
        // Kind 1 stores the Boolean in flag, the callback in `color` and the initial Color in
        // `alpha`.
        kind = 1
        this.modifier = modifier
        this.controller = controller
        flag = color
        this.color = alpha
        this.alpha = initialColor
    }

    /**
     * p0 must be the Composer, and p1 is ignored. Every branch returns Unit.
     */
    public override fun invoke(p0: Any?, p1: Any?): Any? {
        when (kind) {
            0 -> {
                val composer = p0 as Composer
                // Passed as the changed-flags argument. Kind 1 uses a different constant, so keep
                // each constant with its own call.
                val changed = RecomposeScopeImplKt.a(1)
                val metaChar = this.controller as Function0<Unit>
                val Synchronized = this.color as Function0<Unit>
                // Arguments are read back from the slots the kind-0 constructor filled.
                ToolsMenuKt.ToolsMenu(
                    flag,
                    this.modifier as Function0<Unit>,
                    this.alpha as Modifier.Companion,
                    metaChar,
                    Synchronized,
                    composer,
                    changed,
                )
                return Unit
            }
            1 -> {
                val composer = p0 as Composer
                val modifier = this.modifier as Modifier
                val controller = this.controller as ColorPickerController
                val changed = RecomposeScopeImplKt.a(196615)
                val onColorChanged = this.color as Function1<Color, Unit>
                val initialColor = this.alpha as Color
                HsvColorPickerKt.a(modifier, controller, flag, onColorChanged, initialColor, composer, changed)
                return Unit
            }
            2 -> {
                val composer = p0 as Composer
                val changed = RecomposeScopeImplKt.a(1)
                val editorSearcher = this.modifier as Function0<Unit>
                val scrollEvent = this.controller as Function0<Unit>
                FileItemKt.FileItem(
                    this.color as FileNode,
                    this.alpha as Modifier,
                    flag,
                    editorSearcher,
                    scrollEvent,
                    composer,
                    changed,
                )
                return Unit
            }
            else -> {
                val composer = p0 as Composer
                val changed = RecomposeScopeImplKt.a(1)
                val callback = this.color as FontModel
                val value = this.controller as Function0<Unit>
                val segment = this.alpha as Modifier
                FontOverviewKt.FontOverview(
                    callback,
                    flag,
                    this.modifier as Function0<Unit>,
                    value,
                    segment,
                    composer,
                    changed,
                )
                return Unit
            }
        }
    }

    // kind 2: file item
    public constructor(
        accessorsProperty: FileNode,
        pref: Modifier,
        barOffsetState: Boolean,
        editorSearcher: Function0<Unit>,
        scrollEvent: Function0<Unit>,
        unused: Int,
    ) {
        // For kind 2, the FileNode goes in `color`, the Modifier in `alpha`, and the two callbacks
        // in `modifier` and `controller`.
        kind = 2
        this.color = accessorsProperty
        this.alpha = pref
        flag = barOffsetState
        this.modifier = editorSearcher
        this.controller = scrollEvent
    }

    // kind 3: font overview
    public constructor(
        callback: FontModel,
        key: Boolean,
        parentTrace: Function0<Unit>,
        value: Function0<Unit>,
        segment: Modifier,
        unused: Int,
    ) {
        kind = 3
        this.color = callback
        flag = key
        this.modifier = parentTrace
        this.controller = value
        this.alpha = segment
    }

    // kind 0: tools menu
    public constructor(
        include: Boolean,
        exit: Function0<Unit>,
        notice: Modifier.Companion,
        metaChar: Function0<Unit>,
        Synchronized: Function0<Unit>,
        unused: Int,
    ) {
        // No constructor stores its trailing Int parameter.
        kind = 0
        flag = include
        this.modifier = exit
        this.alpha = notice
        this.controller = metaChar
        this.color = Synchronized
    }
}
