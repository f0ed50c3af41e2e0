/*
 * Holds typed references to one release item's views: a ConstraintLayout root, three text views
 * for content, date and title, and a chip for the latest label. Both inflate methods build the
 * layout and pass its root to bind. bind resolves each child by ID and either returns a binding
 * with all four views or throws, naming the first one that is absent. Every field is final, so a
 * binding always refers to the same views.
 */
package com.garvaro.ui.feature.settings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garvaro.ui.feature.settings.R;
import com.google.android.material.chip.Chip;

public final class ItemReleaseBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView itemContent;

    @NonNull
    public final TextView itemDate;

    @NonNull
    public final TextView itemTitle;

    @NonNull
    public final Chip labelLatest;

    private ItemReleaseBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView itemContent, @NonNull TextView itemDate,
            @NonNull TextView itemTitle, @NonNull Chip labelLatest) {
        this.rootView = rootView;
        this.itemContent = itemContent;
        this.itemDate = itemDate;
        this.itemTitle = itemTitle;
        this.labelLatest = labelLatest;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemReleaseBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemReleaseBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is always false so parent only contributes layout parameters; when attachToParent
        // is true the view is added afterwards, which needs a non-null parent.
        View root = inflater.inflate(R.layout.item_release, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemReleaseBinding bind(@NonNull View rootView) {
        // Assigned before each lookup, so after a break it holds the ID that was not found.
        int id;
        // Breaking out of this labeled block skips the constructor and goes to the error path.
        // Checks run in field order: with item_date and label_latest both absent, only item_date
        // is reported and the later lookups never run.
        missingId:
        {
            id = R.id.item_content;
            TextView itemContent = ViewBindings.findChildViewById(rootView, id);
            if (itemContent == null) {
                break missingId;
            }

            id = R.id.item_date;
            TextView itemDate = ViewBindings.findChildViewById(rootView, id);
            if (itemDate == null) {
                break missingId;
            }

            id = R.id.item_title;
            TextView itemTitle = ViewBindings.findChildViewById(rootView, id);
            if (itemTitle == null) {
                break missingId;
            }

            id = R.id.label_latest;
            Chip labelLatest = ViewBindings.findChildViewById(rootView, id);
            if (labelLatest == null) {
                break missingId;
            }

            // The cast requires the layout root to be a ConstraintLayout; any other type throws
            // ClassCastException.
            return new ItemReleaseBinding((ConstraintLayout) rootView, itemContent, itemDate,
                    itemTitle, labelLatest);
        }
        // getResourceName converts the numeric ID into its package:type/name form so the message
        // is readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
