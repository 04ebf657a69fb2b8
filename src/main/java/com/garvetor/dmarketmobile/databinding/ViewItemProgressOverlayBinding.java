/*
 * Binds a progress overlay made of a background view and a ProgressBar spinner inside a view the
 * caller already holds; no inflate method is offered. bind finds the background and then the
 * spinner, and throws with the missing child's ID otherwise.
 */
package com.garvetor.dmarketmobile.databinding;

import app.resources3.ResourceIds;

import android.view.View;
import android.widget.ProgressBar;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewItemProgressOverlayBinding implements ViewBinding {
    private final View rootView;
    public final View background;
    public final ProgressBar spinner;

    private ViewItemProgressOverlayBinding(View view, View view2, ProgressBar progressBar) {
        this.rootView = view;
        this.background = view2;
        this.spinner = progressBar;
    }

    public static ViewItemProgressOverlayBinding bind(View view) {
        // A missing background stops the search with id still set to progressBackground, so the
        // spinner is only looked up after the background has been found.
        int id = ResourceIds.progressBackground;
        View backgroundView = ViewBindings.findChildViewById(view, id);
        if (backgroundView != null) {
            id = ResourceIds.spinner;
            // A spinner ID that points at a view that is not a ProgressBar fails here with
            // ClassCastException rather than the throw below.
            ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(view, id);
            if (progressBar != null) {
                return new ViewItemProgressOverlayBinding(view, backgroundView, progressBar);
            }
        }
        // Runs only after a failed lookup. The message names whichever ID id held at that moment.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
