/*
 * Binds a subscription list item whose root is a MaterialCardView and exposes sixteen views: ten
 * text views, three icons, a divider, an action button and the root card again as cardContent.
 * inflate builds the view tree and hands it to bind, or callers pass an existing tree to bind
 * directly. bind checks each required child in the order the fields are declared and stops at the
 * first missing one. The constructor receives the views positionally, so its argument order must
 * match its parameter order. Several parameters share a type, and a swap between them would still
 * compile.
 */
package com.garvetor.dmarketmobile.databinding;

import app.resources3.LayoutIds;
import app.resources3.ResourceIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * A view binding class for the view_item_subscription_list_subscription layout.
 */
public final class ViewItemSubscriptionListSubscriptionBinding implements ViewBinding {
    /**
     * Holds the same object as cardContent, because bind supplies the root view for both.
     */
    private final MaterialCardView rootView;

    public final AppCompatTextView textFirst;

    public final AppCompatTextView textSecond;

    public final AppCompatTextView textThird;

    public final MaterialCardView cardContent;

    public final AppCompatTextView textFourth;

    public final AppCompatImageView iconFirst;

    public final AppCompatImageView iconSecond;

    public final AppCompatImageView iconThird;

    public final AppCompatTextView textFifth;

    public final AppCompatTextView textSixth;

    public final AppCompatTextView textSeventh;

    public final AppCompatTextView textEighth;

    public final AppCompatTextView textNinth;

    /**
     * Typed as plain View, so a view of any class that carries this ID satisfies the lookup.
     */
    public final View divider;

    public final AppCompatTextView textTenth;

    public final MaterialButton actionButton;

    private ViewItemSubscriptionListSubscriptionBinding(MaterialCardView rootView,
            AppCompatTextView textFirst, AppCompatTextView textSecond, AppCompatTextView textThird,
            MaterialCardView cardContent, AppCompatTextView textFourth, AppCompatImageView iconFirst,
            AppCompatImageView iconSecond, AppCompatImageView iconThird, AppCompatTextView textFifth,
            AppCompatTextView textSixth, AppCompatTextView textSeventh, AppCompatTextView textEighth,
            AppCompatTextView textNinth, View divider, AppCompatTextView textTenth,
            MaterialButton actionButton) {
        this.rootView = rootView;
        this.textFirst = textFirst;
        this.textSecond = textSecond;
        this.textThird = textThird;
        this.cardContent = cardContent;
        this.textFourth = textFourth;
        this.iconFirst = iconFirst;
        this.iconSecond = iconSecond;
        this.iconThird = iconThird;
        this.textFifth = textFifth;
        this.textSixth = textSixth;
        this.textSeventh = textSeventh;
        this.textEighth = textEighth;
        this.textNinth = textNinth;
        this.divider = divider;
        this.textTenth = textTenth;
        this.actionButton = actionButton;
    }

    public static ViewItemSubscriptionListSubscriptionBinding inflate(
            LayoutInflater inflater) {
        // Inflates without a parent and without attaching. The returned binding's root is not in
        // any hierarchy until the caller adds it.
        return inflate(inflater, null, false);
    }

    public static ViewItemSubscriptionListSubscriptionBinding inflate(
            LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here; attachment happens only through the explicit addView
        // below. A true attachToParent with a null parent throws a NullPointerException.
        View root = inflater.inflate(LayoutIds.viewItemSubscriptionListSubscription, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ViewItemSubscriptionListSubscriptionBinding bind(View rootView) {
        int id;
        // Each failed lookup breaks out of this block with id set to the ID it tried, so only the
        // first missing child in this order is reported, even if several are absent.
        missingId: {
            id = ResourceIds.subscriptionTextFirst;
            AppCompatTextView textFirst = ViewBindings.findChildViewById(rootView, id);
            if (textFirst == null) {
                break missingId;
            }

            id = ResourceIds.subscriptionTextSecond;
            AppCompatTextView textSecond = ViewBindings.findChildViewById(rootView, id);
            if (textSecond == null) {
                break missingId;
            }

            id = ResourceIds.subscriptionTextThird;
            AppCompatTextView textThird = ViewBindings.findChildViewById(rootView, id);
            if (textThird == null) {
                break missingId;
            }

            // cardContent is not looked up by ID; it is the root itself cast to MaterialCardView.
            // A root of another ViewGroup type therefore fails here with ClassCastException after
            // the first three text lookups and before the rest.
            MaterialCardView cardContent = (MaterialCardView) rootView;

            id = ResourceIds.subscriptionTextFourth;
            AppCompatTextView textFourth = ViewBindings.findChildViewById(rootView, id);
            if (textFourth == null) {
                break missingId;
            }

            id = ResourceIds.subscriptionIconFirst;
            AppCompatImageView iconFirst = ViewBindings.findChildViewById(rootView, id);
            if (iconFirst == null) {
                break missingId;
            }

            id = ResourceIds.subscriptionIconSecond;
            AppCompatImageView iconSecond = ViewBindings.findChildViewById(rootView, id);
            if (iconSecond == null) {
                break missingId;
            }

            id = ResourceIds.subscriptionIconThird;
            AppCompatImageView iconThird = ViewBindings.findChildViewById(rootView, id);
            if (iconThird == null) {
                break missingId;
            }

            id = ResourceIds.subscriptionTextFifth;
            AppCompatTextView textFifth = ViewBindings.findChildViewById(rootView, id);
            if (textFifth == null) {
                break missingId;
            }

            id = ResourceIds.subscriptionTextSixth;
            AppCompatTextView textSixth = ViewBindings.findChildViewById(rootView, id);
            if (textSixth == null) {
                break missingId;
            }

            id = ResourceIds.subscriptionTextSeventh;
            AppCompatTextView textSeventh = ViewBindings.findChildViewById(rootView, id);
            if (textSeventh == null) {
                break missingId;
            }

            id = ResourceIds.subscriptionTextEighth;
            AppCompatTextView textEighth = ViewBindings.findChildViewById(rootView, id);
            if (textEighth == null) {
                break missingId;
            }

            id = ResourceIds.subscriptionTextNinth;
            AppCompatTextView textNinth = ViewBindings.findChildViewById(rootView, id);
            if (textNinth == null) {
                break missingId;
            }

            id = ResourceIds.subscriptionDivider;
            // The lookup is typed View, so no class check is made for the divider.
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            id = ResourceIds.subscriptionTextTenth;
            AppCompatTextView textTenth = ViewBindings.findChildViewById(rootView, id);
            if (textTenth == null) {
                break missingId;
            }

            id = ResourceIds.subscriptionActionButton;
            // The lookup result is cast to MaterialButton on assignment. A view with this ID but a
            // different class throws ClassCastException instead of taking the missing-view path.
            MaterialButton actionButton = ViewBindings.findChildViewById(rootView, id);
            if (actionButton == null) {
                break missingId;
            }

            // Arguments go in the same order as the constructor parameters. Reordering either list
            // would silently swap same-typed views such as textFifth and textSixth.
            return new ViewItemSubscriptionListSubscriptionBinding((MaterialCardView) rootView,
                    textFirst, textSecond, textThird, cardContent, textFourth, iconFirst, iconSecond,
                    iconThird, textFifth, textSixth, textSeventh, textEighth, textNinth, divider,
                    textTenth, actionButton);
        }
        // Reached only by a break, when id names the view that was not found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public MaterialCardView getRoot() {
        return rootView;
    }
}
