/*
 * Binds a layout with a ConstraintLayout root that shows an icon, a label and a value text.
 * inflate loads and optionally attaches the layout, then defers to bind. bind fetches the children
 * by id in the order icon, label, text and stops at the first one not found. It then throws a
 * NullPointerException naming that id, and returns a binding only when all three children exist.
 */
package com.garvetor.dmarketmobile.databinding;

import app.resources3.ResourceIds;
import app.resources3.LayoutIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewPaymentMethodFieldValueSelectedPaymentMethodBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView icon;

    @NonNull
    public final AppCompatTextView label;

    /**
     * Filled from the view with id field_value_text, not an id named after value.
     */
    @NonNull
    public final AppCompatTextView value;

    private ViewPaymentMethodFieldValueSelectedPaymentMethodBinding(@NonNull final ConstraintLayout rootView, @NonNull final AppCompatImageView icon,
            @NonNull final AppCompatTextView label, @NonNull final AppCompatTextView value) {
        this.rootView = rootView;
        this.icon = icon;
        this.label = label;
        this.value = value;
    }

    @NonNull
    public static ViewPaymentMethodFieldValueSelectedPaymentMethodBinding inflate(@NonNull final LayoutInflater layoutInflater) {
        return ViewPaymentMethodFieldValueSelectedPaymentMethodBinding.inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ViewPaymentMethodFieldValueSelectedPaymentMethodBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final ViewGroup parent,
            final boolean attachToParent) {
        // The inflater never attaches the view itself, so the returned object is always the
        // inflated root rather than the parent.
        final View view = layoutInflater.inflate(LayoutIds.view_payment_method_field_value_selected_payment_method, parent, false);
        if (attachToParent) {
            // Requires a non-null parent whenever attachToParent is true, or this line throws
            // NullPointerException.
            parent.addView(view);
        }
        return ViewPaymentMethodFieldValueSelectedPaymentMethodBinding.bind(view);
    }

    @NonNull
    public static ViewPaymentMethodFieldValueSelectedPaymentMethodBinding bind(@NonNull final View view) {
        int id;
        // A missing child view leaves the block with its id for the error below.
        noid: {
            // The icon is looked up first, so a layout missing every child reports
            // field_value_icon.
            id = ResourceIds.field_value_icon;
            final AppCompatImageView icon = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
            if (icon == null) {
                break noid;
            }
            id = ResourceIds.field_value_label;
            final AppCompatTextView label = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
            if (label == null) {
                break noid;
            }
            id = ResourceIds.field_value_text;
            AppCompatTextView value = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
            if (value == null) {
                break noid;
            }
            // Runs only after all three lookups succeed. A root that is not a ConstraintLayout
            // makes the cast throw ClassCastException.
            return new ViewPaymentMethodFieldValueSelectedPaymentMethodBinding((ConstraintLayout) view, icon, label, value);
        }
        // The id still holds the last lookup attempted, which getResourceName turns into its
        // readable package:type/entry name.
        final String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
