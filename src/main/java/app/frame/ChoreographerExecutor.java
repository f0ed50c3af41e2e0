package app.frame;

import android.view.Choreographer;

import java.util.concurrent.Executor;

/** Runs each command on the next frame of the given choreographer. */
public final class ChoreographerExecutor implements Executor {
    public final Choreographer choreographer;

    public ChoreographerExecutor(Choreographer choreographer) {
        this.choreographer = choreographer;
    }

    @Override // java.util.concurrent.Executor
    public final void execute(Runnable command) {
        // The command never runs inline. It waits for the next frame callback on the
        // choreographer's thread.
        this.choreographer.postFrameCallback(new FrameCallbackRunnable(command));
    }

}
