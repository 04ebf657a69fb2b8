/*
 * Binds an overlay of icon, background and text inside a view the caller already holds; there is
 * no inflate method. bind checks the children in the order icon, background, text and builds the
 * binding only when all three are present.
 */
package com.garvetor.dmarketmobile.databinding;

import app.resources3.ResourceIds;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewItemP2pOnlyOverlayBinding implements ViewBinding {
    private final View rootView;
    public final View background;
    public final AppCompatImageView icon;
    public final AppCompatTextView text;

    /**
     * The parameter order is view, icon, background, text, which differs from the field
     * declaration order, so callers must pass the icon before the background.
     */
    private ViewItemP2pOnlyOverlayBinding(View view, AppCompatImageView appCompatImageView, View view2, AppCompatTextView appCompatTextView) {
        this.rootView = view;
        this.icon = appCompatImageView;
        this.background = view2;
        this.text = appCompatTextView;
    }

    public static ViewItemP2pOnlyOverlayBinding bind(View view) {
        // Each lookup first stores its ID in id. When a lookup returns null, the throw below
        // reports that ID. A missing p2pOnlyText, for example, is reported only after the icon and
        // background checks have passed.
        int id = ResourceIds.p2pOnlyIcon;
        AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
        if (appCompatImageView != null) {
            id = ResourceIds.p2pOnlyBackground;
            View backgroundView = ViewBindings.findChildViewById(view, id);
            if (backgroundView != null) {
                id = ResourceIds.p2pOnlyText;
                AppCompatTextView appCompatTextView = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
                if (appCompatTextView != null) {
                    return new ViewItemP2pOnlyOverlayBinding(view, appCompatImageView, backgroundView, appCompatTextView);
                }
            }
        }
        // Runs only after a failed lookup. getResourceName turns the numeric ID into its resource
        // name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
