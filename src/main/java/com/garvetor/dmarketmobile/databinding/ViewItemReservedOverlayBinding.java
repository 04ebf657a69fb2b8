/*
 * Binds a reserved-state overlay of an ImageView icon, a background and a text label inside a view
 * the caller already holds; no inflate method is offered. bind looks for the icon, then the
 * background, then the text, and builds the binding only if all three are found.
 */
package com.garvetor.dmarketmobile.databinding;

import app.resources3.ResourceIds;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewItemReservedOverlayBinding implements ViewBinding {
    private final View rootView;
    public final View background;
    public final ImageView icon;
    public final AppCompatTextView text;

    /**
     * The parameter order puts the icon before the background, unlike the field order, so
     * arguments must follow the constructor and not the fields.
     */
    private ViewItemReservedOverlayBinding(View view, ImageView imageView, View view2, AppCompatTextView appCompatTextView) {
        this.rootView = view;
        this.icon = imageView;
        this.background = view2;
        this.text = appCompatTextView;
    }

    public static ViewItemReservedOverlayBinding bind(View view) {
        // Each lookup first stores its ID in id. If reservedIcon is missing, the later children
        // are never looked up and the message names reservedIcon.
        int id = ResourceIds.reservedIcon;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, id);
        if (imageView != null) {
            id = ResourceIds.reservedBackground;
            View backgroundView = ViewBindings.findChildViewById(view, id);
            if (backgroundView != null) {
                id = ResourceIds.reservedText;
                AppCompatTextView appCompatTextView = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
                if (appCompatTextView != null) {
                    return new ViewItemReservedOverlayBinding(view, imageView, backgroundView, appCompatTextView);
                }
            }
        }
        // Runs only after a failed lookup. The message uses the resource name of the ID that
        // failed.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
