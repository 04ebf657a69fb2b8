/*
 * Binds a view that holds two MaterialButtons, primary and secondary. Only bind is offered, so the
 * caller supplies a view that is already inflated; bind looks up both buttons by id and builds the
 * binding only when each is found, and otherwise throws, naming the missing id.
 */
package com.garvetor.dmarketmobile.databinding;

import app.resources3.ResourceIds;

import android.view.View;

import com.google.android.material.button.MaterialButton;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewP2pMarketFloatingMenuBinding implements ViewBinding {

    public final MaterialButton primaryButton;

    public final MaterialButton secondaryButton;

    /**
     * Kept as plain View without a cast, so bind accepts any root view class.
     */
    private final View rootView;

    private ViewP2pMarketFloatingMenuBinding(View view, MaterialButton primaryButton, MaterialButton secondaryButton) {
        this.rootView = view;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
    }

    public static ViewP2pMarketFloatingMenuBinding bind(View view) {
        // Looks up each required child in turn; the id of the first missing one is reported.
        int id;
        id = ResourceIds.p2p_market_floating_menu_primary_button;
        MaterialButton primaryButton = (MaterialButton) ViewBindings.findChildViewById(view, id);
        if (primaryButton != null) {
            id = ResourceIds.p2p_market_floating_menu_secondary_button;
            MaterialButton secondaryButton = (MaterialButton) ViewBindings.findChildViewById(view, id);
            if (secondaryButton != null) {
                return new ViewP2pMarketFloatingMenuBinding(view, primaryButton, secondaryButton);
            }
        }
        // If the primary button is missing, id still holds its id, and the secondary button is
        // never looked up.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
