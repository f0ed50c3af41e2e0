/*
 * Runs a dismissal in one of three forms chosen by kind: clear a shared MutableState and then call
 * onDismiss, call onDismiss and then clear the state, or set the state to null and then call
 * onDismiss. The caller supplies both the state object and the callback, and every call writes to
 * that state, so anything reading it sees the change. The result is always Unit.
 */
package app.compose;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ResetStateAction implements Function0 {

    public final int kind;
    public final Function0 onDismiss;
    public final MutableState showState;

    /**
     * kind is stored as given. Values 0 to 28 each have their own case, and every other value
     * falls to default.
     */
    public ResetStateAction(Function0 onDismiss, MutableState showState, int kind) {
        this.kind       = kind;
        this.onDismiss  = onDismiss;
        this.showState  = showState;
    }

    /**
     * Neither field is checked for null. A null showState fails on the write, and a null onDismiss
     * fails on its call, which in the state-first cases comes after the write.
     */
    @Override
    public final Object invoke() {
        switch (this.kind) {
            // Cases 0, 2, 3, 4, 25, 26 and 27 write false first, so when onDismiss runs and reads
            // showState it already sees false. If onDismiss throws, the state stays false.
            case 0:
                this.showState.setValue(Boolean.FALSE);
                ((Function0) this.onDismiss).invoke();
                return Unit.INSTANCE;
            // Cases 1 and 28 and the default reverse the order: onDismiss runs while showState
            // still holds its earlier value, and an exception from onDismiss leaves the state
            // unchanged.
            case 1:
                ((Function0) this.onDismiss).invoke();
                this.showState.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 2:
                this.showState.setValue(Boolean.FALSE);
                ((Function0) this.onDismiss).invoke();
                return Unit.INSTANCE;
            case 3:
                this.showState.setValue(Boolean.FALSE);
                ((Function0) this.onDismiss).invoke();
                return Unit.INSTANCE;
            case 4:
                this.showState.setValue(Boolean.FALSE);
                ((Function0) this.onDismiss).invoke();
                return Unit.INSTANCE;
            // Cases 5 to 24 store null rather than false, so the shared state must accept null and
            // every reader of it must handle null. onDismiss already sees the stored null when it
            // runs.
            case 5:
                this.showState.setValue(null);
                ((Function0) this.onDismiss).invoke();
                return Unit.INSTANCE;
            case 6:
                this.showState.setValue(null);
                ((Function0) this.onDismiss).invoke();
                return Unit.INSTANCE;
            case 7:
                this.showState.setValue(null);
                ((Function0) this.onDismiss).invoke();
                return Unit.INSTANCE;
            case 8:
                this.showState.setValue(null);
                ((Function0) this.onDismiss).invoke();
                return Unit.INSTANCE;
            case 9:
                this.showState.setValue(null);
                ((Function0) this.onDismiss).invoke();
                return Unit.INSTANCE;
            case 10:
                this.showState.setValue(null);
                ((Function0) this.onDismiss).invoke();
                return Unit.INSTANCE;
            case 11:
                this.showState.setValue(null);
                ((Function0) this.onDismiss).invoke();
                return Unit.INSTANCE;
            case 12:
                this.showState.setValue(null);
                ((Function0) this.onDismiss).invoke();
                return Unit.INSTANCE;
            case 13:
                this.showState.setValue(null);
                ((Function0) this.onDismiss).invoke();
                return Unit.INSTANCE;
            case 14:
                this.showState.setValue(null);
                ((Function0) this.onDismiss).invoke();
                return Unit.INSTANCE;
            case 15:
                this.showState.setValue(null);
                ((Function0) this.onDismiss).invoke();
                return Unit.INSTANCE;
            case 16:
                this.showState.setValue(null);
                ((Function0) this.onDismiss).invoke();
                return Unit.INSTANCE;
            case 17:
                this.showState.setValue(null);
                ((Function0) this.onDismiss).invoke();
                return Unit.INSTANCE;
            case 18:
                this.showState.setValue(null);
                ((Function0) this.onDismiss).invoke();
                return Unit.INSTANCE;
            case 19:
                this.showState.setValue(null);
                ((Function0) this.onDismiss).invoke();
                return Unit.INSTANCE;
            case 20:
                this.showState.setValue(null);
                ((Function0) this.onDismiss).invoke();
                return Unit.INSTANCE;
            case 21:
                this.showState.setValue(null);
                ((Function0) this.onDismiss).invoke();
                return Unit.INSTANCE;
            case 22:
                this.showState.setValue(null);
                ((Function0) this.onDismiss).invoke();
                return Unit.INSTANCE;
            case 23:
                this.showState.setValue(null);
                ((Function0) this.onDismiss).invoke();
                return Unit.INSTANCE;
            case 24:
                this.showState.setValue(null);
                ((Function0) this.onDismiss).invoke();
                return Unit.INSTANCE;
            // Same effect as case 0; the only difference is that the state reference is cast back
            // to MutableState before the write.
            case 25:
                ((MutableState) this.showState).setValue(Boolean.FALSE);
                ((Function0) this.onDismiss).invoke();
                return Unit.INSTANCE;
            case 26:
                ((MutableState) this.showState).setValue(Boolean.FALSE);
                ((Function0) this.onDismiss).invoke();
                return Unit.INSTANCE;
            case 27:
                ((MutableState) this.showState).setValue(Boolean.FALSE);
                ((Function0) this.onDismiss).invoke();
                return Unit.INSTANCE;
            case 28:
                ((Function0) this.onDismiss).invoke();
                this.showState.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            // A kind of 29 or above, or any negative kind, also gets the onDismiss-first order
            // here.
            default:
                ((Function0) this.onDismiss).invoke();
                this.showState.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
        }
    }
}
