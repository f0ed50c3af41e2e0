/*
 * Declares the injection method that fills dependencies into a RenameDialog.
 */
package com.garvaro.ui.feature.explorer.ui.dialog;

public interface RenameDialog_GeneratedInjector {
  void injectRenameDialog(RenameDialog renameDialog);
}
