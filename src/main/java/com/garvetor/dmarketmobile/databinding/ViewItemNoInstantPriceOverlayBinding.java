package com.garvetor.dmarketmobile.databinding;

import app.resources3.ResourceIds;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import binding.ViewBinding;
import binding.ViewBindingFinder;

/**
 * Binds an overlay that is already inflated. There is no inflate method here, and the root stays a
 * plain View that is never cast.
 */
public final class ViewItemNoInstantPriceOverlayBinding implements ViewBinding {
    private final View rootView;
    public final View background;
    public final AppCompatImageView icon;
    public final AppCompatTextView text;

    private ViewItemNoInstantPriceOverlayBinding(View view, AppCompatImageView appCompatImageView, View view2, AppCompatTextView appCompatTextView) {
        this.rootView = view;
        this.icon = appCompatImageView;
        this.background = view2;
        this.text = appCompatTextView;
    }

    public static ViewItemNoInstantPriceOverlayBinding bind(View view) {
        // id always holds the id of the last lookup, so the exception below names the first
        // required child that was missing.
        int id = ResourceIds.noInstantPriceIcon;
        AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindingFinder.findChildViewById(view, id);
        if (appCompatImageView != null) {
            id = ResourceIds.noInstantPriceBackground;
            View backgroundView = ViewBindingFinder.findChildViewById(view, id);
            if (backgroundView != null) {
                id = ResourceIds.noInstantPriceText;
                AppCompatTextView appCompatTextView = (AppCompatTextView) ViewBindingFinder.findChildViewById(view, id);
                if (appCompatTextView != null) {
                    return new ViewItemNoInstantPriceOverlayBinding(view, appCompatImageView, backgroundView, appCompatTextView);
                }
            }
        }
        // Reached only when one of the lookups returned null.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
