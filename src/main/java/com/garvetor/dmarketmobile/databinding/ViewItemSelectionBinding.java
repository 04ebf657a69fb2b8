/*
 * Binds a selection overlay of a checkbox image and a background view inside a view the caller
 * already holds; no inflate method is offered. bind finds the checkbox and then the background,
 * and throws with the missing ID if either is absent.
 */
package com.garvetor.dmarketmobile.databinding;

import app.resources3.ResourceIds;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewItemSelectionBinding implements ViewBinding {
    private final View rootView;
    public final AppCompatImageView checkbox;
    public final View background;

    private ViewItemSelectionBinding(View view, AppCompatImageView appCompatImageView, View view2) {
        this.rootView = view;
        this.checkbox = appCompatImageView;
        this.background = view2;
    }

    public static ViewItemSelectionBinding bind(View view) {
        // When the checkbox is missing, id stays at checkbox and the background is never looked
        // up. A missing selectionBackground is reported only after the checkbox was found.
        int id = ResourceIds.checkbox;
        AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
        if (appCompatImageView != null) {
            id = ResourceIds.selectionBackground;
            View backgroundView = ViewBindings.findChildViewById(view, id);
            if (backgroundView != null) {
                return new ViewItemSelectionBinding(view, appCompatImageView, backgroundView);
            }
        }
        // Runs only after one of the two lookups failed. id names the one that failed.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
