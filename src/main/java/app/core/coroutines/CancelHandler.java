/*
 * Serves as a three-argument callback that dispatches to one of two kotlinx.coroutines
 * synchronization targets chosen by kind. The first argument is cast to Throwable before dispatch;
 * the second and third are never read, and the result is always Unit.
 */
package app.core.coroutines;

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

import kotlinx.coroutines.CancellableContinuationImpl;
import kotlinx.coroutines.sync.SemaphoreAndMutexImpl;
import kotlinx.coroutines.sync.b;

public final class CancelHandler implements Function3 {

    public final int kind;      // 0 = semaphore/mutex, otherwise the sync.b target
    public final Object target;

    public CancelHandler(int kind, Object target) {
        this.kind   = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(Object causeArg, Object valueArg, Object contextArg) {
        Unit     result = Unit.INSTANCE;
        Object   object = this.target;
        int      lane   = this.kind;
        Throwable cause  = (Throwable) causeArg;

        switch (lane) {
            case 0: {
                AtomicReferenceFieldUpdater referenceUpdater = SemaphoreAndMutexImpl.f;
                ((SemaphoreAndMutexImpl) object).d();
                return result;
            }
            default: {
                AtomicIntegerFieldUpdater integerUpdater = CancellableContinuationImpl.i;
                ((b) object).h(cause);
                return result;
            }
        }
    }
}
