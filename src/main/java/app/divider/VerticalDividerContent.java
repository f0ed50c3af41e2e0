/*
 * Replays a VerticalDivider call with the stored modifier, thickness and color each time it is
 * invoked with a Composer. Unlike the horizontal wrapper, it passes a single mask.
 */
package app.divider;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.garvaro.ui.ds.divider.VerticalDividerKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class VerticalDividerContent implements Function2 {

    public final Modifier modifier;
    public final float thickness;
    public final long color;

    public VerticalDividerContent(Modifier modifier, float thickness, long color, int flags) {
        this.modifier = modifier;
        this.thickness = thickness;
        this.color = color;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // The mask starts from bit 0 only, whatever changedArg held, so the replayed divider runs
        // its body rather than being skipped.
        int changed = RecomposeScopeImplKt.updateChangedFlags(1);
        float thickness = this.thickness;
        long color = this.color;
        VerticalDividerKt.VerticalDivider(this.modifier, thickness, color, composer, changed);
        return Unit.INSTANCE;
    }
}
