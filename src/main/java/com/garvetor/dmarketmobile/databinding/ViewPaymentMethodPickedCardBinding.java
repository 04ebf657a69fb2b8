/*
 * Binds a layout with a ConstraintLayout root holding an icon, a text, a divider, a button and a
 * label. inflate loads the layout, may attach it to a parent and hands it to bind. bind looks up
 * the five children in a fixed order and returns a binding only when every one is found. At the
 * first missing child it throws, naming that id.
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

import com.google.android.material.button.MaterialButton;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewPaymentMethodPickedCardBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final MaterialButton button;

    @NonNull
    public final AppCompatImageView icon;

    @NonNull
    public final AppCompatTextView label;

    @NonNull
    public final AppCompatTextView text;

    /**
     * Typed as a plain View, so bind stores whatever view carries picked_card_divider without a
     * cast.
     */
    @NonNull
    public final View divider;

    /**
     * The parameter order differs from the field declaration order and follows the lookup order in
     * bind; callers passing arguments by position must use this order.
     */
    private ViewPaymentMethodPickedCardBinding(@NonNull final ConstraintLayout rootView, @NonNull final AppCompatImageView icon,
            @NonNull final AppCompatTextView text, @NonNull final View divider, @NonNull final MaterialButton button, @NonNull final AppCompatTextView label) {
        this.rootView = rootView;
        this.icon = icon;
        this.text = text;
        this.divider = divider;
        this.button = button;
        this.label = label;
    }

    @NonNull
    public static ViewPaymentMethodPickedCardBinding inflate(@NonNull final LayoutInflater layoutInflater) {
        return ViewPaymentMethodPickedCardBinding.inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ViewPaymentMethodPickedCardBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final ViewGroup parent,
            final boolean attachToParent) {
        // Inflating without attaching keeps the parent's layout params in effect and returns the
        // inflated root for bind.
        final View view = layoutInflater.inflate(LayoutIds.view_payment_method_picked_card, parent, false);
        if (attachToParent) {
            // With attachToParent true, a null parent makes this throw NullPointerException.
            parent.addView(view);
        }
        return ViewPaymentMethodPickedCardBinding.bind(view);
    }

    @NonNull
    public static ViewPaymentMethodPickedCardBinding bind(@NonNull final View view) {
        int id;
        // A missing child view leaves the block with its id for the error below.
        noid: {
            // The order is icon, text, divider, button, label. For example, if the button and
            // label are both missing, the error names picked_card_button because the lookups stop
            // there.
            id = ResourceIds.picked_card_icon;
            final AppCompatImageView icon = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
            if (icon == null) {
                break noid;
            }
            id = ResourceIds.picked_card_text;
            final AppCompatTextView text = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
            if (text == null) {
                break noid;
            }
            id = ResourceIds.picked_card_divider;
            // No cast is applied, so any view type with this id satisfies the check; only its
            // absence fails.
            final View divider = ViewBindings.findChildViewById(view, id);
            if (divider == null) {
                break noid;
            }
            id = ResourceIds.picked_card_button;
            // The cast throws ClassCastException if the view with this id is not a MaterialButton.
            final MaterialButton button = (MaterialButton) ViewBindings.findChildViewById(view, id);
            if (button == null) {
                break noid;
            }
            id = ResourceIds.picked_card_label;
            AppCompatTextView label = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
            if (label == null) {
                break noid;
            }
            // Reached only after all five lookups succeed; the root must be a ConstraintLayout or
            // the cast throws.
            return new ViewPaymentMethodPickedCardBinding((ConstraintLayout) view, icon, text, divider, button, label);
        }
        // getResourceName turns the id of the failed lookup into its package:type/entry name for
        // the message.
        final String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
