/*
 * Holds a typed reference to the preference screen's toolbar beside its LinearLayout root. Both
 * inflate methods build the layout and pass its root to bind. bind looks up the toolbar by ID and
 * either returns the binding or throws a NullPointerException with the toolbar's resource name.
 */
package com.garvaro.ui.feature.settings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garvaro.ui.feature.settings.R;
import com.google.android.material.appbar.MaterialToolbar;

public final class FragmentPreferenceBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final MaterialToolbar toolbar;

    private FragmentPreferenceBinding(@NonNull LinearLayout rootView,
            @NonNull MaterialToolbar toolbar) {
        this.rootView = rootView;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentPreferenceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentPreferenceBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is always false so parent only provides layout parameters; adding the view
        // afterwards requires a non-null parent whenever attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_preference, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentPreferenceBinding bind(@NonNull View rootView) {
        // With only one view to find, a plain null check replaces the labeled-block pattern and
        // the ID needs no later reassignment.
        int id = R.id.toolbar;
        MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
        if (toolbar == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }

        // Throws ClassCastException here if the layout root is not a LinearLayout.
        return new FragmentPreferenceBinding((LinearLayout) rootView, toolbar);
    }
}
