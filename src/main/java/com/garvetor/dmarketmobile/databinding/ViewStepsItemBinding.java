/*
 * Wraps one inflated steps-item layout and holds typed references to its image and two text
 * children, so callers use fields instead of searching the view tree. inflate builds the layout
 * from its resource and hands the root to bind. bind can also be called directly on a view that
 * already exists. bind resolves each child once, and the final fields never change afterwards.
 */
package com.garvetor.dmarketmobile.databinding;

import app.resources3.LayoutIds;
import app.resources3.ResourceIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewStepsItemBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView stepIcon;

    @NonNull
    public final AppCompatTextView stepSubtitle;

    @NonNull
    public final AppCompatTextView stepTitle;

    private ViewStepsItemBinding(
        @NonNull ConstraintLayout rootView,
        @NonNull AppCompatImageView stepIcon,
        @NonNull AppCompatTextView stepTitle,
        @NonNull AppCompatTextView stepSubtitle
    ) {
        this.rootView = rootView;
        this.stepIcon = stepIcon;
        this.stepTitle = stepTitle;
        this.stepSubtitle = stepSubtitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewStepsItemBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflater has no container to build layout params from the layout's
        // root attributes, and nothing is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewStepsItemBinding inflate(
        @NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent,
        boolean attachToParent
    ) {
        // Passing the parent with false lets the inflater use the parent for layout params while
        // returning the layout's own root, not the parent; attaching is done separately below.
        View root = inflater.inflate(LayoutIds.viewStepsItem, parent, false);
        // A true attachToParent needs a non-null parent, otherwise addView is called on null and
        // throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }

    @NonNull
    public static ViewStepsItemBinding bind(@NonNull View rootView) {
        // id holds the ID of the most recent lookup, so after a break it names the first required
        // child that was not found.
        int id;
        // Each null result breaks out of this labelled block, skipping the return and reaching the
        // exception; if stepIcon and stepTitle are found but stepSubtitle is not, id is
        // ResourceIds.stepSubtitle on exit.
        missingId: {
            id = ResourceIds.stepIcon;
            AppCompatImageView stepIcon = ViewBindings.findChildViewById(rootView, id);
            if (stepIcon == null) {
                break missingId;
            }

            id = ResourceIds.stepTitle;
            AppCompatTextView stepTitle = ViewBindings.findChildViewById(rootView, id);
            if (stepTitle == null) {
                break missingId;
            }

            id = ResourceIds.stepSubtitle;
            AppCompatTextView stepSubtitle = ViewBindings.findChildViewById(rootView, id);
            if (stepSubtitle == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout; any other root type throws ClassCastException
            // here even when all three children exist.
            return new ViewStepsItemBinding((ConstraintLayout) rootView, stepIcon, stepTitle, stepSubtitle);
        }

        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
