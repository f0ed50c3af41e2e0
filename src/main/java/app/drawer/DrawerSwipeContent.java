/*
 * Captures an enabled flag, two callbacks and a timeout, and calls DrawerSuiteKt.DrawerScrim with
 * them each time it is invoked with a Composer.
 */
package app.drawer;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.garvaro.ui.ds.drawer.DrawerSuiteKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class DrawerSwipeContent implements Function2 {

    public final boolean enabled;
    public final Function0 onOpen;
    public final Function0 onClose;
    public final long timeout;

    public DrawerSwipeContent(boolean enabled, Function0 onOpen, Function0 onClose, long timeout, int changedFlags) {
        this.enabled = enabled;
        this.onOpen = onOpen;
        this.onClose = onClose;
        this.timeout = timeout;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // Only bit 0 is set before remapping, so DrawerScrim runs its body on every replay. The
        // timeout and both callbacks are forwarded in constructor order.
        int changed = RecomposeScopeImplKt.updateChangedFlags(1);
        boolean enabled = this.enabled;
        Function0 onOpen = this.onOpen;
        Function0 onClose = this.onClose;
        long timeout = this.timeout;
        DrawerSuiteKt.DrawerScrim(enabled, onOpen, onClose, timeout, composer, changed);
        return Unit.INSTANCE;
    }
}
