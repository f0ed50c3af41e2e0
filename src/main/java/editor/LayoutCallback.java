/*
 * Handles the completion callback of a layout task by handing the editor a new LayoutRunnable
 * built from the layout, that editor and the position captured at construction.
 */
package editor;

import app.profile.LayoutRunnable;
import io.github.rosemoe.sora.widget.CodeEditor;
import io.github.rosemoe.sora.widget.layout.AbstractLayout;
import io.github.rosemoe.sora.widget.layout.LineBreakLayout;

public final class LayoutCallback implements AbstractLayout.TaskMonitor.Callback {
    public final LineBreakLayout layout;
    public final int position;

    public LayoutCallback(LineBreakLayout layout, int position) {
        this.layout = layout;
        this.position = position;
    }

    @Override
    public final void a(int status, Object[] objArr) {
        CodeEditor codeEditor = this.layout.b;
        // Nothing happens when the layout has no editor in field b or the status is positive; only
        // a status of zero or below reaches the editor.
        if (codeEditor == null || status > 0) {
            return;
        }
        codeEditor.f0(new LayoutRunnable(this.layout, codeEditor, this.position));
    }
}
