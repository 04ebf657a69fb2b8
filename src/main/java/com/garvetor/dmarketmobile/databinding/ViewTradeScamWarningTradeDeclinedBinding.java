/*
 * Binds a warning layout with a ConstraintLayout root holding two buttons, three text views and an
 * icon, exposed as final fields. inflate builds the tree and calls bind. bind looks up six
 * children in a fixed order and throws a NullPointerException naming the first one missing. Five
 * of its IDs are also used by the scambot-declined binding, and the detail text has an ID of its
 * own.
 */
package com.garvetor.dmarketmobile.databinding;

import app.resources3.LayoutIds;
import app.resources3.ResourceIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewTradeScamWarningTradeDeclinedBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final MaterialButton acceptButton;

    @NonNull
    public final MaterialButton declineButton;

    @NonNull
    public final AppCompatTextView detailText;

    @NonNull
    public final AppCompatTextView messageText;

    @NonNull
    public final AppCompatTextView titleText;

    @NonNull
    public final AppCompatImageView warningIcon;

    /**
     * Parameter order follows the lookups in bind: decline, detail, accept, title, message, icon.
     */
    private ViewTradeScamWarningTradeDeclinedBinding(
        @NonNull ConstraintLayout rootView,
        @NonNull MaterialButton declineButton,
        @NonNull AppCompatTextView detailText,
        @NonNull MaterialButton acceptButton,
        @NonNull AppCompatTextView titleText,
        @NonNull AppCompatTextView messageText,
        @NonNull AppCompatImageView warningIcon
    ) {
        this.rootView = rootView;
        this.declineButton = declineButton;
        this.detailText = detailText;
        this.acceptButton = acceptButton;
        this.titleText = titleText;
        this.messageText = messageText;
        this.warningIcon = warningIcon;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewTradeScamWarningTradeDeclinedBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewTradeScamWarningTradeDeclinedBinding inflate(
        @NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent,
        boolean attachToParent
    ) {
        // The parent provides layout params only; attaching is done separately below.
        View root = inflater.inflate(LayoutIds.viewTradeScamWarningTradeDeclined, parent, false);
        // Needs a non-null parent when attachToParent is true, otherwise addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }

    @NonNull
    public static ViewTradeScamWarningTradeDeclinedBinding bind(@NonNull View rootView) {
        // Holds the ID being resolved, so a break leaves it pointing at the missing child.
        int id;
        missingId: {
            // declineButton is the view with ID primaryButton, and acceptButton further down is
            // the view with ID secondaryButton; changing either ID changes which field receives
            // which button.
            id = ResourceIds.primaryButton;
            MaterialButton declineButton = ViewBindings.findChildViewById(rootView, id);
            if (declineButton == null) {
                break missingId;
            }

            // The detail lookup sits between the two buttons, so with detailTextId and
            // secondaryButton both absent the message names detailTextId.
            id = ResourceIds.detailTextId;
            AppCompatTextView detailText = ViewBindings.findChildViewById(rootView, id);
            if (detailText == null) {
                break missingId;
            }

            id = ResourceIds.secondaryButton;
            MaterialButton acceptButton = ViewBindings.findChildViewById(rootView, id);
            if (acceptButton == null) {
                break missingId;
            }

            id = ResourceIds.dialogTitle;
            AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = ResourceIds.tradeMessage;
            AppCompatTextView messageText = ViewBindings.findChildViewById(rootView, id);
            if (messageText == null) {
                break missingId;
            }

            id = ResourceIds.warningIcon;
            // A view with this ID that is not an AppCompatImageView throws ClassCastException here
            // rather than a null result.
            AppCompatImageView warningIcon = ViewBindings.findChildViewById(rootView, id);
            if (warningIcon == null) {
                break missingId;
            }

            // The cast requires a ConstraintLayout root and runs only after all six children are
            // found.
            return new ViewTradeScamWarningTradeDeclinedBinding((ConstraintLayout) rootView, declineButton, detailText,
                acceptButton, titleText, messageText, warningIcon);
        }

        // Only reached by a break; getResourceName gives the package:type/entry name of the ID
        // that failed.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
