/*
 * Serves as a no-argument callback over a Room InvalidationTracker with its result chosen by kind:
 * kinds 0 and 1 only null-check the tracker through getClass() and return Unit.
 */
package app.dispatch2;

import androidx.room.InvalidationTracker;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class InvalidationCallback implements Function0 {

    public final int kind;

    public final InvalidationTracker tracker;

    public InvalidationCallback(InvalidationTracker tracker, int kind) {
        this.kind = kind;
        this.tracker = tracker;
    }

    @Override
    public final Object a() {

        switch (this.kind) {
            case 0:
                this.tracker.getClass();
                return Unit.a;
            case 1:
                this.tracker.getClass();
                return Unit.a;
            default:
                InvalidationTracker tracker = this.tracker;
                // True when a.g() is false or a.h() is true; when g is false, h is never called.
                boolean result = !tracker.a.g() || tracker.a.h();
                return Boolean.valueOf(result);
        }
    }

}
