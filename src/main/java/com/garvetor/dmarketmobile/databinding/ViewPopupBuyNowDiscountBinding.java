/*
 * Binds a layout with a LinearLayout root holding a primary text and a secondary text. inflate
 * loads the layout, attaches it when asked and then calls bind. bind looks up the primary text and
 * then the secondary one, returns a binding when both exist, and otherwise throws with the first
 * missing id.
 */
package com.garvetor.dmarketmobile.databinding;

import app.resources3.ResourceIds;
import app.resources3.LayoutIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewPopupBuyNowDiscountBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView primaryText;

    /**
     * Backed by the view with id popup_text, so this field's name and its id do not match.
     */
    @NonNull
    public final TextView secondaryText;

    private ViewPopupBuyNowDiscountBinding(@NonNull final LinearLayout rootView, @NonNull final TextView primaryText,
            @NonNull final TextView secondaryText) {
        this.rootView = rootView;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
    }

    @NonNull
    public static ViewPopupBuyNowDiscountBinding inflate(@NonNull final LayoutInflater layoutInflater) {
        return ViewPopupBuyNowDiscountBinding.inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ViewPopupBuyNowDiscountBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final ViewGroup parent,
            final boolean attachToParent) {
        // The inflater does not attach the view, so the inflated LinearLayout is what comes back
        // and goes to bind.
        final View view = layoutInflater.inflate(LayoutIds.view_popup_buy_now_discount, parent, false);
        if (attachToParent) {
            // Requires a non-null parent when attachToParent is true, or this throws
            // NullPointerException.
            parent.addView(view);
        }
        return ViewPopupBuyNowDiscountBinding.bind(view);
    }

    @NonNull
    public static ViewPopupBuyNowDiscountBinding bind(@NonNull final View view) {
        // Keeps the id of the lookup in progress. If popup_primary_text is found but popup_text is
        // not, the message names popup_text.
        int id;
        // A missing child view leaves the block with its id for the error below.
        noid: {
            id = ResourceIds.popup_primary_text;
            final TextView primaryText = (TextView) ViewBindings.findChildViewById(view, id);
            if (primaryText == null) {
                break noid;
            }
            id = ResourceIds.popup_text;
            final TextView secondaryText = (TextView) ViewBindings.findChildViewById(view, id);
            if (secondaryText == null) {
                break noid;
            }
            // Reached only when both lookups succeed. The root must be a LinearLayout or the cast
            // throws ClassCastException.
            return new ViewPopupBuyNowDiscountBinding((LinearLayout) view, primaryText, secondaryText);
        }
        // getResourceName converts the failed id into its package:type/entry name for the message.
        final String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
