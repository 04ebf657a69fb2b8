/*
 * Inflates the layout fragment_p2p_transaction_decline_deal and binds its close and retry buttons,
 * an icon, message text, and an AppCompatTextView footnote. The inflate overloads delegate to
 * bind. bind looks the views up by the matching p2p_transaction_decline_deal IDs in order and
 * throws with the resource name of the first one missing. getRoot returns the root cast to
 * ConstraintLayout. No other field aliases it.
 */
package com.garvetor.dmarketmobile.databinding;

import app.resources3.LayoutIds;
import app.resources3.ResourceIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentPelroTixDeclineDealBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final Button closeButton;

    public final AppCompatTextView footnote;

    public final AppCompatImageView icon;

    public final TextView messageText;

    public final Button retryButton;

    /**
     * closeButton and retryButton are both Buttons, so bind must pass them in this order or the
     * two fields would swap.
     */
    private FragmentPelroTixDeclineDealBinding(ConstraintLayout rootView, Button closeButton,
            AppCompatImageView icon, Button retryButton, TextView messageText,
            AppCompatTextView footnote) {
        this.rootView = rootView;
        this.closeButton = closeButton;
        this.icon = icon;
        this.retryButton = retryButton;
        this.messageText = messageText;
        this.footnote = footnote;
    }

    public static FragmentPelroTixDeclineDealBinding inflate(LayoutInflater inflater) {
        return FragmentPelroTixDeclineDealBinding.inflate(inflater, null, false);
    }

    /**
     * With attachToParent true, parent must be non-null because addView is called on it.
     */
    public static FragmentPelroTixDeclineDealBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // The layout inflated here is fragment_p2p_transaction_decline_deal. The parent only
        // supplies layout params, so inflate returns the new root rather than the parent.
        View root = inflater.inflate(LayoutIds.fragment_p2p_transaction_decline_deal, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return FragmentPelroTixDeclineDealBinding.bind(root);
    }

    public static FragmentPelroTixDeclineDealBinding bind(View rootView) {
        int id;
        // Every lookup reassigns id first. A break therefore carries the ID of the missing view to
        // the error path after the block.
        missingId: {
            id = ResourceIds.p2p_transaction_decline_deal_close_button;
            Button closeButton = (Button) ViewBindings.findChildViewById(rootView, id);
            if (closeButton == null) {
                break missingId;
            }

            id = ResourceIds.p2p_transaction_decline_deal_icon;
            // A view under this ID that is not an AppCompatImageView throws ClassCastException
            // rather than a missing-view error.
            AppCompatImageView icon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }

            id = ResourceIds.p2p_transaction_decline_deal_retry_button;
            Button retryButton = (Button) ViewBindings.findChildViewById(rootView, id);
            if (retryButton == null) {
                break missingId;
            }

            id = ResourceIds.p2p_transaction_decline_deal_message;
            TextView messageText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (messageText == null) {
                break missingId;
            }

            id = ResourceIds.p2p_transaction_decline_deal_footnote;
            AppCompatTextView footnote = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (footnote == null) {
                break missingId;
            }

            // The root is cast only after all five children are found. Because the child search
            // skips the root, it is never looked up by ID.
            return new FragmentPelroTixDeclineDealBinding((ConstraintLayout) rootView, closeButton, icon,
                    retryButton, messageText, footnote);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // Missing views are reported by resource name, so any binding returned above has all five
        // fields non-null.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
