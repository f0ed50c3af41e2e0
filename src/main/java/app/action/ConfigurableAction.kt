/*
 * Turns one argument into a result chosen by an integer kind, using two values captured at
 * construction. Kinds 4 to 13 each do one job: one registers a new-intent listener and returns a
 * handle that removes it, some write to the document, font, server or workspace tables on a given
 * SQLite connection, one turns an explorer error into an error state on a file node, and the rest
 * update Compose state, a color picker or drawer semantics. Any other kind does nothing and
 * returns Unit.
 */
@file:Suppress("UNCHECKED_CAST")

package app.action

import android.graphics.Color
import androidx.activity.ComponentActivity
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.MutableState
import androidx.compose.ui.semantics.AccessibilityAction
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.paneTitle
import androidx.sqlite.SQLiteConnection
import com.garvaro.ui.R
import com.garvaro.ui.application.MainViewModel
import com.garvaro.ui.application.MainViewModelListener
import com.garvaro.ui.core.database.dao.document.DocumentDao_Impl
import com.garvaro.ui.core.database.dao.font.FontDao_Impl
import com.garvaro.ui.core.database.dao.server.ServerDao_Impl
import com.garvaro.ui.core.database.dao.workspace.WorkspaceDao_Impl
import com.garvaro.ui.core.database.entity.document.DocumentEntity
import com.garvaro.ui.core.database.entity.font.FontEntity
import com.garvaro.ui.core.database.entity.server.ServerEntity
import com.garvaro.ui.core.database.entity.workspace.WorkspaceEntity
import com.garvaro.ui.core.extensions.PermissionException
import com.garvaro.ui.ds.drawer.DrawerState
import com.garvaro.ui.ds.drawer.DrawerToggleAction
import com.garvaro.ui.feature.explorer.domain.model.ErrorAction
import com.garvaro.ui.feature.explorer.domain.model.SortMode
import com.garvaro.ui.feature.explorer.ui.explorer.ExplorerViewModel
import com.garvaro.ui.feature.explorer.ui.explorer.model.ErrorState
import com.garvaro.ui.feature.explorer.ui.explorer.model.FileNode
import com.garvaro.ui.filesystem.base.exception.AuthRequiredException
import com.garvaro.ui.filesystem.base.exception.AuthenticationException
import com.garvaro.ui.internal.provider.resources.StringProviderImpl
import com.github.skydoves.colorpicker.compose.ColorPickerController
import kotlinx.coroutines.CoroutineScope
import kotlin.NoWhenBranchMatchedException

/**
 * Function of one argument whose behaviour is selected by [kind], using the two captured
 * values [receiver] and [argument].
 */
