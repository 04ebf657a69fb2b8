/*
 * Holds typed references into the buy onboarding layout, a ScrollView holding icon, title, action
 * and footer cards, an arrow, texts, a divider and a constraint barrier. inflate creates the
 * layout and always passes it to bind, which finds the twelve children by id and hands them, with
 * the cast root, to the private constructor. Callers then read the public final fields, each
 * non-null because the constructor is reached only after every lookup succeeds. A missing child
 * stops binding with a NullPointerException that names its id.
 */
package com.garvetor.dmarketmobile.databinding;

import app.resources3.ResourceIds;
import app.resources3.LayoutIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewP2pBuyOnboardingBinding implements ViewBinding {

    /**
     * Like every public field here, set once in the constructor from a lookup that was checked
     * against null.
     */
    public final AppCompatImageView arrow;

    public final CardView actionCard;

    public final TextView body;

    /**
     * A ConstraintLayout helper rather than a visible widget, yet bind still treats its absence as
     * fatal.
     */
    public final Barrier contentBarrier;

    public final TextView footer;

    public final CardView footerCard;

    /**
     * Typed as plain View, so bind does not cast this lookup and any view class with that id is
     * accepted.
     */
    public final View divider;

    public final ImageView icon;

    public final CardView iconCard;

    public final TextView subtitle;

    public final TextView title;

    public final CardView titleCard;

    /**
     * The layout root; getRoot exposes it narrowed to ScrollView.
     */
    private final ScrollView rootView;

    private ViewP2pBuyOnboardingBinding(ScrollView scrollView, ImageView icon, CardView iconCard, TextView title, CardView titleCard, AppCompatImageView arrow, TextView body, TextView subtitle, CardView actionCard, View divider, Barrier contentBarrier, TextView footer, CardView footerCard) {
        this.rootView = scrollView;
        this.icon = icon;
        this.iconCard = iconCard;
        this.title = title;
        this.titleCard = titleCard;
        this.arrow = arrow;
        this.body = body;
        this.subtitle = subtitle;
        this.actionCard = actionCard;
        this.divider = divider;
        this.contentBarrier = contentBarrier;
        this.footer = footer;
        this.footerCard = footerCard;
    }

    /**
     * Inflates without attaching, then adds the view by hand only when attachToParent is true, so
     * viewGroup must be non-null in that case; the parent still supplies layout params either way.
     */
    public static ViewP2pBuyOnboardingBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View view;
        view = layoutInflater.inflate(LayoutIds.view_p2p_buy_onboarding, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(view);
        }
        return bind(view);
    }

    public static ViewP2pBuyOnboardingBinding bind(View view) {
        // Looks up each required child in turn; the id of the first missing one is reported.
        int id;
        // The order of these lookups decides which id is reported: if icon and iconCard resolve
        // but title does not, id still holds p2p_buy_onboarding_title when control falls out of
        // the nesting.
        id = ResourceIds.p2p_buy_onboarding_icon;
        ImageView icon = (ImageView) ViewBindings.findChildViewById(view, id);
        if (icon != null) {
            id = ResourceIds.p2p_buy_onboarding_icon_card;
            CardView iconCard = (CardView) ViewBindings.findChildViewById(view, id);
            if (iconCard != null) {
                id = ResourceIds.p2p_buy_onboarding_title;
                TextView title = (TextView) ViewBindings.findChildViewById(view, id);
                if (title != null) {
                    id = ResourceIds.p2p_buy_onboarding_title_card;
                    CardView titleCard = (CardView) ViewBindings.findChildViewById(view, id);
                    if (titleCard != null) {
                        id = ResourceIds.p2p_buy_onboarding_arrow;
                        AppCompatImageView arrow = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
                        if (arrow != null) {
                            id = ResourceIds.p2p_buy_onboarding_body;
                            TextView body = (TextView) ViewBindings.findChildViewById(view, id);
                            if (body != null) {
                                id = ResourceIds.p2p_buy_onboarding_subtitle;
                                TextView subtitle = (TextView) ViewBindings.findChildViewById(view, id);
                                if (subtitle != null) {
                                    id = ResourceIds.p2p_buy_onboarding_action_card;
                                    CardView actionCard = (CardView) ViewBindings.findChildViewById(view, id);
                                    if (actionCard != null) {
                                        id = ResourceIds.p2p_buy_onboarding_divider;
                                        View divider = ViewBindings.findChildViewById(view, id);
                                        if (divider != null) {
                                            id = ResourceIds.p2p_buy_onboarding_content_barrier;
                                            Barrier contentBarrier = (Barrier) ViewBindings.findChildViewById(view, id);
                                            if (contentBarrier != null) {
                                                id = ResourceIds.p2p_buy_onboarding_footer;
                                                TextView footer = (TextView) ViewBindings.findChildViewById(view, id);
                                                if (footer != null) {
                                                    id = ResourceIds.p2p_buy_onboarding_footer_card;
                                                    CardView footerCard = (CardView) ViewBindings.findChildViewById(view, id);
                                                    if (footerCard != null) {
                                                        // Reached only when all twelve lookups succeed; the
                                                        // root cast throws ClassCastException if the
                                                        // layout's root is not a ScrollView.
                                                        return new ViewP2pBuyOnboardingBinding((ScrollView) view, icon, iconCard, title, titleCard, arrow, body, subtitle, actionCard, divider, contentBarrier, footer, footerCard);
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the last stored id into its full package:type/entry name for the
        // message; control gets here only by falling through a failed check.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public static ViewP2pBuyOnboardingBinding inflate(LayoutInflater layoutInflater) {
        // With a null parent and false, the view is inflated detached and without parent layout
        // params.
        return inflate(layoutInflater, null, false);
    }

    @Override
    public ScrollView getRoot() {
        return rootView;
    }
}
