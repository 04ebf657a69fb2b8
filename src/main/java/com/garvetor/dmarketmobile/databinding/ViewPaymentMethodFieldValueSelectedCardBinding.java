/*
 * Binds a layout with a ConstraintLayout root holding an icon, a label and a value text. inflate
 * loads the layout, may add it to a parent and then calls bind. bind resolves the three children
 * in the order icon, label, text and returns a binding only when all three are found. Otherwise it
 * throws, naming the first missing id.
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

public final class ViewPaymentMethodFieldValueSelectedCardBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView icon;

    @NonNull
    public final AppCompatTextView label;

    /**
     * Backed by the view with id field_value_text, so the field name and its id differ.
     */
    @NonNull
    public final AppCompatTextView value;

    private ViewPaymentMethodFieldValueSelectedCardBinding(@NonNull final ConstraintLayout rootView, @NonNull final AppCompatImageView icon,
            @NonNull final AppCompatTextView label, @NonNull final AppCompatTextView value) {
        this.rootView = rootView;
        this.icon = icon;
        this.label = label;
        this.value = value;
    }

    @NonNull
    public static ViewPaymentMethodFieldValueSelectedCardBinding inflate(@NonNull final LayoutInflater layoutInflater) {
        return ViewPaymentMethodFieldValueSelectedCardBinding.inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ViewPaymentMethodFieldValueSelectedCardBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final ViewGroup parent,
            final boolean attachToParent) {
        // Passing false and attaching separately keeps the parent's layout params in play while
        // the inflated root is what bind receives.
        final View view = layoutInflater.inflate(LayoutIds.view_payment_method_field_value_selected_card, parent, false);
        if (attachToParent) {
            // A true attachToParent with a null parent throws NullPointerException here.
            parent.addView(view);
        }
        return ViewPaymentMethodFieldValueSelectedCardBinding.bind(view);
    }

    @NonNull
    public static ViewPaymentMethodFieldValueSelectedCardBinding bind(@NonNull final View view) {
        int id;
        // A missing child view leaves the block with its id for the error below.
        noid: {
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
            // Checked last, so if both label and text are missing the error names
            // field_value_label, the earlier id.
            id = ResourceIds.field_value_text;
            AppCompatTextView value = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
            if (value == null) {
                break noid;
            }
            // The root cast throws ClassCastException when the inflated root is not a
            // ConstraintLayout.
            return new ViewPaymentMethodFieldValueSelectedCardBinding((ConstraintLayout) view, icon, label, value);
        }
        // getResourceName yields the full package:type/entry form of the id that failed, which is
        // appended to the fixed prefix.
        final String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
