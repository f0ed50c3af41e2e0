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

    public OutlinedButtonLambda(Modifier modifier, String text, Function0 onClick, Integer iconRes, boolean enabled, OutlinedButtonStyle style, OutlinedButtonSize size, int changed, int defaults) {
        this.$modifier = modifier;
        this.$text = text;
        this.$onClick = onClick;
        this.$iconRes = iconRes;
        this.$enabled = enabled;
        this.$style = style;
        this.$size = size;
        this.$$changed = changed;
        this.$$default = defaults;
    }

    /**
     * changed must be a non-null Integer: getClass throws on null, and the value itself is unused.
     */
    @Override
    public final Object invoke(Object composer, Object changed) {
        ((Integer) changed).getClass();
        // Bit 1 is set on the captured changed mask before updateChangedFlags. The default
        // mask passes through as captured. Argument order must match OutlinedButton's parameters.
        OutlinedButtonKt.OutlinedButton(this.$modifier, this.$text, this.$onClick, this.$iconRes, this.$enabled, this.$style, this.$size, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1), this.$$default);
        return Unit.INSTANCE;
    }
}
