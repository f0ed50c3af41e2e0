/*
 * Invokes the Function0 held in a Compose MutableState when a lifecycle delivers one chosen event.
 * The state is read again on each event, so replacing its value changes the callback without
 * registering the observer again.
 */
package app.compose2;

import androidx.compose.runtime.MutableState;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import kotlin.jvm.functions.Function0;

public final class LifecycleStateObserver implements LifecycleEventObserver {
    public final Lifecycle.Event targetEvent;
    public final MutableState callbackState;

    public LifecycleStateObserver(Lifecycle.Event targetEvent, MutableState callbackState) {
        this.targetEvent = targetEvent;
        this.callbackState = callbackState;
    }

    @Override
    public final void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        // Lifecycle.Event is an enum, so comparing identities is exact and every other event is
        // ignored; the state must hold a Function0, or the cast below throws.
        if (event == this.targetEvent) {
            ((Function0) this.callbackState.getValue()).invoke();
        }
    }
}
