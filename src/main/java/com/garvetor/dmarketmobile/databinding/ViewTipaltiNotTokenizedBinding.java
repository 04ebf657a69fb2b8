/*
 * Binds a layout with eight required children (three images, four text views and a button) under a
 * ConstraintLayout root and exposes them as final fields. inflate creates the view tree from its
 * resource and delegates to bind. bind resolves the children one by one and stops at the first one
 * that is missing. On success, each field refers to a view inside the tree returned by getRoot. On
 * failure, the resource name of the missing ID goes into a NullPointerException.
 */
package com.garvetor.dmarketmobile.databinding;

import app.resources3.LayoutIds;
import app.resources3.ResourceIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewTipaltiNotTokenizedBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Typed as a plain Button, so any Button subclass with this ID in the layout is accepted.
     */
    @NonNull
    public final Button actionButton;

    @NonNull
    public final AppCompatImageView closeIcon;

    @NonNull
    public final TextView detailText;

    @NonNull
    public final TextView footerText;

    @NonNull
    public final AppCompatImageView logoImage;

    @NonNull
    public final TextView messageText;

    @NonNull
    public final AppCompatImageView statusIcon;

    @NonNull
    public final TextView titleText;

    /**
     * Parameter order follows the lookup order in bind, not the field declaration order.
     */
    private ViewTipaltiNotTokenizedBinding(
        @NonNull ConstraintLayout rootView,
        @NonNull AppCompatImageView logoImage,
        @NonNull TextView titleText,
        @NonNull AppCompatImageView statusIcon,
        @NonNull TextView messageText,
        @NonNull TextView detailText,
        @NonNull Button actionButton,
        @NonNull AppCompatImageView closeIcon,
        @NonNull TextView footerText
    ) {
        this.rootView = rootView;
        this.logoImage = logoImage;
        this.titleText = titleText;
        this.statusIcon = statusIcon;
        this.messageText = messageText;
        this.detailText = detailText;
        this.actionButton = actionButton;
        this.closeIcon = closeIcon;
        this.footerText = footerText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewTipaltiNotTokenizedBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewTipaltiNotTokenizedBinding inflate(
        @NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent,
        boolean attachToParent
    ) {
        // The parent is used for layout params only; the inflated root comes back unattached.
        View root = inflater.inflate(LayoutIds.viewTipaltiNotTokenized, parent, false);
        // A true flag with a null parent makes addView throw NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }

    @NonNull
    public static ViewTipaltiNotTokenizedBinding bind(@NonNull View rootView) {
        // Holds the ID of the current lookup; after a break it identifies the missing child.
        int id;
        // Eight checks run in sequence, and the first null breaks out. With the first five found
        // and tipaltiAction missing, the block exits with id set to ResourceIds.tipaltiAction, and
        // the close and footer lookups never run.
        missingId: {
            id = ResourceIds.tipaltiLogo;
            AppCompatImageView logoImage = ViewBindings.findChildViewById(rootView, id);
            if (logoImage == null) {
                break missingId;
            }

            id = ResourceIds.tipaltiTitle;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = ResourceIds.tipaltiStatusIcon;
            AppCompatImageView statusIcon = ViewBindings.findChildViewById(rootView, id);
            if (statusIcon == null) {
                break missingId;
            }

            id = ResourceIds.tipaltiMessage;
            TextView messageText = ViewBindings.findChildViewById(rootView, id);
            if (messageText == null) {
                break missingId;
            }

            id = ResourceIds.tipaltiDetail;
            TextView detailText = ViewBindings.findChildViewById(rootView, id);
            if (detailText == null) {
                break missingId;
            }

            id = ResourceIds.tipaltiAction;
            // findChildViewById returns the view cast to the declared type, so a view with this ID
            // that is not a Button fails with ClassCastException rather than a null.
            Button actionButton = ViewBindings.findChildViewById(rootView, id);
            if (actionButton == null) {
                break missingId;
            }

            id = ResourceIds.tipaltiClose;
            AppCompatImageView closeIcon = ViewBindings.findChildViewById(rootView, id);
            if (closeIcon == null) {
                break missingId;
            }

            id = ResourceIds.tipaltiFooter;
            TextView footerText = ViewBindings.findChildViewById(rootView, id);
            if (footerText == null) {
                break missingId;
            }

            // The root cast needs a ConstraintLayout; any other root throws ClassCastException
            // after all eight lookups succeed.
            return new ViewTipaltiNotTokenizedBinding((ConstraintLayout) rootView, logoImage, titleText, statusIcon,
                messageText, detailText, actionButton, closeIcon, footerText);
        }

        // getResourceName converts the numeric ID into its package:type/entry name, so the error
        // names the missing view rather than a number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
