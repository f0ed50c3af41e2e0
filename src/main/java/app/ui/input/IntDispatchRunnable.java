package app.ui.input;

import androidx.activity.ComponentActivity$activityResultRegistry$1;
import androidx.activity.result.contract.ActivityResultContract;

import java.util.function.IntConsumer;

/**
 * One Runnable that passes value to target; variant decides how target is cast.
 */
public final class IntDispatchRunnable implements Runnable {
    // Selects which of the merged runnables this instance runs
    public final int variant;
    public final Object target;
    public final int value;
    // The synchronous result's value that variant 2 dispatches; null for the other variants
    public final Object result;

    /**
     * Only variants 0 and 1 treat target as an IntConsumer. Any other value reaches the registry
     * cast and throws ClassCastException.
     */
    public IntDispatchRunnable(IntConsumer consumer, int value, int variant) {
        this.variant = variant;
        this.target = consumer;
        this.value = value;
        this.result = null;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.variant) {
            case 0:
                ((IntConsumer) this.target).accept(this.value);
                return;
            case 1:
                ((IntConsumer) this.target).accept(this.value);
                return;
            default:
                ((ComponentActivity$activityResultRegistry$1) this.target).dispatchResult(this.value, this.result);
                return;
        }
    }

    /**
     * Always selects variant 2, so run() hands the request code (value) and the synchronous
     * result's value to the registry.
     */
    public IntDispatchRunnable(ComponentActivity$activityResultRegistry$1 registry, int value, ActivityResultContract.SynchronousResult synchronousResult) {
        this.variant = 2;
        this.target = registry;
        this.value = value;
        this.result = synchronousResult.getValue();
    }
}
