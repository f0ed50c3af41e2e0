/*
 * Stores every argument of a DrawerSuite call and calls DrawerSuite again with them whenever it is
 * invoked with a Composer, so the drawer layout can be recomposed with the same state, colors,
 * shape and content lambdas. The DrawerState is held by reference, not copied. A replayed call
 * therefore sees whatever that state object holds at the moment of invoke.
 */
package app.drawer;

import androidx.compose.foundation.shape.CornerBasedShape;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.Modifier;

import com.garvaro.ui.ds.drawer.DrawerState;
import com.garvaro.ui.ds.drawer.DrawerSuiteKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class DrawerSuiteContent implements Function2 {
    /**
     * content is a three-argument function and drawerContent is a ComposableLambdaImpl.
     * DrawerSuite receives content first and drawerContent last, after the three colors.
     */
    public final Function3 content;
    public final Modifier modifier;
    public final DrawerState state;
    public final boolean gesturesEnabled;
    public final CornerBasedShape shape;
    public final float elevation;
    public final long containerColor;
    public final long contentColor;
    public final long scrimColor;
    public final ComposableLambdaImpl drawerContent;
    public final int changedFlags;

    public DrawerSuiteContent(Function3 content, Modifier modifier, DrawerState state, boolean gesturesEnabled, CornerBasedShape shape, float elevation, long containerColor, long contentColor, long scrimColor, ComposableLambdaImpl drawerContent, int changedFlags) {
        this.content = content;
        this.modifier = modifier;
        this.state = state;
        this.gesturesEnabled = gesturesEnabled;
        this.shape = shape;
        this.elevation = elevation;
        this.containerColor = containerColor;
        this.contentColor = contentColor;
        this.scrimColor = scrimColor;
        this.drawerContent = drawerContent;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // Bit 0 is ORed into the stored mask before remapping, which makes DrawerSuite run its
        // body instead of skipping it. The other stored bits still describe the captured
        // arguments.
        int changed = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        Function3 content = this.content;
        ComposableLambdaImpl drawerContent = this.drawerContent;
        Modifier modifier = this.modifier;
        DrawerState state = this.state;
        boolean gesturesEnabled = this.gesturesEnabled;
        CornerBasedShape shape = this.shape;
        float elevation = this.elevation;
        long containerColor = this.containerColor;
        long contentColor = this.contentColor;
        long scrimColor = this.scrimColor;
        DrawerSuiteKt.DrawerSuite(content, modifier, state, gesturesEnabled, shape, elevation, containerColor, contentColor, scrimColor, drawerContent, composer, changed);
        return Unit.INSTANCE;
    }
}
