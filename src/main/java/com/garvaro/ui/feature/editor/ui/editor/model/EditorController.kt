package com.garvaro.ui.feature.editor.ui.editor.model

import io.github.rosemoe.sora.widget.CodeEditor
import io.github.rosemoe.sora.widget.EditorSearcher

/** Lets the toolbar's actions reach the code editor on the screen. */
class EditorController {
    var editor: CodeEditor? = null

    fun undo() = editor?.undo()
    fun redo() = editor?.redo()
    fun cut() = editor?.cutText()
    fun copy() = editor?.copyText()
    fun paste() = editor?.pasteText()
    fun selectAll() = editor?.selectAll()
    fun insert(text: String) = editor?.commitText(text)

    /** Marks the matches of [search] in the text; none while it is empty, hidden or has an error. */
    fun search(search: SearchState?) {
        val searcher = editor?.searcher ?: return
        if (search == null || search.query.isEmpty() || search.error != null) {
            searcher.stopSearch()
            return
        }
        val type = when {
            search.regex -> EditorSearcher.SearchOptions.TYPE_REGULAR_EXPRESSION
            search.wholeWord -> EditorSearcher.SearchOptions.TYPE_WHOLE_WORD
            else -> EditorSearcher.SearchOptions.TYPE_NORMAL
        }
        searcher.search(search.query, EditorSearcher.SearchOptions(type, !search.matchCase))
    }

    private val searcher: EditorSearcher? get() = editor?.searcher?.takeIf { it.hasQuery() }

    fun findNext() = searcher?.gotoNext()
    fun findPrevious() = searcher?.gotoPrevious()

    /** Replaces the selected match, or selects the next one first. */
    fun replace(text: String) = searcher?.run { if (isMatchedPositionSelected) replaceThis(text) else gotoNext() }
    fun replaceAll(text: String) = searcher?.replaceAll(text)

    /** Puts the cursor at the start of [line], counted from 1. */
    fun jumpToLine(line: Int) = editor?.setSelection(line - 1, 0)
}
