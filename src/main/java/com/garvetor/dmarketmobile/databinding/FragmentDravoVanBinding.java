/*
 * Binds a layout rooted in a ConstraintLayout to three children: the app's ActionBarView, a
 * FragmentContainerView and the app's StepsView. inflate creates the views and hands the root to
 * bind. bind requires all three ids, constructs the binding when they are present, and otherwise
 * throws with the name of the first missing one.
 */
package com.garvetor.dmarketmobile.databinding;

import app.resources3.LayoutIds;
import app.resources3.ResourceIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;

import com.garvetor.dmarketmobile.presentation.view.ActionBarView;
import com.garvetor.dmarketmobile.presentation.view.StepsView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentDravoVanBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ActionBarView actionBar;

    /**
     * FragmentContainerView hosts fragments that a FragmentManager places by this view's id; the
     * field gives direct access to the container view itself.
     */
    @NonNull
    public final FragmentContainerView fragmentContainer;

    @NonNull
    public final StepsView stepsView;

    /**
     * Called only from bind after all three lookups have succeeded.
     */
    private FragmentDravoVanBinding(@NonNull ConstraintLayout rootView,
            @NonNull ActionBarView actionBar, @NonNull FragmentContainerView fragmentContainer,
            @NonNull StepsView stepsView) {
        this.rootView = rootView;
        this.actionBar = actionBar;
        this.fragmentContainer = fragmentContainer;
        this.stepsView = stepsView;
    }

    @NonNull
    public static FragmentDravoVanBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent supplies layout params during inflation, and attaching happens only afterwards
     * when attachToParent is true, which requires a non-null parent.
     */
    @NonNull
    public static FragmentDravoVanBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(LayoutIds.fragmentDravoVan, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Checks the action bar, then the container, then the steps view; the first null result ends
     * the chain with id still set to that view's id.
     */
    @NonNull
    public static FragmentDravoVanBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = ResourceIds.dravoVanActionBar;
            ActionBarView actionBar = (ActionBarView) ViewBindings.findChildViewById(rootView, id);
            if (actionBar != null) {
                id = ResourceIds.dravoVanFragmentContainer;
                FragmentContainerView fragmentContainer = (FragmentContainerView) ViewBindings.findChildViewById(rootView, id);
                if (fragmentContainer != null) {
                    id = ResourceIds.dravoVanStepsView;
                    StepsView stepsView = (StepsView) ViewBindings.findChildViewById(rootView, id);
                    if (stepsView != null) {
                        // The root cast fails with ClassCastException if the layout's root is not
                        // a ConstraintLayout.
                        return new FragmentDravoVanBinding((ConstraintLayout) rootView,
                                actionBar, fragmentContainer, stepsView);
                    }
                }
            }
        }
        // The message names the id that failed, for example dravoVanStepsView when only the steps
        // view is absent.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
