/*
 * Inflates the p2p market onboarding layout and binds its action bar, button, and ViewFlipper. The
 * inflate overloads delegate to bind. bind resolves those three IDs in order and throws with the
 * resource name of the first one missing. The root, cast to ConstraintLayout, is returned by
 * getRoot and also exposed as content.
 */
package com.garvetor.dmarketmobile.databinding;

import app.resources3.LayoutIds;
import app.resources3.ResourceIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ViewFlipper;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.garvetor.dmarketmobile.presentation.view.ActionBarView;
import com.google.android.material.button.MaterialButton;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentP2pMarketOnboardingBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final ActionBarView actionBar;

    public final MaterialButton button;

    public final ConstraintLayout content;

    public final ViewFlipper viewFlipper;

    /**
     * rootView and content are the same object when called from bind. viewFlipper comes before
     * content here but after it in the field list.
     */
    private FragmentP2pMarketOnboardingBinding(ConstraintLayout rootView, ActionBarView actionBar,
            MaterialButton button, ViewFlipper viewFlipper, ConstraintLayout content) {
        this.rootView = rootView;
        this.actionBar = actionBar;
        this.button = button;
        this.viewFlipper = viewFlipper;
        this.content = content;
    }

    public static FragmentP2pMarketOnboardingBinding inflate(LayoutInflater inflater) {
        return FragmentP2pMarketOnboardingBinding.inflate(inflater, null, false);
    }

    /**
     * With attachToParent true, parent must be non-null because addView is called on it.
     */
    public static FragmentP2pMarketOnboardingBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the inflater returns the new root rather than the parent. The
        // explicit addView below does the attaching.
        View root = inflater.inflate(LayoutIds.fragment_p2p_market_onboarding, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return FragmentP2pMarketOnboardingBinding.bind(root);
    }

    public static FragmentP2pMarketOnboardingBinding bind(View rootView) {
        int id;
        // id tracks the lookup in progress, so any break carries the failing ID to the error path.
        missingId: {
            id = ResourceIds.p2p_market_onboarding_action_bar;
            ActionBarView actionBar = (ActionBarView) ViewBindings.findChildViewById(rootView, id);
            if (actionBar == null) {
                break missingId;
            }

            id = ResourceIds.p2p_market_onboarding_button;
            MaterialButton button = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
            if (button == null) {
                break missingId;
            }

            id = ResourceIds.p2p_market_onboarding_flipper;
            ViewFlipper viewFlipper = (ViewFlipper) ViewBindings.findChildViewById(rootView, id);
            if (viewFlipper == null) {
                break missingId;
            }

            // The root is cast directly because the child search never matches the root itself.
            // This runs only after all three children are found.
            ConstraintLayout content = (ConstraintLayout) rootView;

            return new FragmentP2pMarketOnboardingBinding((ConstraintLayout) rootView, actionBar, button, viewFlipper,
                    content);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // Missing views surface as NullPointerException with the full resource name, so a returned
        // binding has no null fields.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
