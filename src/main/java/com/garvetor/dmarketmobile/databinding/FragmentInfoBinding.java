/*
 * Builds and holds the views of the fragment_info layout: inflate creates the view tree and hands
 * it to bind, which finds the action bar, button and text view by ID, then casts the root to
 * ConstraintLayout and stores it as both rootView and contentLayout. A missing child ends bind
 * with a NullPointerException that names the first missing ID.
 */
package com.garvetor.dmarketmobile.databinding;

import app.resources3.LayoutIds;
import app.resources3.ResourceIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.garvetor.dmarketmobile.presentation.view.ActionBarView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentInfoBinding implements ViewBinding {
    public final ActionBarView actionBar;
    public final Button button;
    public final TextView textView;
    /**
     * The same ConstraintLayout object as rootView, not a separate child.
     */
    public final ConstraintLayout contentLayout;
    private final ConstraintLayout rootView;

    private FragmentInfoBinding(ConstraintLayout rootView, ActionBarView actionBar, Button button, TextView textView, ConstraintLayout contentLayout) {
        this.rootView = rootView;
        this.actionBar = actionBar;
        this.button = button;
        this.textView = textView;
        this.contentLayout = contentLayout;
    }

    public static FragmentInfoBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static FragmentInfoBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(LayoutIds.fragment_info, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public static FragmentInfoBinding bind(View view) {
        int i = ResourceIds.info_action_bar;
        ActionBarView actionBar = (ActionBarView) ViewBindings.findChildViewById(view, i);
        if (actionBar != null) {
            i = ResourceIds.info_button;
            Button button = (Button) ViewBindings.findChildViewById(view, i);
            if (button != null) {
                i = ResourceIds.info_text;
                TextView textView = (TextView) ViewBindings.findChildViewById(view, i);
                if (textView != null) {
                    // The root is cast only after all three children are found, so a root of
                    // another class is reported with ClassCastException rather than the
                    // missing-view message.
                    ConstraintLayout contentLayout = (ConstraintLayout) view;
                    return new FragmentInfoBinding(contentLayout, actionBar, button, textView, contentLayout);
                }
            }
        }
        // i holds the ID of the failed lookup; if the action bar and button exist but info_text
        // does not, the message names info_text.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
