/*
 * Binds a layout with a ConstraintLayout root that holds an icon and a text view. inflate loads
 * the layout, may attach it to a parent, then calls bind. bind looks up each child by id in a
 * fixed order and builds the binding only when every lookup succeeds. Otherwise it throws with the
 * resource name of the first id that was not found.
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

public final class ViewPaymentMethodFieldValueSelectedAddBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView icon;

    @NonNull
    public final AppCompatTextView text;

    private ViewPaymentMethodFieldValueSelectedAddBinding(@NonNull final ConstraintLayout rootView, @NonNull final AppCompatImageView icon,
            @NonNull final AppCompatTextView text) {
        this.rootView = rootView;
        this.icon = icon;
        this.text = text;
    }

    @NonNull
    public static ViewPaymentMethodFieldValueSelectedAddBinding inflate(@NonNull final LayoutInflater layoutInflater) {
        return ViewPaymentMethodFieldValueSelectedAddBinding.inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ViewPaymentMethodFieldValueSelectedAddBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final ViewGroup parent,
            final boolean attachToParent) {
        // Inflating without attaching lets the parent set layout params while keeping the inflated
        // root as the value handed to bind.
        final View view = layoutInflater.inflate(LayoutIds.view_payment_method_field_value_selected_add, parent, false);
        if (attachToParent) {
            // With attachToParent true and a null parent, this call throws NullPointerException.
            parent.addView(view);
        }
        return ViewPaymentMethodFieldValueSelectedAddBinding.bind(view);
    }

    @NonNull
    public static ViewPaymentMethodFieldValueSelectedAddBinding bind(@NonNull final View view) {
        // Always holds the id of the lookup in progress. For example, if the icon is found but the
        // text is not, id equals field_value_text when the message is built.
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
            // Reached only after both lookups succeed. The cast throws ClassCastException if the
            // layout root is not a ConstraintLayout.
            return new ViewPaymentMethodFieldValueSelectedAddBinding((ConstraintLayout) view, icon, text);
        }
        // Resources.getResourceName turns the numeric id into its package:type/entry name, so the
        // message names the missing view readably.
        final String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
