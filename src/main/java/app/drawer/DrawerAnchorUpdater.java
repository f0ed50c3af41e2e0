package app.drawer;

import androidx.compose.foundation.gestures.AnchoredDraggableKt;
import androidx.compose.foundation.gestures.AnchoredDraggableState;
import androidx.compose.foundation.gestures.DraggableAnchors;
import androidx.compose.ui.unit.Density;

import com.garvaro.ui.ds.drawer.DrawerState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Copies density onto the drawer state, then rebuilds its draggable anchors from offset.
 */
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
        Density density = this.density;
        DrawerState drawerState = this.state;
        // Assigned before the anchors are replaced, so the state never holds new anchors alongside
        // a stale density.
        drawerState.density = density;
        DraggableAnchors anchors = AnchoredDraggableKt.DraggableAnchors((Function1) new DrawerAnchorsConfigurator(this.offset));
        drawerState.draggableState.updateAnchors(anchors, drawerState.draggableState.getTargetValue());
        return Unit.INSTANCE;
    }
}
