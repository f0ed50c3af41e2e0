/*
 * Captures the arguments of either a radio control call or a document tab call, and replays that
 * call with a new Composer when invoked. Both constructors write into the same fields. The kind,
 * fixed by the constructor, tells invoke which call to make and how to cast the three object
 * slots. In both paths the captured changed word gets bit 0 set before updateChangedFlags, and the
 * defaults word is passed unchanged.
 */
package app.compose.widgets;

import androidx.compose.foundation.Indication;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.garvaro.ui.ds.radio.RadioKt;
import com.garvaro.ui.ds.radio.RadioStyle;
import com.garvaro.ui.feature.editor.ui.editor.compose.DocumentTabKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ComposableControlLambda implements Function2 {
    public final Modifier $modifier;
    public final String $label;
    public final Function0 $onClick;
    /**
     * $flag holds the radio's flag argument for kind 0 and the tab's modified state for kind 1.
     */
    public final boolean $flag;
    public final boolean $selected;
    /**
     * These slots hold the style, interaction source and indication for kind 0. For kind 1 they
     * hold the close, close-others and close-all callbacks.
     */
    public final Object $first;
    public final Object $second;
    public final Object $third;
    public final int $changed;
    public final int $default;
    public final int kind;

    public ComposableControlLambda(Modifier modifier, String label, Function0 onClick, boolean flag, boolean selected, RadioStyle style, MutableInteractionSource interactionSource, Indication indication, int changed, int defaults) {
        this.kind = 0;
        this.$modifier = modifier;
        this.$label = label;
        this.$onClick = onClick;
        this.$flag = flag;
        this.$selected = selected;
        this.$first = style;
        this.$second = interactionSource;
        this.$third = indication;
        this.$changed = changed;
        this.$default = defaults;
    }

    /**
     * The title maps to $label and the click callback to $onClick, so both kinds share the label,
     * modifier and click fields.
     */
    public ComposableControlLambda(String title, boolean modified, boolean selected, Modifier modifier, Function0 onClick, Function0 onCloseClicked, Function0 onCloseOthersClicked, Function0 onCloseAllClicked, int changed, int defaults) {
        this.kind = 1;
        this.$label = title;
        this.$flag = modified;
        this.$selected = selected;
        this.$modifier = modifier;
        this.$onClick = onClick;
        this.$first = onCloseClicked;
        this.$second = onCloseOthersClicked;
        this.$third = onCloseAllClicked;
        this.$changed = changed;
        this.$default = defaults;
    }

    // Kind 0 recomposes a radio button, any other kind a document tab.
    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                // For example, a captured $changed of 0b110 becomes 0b111 before
                // updateChangedFlags.
                RadioKt.Radio(this.$modifier, this.$label, this.$onClick, this.$flag, this.$selected, (RadioStyle) this.$first, (MutableInteractionSource) this.$second, (Indication) this.$third, composer, RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1), this.$default);
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                DocumentTabKt.DocumentTab(this.$label, this.$flag, this.$selected, this.$modifier, this.$onClick, (Function0) this.$first, (Function0) this.$second, (Function0) this.$third, composer2, RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1), this.$default);
                return Unit.INSTANCE;
        }
    }
}
