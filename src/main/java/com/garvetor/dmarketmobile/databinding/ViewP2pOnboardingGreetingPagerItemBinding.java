/*
 * Binds a layout that holds a DotsIndicator, a title, a description, an AppCompatImageView and a
 * caption under a ConstraintLayout root. inflate creates the layout and passes it to bind, which
 * checks the indicator first and then the four other children, building the binding only when all
 * five exist. Every public field is thus non-null after binding, and getRoot exposes the root as a
 * ConstraintLayout.
 */
package com.garvetor.dmarketmobile.databinding;

import app.resources3.ResourceIds;
import app.resources3.LayoutIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewP2pOnboardingGreetingPagerItemBinding implements ViewBinding {

    public final TextView caption;

    public final TextView description;

    /**
     * Each inflated item layout carries its own indicator, and bind finds it first.
     */
    public final DotsIndicator indicator;

    /**
     * Requires AppCompatImageView, not just ImageView, or the cast in bind fails.
     */
    public final AppCompatImageView image;

    private final ConstraintLayout rootView;

    public final TextView title;

    private ViewP2pOnboardingGreetingPagerItemBinding(ConstraintLayout constraintLayout, DotsIndicator dotsIndicator, TextView title, TextView description, AppCompatImageView appCompatImageView, TextView caption) {
        this.rootView = constraintLayout;
        this.indicator = dotsIndicator;
        this.title = title;
        this.description = description;
        this.image = appCompatImageView;
        this.caption = caption;
    }

    /**
     * Passing the parent with attachToParent false gives the item its parent's layout params and
     * leaves attaching to the caller; true requires a non-null viewGroup.
     */
    public static ViewP2pOnboardingGreetingPagerItemBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View view;
        view = layoutInflater.inflate(LayoutIds.view_p2p_onboarding_greeting_pager_item, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(view);
        }
        return bind(view);
    }

    public static ViewP2pOnboardingGreetingPagerItemBinding bind(View view) {
        // Looks up each required child in turn; the id of the first missing one is reported.
        int id;
        // The indicator is checked before the texts, so an item missing both the indicator and the
        // title reports the indicator id.
        id = ResourceIds.p2p_onboarding_greeting_pager_item_indicator;
        DotsIndicator dotsIndicator = (DotsIndicator) ViewBindings.findChildViewById(view, id);
        if (dotsIndicator != null) {
            id = ResourceIds.p2p_onboarding_greeting_pager_item_title;
            TextView title = (TextView) ViewBindings.findChildViewById(view, id);
            if (title != null) {
                id = ResourceIds.p2p_onboarding_greeting_pager_item_description;
                TextView description = (TextView) ViewBindings.findChildViewById(view, id);
                if (description != null) {
                    id = ResourceIds.p2p_onboarding_greeting_pager_item_image;
                    AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
                    if (appCompatImageView != null) {
                        id = ResourceIds.p2p_onboarding_greeting_pager_item_caption;
                        TextView caption = (TextView) ViewBindings.findChildViewById(view, id);
                        if (caption != null) {
                            // The root is cast to ConstraintLayout; a different root class throws
                            // ClassCastException here.
                            return new ViewP2pOnboardingGreetingPagerItemBinding((ConstraintLayout) view, dotsIndicator, title, description, appCompatImageView, caption);
                        }
                    }
                }
            }
        }
        // Reached only from a failed null check, with id holding the child that was missing.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public static ViewP2pOnboardingGreetingPagerItemBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
