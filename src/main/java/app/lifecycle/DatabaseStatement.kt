/*
 * Runs one of several actions chosen by kind, each keyed on the single string state. Most kinds
 * take a SQLiteConnection and run one prepared statement against the documents, fonts, workspaces
 * or servers table, with state bound as the parameter. Every statement is closed in a finally
 * block, so it is released even if binding, a column lookup or stepping throws. Lookups map the
 * first row to an entity: the document and workspace lookups return null when no row matches,
 * while the server lookup throws. The other kinds compare or prefix strings, or wrap state in a
 * NavResultDisposable.
 */
package app.lifecycle

import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import com.garvaro.ui.core.database.entity.document.DocumentEntity
import com.garvaro.ui.core.database.entity.server.ServerEntity
import com.garvaro.ui.core.database.entity.workspace.WorkspaceEntity
import com.garvaro.ui.core.effect.NavResultDisposable

class DatabaseStatement(
    val state: String,
    val kind: Int,
) : (Any?) -> Any? {

    override fun invoke(p: Any?): Any? = when (kind) {
        4 -> {
            val connection = p as SQLiteConnection
            // Rows are matched by file_uri, not uuid. If several rows share the URI, only the
            // first one stepped to is read.
            val statement = connection.prepare("SELECT * FROM `tbl_documents` WHERE `file_uri` = ?")
            try {
                statement.bindText(1, state)
                // Column indexes are found by name before stepping, and getColumnIndexOrThrow
                // throws if any name is missing from the SELECT * result.
                val columnId = getColumnIndexOrThrow(statement, "uuid")
                val columnFileUri = getColumnIndexOrThrow(statement, "file_uri")
                val columnFileSystemUuid = getColumnIndexOrThrow(statement, "filesystem_uuid")
                val columnLanguage = getColumnIndexOrThrow(statement, "language")
                val columnModified = getColumnIndexOrThrow(statement, "modified")
                val columnPosition = getColumnIndexOrThrow(statement, "position")
                val columnScrollX = getColumnIndexOrThrow(statement, "scroll_x")
                val columnScrollY = getColumnIndexOrThrow(statement, "scroll_y")
                val columnSelectionStart = getColumnIndexOrThrow(statement, "selection_start")
                val columnSelectionEnd = getColumnIndexOrThrow(statement, "selection_end")
                val columnGitRepository = getColumnIndexOrThrow(statement, "git_repository")
                // step() returns false when no row matches, which leads to the null result.
                if (statement.step()) {
                    // Arguments are positional in DocumentEntity's parameter order: the five Long
                    // columns narrowed to Int, then the text columns, then modified. Any non-zero
                    // modified value reads as true, so 1 gives true and 0 gives false. A SQL NULL
                    // git_repository becomes null.
                    DocumentEntity(
                        statement.getLong(columnPosition).toInt(),
                        statement.getLong(columnScrollX).toInt(),
                        statement.getLong(columnScrollY).toInt(),
                        statement.getLong(columnSelectionStart).toInt(),
                        statement.getLong(columnSelectionEnd).toInt(),
                        statement.getText(columnId),
                        statement.getText(columnFileUri),
                        statement.getText(columnFileSystemUuid),
                        statement.getText(columnLanguage),
                        if (statement.isNull(columnGitRepository)) null else statement.getText(columnGitRepository),
                        statement.getLong(columnModified).toInt() != 0,
                    )
                } else {
                    null
                }
            } finally {
                statement.close()
            }
        }
        3 -> {
            val connection = p as SQLiteConnection
            // Deletes every document except the one whose uuid equals state. If state matches no
            // row, the table is emptied.
            val statement = connection.prepare("DELETE FROM `tbl_documents` WHERE `uuid` != ?")
            try {
                statement.bindText(1, state)
                // A single step runs the DELETE. Its boolean result is ignored because a DELETE
                // returns no rows.
                statement.step()
            } finally {
                statement.close()
            }
            // Each write kind returns Unit, not a row count.
            Unit
        }
        2 -> {
            val connection = p as SQLiteConnection
            // A uuid that matches nothing deletes nothing and raises no error.
            val statement = connection.prepare("DELETE FROM `tbl_documents` WHERE `uuid` = ?")
            try {
                statement.bindText(1, state)
                statement.step()
            } finally {
                statement.close()
            }
            Unit
        }
        1 -> {
            val connection = p as SQLiteConnection
            val statement = connection.prepare("UPDATE `tbl_documents` SET `modified` = ? WHERE `uuid` = ?")
            try {
                // modified is always set to 1, which kind 4 reads back as true.
                statement.bindLong(1, 1L)
                statement.bindText(2, state)
                statement.step()
            } finally {
                statement.close()
            }
            Unit
        }
        // Needs no connection: it compares p as a String with state and returns a Boolean.
        0 -> (p as String) == state
        5 -> {
            val connection = p as SQLiteConnection
            // Same single-row delete as kind 2, but on the fonts table.
            val statement = connection.prepare("DELETE FROM `tbl_fonts` WHERE `uuid` = ?")
            try {
                statement.bindText(1, state)
                statement.step()
            } finally {
                statement.close()
            }
            Unit
        }
        8 -> {
            val connection = p as SQLiteConnection
            // The result has five columns, read in this order: uuid, name, type, file_uri,
            // filesystem_uuid.
            val statement = connection.prepare("SELECT * FROM `tbl_workspaces` WHERE `uuid` = ?")
            try {
                statement.bindText(1, state)
                val columnId = getColumnIndexOrThrow(statement, "uuid")
                val columnName = getColumnIndexOrThrow(statement, "name")
                val columnType = getColumnIndexOrThrow(statement, "type")
                val columnFileUri = getColumnIndexOrThrow(statement, "file_uri")
                val columnFileSystemUuid = getColumnIndexOrThrow(statement, "filesystem_uuid")
                // No matching workspace gives null, just as the document lookup does.
                if (statement.step()) {
                    WorkspaceEntity(
                        statement.getText(columnId),
                        statement.getText(columnName),
                        statement.getText(columnType),
                        statement.getText(columnFileUri),
                        statement.getText(columnFileSystemUuid),
                    )
                } else {
                    null
                }
            } finally {
                statement.close()
            }
        }
        9 -> {
            val connection = p as SQLiteConnection
            val statement = connection.prepare("DELETE FROM `tbl_workspaces` WHERE `uuid` = ?")
            try {
                statement.bindText(1, state)
                statement.step()
            } finally {
                statement.close()
            }
            Unit
        }
        6 -> {
            val connection = p as SQLiteConnection
            val statement = connection.prepare("SELECT * FROM `tbl_servers` WHERE `uuid` = ?")
            try {
                statement.bindText(1, state)
                val columnId = getColumnIndexOrThrow(statement, "uuid")
                val columnScheme = getColumnIndexOrThrow(statement, "scheme")
                val columnDisplayName = getColumnIndexOrThrow(statement, "name")
                val columnAddress = getColumnIndexOrThrow(statement, "address")
                val columnPort = getColumnIndexOrThrow(statement, "port")
                val columnInitialDir = getColumnIndexOrThrow(statement, "initial_dir")
                val columnAuthMethod = getColumnIndexOrThrow(statement, "auth_method")
                val columnUsername = getColumnIndexOrThrow(statement, "username")
                val columnPassword = getColumnIndexOrThrow(statement, "password")
                val columnPrivateKey = getColumnIndexOrThrow(statement, "private_key")
                val columnPassphrase = getColumnIndexOrThrow(statement, "passphrase")
                // Unlike the document and workspace lookups, a missing server row is an error:
                // error() throws IllegalStateException, and the finally block still closes the
                // statement.
                if (!statement.step()) {
                    error("The query result was empty, but expected a single row to return a NON-NULL object of type <com.garvaro.ui.core.database.entity.server.ServerEntity>.")
                }
                // port and auth_method are narrowed from Long to Int. password, private_key and
                // passphrase become null when the column is SQL NULL, and the other text columns
                // are read directly.
                ServerEntity(
                    statement.getText(columnId),
                    statement.getText(columnScheme),
                    statement.getText(columnDisplayName),
                    statement.getText(columnAddress),
                    statement.getLong(columnPort).toInt(),
                    statement.getText(columnInitialDir),
                    statement.getLong(columnAuthMethod).toInt(),
                    statement.getText(columnUsername),
                    if (statement.isNull(columnPassword)) null else statement.getText(columnPassword),
                    if (statement.isNull(columnPrivateKey)) null else statement.getText(columnPrivateKey),
                    if (!statement.isNull(columnPassphrase)) statement.getText(columnPassphrase) else null,
                )
            } finally {
                statement.close()
            }
        }
        7 -> {
            val connection = p as SQLiteConnection
            // Same single-row delete as kinds 2 and 9, but on the servers table.
            val statement = connection.prepare("DELETE FROM `tbl_servers` WHERE `uuid` = ?")
            try {
                statement.bindText(1, state)
                statement.step()
            } finally {
                statement.close()
            }
            Unit
        }
        // Ignores p and wraps state.
        10 -> NavResultDisposable(state)
        else -> {
            // Prefixes non-blank lines; blank lines are widened to the prefix length
            val line = p as String
            if (line.isBlank()) {
                // A blank line shorter than state is replaced by state itself, so state "    " and
                // line "" give "    ". A blank line at least as long as state is returned
                // unchanged.
                if (line.length < state.length) state else line
            } else {
                state + line
            }
        }
    }
}
