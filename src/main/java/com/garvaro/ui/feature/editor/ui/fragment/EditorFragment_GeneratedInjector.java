/*
 * Declares the method that injects dependencies into an EditorFragment instance.
 */
package com.garvaro.ui.feature.editor.ui.fragment;

public interface EditorFragment_GeneratedInjector {
  void injectEditorFragment(EditorFragment editorFragment);
}
