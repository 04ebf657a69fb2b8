/*
 * Binds a subtitle row whose ConstraintLayout root holds three text views and two Guideline
 * children. The guidelines are required like the text views. bind resolves all five by ID in
 * declaration order and throws, naming the ID, as soon as one is missing. Both inflate overloads
 * delegate to bind after inflating.
 */
package com.garvetor.dmarketmobile.databinding;

import app.resources3.LayoutIds;
import app.resources3.ResourceIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * A view binding class for the view_item_subtitle layout.
 */
public final class ViewItemSubtitleBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    /**
     * Guidelines are exposed alongside the text views, so callers can read or move them through
     * the binding.
     */
    public final Guideline startGuideline;

    public final AppCompatTextView textFirst;

    public final AppCompatTextView textSecond;

    public final Guideline endGuideline;

    public final AppCompatTextView textThird;

    private ViewItemSubtitleBinding(ConstraintLayout rootView, Guideline startGuideline,
            AppCompatTextView textFirst, AppCompatTextView textSecond, Guideline endGuideline,
            AppCompatTextView textThird) {
        this.rootView = rootView;
        this.startGuideline = startGuideline;
        this.textFirst = textFirst;
        this.textSecond = textSecond;
        this.endGuideline = endGuideline;
        this.textThird = textThird;
    }

    public static ViewItemSubtitleBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ViewItemSubtitleBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToRoot false and attaches only through the addView below. Passing
        // attachToParent true with a null parent throws.
        View root = inflater.inflate(LayoutIds.viewItemSubtitle, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ViewItemSubtitleBinding bind(View rootView) {
        int id;
        // A break from any lookup lands after this block, with id still holding the ID that was
        // not found.
        missingId: {
            id = ResourceIds.subtitleStartGuideline;
            // A missing guideline aborts binding just as a missing text view does.
            Guideline startGuideline = ViewBindings.findChildViewById(rootView, id);
            if (startGuideline == null) {
                break missingId;
            }

            id = ResourceIds.subtitleTextFirst;
            AppCompatTextView textFirst = ViewBindings.findChildViewById(rootView, id);
            if (textFirst == null) {
                break missingId;
            }

            id = ResourceIds.subtitleTextSecond;
            AppCompatTextView textSecond = ViewBindings.findChildViewById(rootView, id);
            if (textSecond == null) {
                break missingId;
            }

            id = ResourceIds.subtitleEndGuideline;
            Guideline endGuideline = ViewBindings.findChildViewById(rootView, id);
            if (endGuideline == null) {
                break missingId;
            }

            id = ResourceIds.subtitleTextThird;
            AppCompatTextView textThird = ViewBindings.findChildViewById(rootView, id);
            if (textThird == null) {
                break missingId;
            }

            // Casting to ConstraintLayout only after every child is found means missing children
            // are reported ahead of a wrong root type.
            return new ViewItemSubtitleBinding((ConstraintLayout) rootView, startGuideline, textFirst,
                    textSecond, endGuideline, textThird);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
