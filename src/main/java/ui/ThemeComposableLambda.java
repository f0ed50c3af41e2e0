package ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

import com.garvaro.ui.ds.Colors;
import com.garvaro.ui.ds.ThemeKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ThemeComposableLambda implements Function2 {
    public final ComposableLambdaImpl $content;
    public final Colors $colors;
    public final boolean $darkTheme;
    public final boolean $highContrast;
    public final int $$changed;
    public final int $$default;

    public ThemeComposableLambda(boolean z, Colors colors, boolean z2, ComposableLambdaImpl composableLambdaImpl, int i, int i2) {
        this.$darkTheme = z;
        this.$colors = colors;
        this.$highContrast = z2;
        this.$content = composableLambdaImpl;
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
        // Bit 1 is set on the captured changed mask before updateChangedFlags. The default
        // mask passes through as captured. Argument order must match Theme's parameters.
        ThemeKt.Theme(this.$darkTheme, this.$colors, this.$highContrast, (Function2) this.$content, (Composer) p1, RecomposeScopeImplKt.updateChangedFlags(i | 1), this.$$default);
        return Unit.INSTANCE;
    }
}
