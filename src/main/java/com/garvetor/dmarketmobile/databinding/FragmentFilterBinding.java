/*
 * Gives typed access to the views of the filter layout: action bar, apply button, loading view and
 * a KeyboardDismissingRecyclerView holding the filters. Both inflate overloads pass the inflated
 * root to bind, which looks up the four children in that order. The first missing child ends
 * binding with an exception naming its id.
 */
package com.garvetor.dmarketmobile.databinding;

import app.resources3.LayoutIds;
import app.resources3.ResourceIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.garvetor.dmarketmobile.presentation.view.ActionBarView;
import com.garvetor.dmarketmobile.presentation.view.LoadingView;
import com.garvetor.dmarketmobile.presentation.view.recyclerview.KeyboardDismissingRecyclerView;
import com.google.android.material.button.MaterialButton;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentFilterBinding implements ViewBinding {
    private final ConstraintLayout rootLayout;
    public final ActionBarView actionBar;
    public final MaterialButton applyButton;
    public final LoadingView loadingView;
    public final KeyboardDismissingRecyclerView filterList;

    private FragmentFilterBinding(ConstraintLayout rootLayout, ActionBarView actionBar, MaterialButton applyButton, LoadingView loadingView, KeyboardDismissingRecyclerView filterList) {
        this.rootLayout = rootLayout;
        this.actionBar = actionBar;
        this.applyButton = applyButton;
        this.loadingView = loadingView;
        this.filterList = filterList;
    }

    public static FragmentFilterBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToRoot) {
        // parent supplies layout params only. Adding the root happens below when attachToRoot is
        // true, which needs a non-null parent.
        View root = inflater.inflate(LayoutIds.fragmentFilter, parent, false);
        if (attachToRoot) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentFilterBinding bind(View rootView) {
        // Each check reassigns id before searching, so on failure it names the missing view. For
        // example, with no loading view, the third check fails and the message names
        // filterLoadingView.
        int id = ResourceIds.filterActionBar;
        ActionBarView actionBar = (ActionBarView) ViewBindings.findChildViewById(rootView, id);
        if (actionBar != null) {
            id = ResourceIds.filterApplyButton;
            MaterialButton applyButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
            if (applyButton != null) {
                id = ResourceIds.filterLoadingView;
                LoadingView loadingView = (LoadingView) ViewBindings.findChildViewById(rootView, id);
                if (loadingView != null) {
                    id = ResourceIds.filterList;
                    KeyboardDismissingRecyclerView filterList = (KeyboardDismissingRecyclerView) ViewBindings.findChildViewById(rootView, id);
                    if (filterList != null) {
                        // The root cast happens only after all four children are found, so a
                        // non-ConstraintLayout root raises ClassCastException instead.
                        return new FragmentFilterBinding((ConstraintLayout) rootView, actionBar, applyButton, loadingView, filterList);
                    }
                }
            }
        }
        // Converts the id to its resource name, and throws Resources.NotFoundException for an
        // unknown id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static FragmentFilterBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootLayout;
    }
}
