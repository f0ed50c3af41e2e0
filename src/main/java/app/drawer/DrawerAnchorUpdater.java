/*
 * Refreshes a drawer's drag anchors. It records the current density on the DrawerState, builds new
 * anchors from the stored offset, and installs them on the state's AnchoredDraggableState.
 */
package app.drawer;

import androidx.compose.foundation.gestures.AnchoredDraggableKt;
import androidx.compose.foundation.gestures.AnchoredDraggableState;
import androidx.compose.foundation.gestures.DraggableAnchors;
import androidx.compose.ui.unit.Density;

import com.garvaro.ui.ds.drawer.DrawerState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class DrawerAnchorUpdater implements Function0 {
    public final DrawerState state;
    public final Density density;
    public final float offset;

    public DrawerAnchorUpdater(DrawerState state, Density density, float offset) {
        this.state = state;
        this.density = density;
        this.offset = offset;
    }

    @Override
    public final Object invoke() {
        this.state.density = this.density;
        DraggableAnchors anchors = AnchoredDraggableKt.DraggableAnchors((Function1) new DrawerAnchorsConfigurator(this.offset));
        // The current target value is passed as the new target, so the drawer stays aimed at the
        // same state and settles at that state's new anchor position rather than jumping to
        // another one.
        this.state.draggableState.updateAnchors(anchors, this.state.draggableState.getTargetValue());
        return Unit.INSTANCE;
    }
}
