/*
 * Packs one of three deferred actions into a Runnable, chosen by kind. Kind 0 forwards a code and
 * a Serializable to a DeviceProfileWriter's b field. Kind 1 reports an IntentSender failure to an
 * activity result registry as an Intent. Kind 2 clears a CodeEditor's busy-layout state, guarded
 * so that a run scheduled for an outdated layout pass has no effect.
 */
package app.profile;

import android.content.Intent;
import android.content.IntentSender;

import androidx.activity.ComponentActivity$activityResultRegistry$1;
import androidx.profileinstaller.DeviceProfileWriter;

import io.github.rosemoe.sora.widget.CodeEditor;
import io.github.rosemoe.sora.widget.layout.LineBreakLayout;

import java.io.Serializable;

public final class LayoutRunnable implements Runnable {
    public final int kind;
    public final Object target;
    public final Object payload;
    public final int code;

    /**
     * Always kind 2; the code is compared against the layout's g value when the runnable runs.
     */
    public LayoutRunnable(LineBreakLayout target, CodeEditor payload, int code) {
        this.kind = 2;
        this.target = target;
        this.payload = payload;
        this.code = code;
    }

    /**
     * Takes kind explicitly, and the payload must be Serializable, which fits kinds 0 and 1.
     */
    public LayoutRunnable(Object target, int code, Serializable payload, int kind) {
        this.kind = kind;
        this.target = target;
        this.code = code;
        this.payload = payload;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int code = this.code;
        Object payload = this.payload;
        Object target = this.target;
        switch (this.kind) {
            case 0:
                ((DeviceProfileWriter) target).b.a(code, (Serializable) payload);
                return;
            case 1:
                ComponentActivity$activityResultRegistry$1 registry = (ComponentActivity$activityResultRegistry$1) target;
                // The exception travels as an Intent extra under the activity-result
                // SEND_INTENT_EXCEPTION key, and 0 is passed as the result code along with the
                // request code.
                Intent intent = new Intent().setAction("androidx.activity.result.contract.action.INTENT_SENDER_REQUEST");
                IntentSender.SendIntentException exception = (IntentSender.SendIntentException) payload;
                intent.putExtra("androidx.activity.result.contract.extra.SEND_INTENT_EXCEPTION", exception);
                registry.b(code, 0, intent);
                return;
            default:
                int ignored = LineBreakLayout.j;
                LineBreakLayout lineBreakLayout = (LineBreakLayout) target;
                CodeEditor codeEditor = (CodeEditor) payload;
                // Runs only if the layout still belongs to this editor and g still reads the code
                // captured at scheduling: a runnable made with code 4 does nothing once g has
                // moved to 5.
                if (codeEditor == lineBreakLayout.b && code == lineBreakLayout.g.get()) {
                    codeEditor.setLayoutBusy(false);
                    codeEditor.getEventHandler().g(0.0f, 0.0f, false);
                    return;
                }
                return;
        }
    }
}
