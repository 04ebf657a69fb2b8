/*
 * Wraps a layout whose root is a single AppCompatTextView and gives callers typed access to it.
 * inflate loads the layout, adds it to a parent when asked, and passes the root to bind. bind
 * casts that root and exposes it both as the root and as text.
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

public final class ViewPaymentMethodFieldValueDropDownBinding implements ViewBinding {
    @NonNull
    private final AppCompatTextView rootView;

    /**
     * Points at the same object as rootView, because bind passes one view for both constructor
     * arguments.
     */
    @NonNull
    public final AppCompatTextView text;

    private ViewPaymentMethodFieldValueDropDownBinding(@NonNull final AppCompatTextView rootView, @NonNull final AppCompatTextView text) {
        this.rootView = rootView;
        this.text = text;
    }

    @NonNull
    public static ViewPaymentMethodFieldValueDropDownBinding inflate(@NonNull final LayoutInflater layoutInflater) {
        return ViewPaymentMethodFieldValueDropDownBinding.inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ViewPaymentMethodFieldValueDropDownBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final ViewGroup parent,
            final boolean attachToParent) {
        // attachToRoot stays false, so the parent can still supply layout params while the call
        // returns the inflated view rather than the parent.
        final View view = layoutInflater.inflate(LayoutIds.view_payment_method_field_value_drop_down, parent, false);
        if (attachToParent) {
            // A true attachToParent needs a non-null parent, or this throws NullPointerException.
            parent.addView(view);
        }
        return ViewPaymentMethodFieldValueDropDownBinding.bind(view);
    }

    @NonNull
    public static ViewPaymentMethodFieldValueDropDownBinding bind(@NonNull final View view) {
        if (view == null) throw new NullPointerException("rootView");
        AppCompatTextView text = (AppCompatTextView) view;
        return new ViewPaymentMethodFieldValueDropDownBinding((AppCompatTextView) view, text);
    }

    @Override
    public AppCompatTextView getRoot() {
        return rootView;
    }
}
