/*
 * Binds a layout with a CardView root and an inner LinearLayout that holds the menu entries.
 * inflate loads the layout, attaches it only on request and then calls bind. bind finds that
 * LinearLayout by id and returns the binding, or throws with the id's resource name if the lookup
 * fails.
 */
package com.garvetor.dmarketmobile.databinding;

import app.resources3.ResourceIds;
import app.resources3.LayoutIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewPopupMenuBinding implements ViewBinding {
    @NonNull
    private final CardView rootView;

    /**
     * Found by the id popup_menu_items.
     */
    @NonNull
    public final LinearLayout menu;

    private ViewPopupMenuBinding(@NonNull final CardView rootView, @NonNull final LinearLayout menu) {
        this.rootView = rootView;
        this.menu = menu;
    }

    @NonNull
    public static ViewPopupMenuBinding inflate(@NonNull final LayoutInflater layoutInflater) {
        return ViewPopupMenuBinding.inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ViewPopupMenuBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final ViewGroup parent,
            final boolean attachToParent) {
        // Inflating unattached returns the CardView root itself while the parent still gives
        // layout params.
        final View view = layoutInflater.inflate(LayoutIds.view_popup_menu, parent, false);
        if (attachToParent) {
            // attachToParent true with a null parent throws NullPointerException here.
            parent.addView(view);
        }
        return ViewPopupMenuBinding.bind(view);
    }

    @NonNull
    public static ViewPopupMenuBinding bind(@NonNull final View view) {
        // Only one child is required, so the lookup and its error share one fixed id and need no
        // labeled block.
        final int id = ResourceIds.popup_menu_items;
        final LinearLayout menu = (LinearLayout) ViewBindings.findChildViewById(view, id);
        if (menu == null) {
            final String missingId = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // The cast throws ClassCastException if the root is not a CardView.
        return new ViewPopupMenuBinding((CardView) view, menu);
    }

    @Override
    public CardView getRoot() {
        return rootView;
    }
}
