/*
 * Binds the fragment_two_pane layout to typed fields. inflate builds the view tree, and bind finds
 * the editor and explorer container views by ID, throwing as soon as either is absent. The root
 * view itself serves both as the binding root and as drawerLayout.
 */
package com.garvaro.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garvaro.ui.R;

public final class FragmentTwoPaneBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  /**
   * Same object as rootView, because bind passes the root for both constructor arguments.
   */
  @NonNull
  public final View drawerLayout;

  @NonNull
  public final FragmentContainerView fragmentEditor;

  @NonNull
  public final FragmentContainerView fragmentExplorer;

  private FragmentTwoPaneBinding(@NonNull View rootView, @NonNull View drawerLayout,
      @NonNull FragmentContainerView fragmentEditor,
      @NonNull FragmentContainerView fragmentExplorer) {
    this.rootView = rootView;
    this.drawerLayout = drawerLayout;
    this.fragmentEditor = fragmentEditor;
    this.fragmentExplorer = fragmentExplorer;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTwoPaneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTwoPaneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated without attaching, and the view is attached below only when asked. So
    // parent may be null, but only when attachToParent is false; otherwise addView on a null
    // parent throws a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_two_pane, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTwoPaneBinding bind(@NonNull View rootView) {
    // id holds the ID being looked up, so after a break it names the first missing view. For
    // example, if fragment_editor is found but fragment_explorer is not, the exception message
    // names fragment_explorer.
    int id;
    missingId: {
      id = R.id.fragment_editor;
      FragmentContainerView fragmentEditor = ViewBindings.findChildViewById(rootView, id);
      if (fragmentEditor == null) {
        break missingId;
      }

      id = R.id.fragment_explorer;
      FragmentContainerView fragmentExplorer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentExplorer == null) {
        break missingId;
      }

      return new FragmentTwoPaneBinding(rootView, rootView, fragmentEditor, fragmentExplorer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
