/*
 * Binds an overlay made of an icon, a background view and a text label inside a view the caller
 * already holds; there is no inflate method. bind looks up the three children in a fixed order and
 * returns a binding only when all of them are found.
 */
package com.garvetor.dmarketmobile.databinding;

import app.resources3.ResourceIds;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewItemNoInstantPriceOverlayBinding implements ViewBinding {
    private final View rootView;
    public final View background;
    public final AppCompatImageView icon;
    public final AppCompatTextView text;

    /**
     * The parameter order is view, icon, background, text, which is not the field order, so
     * callers must pass the icon before the background.
     */
    private ViewItemNoInstantPriceOverlayBinding(View view, AppCompatImageView appCompatImageView, View view2, AppCompatTextView appCompatTextView) {
        this.rootView = view;
        this.icon = appCompatImageView;
        this.background = view2;
        this.text = appCompatTextView;
    }

    public static ViewItemNoInstantPriceOverlayBinding bind(View view) {
        // id is reassigned before each lookup, so the exception below names the child that was
        // missing. For example, if the icon is found but the background is not, id still holds
        // noInstantPriceBackground when the throw runs.
        int id = ResourceIds.noInstantPriceIcon;
        AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
        if (appCompatImageView != null) {
            id = ResourceIds.noInstantPriceBackground;
            View backgroundView = ViewBindings.findChildViewById(view, id);
            if (backgroundView != null) {
                id = ResourceIds.noInstantPriceText;
                AppCompatTextView appCompatTextView = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
                if (appCompatTextView != null) {
                    return new ViewItemNoInstantPriceOverlayBinding(view, appCompatImageView, backgroundView, appCompatTextView);
                }
            }
        }
        // Runs only after a failed lookup. getResourceName turns the int ID into its resource name
        // for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
