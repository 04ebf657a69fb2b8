/*
 * Binds the numeric-mark review layout, which holds a RecyclerView and a label text under a
 * ConstraintLayout root. inflate builds the tree and delegates to bind. bind looks up mark_list,
 * then mark_label, and throws a NullPointerException naming the first one missing.
 */
package com.garvetor.dmarketmobile.databinding;

import app.resources3.LayoutIds;
import app.resources3.ResourceIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentReviewNumericMarkBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView markLabel;

    /**
     * Only the view reference is kept; this class sets no adapter or layout manager on it.
     */
    @NonNull
    public final RecyclerView markList;

    private FragmentReviewNumericMarkBinding(@NonNull final ConstraintLayout rootView,
            @NonNull final RecyclerView markList,
            @NonNull final TextView markLabel) {
        this.rootView = rootView;
        this.markList = markList;
        this.markLabel = markLabel;
    }

    @NonNull
    public static FragmentReviewNumericMarkBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null, since the root is added to it after
     * inflation.
     */
    @NonNull
    public static FragmentReviewNumericMarkBinding inflate(@NonNull final LayoutInflater inflater,
            @Nullable final ViewGroup parent, final boolean attachToParent) {
        final View root = inflater.inflate(LayoutIds.fragment_review_numeric_mark, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * If both views are missing, the error names mark_list, because it is searched first and the
     * break leaves id on it.
     */
    @NonNull
    public static FragmentReviewNumericMarkBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = ResourceIds.mark_list;
            RecyclerView markList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (markList == null) {
                break missingId;
            }

            id = ResourceIds.mark_label;
            TextView markLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (markLabel == null) {
                break missingId;
            }

            // The root is cast to ConstraintLayout only after both children were found.
            return new FragmentReviewNumericMarkBinding((ConstraintLayout) rootView, markList, markLabel);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
