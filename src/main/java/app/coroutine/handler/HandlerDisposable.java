/*
 * Wraps a posted runnable as a disposable handle: dispose() passes the stored runnable to
 * removeCallbacks on the f member of the held HandlerContext.
 */
package app.coroutine.handler;

import kotlinx.coroutines.DisposableHandle;
import kotlinx.coroutines.android.HandlerContext;

public final class HandlerDisposable implements DisposableHandle {
    public final HandlerContext handlerContext;
    public final Runnable callback;

    public HandlerDisposable(HandlerContext handlerContext, Runnable runnable) {
        super();

        this.handlerContext = handlerContext;
        this.callback = runnable;
    }

    @Override
    public final void dispose() {
        final HandlerContext handlerContext = this.handlerContext;
        final Runnable runnable = this.callback;
        // Removal matches this exact runnable instance, the one captured at construction.
        handlerContext.f.removeCallbacks(runnable);
    }
}
