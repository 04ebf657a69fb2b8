/*
 * Binds the two views of the favorites wizard layout, an action bar and a fragment container, to
 * typed fields. The inflate overloads delegate to bind, which requires both children and throws if
 * either is absent.
 */
package com.garvetor.dmarketmobile.databinding;

import app.resources3.LayoutIds;
import app.resources3.ResourceIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;

import com.garvetor.dmarketmobile.presentation.view.ActionBarView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentFavoritesWizardBinding implements ViewBinding {
    private final ConstraintLayout rootLayout;
    public final ActionBarView actionBar;
    public final FragmentContainerView fragmentContainer;

    private FragmentFavoritesWizardBinding(ConstraintLayout rootLayout, ActionBarView actionBar, FragmentContainerView fragmentContainer) {
        this.rootLayout = rootLayout;
        this.actionBar = actionBar;
        this.fragmentContainer = fragmentContainer;
    }

    public static FragmentFavoritesWizardBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToRoot) {
        // Inflated without attaching, so bind gets the layout's root. It is added to parent only
        // on request, and parent must then be non-null.
        View root = inflater.inflate(LayoutIds.fragmentFavoritesWizard, parent, false);
        if (attachToRoot) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentFavoritesWizardBinding bind(View rootView) {
        // id tracks the current lookup. If the action bar exists but the fragment container does
        // not, id still holds favoritesWizardFragmentContainer when the exception is built.
        int id = ResourceIds.favoritesWizardActionBar;
        ActionBarView actionBar = (ActionBarView) ViewBindings.findChildViewById(rootView, id);
        if (actionBar != null) {
            id = ResourceIds.favoritesWizardFragmentContainer;
            FragmentContainerView fragmentContainer = (FragmentContainerView) ViewBindings.findChildViewById(rootView, id);
            if (fragmentContainer != null) {
                // A root that is not a ConstraintLayout throws ClassCastException here.
                return new FragmentFavoritesWizardBinding((ConstraintLayout) rootView, actionBar, fragmentContainer);
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static FragmentFavoritesWizardBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootLayout;
    }
}
