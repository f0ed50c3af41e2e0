package app.compose3;


import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Tags 0 and 1 run action and return Unit. Any other tag also runs action but returns
 * Boolean.TRUE, so callers of that form get a boolean result.
 */
public final class ActionLambda implements Function0 {
    public final int tag;
    public final Function0 action;

    public ActionLambda(int tag, Function0 action) {
        this.tag = tag;
        this.action = action;
    }

    @Override  // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int n = this.tag;
        Unit unit = Unit.INSTANCE;
        Function0 action = this.action;
        switch (n) {
            case 0: {
                action.invoke();
                return unit;
            }
            case 1: {
                action.invoke();
                return unit;
            }
        }
        action.invoke();
        return Boolean.TRUE;
    }
}
