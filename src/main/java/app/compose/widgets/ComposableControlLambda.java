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

/**
 * Re-invokes Radio for kind 0 or DocumentTab for kind 1 with the arguments captured at
 * construction. Each Object slot changes meaning with the kind.
 */
public final class ComposableControlLambda implements Function2 {
    public final Modifier $adapter;
    public final String $label;
    public final Function0 $title;
    public final boolean $subtitle;
    public final boolean $selected;
    public final Object $selectedIcon;
    public final Object $icon;
    public final Object $selectedState;
    public final int $changed;
    public final int $default;
    public final int kind;

    /**
     * Kind 0 stores the radio style, interaction source and indication in the three Object slots,
     * in that order.
     */
    public ComposableControlLambda(Modifier modifier, String str, Function0 function0, boolean z, boolean z2, RadioStyle radioStyle, MutableInteractionSource mutableInteractionSource, Indication indication, int i, int i2) {
        this.kind = 0;
        this.$adapter = modifier;
        this.$label = str;
        this.$title = function0;
        this.$subtitle = z;
        this.$selected = z2;
        this.$selectedIcon = radioStyle;
        this.$icon = mutableInteractionSource;
        this.$selectedState = indication;
        this.$changed = i;
        this.$default = i2;
    }

    /**
     * Kind 1 stores the three extra callbacks in the same Object slots, so the casts in invoke
     * must follow the kind.
     */
    public ComposableControlLambda(String title, boolean z, boolean z2, Modifier modifier, Function0 onClick, Function0 function0, Function0 function02, Function0 function03, int i, int i2) {
        this.kind = 1;
        this.$label = title;
        this.$subtitle = z;
        this.$selected = z2;
        this.$adapter = modifier;
        this.$title = onClick;
        this.$selectedIcon = function0;
        this.$icon = function02;
        this.$selectedState = function03;
        this.$changed = i;
        this.$default = i2;
    }

    // Kind 0 recomposes a radio button, any other kind a document tab.
    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                // The second argument must be a non-null Integer. Its value is unused, but
                // getClass throws on null.
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                // Bit 0 of the captured word is always set before it is passed on, for example 6 |
                // 1 = 7. The default mask passes unchanged.
                int i = this.$changed | 1;
                Indication indication = (Indication) this.$selectedState;
                int i2 = this.$default;
                RadioKt.Radio((Modifier) this.$adapter, (String) this.$label, (Function0) this.$title, this.$subtitle, this.$selected, (RadioStyle) this.$selectedIcon, (MutableInteractionSource) this.$icon, indication, composer, RecomposeScopeImplKt.a(i), i2);
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).getClass();
                int i3 = this.$changed | 1;
                String str = (String) this.$label;
                Function0 function0 = (Function0) this.$selectedState;
                int i4 = this.$default;
                DocumentTabKt.DocumentTab(str, this.$subtitle, this.$selected, (Modifier) this.$adapter, (Function0) this.$title, (Function0) this.$selectedIcon, (Function0) this.$icon, function0, composer2, RecomposeScopeImplKt.a(i3), i4);
                return Unit.INSTANCE;
        }
    }
}
