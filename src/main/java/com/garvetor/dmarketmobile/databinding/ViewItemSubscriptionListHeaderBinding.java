/*
 * Wraps a subscription-list header layout and exposes its root ConstraintLayout and six required
 * children: a card, an image and four text views. Both inflate overloads end in bind, and bind can
 * also be called on a view the caller already has. bind looks up each child by resource ID in a
 * fixed order and builds the binding only when every lookup succeeds. The final fields then point
 * at the same views for the life of the binding, so later use needs no further lookups.
 */
package com.garvetor.dmarketmobile.databinding;

import app.resources3.LayoutIds;
import app.resources3.ResourceIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * A view binding class for the view_item_subscription_list_header layout.
 */
public final class ViewItemSubscriptionListHeaderBinding implements ViewBinding {
    /**
     * Returned by getRoot. It is a ConstraintLayout because bind casts the root to that type
     * before the constructor runs.
     */
    private final ConstraintLayout rootView;

    public final CardView cardView;

    public final AppCompatImageView imageView;

    public final AppCompatTextView firstText;

    public final AppCompatTextView secondText;

    public final AppCompatTextView thirdText;

    public final AppCompatTextView fourthText;

    private ViewItemSubscriptionListHeaderBinding(ConstraintLayout rootView, CardView cardView,
            AppCompatImageView imageView, AppCompatTextView firstText, AppCompatTextView secondText,
            AppCompatTextView thirdText, AppCompatTextView fourthText) {
        this.rootView = rootView;
        this.cardView = cardView;
        this.imageView = imageView;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
        this.fourthText = fourthText;
    }

    public static ViewItemSubscriptionListHeaderBinding inflate(
            LayoutInflater inflater) {
        // Passes no parent and no attachment, so the inflater has no parent against which to
        // resolve the root's layout attributes.
        return inflate(inflater, null, false);
    }

    public static ViewItemSubscriptionListHeaderBinding inflate(
            LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToRoot false and then adds the view by hand, so a given parent still
        // supplies layout parameters. When attachToParent is true, parent must be non-null or
        // addView throws.
        View root = inflater.inflate(LayoutIds.viewItemSubscriptionListHeader, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ViewItemSubscriptionListHeaderBinding bind(View rootView) {
        int id;
        // Any failed lookup breaks out of this labelled block. id still holds the ID that failed,
        // so the error names the first missing child in lookup order.
        missingId: {
            id = ResourceIds.subscriptionListHeaderCard;
            CardView cardView = ViewBindings.findChildViewById(rootView, id);
            if (cardView == null) {
                break missingId;
            }

            id = ResourceIds.subscriptionListHeaderImage;
            AppCompatImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }

            id = ResourceIds.subscriptionListHeaderFirstText;
            AppCompatTextView firstText = ViewBindings.findChildViewById(rootView, id);
            if (firstText == null) {
                break missingId;
            }

            id = ResourceIds.subscriptionListHeaderSecondText;
            AppCompatTextView secondText = ViewBindings.findChildViewById(rootView, id);
            if (secondText == null) {
                break missingId;
            }

            id = ResourceIds.subscriptionListHeaderThirdText;
            AppCompatTextView thirdText = ViewBindings.findChildViewById(rootView, id);
            if (thirdText == null) {
                break missingId;
            }

            id = ResourceIds.subscriptionListHeaderFourthText;
            AppCompatTextView fourthText = ViewBindings.findChildViewById(rootView, id);
            if (fourthText == null) {
                break missingId;
            }

            // The root cast runs only after all six children are found, so a missing child is
            // reported before a wrongly typed root would raise ClassCastException.
            return new ViewItemSubscriptionListHeaderBinding((ConstraintLayout) rootView, cardView,
                    imageView, firstText, secondText, thirdText, fourthText);
        }
        // Turns the numeric ID into its resource name so that the exception message is readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
