/*
 * Binds a success overlay whose root is kept as a plain View, with an image, a divider and a text
 * view as required children. Only bind is offered, so callers must already hold the inflated tree.
 * bind looks the three children up in order and throws, naming the first ID that cannot be found.
 */
package com.garvetor.dmarketmobile.databinding;

import app.resources3.ResourceIds;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * A view binding class for the view_item_success_overlay layout.
 */
public final class ViewItemSuccessOverlayBinding implements ViewBinding {
    /**
     * Stored without a cast, so a root of any View subclass is accepted.
     */
    private final View rootView;

    public final ImageView imageView;

    public final View divider;

    public final AppCompatTextView textView;

    private ViewItemSuccessOverlayBinding(View rootView, ImageView imageView, View divider,
            AppCompatTextView textView) {
        this.rootView = rootView;
        this.imageView = imageView;
        this.divider = divider;
        this.textView = textView;
    }

    public static ViewItemSuccessOverlayBinding bind(View rootView) {
        int id;
        missingId: {
            id = ResourceIds.successOverlayImage;
            ImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }

            id = ResourceIds.successOverlayDivider;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            id = ResourceIds.successOverlayText;
            // A view with this ID that is not an AppCompatTextView throws ClassCastException on
            // assignment instead of taking the missing path.
            AppCompatTextView textView = ViewBindings.findChildViewById(rootView, id);
            if (textView == null) {
                break missingId;
            }

            return new ViewItemSuccessOverlayBinding(rootView, imageView, divider, textView);
        }
        // id holds the ID whose lookup returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
