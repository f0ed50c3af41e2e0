/*
 * Builds a list of label and value pairs from the dialog's arguments and shows them in an alert
 * dialog, where OK or dismiss pops the back stack. Name and path come from screen.path, size and
 * date from the arguments, while readable and writable are asked of java.io.File at that path and
 * shown only for the device's filesystem.
 */
package com.garvaro.ui.feature.explorer.ui.properties

import android.text.format.DateFormat
import android.text.format.Formatter
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavController
import com.garvaro.ui.R
import com.garvaro.ui.ds.LocalColors
import com.garvaro.ui.ds.LocalTypography
import com.garvaro.ui.ds.dialog.AlertDialog
import com.garvaro.ui.feature.explorer.api.navigation.PropertiesDialog
import com.garvaro.ui.filesystem.local.LocalFilesystem
import java.io.File
import java.util.Date

/**
 * The file's name, path, size and last change as its filesystem listed them; for a file of the
 * device, whether it can be read and written; a server tells no last change of 0.
 */
@Composable
fun PropertiesScreen(screen: PropertiesDialog, navController: NavController) {
    val context = LocalContext.current
    val file = File(screen.path)
    // Any uuid other than LocalFilesystem.LOCAL_UUID drops the readable and writable rows.
    val local = screen.filesystemUuid == LocalFilesystem.LOCAL_UUID
    val style = LocalTypography.current.bodyMedium.copy(color = LocalColors.current.onBackground)
    // listOfNotNull drops every pair whose takeIf gave null: for a non-local file with
    // lastModified 0 only name, path and size remain.
    val facts = listOfNotNull(
        R.string.properties_name to file.name,
        R.string.properties_path to file.path,
        R.string.properties_size to Formatter.formatFileSize(context, screen.size),
        (R.string.properties_modified to DateFormat.getDateFormat(context).format(Date(screen.lastModified)) + " " +
            DateFormat.getTimeFormat(context).format(Date(screen.lastModified))).takeIf { local || screen.lastModified > 0 },
        (R.string.properties_readable to stringResource(if (file.canRead()) R.string.common_yes else R.string.common_no)).takeIf { local },
        (R.string.properties_writable to stringResource(if (file.canWrite()) R.string.common_yes else R.string.common_no)).takeIf { local },
    )
    AlertDialog(
        title = stringResource(R.string.action_properties),
        content = {
            Column { for ((label, value) in facts) BasicText("${stringResource(label)}: $value", style = style) }
        },
        onDismiss = { navController.popBackStack() },
        confirmText = stringResource(R.string.action_ok),
        onConfirm = { navController.popBackStack() },
    )
}
