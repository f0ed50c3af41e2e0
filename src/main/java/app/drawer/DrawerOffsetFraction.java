/*
 * Turns a drawer's drag offset into how far the drawer is open, returned as a boxed Float.
 */
package app.drawer;

import com.garvaro.ui.ds.drawer.DrawerState;

import kotlin.jvm.functions.Function0;

public final class DrawerOffsetFraction implements Function0 {

    public final float closedOffset;
    public final DrawerState state;

    public DrawerOffsetFraction(float closedOffset, DrawerState state) {
        this.closedOffset = closedOffset;
        this.state = state;
    }

    // Open fraction of the drawer, clamped to [0, 1]
    @Override
    public final Object invoke() {
        // requireOffset throws if the draggable state has no offset yet.
        float currentOffset = state.draggableState.requireOffset();
        float closed = closedOffset;
        // closedOffset maps to 0 and offset 0 maps to 1. For example, closed -300 and current -150
        // give 150/300 = 0.5. With closedOffset 0 the division gives NaN or an infinity, and only
        // infinities are clamped.
        float fraction = (currentOffset - closed) / (0.0f - closed);
        if (fraction < 0.0f) {
            fraction = 0.0f;
        }
        return Float.valueOf(fraction > 1.0f ? 1.0f : fraction);
    }
}
