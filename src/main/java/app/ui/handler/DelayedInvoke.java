/*
 * Wraps a no-argument callback as a Runnable so it can be given to code that schedules Runnables,
 * and each run calls the callback once.
 */
package app.ui.handler;



import kotlin.jvm.functions.Function0;

public final class DelayedInvoke implements Runnable {
    public final int kind;
    public final Function0 $onTimeout;

    public DelayedInvoke(int kind, Function0 onTimeout) {
        this.kind = kind;
        this.$onTimeout = onTimeout;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Every kind, including values outside 0 to 2, takes the same path, so kind never changes
        // what run does.
        switch (this.kind) {
            case 0:
                this.$onTimeout.invoke();
                return;
            case 1:
                this.$onTimeout.invoke();
                return;
            case 2:
                this.$onTimeout.invoke();
                return;
            default:
                this.$onTimeout.invoke();
                return;
        }
    }
}
