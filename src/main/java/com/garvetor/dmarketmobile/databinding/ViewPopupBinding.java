/*
 * Binds a layout with a FrameLayout root and a single required message text view. inflate loads
 * the layout, optionally adds it to a parent and passes it to bind. bind looks up the message by
 * id and builds the binding, or throws naming the id when no such child is found.
 */
package com.garvetor.dmarketmobile.databinding;

import app.resources3.ResourceIds;
import app.resources3.LayoutIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewPopupBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final TextView message;

    private ViewPopupBinding(@NonNull final FrameLayout rootView, @NonNull final TextView message) {
        this.rootView = rootView;
        this.message = message;
    }

    @NonNull
    public static ViewPopupBinding inflate(@NonNull final LayoutInflater layoutInflater) {
        return ViewPopupBinding.inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ViewPopupBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final ViewGroup parent,
            final boolean attachToParent) {
        // Inflating unattached keeps the returned view as the FrameLayout root while the parent
        // still supplies layout params.
        final View view = layoutInflater.inflate(LayoutIds.view_popup, parent, false);
        if (attachToParent) {
            // A true attachToParent with a null parent throws NullPointerException here.
            parent.addView(view);
        }
        return ViewPopupBinding.bind(view);
    }

    @NonNull
    public static ViewPopupBinding bind(@NonNull final View view) {
        // With only one child to find, the id never changes, so the error is raised right at the
        // failed lookup without a labeled block.
        final int id = ResourceIds.popup_message;
        final TextView message = (TextView) ViewBindings.findChildViewById(view, id);
        if (message == null) {
            final String missingId = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // The cast throws ClassCastException if the inflated root is not a FrameLayout.
        return new ViewPopupBinding((FrameLayout) view, message);
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }
}
