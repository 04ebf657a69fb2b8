/*
 * Binds a layout whose root is a single TextView with no other exposed views. inflate loads the
 * layout, attaches it only when requested and hands it to bind. bind rejects null and casts the
 * view to a TextView.
 */
package com.garvetor.dmarketmobile.databinding;

import app.resources3.LayoutIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;

public final class ViewPopupMenuItemBinding implements ViewBinding {
    @NonNull
    private final TextView rootView;

    private ViewPopupMenuItemBinding(@NonNull final TextView rootView) {
        this.rootView = rootView;
    }

    @NonNull
    public static ViewPopupMenuItemBinding inflate(@NonNull final LayoutInflater layoutInflater) {
        return ViewPopupMenuItemBinding.inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ViewPopupMenuItemBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final ViewGroup parent,
            final boolean attachToParent) {
        // The view is inflated unattached, so the TextView is what is returned and later added to
        // the parent on request.
        final View view = layoutInflater.inflate(LayoutIds.view_popup_menu_item, parent, false);
        if (attachToParent) {
            // With attachToParent true, a null parent throws NullPointerException here.
            parent.addView(view);
        }
        return ViewPopupMenuItemBinding.bind(view);
    }

    @NonNull
    public static ViewPopupMenuItemBinding bind(@NonNull final View view) {
        // A null view fails here with the message rootView; a non-TextView fails at the cast with
        // ClassCastException.
        if (view == null) throw new NullPointerException("rootView");
        return new ViewPopupMenuItemBinding((TextView) view);
    }

    @Override
    public TextView getRoot() {
        return rootView;
    }
}
