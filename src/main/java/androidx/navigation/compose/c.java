/*
 * Turns a two-Float callback into coroutine work. invoke builds a NavHostKt$NavHost$29$1$1$1 block
 * from the first value and the captured SeekableTransitionState and NavBackStackEntry. It then
 * hands that block, with the captured CoroutineScope, to BuildersKt.b. The second value is cast
 * and null-checked but not otherwise read, and the call always returns Unit.
 */
package androidx.navigation.compose;

import androidx.compose.animation.core.SeekableTransitionState;
import androidx.navigation.NavBackStackEntry;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;

public final class c implements Function2 {
    public final CoroutineScope b;
    public final SeekableTransitionState e;
    public final NavBackStackEntry f;

    public c(CoroutineScope coroutineScope, SeekableTransitionState seekableTransitionState, NavBackStackEntry navBackStackEntry) {
        this.b = coroutineScope;
        this.e = seekableTransitionState;
        this.f = navBackStackEntry;
    }

    @Override
    public final Object invoke(Object value, Object otherValue) {
        float floatValue = (Float) value;
        ((Float) otherValue).getClass();
        NavBackStackEntry entry = this.f;
        SeekableTransitionState state = this.e;
        NavHostKt$NavHost$29$1$1$1 block = new NavHostKt$NavHost$29$1$1$1(floatValue, state, entry, null);
        BuildersKt.b(b, null, block, 3);
        return Unit.INSTANCE;
    }
}
