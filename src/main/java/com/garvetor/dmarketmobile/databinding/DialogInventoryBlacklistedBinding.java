/*
 * Binds the inventory-blacklisted layout under a LinearLayout root to an icon, title and message
 * TextViews, and two buttons. bind looks them up in the order primary button, message, secondary
 * button, title, icon, and builds the binding only when all five are found.
 */
package com.garvetor.dmarketmobile.databinding;

import app.resources3.LayoutIds;
import app.resources3.ResourceIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import com.google.android.material.button.MaterialButton;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DialogInventoryBlacklistedBinding implements ViewBinding {
    public final AppCompatImageView icon;
    public final TextView messageText;
    public final MaterialButton primaryButton;
    private final LinearLayout rootView;
    public final MaterialButton secondaryButton;
    /**
     * A plain TextView, as is messageText, so the casts in bind accept any TextView subclass at
     * those IDs.
     */
    public final TextView titleText;

    /**
     * Constructor order (primaryButton, titleText, secondaryButton, messageText, icon) differs
     * from lookup order. bind therefore has to pass the later-found title before the message.
     */
    private DialogInventoryBlacklistedBinding(LinearLayout rootView, MaterialButton primaryButton, TextView titleText, MaterialButton secondaryButton, TextView messageText, AppCompatImageView icon) {
        this.rootView = rootView;
        this.primaryButton = primaryButton;
        this.titleText = titleText;
        this.secondaryButton = secondaryButton;
        this.messageText = messageText;
        this.icon = icon;
    }

    public static DialogInventoryBlacklistedBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static DialogInventoryBlacklistedBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(LayoutIds.dialogInventoryBlacklisted, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static DialogInventoryBlacklistedBinding bind(View rootView) {
        int id = ResourceIds.inventoryBlacklistedPrimaryButton;
        MaterialButton materialButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
        if (materialButton != null) {
            // Uses the generic ResourceIds.message here and ResourceIds.title below, rather than
            // inventoryBlacklisted-prefixed IDs. DialogFragmentAlertBinding looks up the same two
            // IDs.
            id = ResourceIds.message;
            TextView textView = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (textView != null) {
                id = ResourceIds.inventoryBlacklistedSecondaryButton;
                MaterialButton materialButton2 = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
                if (materialButton2 != null) {
                    id = ResourceIds.title;
                    TextView textView2 = (TextView) ViewBindings.findChildViewById(rootView, id);
                    if (textView2 != null) {
                        id = ResourceIds.inventoryBlacklistedIcon;
                        AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
                        if (appCompatImageView != null) {
                            // textView2 (from ResourceIds.title) goes to titleText and textView
                            // (from ResourceIds.message) to messageText. Exchanging them would
                            // still compile because both are TextView.
                            return new DialogInventoryBlacklistedBinding((LinearLayout) rootView, materialButton, textView2, materialButton2, textView, appCompatImageView);
                        }
                    }
                }
            }
        }
        // Reached from whichever lookup returned null first. For example, a layout lacking the
        // icon fails here with inventoryBlacklistedIcon in the message.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
