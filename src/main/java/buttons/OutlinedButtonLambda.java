package buttons;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.garvaro.ui.ds.button.OutlinedButtonKt;
import com.garvaro.ui.ds.button.OutlinedButtonSize;
import com.garvaro.ui.ds.button.OutlinedButtonStyle;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Recomposition entry that calls OutlinedButton again with the arguments captured at first
 * composition.
 */
public final class OutlinedButtonLambda implements Function2 {
    public final boolean $enabled;
    public final Integer $iconRes;
    public final Modifier $modifier;
    public final Function0 $onClick;
    public final int $$changed;
    public final int $$default;
    public final OutlinedButtonSize $size;
    public final OutlinedButtonStyle $style;
    public final String $text;

    public OutlinedButtonLambda(Modifier modifier, String str, Function0 function0, Integer num, boolean z, OutlinedButtonStyle outlinedButtonStyle, OutlinedButtonSize outlinedButtonSize, int i, int i2) {
        this.$modifier = modifier;
        this.$text = str;
        this.$onClick = function0;
        this.$iconRes = num;
        this.$enabled = z;
        this.$style = outlinedButtonStyle;
        this.$size = outlinedButtonSize;
        this.$$changed = i;
        this.$$default = i2;
    }

    /**
     * p2 must be a non-null Integer: getClass throws on null, and the value itself is unused.
     */
    @Override
    public final Object invoke(Object p1, Object p2) {
        ((Integer) p2).getClass();
        int i = this.$$changed;
        // Bit 1 is set on the captured changed mask before RecomposeScopeImplKt.a. The default
        // mask passes through as captured. Argument order must match OutlinedButton's parameters.
        OutlinedButtonKt.OutlinedButton(this.$modifier, this.$text, this.$onClick, this.$iconRes, this.$enabled, this.$style, this.$size, (Composer) p1, RecomposeScopeImplKt.a(i | 1), this.$$default);
        return Unit.INSTANCE;
    }
}
