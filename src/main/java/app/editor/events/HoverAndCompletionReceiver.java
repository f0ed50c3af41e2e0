/*
 * Implements three callback interfaces with one pair of untyped fields whose real types depend on
 * which method is called: a completion component and an optional predicate for a(), a
 * FileBasedConfig and a FileSnapshot array for apply(), and a diagnostic tooltip window and a
 * SelectionRefresher for b(). Each method casts the fields back, so an instance must only be used
 * through the interface matching how it was built, or the cast throws ClassCastException.
 */
package app.editor.events;

import android.view.MotionEvent;

import io.github.rosemoe.sora.event.Event;
import io.github.rosemoe.sora.event.EventManager;
import io.github.rosemoe.sora.event.EventReceiver;
import io.github.rosemoe.sora.event.HoverEvent;
import io.github.rosemoe.sora.event.Unsubscribe;
import io.github.rosemoe.sora.text.CachedIndexer;
import io.github.rosemoe.sora.widget.CodeEditor;
import io.github.rosemoe.sora.widget.component.EditorAutoCompletion;
import io.github.rosemoe.sora.widget.component.EditorDiagnosticTooltipWindow;

import java.io.File;

import kotlin.jvm.functions.Function1;

import org.eclipse.jgit.internal.storage.file.FileSnapshot;
import org.eclipse.jgit.storage.file.FileBasedConfig;
import org.eclipse.jgit.util.FileUtils;

import app.tasks.SelectionRefresher;

public final class HoverAndCompletionReceiver implements FileUtils.IOFunction, EventReceiver, EventManager.NoUnsubscribeReceiver {
    public final Object target;
    public final Object payload;

    public HoverAndCompletionReceiver(Object target, Object payload) {
        this.target = target;
        this.payload = payload;
    }

    /**
     * With no predicate, e() runs on the completion component for every event; with one, it runs
     * only when the predicate returns true for that event.
     */
    @Override // io.github.rosemoe.sora.event.EventReceiver
    public void a(Event event, Unsubscribe unsubscribe) {
        EditorAutoCompletion target = (EditorAutoCompletion) this.target;
        Function1 payload = (Function1) this.payload;
        if (payload != null) {
            target.getClass();
            if (!((Boolean) payload.h(event)).booleanValue()) {
                return;
            }
        }
        target.e();
    }

    /**
     * Casts the payload to the snapshot array and the input to a File, and leaves the work to
     * FileBasedConfig.a with the target config.
     */
    @Override // org.eclipse.jgit.util.FileUtils.IOFunction
    public Object apply(Object input) {
        FileSnapshot[] snapshots = (FileSnapshot[]) this.payload;
        File gitDir = (File) input;
        return FileBasedConfig.a((FileBasedConfig) this.target, snapshots, gitDir);
    }

    /**
     * Acts only while the tooltip window's editor returns true from U(). The MotionEvent codes 7,
     * 9 and 10 are hover move, hover enter and hover exit; any other action returns at once.
     */
    @Override // io.github.rosemoe.sora.event.EventReceiver
    public void b(Event event) {
        HoverEvent hoverEvent = (HoverEvent) event;
        EditorDiagnosticTooltipWindow target = (EditorDiagnosticTooltipWindow) this.target;
        if (target.b.U()) {
            int action = hoverEvent.d.getAction();
            SelectionRefresher refresher = (SelectionRefresher) this.payload;
            CodeEditor codeEditor = target.b;
            if (action != 7) {
                // On hover enter, the refresher's pending posts are removed from the editor before
                // e runs.
                if (action == 9) {
                    codeEditor.removeCallbacks(refresher);
                    boolean stateFlag = target.m.f;
                    EditorDiagnosticTooltipWindow.e(target, hoverEvent);
                    return;
                }
                if (action != 10) {
                    return;
                }
                // On hover exit, s is cleared first; if u is false, f and e run and the method
                // ends, while if u is true the check below returns, so exit with u set only clears
                // s.
                target.s = null;
                if (!target.u) {
                    EditorDiagnosticTooltipWindow.f(target, refresher);
                    EditorDiagnosticTooltipWindow.e(target, hoverEvent);
                    return;
                }
            }
            // Hover move does nothing while u is set.
            if (target.u) {
                return;
            }
            MotionEvent motionEvent = hoverEvent.d;
            if (codeEditor.V(motionEvent.getX(), motionEvent.getY())) {
                // Moves of 20 pixels or less on both axes from the point held in t are ignored:
                // with t at (100, 50), a move to (115, 60) returns here, while (121, 50) goes on
                // to recompute s.
                if (Math.abs(motionEvent.getX() - ((Number) target.t.b).floatValue()) > 20.0f || Math.abs(motionEvent.getY() - ((Number) target.t.e).floatValue()) > 20.0f) {
                    EditorDiagnosticTooltipWindow.e(target, hoverEvent);
                    long position = codeEditor.K(motionEvent.getX(), motionEvent.getY());
                    CachedIndexer indexer = (CachedIndexer) codeEditor.getText().n();
                    // position packs the line in the high 32 bits and the column in the low 32 bits
                    target.s = indexer.A((int) (position >> 32), (int) (position & 4294967295L));
                    EditorDiagnosticTooltipWindow.f(target, refresher);
                    return;
                }
                return;
            }
            // When V rejects the pointer position, s is cleared and f runs with the refresher.
            target.s = null;
            EditorDiagnosticTooltipWindow.f(target, refresher);
        }
    }
}
