/*
 * Declares the method that injects dependencies into a DeleteDialog instance.
 */
package com.garvaro.ui.feature.explorer.ui.dialog;

public interface DeleteDialog_GeneratedInjector {
  void injectDeleteDialog(DeleteDialog deleteDialog);
}
