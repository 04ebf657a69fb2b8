/*
 * Binds a layout with a LinearLayoutCompat root that holds one required text view. inflate loads
 * the layout, may add it to a parent and passes it to bind. bind finds the text by id and builds
 * the binding, or throws naming the id if it is absent.
 */
package com.garvetor.dmarketmobile.databinding;

import app.resources3.ResourceIds;
import app.resources3.LayoutIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewPopupItemSalesInfoBinding implements ViewBinding {
    @NonNull
    private final LinearLayoutCompat rootView;

    /**
     * Looked up by popup_text, the same id the secondary text of the discount popup uses in its
     * own layout.
     */
    @NonNull
    public final TextView text;

    private ViewPopupItemSalesInfoBinding(@NonNull final LinearLayoutCompat rootView, @NonNull final TextView text) {
        this.rootView = rootView;
        this.text = text;
    }

    @NonNull
    public static ViewPopupItemSalesInfoBinding inflate(@NonNull final LayoutInflater layoutInflater) {
        return ViewPopupItemSalesInfoBinding.inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ViewPopupItemSalesInfoBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final ViewGroup parent,
            final boolean attachToParent) {
        // attachToRoot stays false, so the call returns the inflated LinearLayoutCompat, not the
        // parent.
        final View view = layoutInflater.inflate(LayoutIds.view_popup_item_sales_info, parent, false);
        if (attachToParent) {
            // A null parent with attachToParent true throws NullPointerException at this call.
            parent.addView(view);
        }
        return ViewPopupItemSalesInfoBinding.bind(view);
    }

    @NonNull
    public static ViewPopupItemSalesInfoBinding bind(@NonNull final View view) {
        // A single fixed id means the error can be thrown right after the lookup, with no labeled
        // block to track which child failed.
        final int id = ResourceIds.popup_text;
        final TextView text = (TextView) ViewBindings.findChildViewById(view, id);
        if (text == null) {
            final String missingId = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // The cast throws ClassCastException if the inflated root is not a LinearLayoutCompat.
        return new ViewPopupItemSalesInfoBinding((LinearLayoutCompat) view, text);
    }

    @NonNull
    public LinearLayoutCompat getRoot() {
        return rootView;
    }
}
