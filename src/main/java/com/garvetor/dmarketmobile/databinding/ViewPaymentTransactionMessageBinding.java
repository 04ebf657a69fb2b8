/*
 * Binds a layout whose root is a single AppCompatTextView, with no child views exposed. inflate
 * loads the layout, attaches it only when asked and passes it to bind. bind rejects a null view
 * and casts the rest to the root type.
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

public final class ViewPaymentTransactionMessageBinding implements ViewBinding {
    @NonNull
    private final AppCompatTextView rootView;

    private ViewPaymentTransactionMessageBinding(@NonNull final AppCompatTextView rootView) {
        this.rootView = rootView;
    }

    @NonNull
    public static ViewPaymentTransactionMessageBinding inflate(@NonNull final LayoutInflater layoutInflater) {
        return ViewPaymentTransactionMessageBinding.inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ViewPaymentTransactionMessageBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final ViewGroup parent,
            final boolean attachToParent) {
        // attachToRoot is false, so the inflater returns the text view itself and the parent is
        // used only for layout params.
        final View view = layoutInflater.inflate(LayoutIds.view_payment_transaction_message, parent, false);
        if (attachToParent) {
            // A true attachToParent requires a non-null parent, or this line throws
            // NullPointerException.
            parent.addView(view);
        }
        return ViewPaymentTransactionMessageBinding.bind(view);
    }

    @NonNull
    public static ViewPaymentTransactionMessageBinding bind(@NonNull final View view) {
        // A null view fails here with the message rootView. A view of another type fails at the
        // cast below with ClassCastException.
        if (view == null) throw new NullPointerException("rootView");
        return new ViewPaymentTransactionMessageBinding((AppCompatTextView) view);
    }

    @Override
    public AppCompatTextView getRoot() {
        return rootView;
    }
}
