/*
 * Converts raw callback values into the types a delegate expects, and kind picks the conversion.
 * The conversions are float truncation, taking the document out of a DocumentState, wrapping a Uri
 * in a ContractResult, mapping a boolean to a PermissionResult, and for any unlisted kind building
 * a DrawerState. Every branch except the last calls the delegate and returns Unit. The last one
 * returns the new DrawerState and does not call the delegate itself.
 */
package app.callbacks

import android.net.Uri
import android.os.Build
import android.os.Environment
import androidx.compose.material.DrawerValue
import com.garvaro.ui.core.contract.ContractResult
import com.garvaro.ui.core.contract.PermissionResult
import com.garvaro.ui.ds.drawer.DrawerState
import com.garvaro.ui.feature.editor.ui.editor.model.DocumentState

class ResultDispatcher(
    val delegate: (Any?) -> Any?,
    val kind: Int,
) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        when (kind) {
            // toInt truncates toward zero, so 2.7f gives 2 and -2.7f gives -2. Kinds 0 and 1
            // behave the same, and a value that is not a Float fails the cast before the delegate
            // runs.
            0 -> { delegate((value as Float).toInt()); return Unit }
            1 -> { delegate((value as Float).toInt()); return Unit }
            2 -> { delegate((value as DocumentState).document); return Unit }
            3 -> { delegate((value as DocumentState).document); return Unit }
            4 -> { delegate((value as DocumentState).document); return Unit }
            5 -> {
                // A null Uri becomes Canceled and any other Uri becomes Success wrapping it. Kinds
                // 7 and 8 repeat this mapping.
                val uri = value as Uri?
                if (uri != null) delegate(ContractResult.Success(uri))
                else delegate(ContractResult.Canceled)
                return Unit
            }
            6 -> {
                val granted = value as Boolean
                // From Tiramisu up, a refusal is reported as DENIED_FOREVER. On older releases
                // GRANTED is sent whatever the boolean holds.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    delegate(if (granted) PermissionResult.GRANTED else PermissionResult.DENIED_FOREVER)
                } else {
                    delegate(PermissionResult.GRANTED)
                }
                return Unit
            }
            7 -> {
                val uri = value as Uri?
                if (uri != null) delegate(ContractResult.Success(uri))
                else delegate(ContractResult.Canceled)
                return Unit
            }
            8 -> {
                val uri = value as Uri?
                if (uri != null) delegate(ContractResult.Success(uri))
                else delegate(ContractResult.Canceled)
                return Unit
            }
            9 -> {
                val granted = value as Boolean
                // From R up, the result comes only from isExternalStorageManager and the boolean
                // is ignored. Below R, a refusal maps to DENIED rather than DENIED_FOREVER.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    delegate(if (Environment.isExternalStorageManager()) PermissionResult.GRANTED else PermissionResult.DENIED_FOREVER)
                } else {
                    delegate(if (granted) PermissionResult.GRANTED else PermissionResult.DENIED)
                }
                return Unit
            }
            else -> {
                val drawerValue = value as DrawerValue
                // The delegate is cast without a check to the DrawerState confirm callback, so it
                // must accept a DrawerValue and return a Boolean.
                return DrawerState(drawerValue, delegate as (DrawerValue) -> Boolean)
            }
        }
    }
}
