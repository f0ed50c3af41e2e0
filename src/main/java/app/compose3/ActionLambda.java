/*
 * Wraps a Function0 so that calling it runs the wrapped action and returns a value chosen by tag:
 * tags 0 and 1 yield Unit, and any other tag yields Boolean.TRUE.
 */
package app.compose3;


import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ActionLambda implements Function0 {
    public final int tag;
    public final Function0 action;

    public ActionLambda(int tag, Function0 action) {
        this.tag = tag;
        this.action = action;
    }

    @Override  // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // The action's own return value is dropped in every branch.
        switch (this.tag) {
            case 0: {
                this.action.invoke();
                return Unit.INSTANCE;
            }
            case 1: {
                this.action.invoke();
                return Unit.INSTANCE;
            }
        }
        this.action.invoke();
        return Boolean.TRUE;
    }
}