class ConfigurableAction(
    val kind: Int,
    val receiver: Any?,
    val argument: Any?
) : Function1<Any?, Any?> {
    /**
     * Each kind casts receiver, argument and param1 to its own types, and a mismatch throws
     * ClassCastException.
     */
    override fun invoke(param1: Any?): Any? {
        // Kinds without a branch here fall through to the Unit returned at the end.
        when (kind) {
            4 -> {
                // The listener is built even when there is no activity, so the dispose step below
                // always has the same instance to remove.
                val listener = MainViewModelListener(argument as MainViewModel)
                val activity = receiver as ComponentActivity?
                if (activity != null) {
                    // The listener is only registered when an activity exists.
                    activity.addOnNewIntentListener(listener)
                }
                // Disposing removes exactly the listener added above; with a null activity, both
                // registration and removal are skipped.
                return object : DisposableEffectResult {
                    override fun dispose() {
                        activity?.removeOnNewIntentListener(listener)
                    }
                }
            }

            5 -> {
                val language = receiver as String
                val uuid = argument as String
                val connection = param1 as SQLiteConnection
                // Placeholders are bound by position: index 1 takes the language and index 2 the
                // uuid, matching their order in the statement text.
                val statement = connection.prepare("UPDATE `tbl_documents` SET `language` = ? WHERE `uuid` = ?")
                try {
                    statement.bindText(1, language)
                    statement.bindText(2, uuid)
                    statement.step()
                } finally {
                    // Runs even when binding or stepping throws, so the prepared statement is
                    // released on every path.
                    statement.close()
                }
                return Unit
            }

            6 -> {
                val connection = param1 as SQLiteConnection
                // Kinds 6, 7, 8 and 10 follow the same pattern: insert the captured entity through
                // that DAO's entity adapter on the given connection and return the id the adapter
                // reports.
                return (receiver as DocumentDao_Impl).entityAdapter.insertAndReturnId(connection, argument as DocumentEntity)
            }

            7 -> {
                val connection = param1 as SQLiteConnection
                return (receiver as FontDao_Impl).entityAdapter.insertAndReturnId(connection, argument as FontEntity)
            }

            8 -> {
                val connection = param1 as SQLiteConnection
                return (receiver as ServerDao_Impl).entityAdapter.insertAndReturnId(connection, argument as ServerEntity)
            }

            9 -> {
                // Kind 9 builds an error state from the captured throwable and returns a copy of
                // the node carrying it.
                val node = param1 as FileNode
                val model = receiver as ExplorerViewModel
                val error = argument as Throwable
                val stringProvider = model.stringProvider
                // Branches are tested top to bottom, so the first type the error matches decides
                // the state.
                val state = when (error) {
                    is PermissionException -> {
                        // A permission failure offers a permission request, with the access-denied
                        // title and message.
                        val impl = stringProvider as StringProviderImpl
                        ErrorState(
                            impl.getString(R.string.common_access_denied_dialog_title),
                            impl.getString(R.string.common_access_denied_dialog_message),
                            ErrorAction.REQUEST_PERMISSIONS
                        )
                    }

                    is AuthRequiredException -> {
                        val impl = stringProvider as StringProviderImpl
                        val title = impl.getString(R.string.explorer_error_view_title_auth)
                        // Ordinal 0 selects the password message and 1 the passphrase message; any
                        // other ordinal throws NoWhenBranchMatchedException. For example, ordinal
                        // 1 yields the passphrase message and ENTER_PASSPHRASE.
                        val message = when (error.authMethod.ordinal) {
                            0 -> impl.getString(R.string.explorer_error_view_message_password)
                            1 -> impl.getString(R.string.explorer_error_view_message_passphrase)
                            else -> throw NoWhenBranchMatchedException()
                        }
                        val action = when (error.authMethod.ordinal) {
                            0 -> ErrorAction.ENTER_PASSWORD
                            1 -> ErrorAction.ENTER_PASSPHRASE
                            else -> throw NoWhenBranchMatchedException()
                        }
                        ErrorState(title, message, action)
                    }

                    is AuthenticationException -> {
                        val impl = stringProvider as StringProviderImpl
                        // Unlike the auth-required branch, this one uses the generic error title,
                        // but it maps the message and action from the ordinal in the same way.
                        val title = impl.getString(R.string.common_error_occurred)
                        val message = when (error.authMethod.ordinal) {
                            0 -> impl.getString(R.string.explorer_error_view_message_password)
                            1 -> impl.getString(R.string.explorer_error_view_message_passphrase)
                            else -> throw NoWhenBranchMatchedException()
                        }
                        val action = when (error.authMethod.ordinal) {
                            0 -> ErrorAction.ENTER_PASSWORD
                            1 -> ErrorAction.ENTER_PASSPHRASE
                            else -> throw NoWhenBranchMatchedException()
                        }
                        ErrorState(title, message, action)
                    }

                    else -> {
                        val title = (stringProvider as StringProviderImpl)
                            .getString(R.string.common_error_occurred)
                        // An error without a message gets empty text, and the state offers no
                        // specific action.
                        ErrorState(title, error.message ?: "", ErrorAction.UNDEFINED)
                    }
                }
                return node.copy(errorState = state)
            }

            10 -> {
                val connection = param1 as SQLiteConnection
                return (receiver as WorkspaceDao_Impl).entityAdapter.insertAndReturnId(connection, argument as WorkspaceEntity)
            }

            11 -> {
                // Kind 11 first sets the captured flag to false, then passes the chosen sort mode
                // to the captured callback.
                val mode = param1 as SortMode
                (argument as MutableState<Boolean>).value = false
                (receiver as Function1<Any?, Any?>).invoke(mode)
                return Unit
            }

            12 -> {
                val controller = receiver as ColorPickerController
                // The text state takes the raw input before any parsing, so what was typed is kept
                // even when it is not a color.
                val input = param1 as String
                (argument as MutableState<String>).value = input
                try {
                    // Input such as "#FF0000" parses and moves the picker to that color. Text that
                    // Color.parseColor rejects, such as "#FF", throws, and the catch below
                    // swallows it, leaving the picker unchanged.
                    controller.selectByColor(androidx.compose.ui.graphics.Color(Color.parseColor(input)), false)
                } catch (e: Exception) {
                    // Input that is not a valid color is ignored
                }
                return Unit
            }

            13 -> {
                val semantics = param1 as SemanticsPropertyReceiver
                // The pane title is set on every call, whether or not the drawer is open.
                semantics.paneTitle = "Menu"
                val state = receiver as DrawerState
                // The Dismiss action is only exposed while the drawer is open. Its handler is a
                // toggle built from the captured scope and the drawer state, and its label is
                // null.
                if (state.isOpen) {
                    val toggle = DrawerToggleAction(argument as CoroutineScope, state)
                    semantics[SemanticsActions.Dismiss] = AccessibilityAction<() -> Boolean>(null, toggle)
                }
                return Unit
            }
        }
        return Unit
    }
}
