package app.action;

import androidx.compose.foundation.layout.AndroidWindowInsets;
import androidx.compose.foundation.shape.CornerBasedShape;
import androidx.compose.material.SnackbarHostState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.Modifier;

import com.garvaro.ui.ds.drawer.DrawerState;
import com.garvaro.ui.ds.scaffold.ScaffoldSuiteKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * The constructor stores its trailing parameter in $content and bottomBar in $trailing. Invoke
 * passes them back in constructor order, so ScaffoldSuite sees the original argument positions.
 */
public final class ScaffoldSuiteLambda implements Function2 {
    public final AndroidWindowInsets $bottomBar;
    public final long $bottomBarColor;
    public final long $bottomBarContentColor;
    public final float $bottomBarElevation;
    public final int $changed;
    public final int $changed1;
    public final int $changed2;
    public final int $default;
    public final DrawerState $drawerState;
    public final boolean $enableBackGesture;
    public final CornerBasedShape $navigationBarShape;
    public final SnackbarHostState $snackbarHostState;
    public final ComposableLambdaImpl $snackbarMessage;
    public final Modifier $tabs;
    public final ComposableLambdaImpl $topBar;
    public final ComposableLambdaImpl $trailing;
    public final ComposableLambdaImpl $content;
    public final ComposableLambdaImpl $slotContent;
    public final ComposableLambdaImpl $subtitle;
    public final long $title;
    public final long $label;

    /**
     * Three changed words are kept. $changed goes over as a plain argument before the content
     * slot. $changed1 and $changed2 travel after the composer, and $default goes last.
     */
    public ScaffoldSuiteLambda(Modifier modifier, AndroidWindowInsets windowInsets, DrawerState drawerState, SnackbarHostState snackbarHostState, ComposableLambdaImpl trailing, ComposableLambdaImpl bottomBar, ComposableLambdaImpl composableLambdaImpl, ComposableLambdaImpl composableLambdaImpl2, int i, ComposableLambdaImpl content, boolean z, CornerBasedShape navigationBarShape, float f, long j, long j2, long j3, long j4, ComposableLambdaImpl composableLambdaImpl3, int i2, int i3, int i4) {
        this.$tabs = modifier;
        this.$bottomBar = windowInsets;
        this.$drawerState = drawerState;
        this.$snackbarHostState = snackbarHostState;
        this.$content = trailing;
        this.$trailing = bottomBar;
        this.$topBar = composableLambdaImpl;
        this.$snackbarMessage = composableLambdaImpl2;
        this.$changed = i;
        this.$slotContent = content;
        this.$enableBackGesture = z;
        this.$navigationBarShape = navigationBarShape;
        this.$bottomBarElevation = f;
        this.$bottomBarColor = j;
        this.$bottomBarContentColor = j2;
        this.$title = j3;
        this.$label = j4;
        this.$subtitle = composableLambdaImpl3;
        this.$changed1 = i2;
        this.$changed2 = i3;
        this.$default = i4;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // Only the first changed word gets bit 0 set, for example 0x10 | 1 = 0x11. $changed2
        // passes with its value as captured.
        int i2 = this.$changed1 | 1;
        ComposableLambdaImpl composableLambdaImpl = this.$content;
        ComposableLambdaImpl composableLambdaImpl2 = this.$subtitle;
        int i3 = this.$default;
        // The argument order must match the constructor's parameter order exactly. Reordering
        // either side shifts the long colors and the composable slots.
        ScaffoldSuiteKt.ScaffoldSuite(this.$tabs, this.$bottomBar, this.$drawerState, this.$snackbarHostState, composableLambdaImpl, this.$trailing, this.$topBar, this.$snackbarMessage, this.$changed, this.$slotContent, this.$enableBackGesture, this.$navigationBarShape, this.$bottomBarElevation, this.$bottomBarColor, this.$bottomBarContentColor, this.$title, this.$label, composableLambdaImpl2, composer, RecomposeScopeImplKt.a(i2), RecomposeScopeImplKt.a(this.$changed2), i3);
        return Unit.INSTANCE;
    }
}
