package com.garvaro.ui

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import io.github.rosemoe.sora.widget.CodeEditor
import io.github.rosemoe.sora.widget.layout.LineBreakLayout
import org.robolectric.Shadows.shadowOf
import java.io.File

/** The first view of [type] under [view], depth first. */
fun <T : View> findView(view: View, type: Class<T>): T? = if (type.isInstance(view)) type.cast(view)
    else (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { findView(group.getChildAt(it), type) } }

/**
 * The code editor the editor screen shows while a document is open, once its layout has measured the
 * text: sora measures it in the background, and an edit made before then fails in LineBreakLayout.
 */
fun Activity.codeEditor(): CodeEditor? = findView(window.decorView, CodeEditor::class.java)
    ?.takeUnless { (it.layout as? LineBreakLayout)?.layoutWidth == UNMEASURED_WIDTH }

/** The width LineBreakLayout gives while it holds no measured line. */
private const val UNMEASURED_WIDTH = 214748364

/** Answers the document picker the activity started last with [file], as a person picking it would; returns its request. */
fun Activity.answerPicker(file: File): Intent {
    val activity = shadowOf(this)
    val request = activity.nextStartedActivityForResult
    activity.receiveResult(request.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
    return request.intent
}
