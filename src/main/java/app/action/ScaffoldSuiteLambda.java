/*
 * Keeps every argument of one ScaffoldSuite call so that call can be replayed with a new Composer.
 * The constructor captures the values once, and each invoke passes those same values again. Only
 * the changed-flag words are adjusted on each replay, through updateChangedFlags. The fields are
 * final, so every replay reuses identical inputs.
 */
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
 * Restart lambda of ScaffoldSuite. Invoke passes the captured arguments back in constructor order,
 * so ScaffoldSuite sees the original argument positions.
 */
public final class ScaffoldSuiteLambda implements Function2 {
    public final AndroidWindowInsets $windowInsets;
    public final long $bottomBarColor;
    public final long $bottomBarContentColor;
    public final float $bottomBarElevation;
    /**
     * $changed, $changed1 and $changed2 are int bit words. Only $changed1 and $changed2 go through
     * updateChangedFlags in invoke, while $changed is forwarded as captured in the ninth argument
     * slot.
     */
    public final int $changed;
    public final int $changed1;
    public final int $changed2;
    /**
     * $default is passed as the last ScaffoldSuite argument, exactly as captured, with no flag
     * adjustment.
     */
    public final int $default;
    public final DrawerState $drawerState;
    public final boolean $enableBackGesture;
    public final CornerBasedShape $navigationBarShape;
    public final SnackbarHostState $snackbarHostState;
    public final ComposableLambdaImpl $snackbarMessage;
    public final Modifier $modifier;
    public final ComposableLambdaImpl $topBar;
    public final ComposableLambdaImpl $bottomBar;
    public final ComposableLambdaImpl $trailing;
    public final ComposableLambdaImpl $content;
    public final ComposableLambdaImpl $subtitle;
    public final long $title;
    public final long $label;

    /**
     * Each parameter is stored in the field with the same name, except defaults, which becomes
     * $default. Nothing is checked, so a null reaches ScaffoldSuite unchanged.
     */
    public ScaffoldSuiteLambda(Modifier modifier, AndroidWindowInsets windowInsets, DrawerState drawerState, SnackbarHostState snackbarHostState, ComposableLambdaImpl trailing, ComposableLambdaImpl bottomBar, ComposableLambdaImpl topBar, ComposableLambdaImpl snackbarMessage, int changed, ComposableLambdaImpl content, boolean enableBackGesture, CornerBasedShape navigationBarShape, float bottomBarElevation, long bottomBarColor, long bottomBarContentColor, long title, long label, ComposableLambdaImpl subtitle, int changed1, int changed2, int defaults) {
        this.$modifier = modifier;
        this.$windowInsets = windowInsets;
        this.$drawerState = drawerState;
        this.$snackbarHostState = snackbarHostState;
        this.$trailing = trailing;
        this.$bottomBar = bottomBar;
        this.$topBar = topBar;
        this.$snackbarMessage = snackbarMessage;
        this.$changed = changed;
        this.$content = content;
        this.$enableBackGesture = enableBackGesture;
        this.$navigationBarShape = navigationBarShape;
        this.$bottomBarElevation = bottomBarElevation;
        this.$bottomBarColor = bottomBarColor;
        this.$bottomBarContentColor = bottomBarContentColor;
        this.$title = title;
        this.$label = label;
        this.$subtitle = subtitle;
        this.$changed1 = changed1;
        this.$changed2 = changed2;
        this.$default = defaults;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        // Only the composer is used. The cast and getClass on the next line just make a null or
        // non-Integer second argument throw before any work starts.
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // Only the first changed word gets bit 0 set, for example 0x10 | 1 = 0x11. $changed2
        // passes with its value as captured.
        // The argument order must match the constructor's parameter order exactly. Reordering
        // either side shifts the long colors and the composable slots.
        ScaffoldSuiteKt.ScaffoldSuite(this.$modifier, this.$windowInsets, this.$drawerState, this.$snackbarHostState, this.$trailing, this.$bottomBar, this.$topBar, this.$snackbarMessage, this.$changed, this.$content, this.$enableBackGesture, this.$navigationBarShape, this.$bottomBarElevation, this.$bottomBarColor, this.$bottomBarContentColor, this.$title, this.$label, this.$subtitle, composer, RecomposeScopeImplKt.updateChangedFlags(this.$changed1 | 1), RecomposeScopeImplKt.updateChangedFlags(this.$changed2), this.$default);
        // Every call yields Unit, since the work happens inside the ScaffoldSuite call.
        return Unit.INSTANCE;
    }
}
