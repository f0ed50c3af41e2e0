/*
 * Holds typed references to the error-view layout: a LinearLayout root with a primary button, an
 * image, a subtitle and a title. inflate builds the view tree from layout_error_view and hands it
 * to bind, which looks up each child by id and throws if any child is absent. The result exposes
 * the children as public final fields and the root through getRoot.
 */
package com.garvaro.ui.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garvaro.ui.uikit.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

public final class LayoutErrorViewBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final MaterialButton actionPrimary;

  public final AppCompatImageView image;

  public final MaterialTextView subtitle;

  public final MaterialTextView title;

  private LayoutErrorViewBinding(LinearLayout rootView,
      MaterialButton actionPrimary, AppCompatImageView image,
      MaterialTextView subtitle, MaterialTextView title) {
    this.rootView = rootView;
    this.actionPrimary = actionPrimary;
    this.image = image;
    this.subtitle = subtitle;
    this.title = title;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static LayoutErrorViewBinding inflate(LayoutInflater inflater) {
    // With a null parent, no parent layout params are applied and nothing is attached.
    return inflate(inflater, null, false);
  }

  public static LayoutErrorViewBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The view is always inflated unattached and added by hand below, so root is the layout's own
    // root rather than the parent.
    View root = inflater.inflate(R.layout.layout_error_view, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null or this call fails.
      parent.addView(root);
    }
    return bind(root);
  }

  public static LayoutErrorViewBinding bind(View rootView) {
    // Each lookup records its id so the failure message can name the missing view.
    int id;
    // A failed lookup breaks out of this labeled block with id still set; only a full set of views
    // reaches the return.
    missingId: {
      id = R.id.action_primary;
      MaterialButton actionPrimary = ViewBindings.findChildViewById(rootView, id);
      if (actionPrimary == null) {
        break missingId;
      }

      id = R.id.image;
      AppCompatImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.subtitle;
      MaterialTextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.title;
      MaterialTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout.
      return new LayoutErrorViewBinding((LinearLayout) rootView, actionPrimary, image, subtitle,
          title);
    }
    // Lookups run in order, so only the first missing view is named in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
