/*
 * Binds the greeting onboarding layout, a ConstraintLayout root with a title, a subtitle, a
 * ViewPager2 and a DotsIndicator from the viewpagerdotsindicator library. inflate builds the
 * layout and passes it to bind, which finds the four children in order and builds the binding only
 * when all of them exist. This class does not connect the indicator to the pager; it only exposes
 * both.
 */
package com.garvetor.dmarketmobile.databinding;

import app.resources3.ResourceIds;
import app.resources3.LayoutIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewP2pOnboardingGreetingBinding implements ViewBinding {

    public final DotsIndicator indicator;

    public final ViewPager2 pager;

    public final TextView subtitle;

    private final ConstraintLayout rootView;

    public final TextView title;

    private ViewP2pOnboardingGreetingBinding(ConstraintLayout constraintLayout, TextView title, TextView subtitle, ViewPager2 viewPager2, DotsIndicator dotsIndicator) {
        this.rootView = constraintLayout;
        this.title = title;
        this.subtitle = subtitle;
        this.pager = viewPager2;
        this.indicator = dotsIndicator;
    }

    /**
     * viewGroup may be null only when attachToParent is false, because the true branch adds the
     * view to it directly.
     */
    public static ViewP2pOnboardingGreetingBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View view;
        view = layoutInflater.inflate(LayoutIds.view_p2p_onboarding_greeting, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(view);
        }
        return bind(view);
    }

    public static ViewP2pOnboardingGreetingBinding bind(View view) {
        // Looks up each required child in turn; the id of the first missing one is reported.
        int id;
        id = ResourceIds.p2p_onboarding_greeting_title;
        TextView title = (TextView) ViewBindings.findChildViewById(view, id);
        if (title != null) {
            id = ResourceIds.p2p_onboarding_greeting_subtitle;
            TextView subtitle = (TextView) ViewBindings.findChildViewById(view, id);
            if (subtitle != null) {
                id = ResourceIds.p2p_onboarding_greeting_pager;
                // The ViewPager2 cast fails with ClassCastException if another widget type carries
                // this id.
                ViewPager2 viewPager2 = (ViewPager2) ViewBindings.findChildViewById(view, id);
                if (viewPager2 != null) {
                    id = ResourceIds.p2p_onboarding_greeting_indicator;
                    DotsIndicator dotsIndicator = (DotsIndicator) ViewBindings.findChildViewById(view, id);
                    if (dotsIndicator != null) {
                        // Reached only after all four lookups succeed; the root must be a
                        // ConstraintLayout or the cast throws.
                        return new ViewP2pOnboardingGreetingBinding((ConstraintLayout) view, title, subtitle, viewPager2, dotsIndicator);
                    }
                }
            }
        }
        // For example, a layout with a title and subtitle but no pager reports
        // p2p_onboarding_greeting_pager, and the indicator is never looked up.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public static ViewP2pOnboardingGreetingBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
