/*
 * Runs one deferred action chosen by kind, casting the stored target and argument to the types
 * that kind expects, so a mismatched pair throws ClassCastException only when run. Kind 0 runs a
 * task and then signals a transaction executor. Kinds 1 to 4 build and hand over an activity
 * callback, sort and publish completion items, apply editor styles, or pass a file store and its
 * attributes to FS.FileStoreAttributes.f. Every other kind passes a handler context to a
 * continuation's E.
 */
package app.dispatch2;

import app.comparators.SortComparator;

import androidx.activity.ComponentActivity;
import androidx.activity.OnBackPressedDispatcher;
import androidx.room.TransactionExecutor;

import io.github.rosemoe.sora.lang.completion.CompletionPublisher;
import io.github.rosemoe.sora.lang.styling.Styles;
import io.github.rosemoe.sora.widget.CodeEditor;

import java.nio.file.FileStore;
import java.util.Collections;

import kotlinx.coroutines.CancellableContinuationImpl;
import kotlinx.coroutines.android.HandlerContext;

import org.eclipse.jgit.util.FS;

public final class DispatchRunnable implements Runnable {

    public final int kind;

    public final Object target;

    public final Object argument;

    public DispatchRunnable(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void run() {

        Object argument = this.argument;
        Object target = this.target;

        switch (this.kind) {
            case 0:

                Runnable runnable = (Runnable) target;
                TransactionExecutor dispatchQueue = (TransactionExecutor) argument;
                // The finally block calls the executor's a() even when the task throws, so the
                // next step is signalled on both paths while the exception still propagates.
                try {
                    runnable.run();
                } finally {
                    dispatchQueue.a();
                }

                return;
            case 1:
                OnBackPressedDispatcher dispatcher = (OnBackPressedDispatcher) argument;
                // Reads the static field so the class is initialized first.
                int i = ComponentActivity.v;
                ComponentActivity activity = (ComponentActivity) target;
                // getClass() throws NullPointerException on a null activity before the callback is
                // built.
                activity.getClass();
                androidx.activity.b callback = new androidx.activity.b(dispatcher, activity);
                activity.b.a(callback);

                return;
            case 2:

                CompletionPublisher publisher = (CompletionPublisher) target;
                // When the publisher's h flag is set, the list is neither sorted nor is e run.
                if (!publisher.h) {
                    // Sorts the publisher's list a in place with the stored comparator, so e
                    // always sees the sorted order.
                    Collections.sort(publisher.a, (SortComparator) argument);
                    publisher.e.run();
                }

                return;
            case 3:

                CodeEditor editor = (CodeEditor) target;
                Styles styles = (Styles) argument;
                editor.setStyles((Styles) styles);

                return;
            case 4:

                FS.FileStoreAttributes attributes = (FS.FileStoreAttributes) argument;
                FileStore fileStore = (FileStore) target;
                FS.FileStoreAttributes.f(fileStore, attributes);

                return;
            // Every kind outside 0 to 4, including negative kinds, lands here.
            default:

                // Reads the static field so the class is initialized first.
                int j = HandlerContext.j;
                CancellableContinuationImpl cancellableContinuationImpl = (CancellableContinuationImpl) target;
                HandlerContext handlerContext = (HandlerContext) argument;
                cancellableContinuationImpl.E(handlerContext);

        }
    }

}
