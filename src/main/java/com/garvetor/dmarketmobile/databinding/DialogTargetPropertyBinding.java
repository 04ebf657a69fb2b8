/*
 * Inflates or wraps dialog_target_property, a LinearLayout-rooted layout, and exposes its
 * RecyclerView and title text as fields. bind looks up the list, then the title, and throws naming
 * the first one missing. Both inflate overloads end in bind.
 */
package com.garvetor.dmarketmobile.databinding;

import app.resources3.LayoutIds;
import app.resources3.ResourceIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DialogTargetPropertyBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RecyclerView propertyList;

    @NonNull
    public final AppCompatTextView propertyTitle;

    private DialogTargetPropertyBinding(@NonNull LinearLayout rootView,
            @NonNull RecyclerView propertyList, @NonNull AppCompatTextView propertyTitle) {
        this.rootView = rootView;
        this.propertyList = propertyList;
        this.propertyTitle = propertyTitle;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogTargetPropertyBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets no parent-derived layout params and is not attached
        // anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogTargetPropertyBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false keeps the returned view as the layout root. The attach
        // is done below and needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(LayoutIds.dialog_target_property, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogTargetPropertyBinding bind(@NonNull View rootView) {
        int id;
        // If the list is found but the title is not, the break leaves id as
        // ResourceIds.targetPropertyTitle, which becomes the reported name.
        missingId: {
            id = ResourceIds.targetPropertyRecyclerView;
            RecyclerView propertyList = ViewBindings.findChildViewById(rootView, id);
            if (propertyList == null) {
                break missingId;
            }

            id = ResourceIds.targetPropertyTitle;
            AppCompatTextView propertyTitle = ViewBindings.findChildViewById(rootView, id);
            if (propertyTitle == null) {
                break missingId;
            }

            // The cast requires the layout root to be a LinearLayout. Any other root type raises
            // ClassCastException instead of the missing-view error.
            return new DialogTargetPropertyBinding((LinearLayout) rootView, propertyList,
                    propertyTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
