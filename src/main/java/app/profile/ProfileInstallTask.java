/*
 * Kind 0 moves profile writing off the calling thread by posting a kind 1 copy of itself to a new
 * pool. Kind 1 writes the profile for the stored context.
 */
package app.profile;

import android.content.Context;

import androidx.profileinstaller.ProfileInstaller;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class ProfileInstallTask implements Runnable {
    public final int kind;
    public final Context context;

    public ProfileInstallTask(Context context, int kind) {
        this.kind = kind;
        this.context = context;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                // With zero core threads, a maximum of one and a zero keep-alive, the pool starts
                // a single worker for this task, runs queued tasks in order, and lets the thread
                // end as soon as the queue is empty.
                new ThreadPoolExecutor(0, 1, 0L, TimeUnit.MILLISECONDS, new LinkedBlockingQueue()).execute(new ProfileInstallTask(this.context, 1));
                return;
            default:
                // Kind 1 installs with a direct executor, so the installer's callbacks run inline
                // on this same pool thread.
                ProfileInstaller.writeProfile(this.context);
                return;
        }
    }
}
