/*
 * Inflates or wraps dialog_sorting, a LinearLayout-rooted layout, and exposes its RecyclerView as
 * sortList. bind performs a single ID lookup. The sortContainer field is not looked up at all; it
 * is the root layout itself.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DialogSortingBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RecyclerView sortList;

    /**
     * This is the same object as rootView, because bind passes the root for both constructor
     * arguments.
     */
    @NonNull
    public final LinearLayout sortContainer;

    private DialogSortingBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView sortList,
            @NonNull LinearLayout sortContainer) {
        this.rootView = rootView;
        this.sortList = sortList;
        this.sortContainer = sortContainer;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogSortingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogSortingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Here parent is used only to derive layout params. Adding to it is done below, so passing
        // attachToParent true with a null parent fails.
        View root = inflater.inflate(LayoutIds.dialog_sorting, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogSortingBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = ResourceIds.recyclerView;
            RecyclerView sortList = ViewBindings.findChildViewById(rootView, id);
            if (sortList == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the root is not a LinearLayout. The single
            // cast value serves as both rootView and sortContainer.
            LinearLayout rootLayout = (LinearLayout) rootView;
            return new DialogSortingBinding(rootLayout, sortList, rootLayout);
        }
        // Control reaches this line only when the list lookup fails, so id names that view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
