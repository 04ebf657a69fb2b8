/*
 * Binds the stars-mark review layout, keeping an AppCompatRatingBar and a label from under a
 * ConstraintLayout root. inflate creates the tree and passes it to bind. bind looks up rating_bar,
 * then stars_mark_label, and throws a NullPointerException naming the first one missing.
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
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentReviewStarsMarkBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView markLabel;

    /**
     * Only the reference is kept; bind sets no rating values or listeners on it.
     */
    @NonNull
    public final AppCompatRatingBar ratingBar;

    private FragmentReviewStarsMarkBinding(@NonNull final ConstraintLayout rootView,
            @NonNull final AppCompatRatingBar ratingBar,
            @NonNull final TextView markLabel) {
        this.rootView = rootView;
        this.ratingBar = ratingBar;
        this.markLabel = markLabel;
    }

    @NonNull
    public static FragmentReviewStarsMarkBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null; the root is added to it by hand after
     * inflation.
     */
    @NonNull
    public static FragmentReviewStarsMarkBinding inflate(@NonNull final LayoutInflater inflater,
            @Nullable final ViewGroup parent, final boolean attachToParent) {
        final View root = inflater.inflate(LayoutIds.fragment_review_stars_mark, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * If the view with rating_bar exists but is some other class, the cast throws
     * ClassCastException rather than the missing-view error.
     */
    @NonNull
    public static FragmentReviewStarsMarkBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = ResourceIds.rating_bar;
            AppCompatRatingBar ratingBar = (AppCompatRatingBar) ViewBindings.findChildViewById(rootView, id);
            if (ratingBar == null) {
                break missingId;
            }

            id = ResourceIds.stars_mark_label;
            TextView markLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (markLabel == null) {
                break missingId;
            }

            // The root cast comes after both lookups succeed.
            return new FragmentReviewStarsMarkBinding((ConstraintLayout) rootView, ratingBar, markLabel);
        }
        // Only reached through a break, so id names the first of the two lookups that returned
        // null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
