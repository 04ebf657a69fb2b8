/*
 * Binds a purchase-initiated overlay of an icon, a background and a text label inside a view the
 * caller already holds; no inflate method is offered. bind checks the children in the order icon,
 * background, text and returns a binding only when all three exist. The icon is typed as a plain
 * ImageView.
 */
package com.garvetor.dmarketmobile.databinding;

import app.resources3.ResourceIds;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewItemPurchaseInitiatedOverlayBinding implements ViewBinding {
    private final View rootView;
    public final View background;
    public final ImageView icon;
    public final AppCompatTextView text;

    /**
     * The parameter order is view, icon, background, text, which differs from the field order, so
     * the icon must come before the background.
     */
    private ViewItemPurchaseInitiatedOverlayBinding(View view, ImageView imageView, View view2, AppCompatTextView appCompatTextView) {
        this.rootView = view;
        this.icon = imageView;
        this.background = view2;
        this.text = appCompatTextView;
    }

    public static ViewItemPurchaseInitiatedOverlayBinding bind(View view) {
        // id is updated before each lookup so the throw can name the exact missing child. For
        // example, if the icon and background are found but the text is not, the message names
        // purchaseInitiatedText.
        int id = ResourceIds.purchaseInitiatedIcon;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, id);
        if (imageView != null) {
            id = ResourceIds.purchaseInitiatedBackground;
            View backgroundView = ViewBindings.findChildViewById(view, id);
            if (backgroundView != null) {
                id = ResourceIds.purchaseInitiatedText;
                AppCompatTextView appCompatTextView = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
                if (appCompatTextView != null) {
                    return new ViewItemPurchaseInitiatedOverlayBinding(view, imageView, backgroundView, appCompatTextView);
                }
            }
        }
        // Runs only after a failed lookup. getResourceName turns the numeric ID into a readable
        // resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
