/*
 * Replays a HorizontalDivider call with the stored modifier, thickness and color whenever it is
 * invoked with a Composer.
 */
package app.divider;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.garvaro.ui.ds.divider.HorizontalDividerKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class HorizontalDividerContent implements Function2 {
    public final Modifier modifier;
    public final float thickness;
    public final long color;
    public final int changedFlags;

    /**
     * changedFlags is stored and later passed as HorizontalDivider's last int argument, after the
     * remapped mask.
     */
    public HorizontalDividerContent(Modifier modifier, float thickness, long color, int flags, int changedFlags) {
        this.modifier = modifier;
        this.thickness = thickness;
        this.color = color;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // Only bit 0 goes into the remapped mask, which makes Compose run the divider instead of
        // skipping it. The stored changedFlags travels separately as the next argument.
        int changed = RecomposeScopeImplKt.updateChangedFlags(1);
        long color = this.color;
        int changedFlags = this.changedFlags;
        Modifier modifier = this.modifier;
        float thickness = this.thickness;
        HorizontalDividerKt.HorizontalDivider(modifier, thickness, color, composer, changed, changedFlags);
        return Unit.INSTANCE;
    }
}
