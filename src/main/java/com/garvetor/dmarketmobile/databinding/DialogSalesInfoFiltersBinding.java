/*
 * Inflates or wraps dialog_sales_info_filters, a FrameLayout-rooted layout holding a
 * MaterialButton and a RecyclerView, and hands both out as public fields. inflate builds the view
 * tree and delegates to bind. bind looks up the button first, then the list, and stops at the
 * first one missing.
 */
package com.garvetor.dmarketmobile.databinding;

import app.resources3.LayoutIds;
import app.resources3.ResourceIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

public final class DialogSalesInfoFiltersBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final MaterialButton filterButton;

    @NonNull
    public final RecyclerView filterList;

    private DialogSalesInfoFiltersBinding(@NonNull FrameLayout rootView,
            @NonNull MaterialButton filterButton, @NonNull RecyclerView filterList) {
        this.rootView = rootView;
        this.filterButton = filterButton;
        this.filterList = filterList;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogSalesInfoFiltersBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogSalesInfoFiltersBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The view is inflated without attaching so that bind receives the layout's own root.
        // Attaching is done by hand, which requires a non-null parent when attachToParent is true.
        View root = inflater.inflate(LayoutIds.dialog_sales_info_filters, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogSalesInfoFiltersBinding bind(@NonNull View rootView) {
        int id;
        // id is overwritten before each lookup, so after a break it names the view that was not
        // found. For example, if the button is found but the list is not, id equals
        // ResourceIds.recyclerView when control leaves the block.
        missingId: {
            id = ResourceIds.salesInfoFiltersButton;
            MaterialButton filterButton = ViewBindings.findChildViewById(rootView, id);
            if (filterButton == null) {
                break missingId;
            }

            id = ResourceIds.recyclerView;
            RecyclerView filterList = ViewBindings.findChildViewById(rootView, id);
            if (filterList == null) {
                break missingId;
            }

            return new DialogSalesInfoFiltersBinding((FrameLayout) rootView, filterButton,
                    filterList);
        }
        // getResourceName turns the numeric ID into its full resource name, so the message says
        // which view the layout lacks.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
