/*
 * Binds a layout with a ConstraintLayout root holding an icon and a text view. inflate loads the
 * layout, adds it to a parent when asked and then calls bind. bind looks up the icon and then the
 * text by id, builds the binding when both exist, and otherwise throws naming the id that was not
 * found.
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

public final class ViewPaymentMethodFieldValueUnselectedBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView icon;

    @NonNull
    public final AppCompatTextView text;

    private ViewPaymentMethodFieldValueUnselectedBinding(@NonNull final ConstraintLayout rootView, @NonNull final AppCompatImageView icon,
            @NonNull final AppCompatTextView text) {
        this.rootView = rootView;
        this.icon = icon;
        this.text = text;
    }

    @NonNull
    public static ViewPaymentMethodFieldValueUnselectedBinding inflate(@NonNull final LayoutInflater layoutInflater) {
        return ViewPaymentMethodFieldValueUnselectedBinding.inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ViewPaymentMethodFieldValueUnselectedBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final ViewGroup parent,
            final boolean attachToParent) {
        // The view is inflated unattached, so the inflater returns it and not the parent, and it
        // is added below only on request.
        final View view = layoutInflater.inflate(LayoutIds.view_payment_method_field_value_unselected, parent, false);
        if (attachToParent) {
            // Needs a non-null parent when attachToParent is true, or this line throws
            // NullPointerException.
            parent.addView(view);
        }
        return ViewPaymentMethodFieldValueUnselectedBinding.bind(view);
    }

    @NonNull
    public static ViewPaymentMethodFieldValueUnselectedBinding bind(@NonNull final View view) {
        // Tracks the current lookup: if the icon is found and the text is missing, id ends as
        // field_value_text and the message names it.
        int id;
        // A missing child view leaves the block with its id for the error below.
        noid: {
            id = ResourceIds.field_value_icon;
            final AppCompatImageView icon = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
            if (icon == null) {
                break noid;
            }
            id = ResourceIds.field_value_text;
            AppCompatTextView text = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
            if (text == null) {
                break noid;
            }
            // Built only after both lookups return non-null. The cast throws ClassCastException if
            // the root is not a ConstraintLayout.
            return new ViewPaymentMethodFieldValueUnselectedBinding((ConstraintLayout) view, icon, text);
        }
        // getResourceName renders the failed id as package:type/entry, so the exception text names
        // the missing view.
        final String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
