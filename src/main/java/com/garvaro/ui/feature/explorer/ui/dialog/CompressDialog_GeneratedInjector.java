/*
 * Declares the method that injects dependencies into a CompressDialog instance.
 */
package com.garvaro.ui.feature.explorer.ui.dialog;

public interface CompressDialog_GeneratedInjector {
  void injectCompressDialog(CompressDialog compressDialog);
}
