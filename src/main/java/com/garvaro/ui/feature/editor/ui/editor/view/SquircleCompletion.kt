/*
 * Supplies the code editor's completion window as a plain ListView. The editor hands it its
 * EditorAutoCompletion, inflate builds the list and attaches the click listener, and the colour
 * scheme sets the list background.
 */
package com.garvaro.ui.feature.editor.ui.editor.view

import android.content.Context
import android.view.View
import android.widget.AdapterView
import android.widget.ListView
import editor.completion.CompletionClickListener
import io.github.rosemoe.sora.widget.component.CompletionLayout
import io.github.rosemoe.sora.widget.component.EditorAutoCompletion
import io.github.rosemoe.sora.widget.schemes.EditorColorScheme

/** The code editor's completion window: a list whose tapped item is inserted (CompletionClickListener kind 0). */
class SquircleCompletion : CompletionLayout {

    @JvmField
    var completion: EditorAutoCompletion? = null

    /**
     * Set only in inflate; calling getCompletionList, onApplyColorScheme or
     * ensureListPositionVisible before inflate throws UninitializedPropertyAccessException.
     */
    private lateinit var listView: ListView

    override fun setEditorCompletion(completion: EditorAutoCompletion) {
        this.completion = completion
    }

    override fun inflate(context: Context): View {
        listView = ListView(context)
        listView.onItemClickListener = CompletionClickListener(this, context, 0)
        return listView
    }

    override fun getCompletionList(): AdapterView<*> = listView

    override fun onApplyColorScheme(colorScheme: EditorColorScheme) {
        listView.setBackgroundColor(colorScheme.getColor(EditorColorScheme.COMPLETION_WND_BACKGROUND))
    }

    /** The list keeps its last items while new ones load. */
    override fun setLoading(state: Boolean) = Unit

    override fun ensureListPositionVisible(position: Int, increment: Int) {
        // Posted to the list's message queue, so the selection is set on a later turn of the UI
        // thread, not during this call.
        listView.post { listView.setSelection(position) }
    }
}
