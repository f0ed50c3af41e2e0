package com.garvaro.ui.feature.editor.ui.editor.model

import io.github.rosemoe.sora.widget.CodeEditor

/** Lets the toolbar's actions reach the code editor on the screen. */
class EditorController {
    var editor: CodeEditor? = null

    fun undo() = editor?.undo()
    fun redo() = editor?.redo()
    fun cut() = editor?.cutText()
    fun copy() = editor?.copyText()
    fun paste() = editor?.pasteText()
    fun selectAll() = editor?.selectAll()

    /** Puts the cursor at the start of [line], counted from 1. */
    fun jumpToLine(line: Int) = editor?.setSelection(line - 1, 0)
}
