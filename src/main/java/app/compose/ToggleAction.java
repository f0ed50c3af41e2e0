/*
 * Turns a one-argument Boolean callback into a no-argument function; both kinds run the same code.
 */
package app.compose;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

// Passes the inverse of checked to onCheckedChange.
public final class ToggleAction implements Function0 {

    public final int kind;
    public final Function1 onCheckedChange;
    public final boolean checked;

    public ToggleAction(Function1 onCheckedChange, boolean checked, int kind) {
        this.kind            = kind;
        this.onCheckedChange = onCheckedChange;
        this.checked         = checked;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                // checked is final, so every call sends the same value: an object built with true
                // passes false on each invoke, however many times it runs.
                this.onCheckedChange.invoke(Boolean.valueOf(!this.checked));
                return Unit.INSTANCE;
            }
            // Any kind other than 0 also lands here.
            default: { // case 1
                this.onCheckedChange.invoke(Boolean.valueOf(!this.checked));
                return Unit.INSTANCE;
            }
        }
    }
}
