/*
 * Binds a layout whose root is itself a single text view, so the root is the only reference held
 * and bind does no child lookups.
 */
package com.garvetor.dmarketmobile.databinding;

import app.resources3.LayoutIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import androidx.viewbinding.ViewBinding;

public final class ViewTargetPriceFeeBinding implements ViewBinding {
    @NonNull
    private final AppCompatTextView rootView;

    private ViewTargetPriceFeeBinding(@NonNull AppCompatTextView rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public AppCompatTextView getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewTargetPriceFeeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewTargetPriceFeeBinding inflate(
        @NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent,
        boolean attachToParent
    ) {
        // The parent supplies layout params only; attaching happens below when requested.
        View root = inflater.inflate(LayoutIds.viewTargetPriceFee, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }

    @NonNull
    public static ViewTargetPriceFeeBinding bind(@NonNull View rootView) {
        // A null view fails here with a NullPointerException carrying the message "rootView"
        // instead of being stored.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Throws ClassCastException if the view passed in is not an AppCompatTextView.
        return new ViewTargetPriceFeeBinding((AppCompatTextView) rootView);
    }
}
