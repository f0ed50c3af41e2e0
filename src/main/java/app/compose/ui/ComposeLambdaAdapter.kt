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
     * recomposition.
     */
    val first: Any?
    val second: Any?
    val third: Any?
    val fourth: Any?

    // kind 1: HSV color picker
    public constructor(
        modifier: Modifier,
        controller: ColorPickerController,
        flag: Boolean,
        onColorChanged: Function1<Color, Unit>,
        initialColor: Color,
        unused: Int,
    ) {
        // Kind 1 stores the Boolean in flag, the callback in `third` and the initial Color in
        // `fourth`.
        kind = 1
        this.first = modifier
        this.second = controller
        this.flag = flag
        this.third = onColorChanged
        this.fourth = initialColor
    }

    /**
     * composerArg must be the Composer, and changedArg is ignored. Every branch returns Unit.
     */
    public override fun invoke(composerArg: Any?, changedArg: Any?): Any? {
        when (kind) {
            0 -> {
                val composer = composerArg as Composer
                // Passed as the changed-flags argument. Kind 1 uses a different constant, so keep
                // each constant with its own call.
                val changed = RecomposeScopeImplKt.updateChangedFlags(1)
                // Arguments are read back from the slots the kind-0 constructor filled.
                ToolsMenuKt.ToolsMenu(
                    flag,
                    this.first as Function0<Unit>,
                    this.fourth as Modifier.Companion,
                    this.second as Function0<Unit>,
                    this.third as Function0<Unit>,
                    composer,
                    changed,
                )
                return Unit
            }
            1 -> {
                val composer = composerArg as Composer
                val changed = RecomposeScopeImplKt.updateChangedFlags(196615)
                HsvColorPickerKt.HsvColorPicker(
                    this.first as Modifier,
                    this.second as ColorPickerController,
                    flag,
                    this.third as Function1<Color, Unit>,
                    this.fourth as Color,
                    composer,
                    changed,
                )
                return Unit
            }
            2 -> {
                val composer = composerArg as Composer
                val changed = RecomposeScopeImplKt.updateChangedFlags(1)
                FileItemKt.FileItem(
                    this.third as FileNode,
                    this.fourth as Modifier,
                    flag,
                    this.first as Function0<Unit>,
                    this.second as Function0<Unit>,
                    composer,
                    changed,
                )
                return Unit
            }
            else -> {
                val composer = composerArg as Composer
                val changed = RecomposeScopeImplKt.updateChangedFlags(1)
                FontOverviewKt.FontOverview(
                    this.third as FontModel,
                    flag,
                    this.first as Function0<Unit>,
                    this.second as Function0<Unit>,
                    this.fourth as Modifier,
                    composer,
                    changed,
                )
                return Unit
            }
        }
    }

    // kind 2: file item
    public constructor(
        node: FileNode,
        modifier: Modifier,
        selected: Boolean,
        onClick: Function0<Unit>,
        onLongClick: Function0<Unit>,
        unused: Int,
    ) {
        // For kind 2, the FileNode goes in `third`, the Modifier in `fourth`, and the two callbacks
        // in `first` and `second`.
        kind = 2
        this.third = node
        this.fourth = modifier
        flag = selected
        this.first = onClick
        this.second = onLongClick
    }

    // kind 3: font overview
    public constructor(
        font: FontModel,
        selected: Boolean,
        onSelectClicked: Function0<Unit>,
        onRemoveClicked: Function0<Unit>,
        modifier: Modifier,
        unused: Int,
    ) {
        kind = 3
        this.third = font
        flag = selected
        this.first = onSelectClicked
        this.second = onRemoveClicked
        this.fourth = modifier
    }

    // kind 0: tools menu
    public constructor(
        expanded: Boolean,
        onDismiss: Function0<Unit>,
        modifier: Modifier.Companion,
        onForceSyntaxClicked: Function0<Unit>,
        onInsertColorClicked: Function0<Unit>,
        unused: Int,
    ) {
        // No constructor stores its trailing Int parameter.
        kind = 0
        flag = expanded
        this.first = onDismiss
        this.fourth = modifier
        this.second = onForceSyntaxClicked
        this.third = onInsertColorClicked
    }
}
