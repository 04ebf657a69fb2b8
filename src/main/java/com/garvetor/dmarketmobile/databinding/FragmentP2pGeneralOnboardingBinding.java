/*
 * Inflates the p2p general onboarding layout and binds its action bar, button, and ViewFlipper. It
 * also wraps two nested views in their own binding classes. bind finds each view by ID in order.
 * For the greeting and info entries, it hands the found view to that class's bind and stores the
 * resulting binding rather than the view. The first missing ID aborts with its resource name. The
 * root is exposed both through getRoot and as content.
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

public final class FragmentP2pGeneralOnboardingBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final ActionBarView actionBar;

    public final MaterialButton button;

    public final ConstraintLayout content;

    /**
     * This is a binding object built from the view under p2p_onboarding_greeting, not a widget.
     * The views inside it are reached through it.
     */
    public final ViewP2pOnboardingGreetingBinding greeting;

    public final ViewP2pOnboardingInfoBinding info;

    public final ViewFlipper viewFlipper;

    /**
     * rootView and content receive the same object from bind, and parameter order must match the
     * order bind passes.
     */
    private FragmentP2pGeneralOnboardingBinding(ConstraintLayout rootView,
            ViewP2pOnboardingGreetingBinding greeting, ViewP2pOnboardingInfoBinding info,
            ActionBarView actionBar, MaterialButton button, ConstraintLayout content,
            ViewFlipper viewFlipper) {
        this.rootView = rootView;
        this.greeting = greeting;
        this.info = info;
        this.actionBar = actionBar;
        this.button = button;
        this.content = content;
        this.viewFlipper = viewFlipper;
    }

    public static FragmentP2pGeneralOnboardingBinding inflate(LayoutInflater inflater) {
        return FragmentP2pGeneralOnboardingBinding.inflate(inflater, null, false);
    }

    public static FragmentP2pGeneralOnboardingBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params. The attach step below keeps the inflated root as
        // the view handed to bind.
        View root = inflater.inflate(LayoutIds.fragment_p2p_general_onboarding, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return FragmentP2pGeneralOnboardingBinding.bind(root);
    }

    public static FragmentP2pGeneralOnboardingBinding bind(View rootView) {
        int id;
        // Each lookup first sets id, so a break from any check below leaves the failing ID for the
        // error message.
        missingId: {
            id = ResourceIds.p2p_onboarding_greeting;
            View greeting = ViewBindings.findChildViewById(rootView, id);
            if (greeting == null) {
                break missingId;
            }
            // The nested bind runs right after its view is found and before the remaining outer
            // lookups. If it throws, the exception leaves this method directly and does not go
            // through the missing-ID path below.
            ViewP2pOnboardingGreetingBinding binding_greeting = ViewP2pOnboardingGreetingBinding.bind(greeting);

            id = ResourceIds.p2p_onboarding_info;
            View info = ViewBindings.findChildViewById(rootView, id);
            if (info == null) {
                break missingId;
            }
            ViewP2pOnboardingInfoBinding binding_info = ViewP2pOnboardingInfoBinding.bind(info);

            id = ResourceIds.p2p_general_onboarding_action_bar;
            ActionBarView actionBar = (ActionBarView) ViewBindings.findChildViewById(rootView, id);
            if (actionBar == null) {
                break missingId;
            }

            id = ResourceIds.p2p_general_onboarding_button;
            MaterialButton button = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
            if (button == null) {
                break missingId;
            }

            // The root is cast rather than looked up, because the child search skips the root
            // itself. The cast also throws before the flipper lookup if the root is not a
            // ConstraintLayout.
            ConstraintLayout content = (ConstraintLayout) rootView;

            id = ResourceIds.p2p_general_onboarding_flipper;
            ViewFlipper viewFlipper = (ViewFlipper) ViewBindings.findChildViewById(rootView, id);
            if (viewFlipper == null) {
                break missingId;
            }

            return new FragmentP2pGeneralOnboardingBinding((ConstraintLayout) rootView, binding_greeting, binding_info,
                    actionBar, button, content, viewFlipper);
        }
        // Reached only through a break. It converts the ID that failed into its resource name for
        // the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
