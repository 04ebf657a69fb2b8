/*
 * Wraps the view_item_item_subtitle layout so callers reach its action button and subtitle text
 * view through fields instead of repeated lookups. Both inflate overloads inflate the layout
 * detached, add it to the given parent only when asked, then hand the root to bind, which finds
 * each child by ID and builds the binding only when both exist.
 */
package com.garvetor.dmarketmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garvetor.dmarketmobile.R;
import com.google.android.material.button.MaterialButton;

public final class ViewItemItemSubtitleBinding implements ViewBinding {
    public final MaterialButton actionButton;
    private final ConstraintLayout rootView;
    public final AppCompatTextView subtitleTextView;

    private ViewItemItemSubtitleBinding(ConstraintLayout constraintLayout, MaterialButton materialButton, AppCompatTextView appCompatTextView) {
        this.rootView = constraintLayout;
        this.actionButton = materialButton;
        this.subtitleTextView = appCompatTextView;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static ViewItemItemSubtitleBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ViewItemItemSubtitleBinding inflate(LayoutInflater inflater, ViewGroup viewGroup, boolean attachToParent) {
        // The inflater never attaches here, so the addView below is the only attach step and the
        // layout is not added to the parent twice.
        View inflate = inflater.inflate(R.layout.view_item_item_subtitle, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public static ViewItemItemSubtitleBinding bind(View rootView) {
        // missingId is advanced before each lookup so the exception names whichever ID failed; for
        // example, a found button but an absent text view reports itemSubtitleTextView.
        int missingId = R.id.itemSubtitleActionButton;
        MaterialButton materialButton = (MaterialButton) ViewBindings.findChildViewById(rootView, R.id.itemSubtitleActionButton);
        if (materialButton != null) {
            missingId = R.id.itemSubtitleTextView;
            AppCompatTextView appCompatTextView = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.itemSubtitleTextView);
            if (appCompatTextView != null) {
                // The root is cast to ConstraintLayout, so binding a view of another type throws
                // ClassCastException.
                return new ViewItemItemSubtitleBinding((ConstraintLayout) rootView, materialButton, appCompatTextView);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(missingId)));
    }
}
