/*
 * Binds a layout with a ConstraintLayout root that holds an icon, a label and a value text.
 * inflate loads the layout, attaches it to a parent only on request and passes it to bind. bind
 * resolves the children in the fixed order icon, label, text. It builds the binding when all are
 * found and otherwise throws, naming the first missing id.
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

public final class ViewPaymentMethodFieldValueSelectedWalletBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView icon;

    @NonNull
    public final AppCompatTextView label;

    /**
     * Comes from the child with id field_value_text, so the field and the id carry different
     * names.
     */
    @NonNull
    public final AppCompatTextView value;

    private ViewPaymentMethodFieldValueSelectedWalletBinding(@NonNull final ConstraintLayout rootView, @NonNull final AppCompatImageView icon,
            @NonNull final AppCompatTextView label, @NonNull final AppCompatTextView value) {
        this.rootView = rootView;
        this.icon = icon;
        this.label = label;
        this.value = value;
    }

    @NonNull
    public static ViewPaymentMethodFieldValueSelectedWalletBinding inflate(@NonNull final LayoutInflater layoutInflater) {
        return ViewPaymentMethodFieldValueSelectedWalletBinding.inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ViewPaymentMethodFieldValueSelectedWalletBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final ViewGroup parent,
            final boolean attachToParent) {
        // Inflating with attachToRoot false keeps the inflated view as the return value while the
        // parent still provides layout params.
        final View view = layoutInflater.inflate(LayoutIds.view_payment_method_field_value_selected_wallet, parent, false);
        if (attachToParent) {
            // With attachToParent true, a null parent throws NullPointerException here.
            parent.addView(view);
        }
        return ViewPaymentMethodFieldValueSelectedWalletBinding.bind(view);
    }

    @NonNull
    public static ViewPaymentMethodFieldValueSelectedWalletBinding bind(@NonNull final View view) {
        int id;
        // A missing child view leaves the block with its id for the error below.
        noid: {
            id = ResourceIds.field_value_icon;
            final AppCompatImageView icon = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
            if (icon == null) {
                break noid;
            }
            // The label is looked up second. With the icon present and the label absent, the error
            // names field_value_label and the text lookup never runs.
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
            // Only reached when every child exists. The cast throws ClassCastException if the root
            // is not a ConstraintLayout.
            return new ViewPaymentMethodFieldValueSelectedWalletBinding((ConstraintLayout) view, icon, label, value);
        }
        // getResourceName maps the id of the failed lookup to its package:type/entry name for the
        // message.
        final String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
