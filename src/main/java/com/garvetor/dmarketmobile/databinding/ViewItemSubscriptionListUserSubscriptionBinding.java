/*
 * Binds a user-subscription item built around three repeating groups, each a CardView, a text
 * view, a RoundProgressView and a second text view, followed by two more text views under a
 * ConstraintLayout root. bind looks the views up group by group, in the order the constructor
 * takes them, and aborts at the first absent ID with an exception naming it. The inflate overloads
 * only create the tree and delegate to bind. The resulting binding is immutable: every field is
 * final and set once in the constructor.
 */
package com.garvetor.dmarketmobile.databinding;

import app.resources3.LayoutIds;
import app.resources3.ResourceIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.garvetor.dmarketmobile.presentation.view.RoundProgressView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * A view binding class for the view_item_subscription_list_user_subscription layout.
 */
public final class ViewItemSubscriptionListUserSubscriptionBinding implements ViewBinding {
    /**
     * Exposed through getRoot. bind fixes its type by casting the root to ConstraintLayout.
     */
    private final ConstraintLayout rootView;

    public final CardView cardFirst;

    public final AppCompatTextView textFirst;

    public final RoundProgressView progressFirst;

    public final AppCompatTextView textSecond;

    public final CardView cardSecond;

    public final AppCompatTextView textThird;

    public final RoundProgressView progressSecond;

    public final AppCompatTextView textFourth;

    public final CardView cardThird;

    public final AppCompatTextView textFifth;

    public final RoundProgressView progressThird;

    public final AppCompatTextView textSixth;

    public final AppCompatTextView textSeventh;

    private ViewItemSubscriptionListUserSubscriptionBinding(ConstraintLayout rootView,
            CardView cardFirst, AppCompatTextView textFirst, RoundProgressView progressFirst,
            AppCompatTextView textSecond, CardView cardSecond, AppCompatTextView textThird,
            RoundProgressView progressSecond, AppCompatTextView textFourth, CardView cardThird,
            AppCompatTextView textFifth, RoundProgressView progressThird, AppCompatTextView textSixth,
            AppCompatTextView textSeventh) {
        this.rootView = rootView;
        this.cardFirst = cardFirst;
        this.textFirst = textFirst;
        this.progressFirst = progressFirst;
        this.textSecond = textSecond;
        this.cardSecond = cardSecond;
        this.textThird = textThird;
        this.progressSecond = progressSecond;
        this.textFourth = textFourth;
        this.cardThird = cardThird;
        this.textFifth = textFifth;
        this.progressThird = progressThird;
        this.textSixth = textSixth;
        this.textSeventh = textSeventh;
    }

    public static ViewItemSubscriptionListUserSubscriptionBinding inflate(
            LayoutInflater inflater) {
        // The single-argument form inflates detached and without a parent for layout parameters.
        return inflate(inflater, null, false);
    }

    public static ViewItemSubscriptionListUserSubscriptionBinding inflate(
            LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Uses attachToRoot false and adds the view manually when requested, so attachToParent
        // true requires a non-null parent.
        View root = inflater.inflate(LayoutIds.viewItemSubscriptionListUserSubscription, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ViewItemSubscriptionListUserSubscriptionBinding bind(
            View rootView) {
        int id;
        // The labelled block turns any failed lookup into one shared error path. id records the
        // last ID tried, which is the one that was missing.
        missingId: {
            id = ResourceIds.userSubscriptionCardFirst;
            CardView cardFirst = ViewBindings.findChildViewById(rootView, id);
            if (cardFirst == null) {
                break missingId;
            }

            id = ResourceIds.userSubscriptionTextFirst;
            AppCompatTextView textFirst = ViewBindings.findChildViewById(rootView, id);
            if (textFirst == null) {
                break missingId;
            }

            id = ResourceIds.userSubscriptionProgressFirst;
            // The found view is cast to RoundProgressView on assignment. A view with this ID but
            // another class throws ClassCastException rather than reaching the missing-view error.
            RoundProgressView progressFirst = ViewBindings.findChildViewById(rootView, id);
            if (progressFirst == null) {
                break missingId;
            }

            id = ResourceIds.userSubscriptionTextSecond;
            AppCompatTextView textSecond = ViewBindings.findChildViewById(rootView, id);
            if (textSecond == null) {
                break missingId;
            }

            id = ResourceIds.userSubscriptionCardSecond;
            CardView cardSecond = ViewBindings.findChildViewById(rootView, id);
            if (cardSecond == null) {
                break missingId;
            }

            id = ResourceIds.userSubscriptionTextThird;
            AppCompatTextView textThird = ViewBindings.findChildViewById(rootView, id);
            if (textThird == null) {
                break missingId;
            }

            id = ResourceIds.userSubscriptionProgressSecond;
            RoundProgressView progressSecond = ViewBindings.findChildViewById(rootView, id);
            if (progressSecond == null) {
                break missingId;
            }

            id = ResourceIds.userSubscriptionTextFourth;
            AppCompatTextView textFourth = ViewBindings.findChildViewById(rootView, id);
            if (textFourth == null) {
                break missingId;
            }

            id = ResourceIds.userSubscriptionCardThird;
            CardView cardThird = ViewBindings.findChildViewById(rootView, id);
            if (cardThird == null) {
                break missingId;
            }

            id = ResourceIds.userSubscriptionTextFifth;
            AppCompatTextView textFifth = ViewBindings.findChildViewById(rootView, id);
            if (textFifth == null) {
                break missingId;
            }

            id = ResourceIds.userSubscriptionProgressThird;
            RoundProgressView progressThird = ViewBindings.findChildViewById(rootView, id);
            if (progressThird == null) {
                break missingId;
            }

            id = ResourceIds.userSubscriptionTextSixth;
            AppCompatTextView textSixth = ViewBindings.findChildViewById(rootView, id);
            if (textSixth == null) {
                break missingId;
            }

            id = ResourceIds.userSubscriptionTextSeventh;
            AppCompatTextView textSeventh = ViewBindings.findChildViewById(rootView, id);
            if (textSeventh == null) {
                break missingId;
            }

            // The order is card, text, progress, text for each of the three groups, then the two
            // trailing texts. It must line up with the constructor because many parameters share a
            // type.
            return new ViewItemSubscriptionListUserSubscriptionBinding((ConstraintLayout) rootView,
                    cardFirst, textFirst, progressFirst, textSecond, cardSecond, textThird,
                    progressSecond, textFourth, cardThird, textFifth, progressThird, textSixth,
                    textSeventh);
        }
        // Converts the failing ID to its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
