/*
 * Captures the arguments for one of three design-system controls and replays the call when invoked
 * as Compose content: kind 0 renders a PopupMenuItem, kind 1 a TextButton, and any other kind a
 * CheckBox. Two Object fields carry a different type for each kind and are cast back in invoke, so
 * each object must be built with values that fit its kind. Every branch sets bit 0 of changedFlags
 * and passes defaultFlags unchanged; the second argument of invoke is not read.
 */
package app.ui.controls;

import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.Modifier;

import com.garvaro.ui.ds.button.TextButtonKt;
import com.garvaro.ui.ds.button.TextButtonSize;
import com.garvaro.ui.ds.button.TextButtonStyle;
import com.garvaro.ui.ds.checkbox.CheckBoxKt;
import com.garvaro.ui.ds.checkbox.CheckBoxStyle;
import com.garvaro.ui.ds.popupmenu.PopupMenuKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ControlsContent implements Function2 {

    public final int kind;               // 0,1,2 — separates the three lambdas
    public final Modifier modifier;
    public final String text;            // label / title
    public final Function0 onClick;
    public final boolean enabled;
    /**
     * Passed in the fifth position to TextButton and CheckBox, but after style to PopupMenuItem.
     */
    public final boolean checked;
    public final Object style;           // Integer | TextButtonStyle | CheckBoxStyle
    public final Object content;         // ComposableLambda | TextButtonSize   | MutableInteractionSource
    public final int changedFlags;
    public final int defaultFlags;

    /* --- PopupMenu constructor (kind 0) --- */
    public ControlsContent(String text, Function0 onClick, Modifier modifier,
                           boolean enabled, Integer style, boolean checked,
                           ComposableLambdaImpl content, int changedFlags, int defaultFlags) {
        this.kind        = 0;
        this.text        = text;
        this.onClick     = onClick;
        this.modifier    = modifier;
        this.enabled     = enabled;
        this.style       = style;
        this.checked     = checked;
        this.content     = content;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    /* --- generic constructor (kind 1, kind 2) --- */
    public ControlsContent(Modifier modifier, String text, Function0 onClick,
                           boolean enabled, boolean checked, Object style, Object content,
                           int changedFlags, int defaultFlags, int kind) {
        // kind is taken as given. A value of 1 needs a TextButtonStyle and a TextButtonSize, any
        // value other than 0 or 1 needs a CheckBoxStyle and a MutableInteractionSource, and 0
        // routes to the PopupMenuItem casts.
        this.kind         = kind;
        this.modifier     = modifier;
        this.text         = text;
        this.onClick      = onClick;
        this.enabled      = enabled;
        this.checked      = checked;
        this.style        = style;
        this.content      = content;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object flagsArg) {
        Composer composer = (Composer) composerArg;

        switch (this.kind) {
            case 0: {
                // changedFlags | 1 maps 2 to 3 and leaves 5 as 5 before updateChangedFlags.
                PopupMenuKt.PopupMenuItem(
                        this.text, this.onClick, this.modifier, this.enabled,
                        (Integer) this.style, this.checked,
                        (ComposableLambdaImpl) this.content,
                        composer,
                        RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1),
                        this.defaultFlags
                );
                return Unit.INSTANCE;
            }
            case 1: {
                // Takes the same arguments as the CheckBox branch except for the style and content
                // types, so mixing values between these two kinds fails only at the cast.
                TextButtonKt.TextButton(
                        this.modifier, this.text, this.onClick, this.enabled, this.checked,
                        (TextButtonStyle) this.style, (TextButtonSize) this.content,
                        composer,
                        RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1),
                        this.defaultFlags
                );
                return Unit.INSTANCE;
            }
            // Any kind other than 0 and 1, including negative values, arrives here.
            default: { // case 2
                CheckBoxKt.CheckBox(
                        this.modifier, this.text, this.onClick, this.enabled, this.checked,
                        (CheckBoxStyle) this.style, (MutableInteractionSource) this.content,
                        composer,
                        RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1),
                        this.defaultFlags
                );
                return Unit.INSTANCE;
            }
        }
    }
}
