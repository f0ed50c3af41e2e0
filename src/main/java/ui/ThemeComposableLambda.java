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

    public ThemeComposableLambda(boolean darkTheme, Colors colors, boolean highContrast, ComposableLambdaImpl content, int changed, int defaults) {
        this.$darkTheme = darkTheme;
        this.$colors = colors;
        this.$highContrast = highContrast;
        this.$content = content;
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
        // mask passes through as captured. Argument order must match Theme's parameters.
        ThemeKt.Theme(this.$darkTheme, this.$colors, this.$highContrast, (Function2) this.$content, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1), this.$$default);
        return Unit.INSTANCE;
    }
}
