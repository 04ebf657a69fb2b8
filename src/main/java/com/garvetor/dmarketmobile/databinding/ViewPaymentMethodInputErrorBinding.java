/*
 * Binds a layout whose root is itself an AppCompatTextView and which has no other exposed views.
 * inflate loads the layout, attaches it only on request and passes it to bind. bind checks the
 * view for null and casts it to become the root.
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

public final class ViewPaymentMethodInputErrorBinding implements ViewBinding {
    @NonNull
    private final AppCompatTextView rootView;

    private ViewPaymentMethodInputErrorBinding(@NonNull final AppCompatTextView rootView) {
        this.rootView = rootView;
    }

    @NonNull
    public static ViewPaymentMethodInputErrorBinding inflate(@NonNull final LayoutInflater layoutInflater) {
        return ViewPaymentMethodInputErrorBinding.inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ViewPaymentMethodInputErrorBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final ViewGroup parent,
            final boolean attachToParent) {
        // Passing false and adding the view below keeps the returned value as the inflated text
        // view rather than the parent.
        final View view = layoutInflater.inflate(LayoutIds.view_payment_method_input_error, parent, false);
        if (attachToParent) {
            // A true attachToParent with a null parent throws NullPointerException here.
            parent.addView(view);
        }
        return ViewPaymentMethodInputErrorBinding.bind(view);
    }

    @NonNull
    public static ViewPaymentMethodInputErrorBinding bind(@NonNull final View view) {
        // A null view fails at this point with the message rootView. A non-null view that is not
        // an AppCompatTextView fails at the cast with ClassCastException.
        if (view == null) throw new NullPointerException("rootView");
        return new ViewPaymentMethodInputErrorBinding((AppCompatTextView) view);
    }

    @Override
    public AppCompatTextView getRoot() {
        return rootView;
    }
}
