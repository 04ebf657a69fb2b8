/*
 * Binds the market layout to its action bar and FixedViewPager, with the root ConstraintLayout
 * exposed both through getRoot and as contentLayout. inflate builds the tree from
 * LayoutIds.fragmentMarket. bind then looks up the two child views by id and throws for the first
 * one that is missing.
 */
package com.garvetor.dmarketmobile.databinding;

import app.resources3.ResourceIds;
import app.resources3.LayoutIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.garvetor.dmarketmobile.presentation.view.ActionBarView;
import com.garvetor.dmarketmobile.presentation.view.FixedViewPager;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentMarketBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final ActionBarView actionBar;

    /**
     * The same ConstraintLayout as the root view.
     */
    public final ConstraintLayout contentLayout;

    public final FixedViewPager viewPager;

    private FragmentMarketBinding(ConstraintLayout rootView,
        ActionBarView actionBar, ConstraintLayout contentLayout,
        FixedViewPager viewPager) {
        this.rootView = rootView;
        this.actionBar = actionBar;
        this.contentLayout = contentLayout;
        this.viewPager = viewPager;
    }

    public static FragmentMarketBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToParent true needs a non-null parent, since addView is called on it directly.
     */
    public static FragmentMarketBinding inflate(LayoutInflater inflater,
        ViewGroup parent, boolean attachToParent) {
        View rootView = inflater.inflate(LayoutIds.fragmentMarket, parent, false);
        if (attachToParent) {
            parent.addView(rootView);
        }
        return bind(rootView);
    }

    /**
     * Only actionBar and viewPager are searched for. The root must be a ConstraintLayout, or the
     * casts throw ClassCastException.
     */
    public static FragmentMarketBinding bind(View rootView) {
        // Each required view is looked up in turn; a missing one breaks out to the error below.
        int id;
        missingId: {
            id = ResourceIds.marketActionBar;
            ActionBarView actionBar = (ActionBarView) ViewBindings.findChildViewById(rootView, id);
            if (actionBar == null) {
                break missingId;
            }

            // Taken from the root by cast rather than by lookup, so it cannot be missing, and id
            // is not reassigned here.
            ConstraintLayout contentLayout = (ConstraintLayout) rootView;

            id = ResourceIds.marketViewPager;
            FixedViewPager viewPager = (FixedViewPager) ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }

            return new FragmentMarketBinding((ConstraintLayout) rootView, actionBar, contentLayout,
                viewPager);
        }
        // Example: if the action bar is present but the pager is not, id is
        // ResourceIds.marketViewPager and its resource name ends the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
