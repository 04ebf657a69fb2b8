/*
 * Binds a CardView that shows one deal item: an image and a text label. The card can be inflated
 * from view_item_p2p_transaction_item_deal_item, or an existing card can be wrapped. bind casts
 * the root first, then finds the image and then the text, and builds the binding only when both
 * exist. The root card is exposed as both getRoot and card.
 */
package com.garvetor.dmarketmobile.databinding;

import app.resources3.ResourceIds;
import app.resources3.LayoutIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;

import com.facebook.drawee.view.SimpleDraweeView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewItemPelroTixItemDealItemBinding implements ViewBinding {
    private final CardView rootView;
    public final CardView card;
    public final SimpleDraweeView image;
    public final AppCompatTextView text;

    /**
     * bind passes the same CardView for the first two parameters, so rootView and card refer to
     * one object.
     */
    private ViewItemPelroTixItemDealItemBinding(CardView cardView, CardView cardView2, SimpleDraweeView simpleDraweeView, AppCompatTextView appCompatTextView) {
        this.rootView = cardView;
        this.card = cardView2;
        this.image = simpleDraweeView;
        this.text = appCompatTextView;
    }

    public static ViewItemPelroTixItemDealItemBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // With attach false, inflate returns the card itself, which bind needs for its cast.
        View inflate = layoutInflater.inflate(LayoutIds.view_item_p2p_transaction_item_deal_item, viewGroup, false);
        // The card is added to the parent before bind runs, so a failing bind still leaves the
        // card attached.
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public static ViewItemPelroTixItemDealItemBinding bind(View view) {
        // The cast comes before any child lookup, so a root that is not a CardView fails with
        // ClassCastException before a missing child could be reported.
        CardView cardView = (CardView) view;
        // If dealItemImage is missing, id still holds it and the text lookup is skipped. A missing
        // dealItemText is reported only when the image was found.
        int id = ResourceIds.dealItemImage;
        SimpleDraweeView simpleDraweeView = (SimpleDraweeView) ViewBindings.findChildViewById(view, id);
        if (simpleDraweeView != null) {
            id = ResourceIds.dealItemText;
            AppCompatTextView appCompatTextView = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
            if (appCompatTextView != null) {
                return new ViewItemPelroTixItemDealItemBinding(cardView, cardView, simpleDraweeView, appCompatTextView);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public static ViewItemPelroTixItemDealItemBinding inflate(LayoutInflater layoutInflater) {
        // A null parent means the card is neither attached nor given parent layout params.
        return inflate(layoutInflater, null, false);
    }

    /**
     * The return type is CardView, narrower than View, so callers get the card without a cast.
     */
    public CardView getRoot() {
        return this.rootView;
    }
}
