/*
 * Inflates the p2p Steam decline-deal layout and binds a confirm button, five TextViews, and an
 * AppCompatTextView footnote. bind looks the views up in order and throws with the resource name
 * of the first ID it cannot find. Two lookups use the unprefixed IDs confirm_button and footnote;
 * the rest use IDs starting with p2p_steam_decline_deal. getRoot returns the root cast to
 * ConstraintLayout.
 */
package com.garvetor.dmarketmobile.databinding;

import app.resources3.LayoutIds;
import app.resources3.ResourceIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentP2pSteamDeclineDealBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final Button confirmButton;

    public final AppCompatTextView footnote;

    public final TextView feeText;

    public final TextView priceText;

    public final TextView reasonText;

    public final TextView subtitleText;

    public final TextView totalText;

    /**
     * Five arguments share the TextView type. bind must keep the reason, subtitle, price, fee,
     * total order or those fields would silently swap.
     */
    private FragmentP2pSteamDeclineDealBinding(ConstraintLayout rootView, Button confirmButton,
            TextView reasonText, TextView subtitleText, TextView priceText,
            TextView feeText, TextView totalText, AppCompatTextView footnote) {
        this.rootView = rootView;
        this.confirmButton = confirmButton;
        this.reasonText = reasonText;
        this.subtitleText = subtitleText;
        this.priceText = priceText;
        this.feeText = feeText;
        this.totalText = totalText;
        this.footnote = footnote;
    }

    public static FragmentP2pSteamDeclineDealBinding inflate(LayoutInflater inflater) {
        return FragmentP2pSteamDeclineDealBinding.inflate(inflater, null, false);
    }

    /**
     * attachToParent true needs a non-null parent, since addView is called on it directly.
     */
    public static FragmentP2pSteamDeclineDealBinding inflate(LayoutInflater inflater, ViewGroup parent,
                                                        boolean attachToParent) {
        // attachToRoot is false so inflate returns the new root itself. The parent only shapes its
        // layout params, and attaching is done separately.
        View root = inflater.inflate(LayoutIds.fragment_p2p_steam_decline_deal, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return FragmentP2pSteamDeclineDealBinding.bind(root);
    }

    public static FragmentP2pSteamDeclineDealBinding bind(View rootView) {
        int id;
        // id is set before every lookup, so a break leaves it pointing at the view that was
        // missing.
        missingId: {
            id = ResourceIds.confirm_button;
            // The lookup uses the unprefixed ID confirm_button. The child search goes through the
            // root's children in order and returns the first match found, so only one view per ID
            // is bound.
            Button confirmButton = (Button) ViewBindings.findChildViewById(rootView, id);
            if (confirmButton == null) {
                break missingId;
            }

            id = ResourceIds.p2p_steam_decline_deal_reason;
            TextView reasonText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (reasonText == null) {
                break missingId;
            }

            id = ResourceIds.p2p_steam_decline_deal_subtitle;
            TextView subtitleText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            id = ResourceIds.p2p_steam_decline_deal_price;
            TextView priceText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (priceText == null) {
                break missingId;
            }

            id = ResourceIds.p2p_steam_decline_deal_fee;
            TextView feeText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (feeText == null) {
                break missingId;
            }

            id = ResourceIds.p2p_steam_decline_deal_total;
            TextView totalText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (totalText == null) {
                break missingId;
            }

            id = ResourceIds.footnote;
            // The cast needs an AppCompatTextView, so a plain TextView under footnote throws
            // ClassCastException.
            AppCompatTextView footnote = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (footnote == null) {
                break missingId;
            }

            // The root is cast only after all seven children resolve.
            return new FragmentP2pSteamDeclineDealBinding((ConstraintLayout) rootView, confirmButton, reasonText,
                    subtitleText, priceText, feeText, totalText, footnote);
        }
        // Reached only through a break. getResourceName turns the failing ID into a readable name
        // for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
