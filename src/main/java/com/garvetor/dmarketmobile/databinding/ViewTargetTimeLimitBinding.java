/*
 * Binds the time-limit layout by looking up a button, an image and three text views under the root
 * in a fixed order and exposing them as final fields. contentLayout and getRoot return the same
 * ConstraintLayout object, so changes made through either one affect a single view. inflate builds
 * the layout from its resource and passes the result to bind. bind also works on a view that was
 * inflated elsewhere. A missing child ends in a NullPointerException that names its resource.
 */
package com.garvetor.dmarketmobile.databinding;

import app.resources3.LayoutIds;
import app.resources3.ResourceIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewTargetTimeLimitBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final MaterialButton actionButton;

    /**
     * Not found by ID: bind assigns the root view itself to this field.
     */
    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final AppCompatImageView iconImage;

    @NonNull
    public final TextView labelText;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView valueText;

    private ViewTargetTimeLimitBinding(
        @NonNull ConstraintLayout rootView,
        @NonNull MaterialButton actionButton,
        @NonNull TextView titleText,
        @NonNull AppCompatImageView iconImage,
        @NonNull ConstraintLayout contentLayout,
        @NonNull TextView valueText,
        @NonNull TextView labelText
    ) {
        this.rootView = rootView;
        this.actionButton = actionButton;
        this.titleText = titleText;
        this.iconImage = iconImage;
        this.contentLayout = contentLayout;
        this.valueText = valueText;
        this.labelText = labelText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewTargetTimeLimitBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewTargetTimeLimitBinding inflate(
        @NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent,
        boolean attachToParent
    ) {
        View root = inflater.inflate(LayoutIds.viewTargetTimeLimit, parent, false);
        // Requires a non-null parent when attachToParent is true; addView on a null parent throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }

    @NonNull
    public static ViewTargetTimeLimitBinding bind(@NonNull View rootView) {
        // Tracks the ID being resolved so the error after the block can name it.
        int id;
        missingId: {
            // The order of lookups decides which missing view is reported: if both actionButton
            // and timeLimitTitle are absent, the block exits at the first check, so the message
            // names the actionButton ID.
            id = ResourceIds.actionButton;
            MaterialButton actionButton = ViewBindings.findChildViewById(rootView, id);
            if (actionButton == null) {
                break missingId;
            }

            id = ResourceIds.timeLimitTitle;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = ResourceIds.timeLimitIcon;
            AppCompatImageView iconImage = ViewBindings.findChildViewById(rootView, id);
            if (iconImage == null) {
                break missingId;
            }

            // The root view also serves as the content layout
            ConstraintLayout contentLayout = (ConstraintLayout) rootView;
            // The cast just above runs before the valueText and labelText checks, so a root that
            // is not a ConstraintLayout throws ClassCastException even if one of those two would
            // be missing.
            id = ResourceIds.timeLimitValue;
            TextView valueText = ViewBindings.findChildViewById(rootView, id);
            if (valueText == null) {
                break missingId;
            }

            id = ResourceIds.timeLimitLabel;
            TextView labelText = ViewBindings.findChildViewById(rootView, id);
            if (labelText == null) {
                break missingId;
            }

            // The same root object is passed twice, as the root and as contentLayout.
            return new ViewTargetTimeLimitBinding((ConstraintLayout) rootView, actionButton, titleText, iconImage,
                contentLayout, valueText, labelText);
        }

        // Reached only through a break; if only the value text is absent, id is
        // ResourceIds.timeLimitValue and getResourceName turns it into its package:type/entry name
        // for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
