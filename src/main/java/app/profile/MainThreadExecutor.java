/*
 * Runs each command either inline on the calling thread for kind 0, blocking the caller until it
 * finishes, or, for any other kind, on the disk-IO executor of ArchTaskExecutor.
 */
package app.profile;

import androidx.arch.core.executor.ArchTaskExecutor;

import java.util.concurrent.Executor;

public final class MainThreadExecutor implements Executor {
    public final int kind;

    public MainThreadExecutor(int kind) {
        this.kind = kind;
    }

    @Override // java.util.concurrent.Executor
    public final void execute(Runnable command) {
        switch (this.kind) {
            case 0:
                command.run();
                return;
            default:
                ArchTaskExecutor.getInstance().executeOnDiskIO(command);
                return;
        }
    }
}
