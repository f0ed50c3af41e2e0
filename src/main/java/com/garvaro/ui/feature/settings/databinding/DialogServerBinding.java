/*
 * Holds typed references to the server dialog's views: a ScrollView root, five text inputs and a
 * server-type spinner. Both inflate methods build the layout and pass its root to bind. bind looks
 * up each child by ID and either returns a binding holding all six views or throws, naming the
 * first view it could not find. All fields are final, so a binding never changes after it is
 * built.
 */
package com.garvaro.ui.feature.settings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garvaro.ui.feature.settings.R;
import com.google.android.material.textfield.TextInputEditText;

public final class DialogServerBinding implements ViewBinding {
    @NonNull
    private final ScrollView rootView;

    @NonNull
    public final TextInputEditText inputPassword;

    @NonNull
    public final TextInputEditText inputServerAddress;

    @NonNull
    public final TextInputEditText inputServerName;

    @NonNull
    public final TextInputEditText inputServerPort;

    @NonNull
    public final TextInputEditText inputUsername;

    @NonNull
    public final AppCompatSpinner serverType;

    private DialogServerBinding(@NonNull ScrollView rootView,
            @NonNull TextInputEditText inputPassword, @NonNull TextInputEditText inputServerAddress,
            @NonNull TextInputEditText inputServerName, @NonNull TextInputEditText inputServerPort,
            @NonNull TextInputEditText inputUsername, @NonNull AppCompatSpinner serverType) {
        this.rootView = rootView;
        this.inputPassword = inputPassword;
        this.inputServerAddress = inputServerAddress;
        this.inputServerName = inputServerName;
        this.inputServerPort = inputServerPort;
        this.inputUsername = inputUsername;
        this.serverType = serverType;
    }

    @Override
    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root gets no layout parameters from a container and stays
     * detached.
     */
    @NonNull
    public static DialogServerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogServerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is always false here and the view is added by hand afterwards; passing parent
        // still lets the inflater build fitting layout parameters. If attachToParent is true,
        // parent must not be null.
        View root = inflater.inflate(R.layout.dialog_server, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogServerBinding bind(@NonNull View rootView) {
        // Set before each lookup, so after a break it holds the ID of the view that was missing.
        int id;
        // Breaking out of this labeled block skips the constructor and falls through to the error
        // path. Checks run in field order: with both the port and username inputs absent, the
        // message names input_server_port and the username lookup never runs.
        missingId:
        {
            id = R.id.input_password;
            TextInputEditText inputPassword = ViewBindings.findChildViewById(rootView, id);
            if (inputPassword == null) {
                break missingId;
            }

            id = R.id.input_server_address;
            TextInputEditText inputServerAddress = ViewBindings.findChildViewById(rootView, id);
            if (inputServerAddress == null) {
                break missingId;
            }

            id = R.id.input_server_name;
            TextInputEditText inputServerName = ViewBindings.findChildViewById(rootView, id);
            if (inputServerName == null) {
                break missingId;
            }

            id = R.id.input_server_port;
            TextInputEditText inputServerPort = ViewBindings.findChildViewById(rootView, id);
            if (inputServerPort == null) {
                break missingId;
            }

            id = R.id.input_username;
            TextInputEditText inputUsername = ViewBindings.findChildViewById(rootView, id);
            if (inputUsername == null) {
                break missingId;
            }

            id = R.id.serverType;
            AppCompatSpinner serverType = ViewBindings.findChildViewById(rootView, id);
            if (serverType == null) {
                break missingId;
            }

            // The cast assumes the layout root is a ScrollView; any other root type throws
            // ClassCastException here.
            return new DialogServerBinding((ScrollView) rootView, inputPassword, inputServerAddress,
                    inputServerName, inputServerPort, inputUsername, serverType);
        }
        // getResourceName turns the numeric ID into its package:type/name form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
