/*
 * Routes editor callbacks to the view model by kind. Kinds 0 and 4 pass a selected URI to
 * onUriSelected and ignore a cancellation. Kind 1 closes the document named in a bundle. Kinds 2
 * and 3 reload documents. Any other kind tests whether a document is the selected one.
 */
package editor.callbacks

import android.os.Bundle
import com.garvaro.ui.core.contract.ContractResult
import com.garvaro.ui.feature.editor.domain.model.DocumentModel
import com.garvaro.ui.feature.editor.ui.editor.EditorViewModel

class EditorCallbacks(
    val viewModel: EditorViewModel,
    val kind: Int,
) : (Any?) -> Any? {

    override fun invoke(p: Any?): Any? = when (kind) {
        0, 4 -> {
            when (val result = p as ContractResult) {
                is ContractResult.Success -> viewModel.onUriSelected(result.uri)
                is ContractResult.Canceled -> Unit
            }
            Unit
        }
        1 -> {
            // A missing ARG_FILE_UUID becomes "", which closes nothing unless some document has an
            // empty uuid. Only the first match is closed.
            val fileUuid = (p as Bundle).getString("ARG_FILE_UUID").orEmpty()
            viewModel.documents.find { it.document.uuid == fileUuid }?.let { item ->
                viewModel.closeDocument(item.document, false)
            }
            Unit
        }
        2, 3 -> {
            viewModel.reloadDocuments()
            Unit
        }
        else -> {
            val document = p as DocumentModel
            // A missing selected_document_id is compared as "".
            document.uuid == (viewModel.preferences.bundle().getString("selected_document_id", "") ?: "")
        }
    }
}
