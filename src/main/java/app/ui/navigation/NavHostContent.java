/*
 * Restart lambda for a navigation host. On each invoke it passes the ten captured values, the
 * composer, and a changed value worked out from a fixed constant to NavHostKt.b.
 */
package app.ui.navigation;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.BiasAlignment;
import androidx.compose.ui.Modifier;
import androidx.navigation.NavHostController;
import androidx.navigation.compose.NavHostKt;

import com.garvaro.ui.feature.editor.api.navigation.EditorScreen;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class NavHostContent implements Function2 {
    /**
     * Every field is assigned once in the constructor and read on each invoke, so every
     * recomposition gets the same controller, start destination, modifier, alignment, routes and
     * transition functions.
     */
    public final NavHostController navController;
    public final EditorScreen startDestination;
    public final Modifier.Companion modifier;
    public final BiasAlignment alignment;
    public final Map routes;
    public final Function1 enterTransition;
    public final Function1 exitTransition;
    public final Function1 popEnterTransition;
    public final Function1 popExitTransition;
    public final Function1 sizeTransform;


    public NavHostContent(NavHostController navController, EditorScreen startDestination, Modifier.Companion modifier, BiasAlignment alignment, Map routes, Function1 enterTransition, Function1 exitTransition, Function1 popEnterTransition, Function1 popExitTransition, Function1 sizeTransform, int flags) {
        this.navController = navController;
        this.startDestination = startDestination;
        this.modifier = modifier;
        this.alignment = alignment;
        this.routes = routes;
        this.enterTransition = enterTransition;
        this.exitTransition = exitTransition;
        this.popEnterTransition = popEnterTransition;
        this.popExitTransition = popExitTransition;
        this.sizeTransform = sizeTransform;
    }

    /**
     * The incoming changed argument is unboxed but not used. The value passed on is rebuilt from
     * the constant below, not from `changedArg` or any field.
     */
    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // The constant is fixed, so every invocation passes the same changed value no matter what
        // the caller sent.
        int changed = RecomposeScopeImplKt.updateChangedFlags(920125441);
        EditorScreen editorScreen = this.startDestination;
        Map map = this.routes;
        Function1 popExitTransition = this.popExitTransition;
        Function1 sizeTransform = this.sizeTransform;
        // Passes the captured values in the order they were given to the constructor, with the
        // composer and changed value at the end.
        NavHostKt.b(this.navController, editorScreen, this.modifier, this.alignment, map, this.enterTransition, this.exitTransition, this.popEnterTransition, popExitTransition, sizeTransform, composer, changed);
        return Unit.INSTANCE;
    }
}
