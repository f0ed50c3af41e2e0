/*
 * Zero-argument callback that either sets visibleState to true or runs onElse, depending on the
 * flag fixed at construction; every call returns Unit.
 */
package app.compose3;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ConditionalAction implements Function0 {
    public final boolean flag;
    public final Function0 onElse;
    public final MutableState visibleState;

    public ConditionalAction(boolean flag, Function0 onElse, MutableState visibleState) {
        this.flag = flag;
        this.onElse = onElse;
        this.visibleState = visibleState;
    }

    @Override  // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // When flag is true, onElse is never called, and this branch only ever sets the state to
        // true, never back to false.
        if (this.flag) {
            this.visibleState.setValue(Boolean.TRUE);
            return Unit.INSTANCE;
        }
        this.onElse.invoke();
        return Unit.INSTANCE;
    }
}
