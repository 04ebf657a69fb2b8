/*
 * Binds a layout with a ConstraintLayout root holding two buttons, a logo image and two text
 * views, and stores each as a final field. inflate creates the tree and hands it to bind, while
 * bind can also take an existing root. Lookups run in a fixed order and the first missing child
 * stops the process with a NullPointerException that names its resource. Once built, the binding
 * keeps its references for its whole lifetime.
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

public final class ViewTipaltiTokenizedBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Declared as a plain Button, so a MaterialButton or any other Button subclass with this ID
     * also binds.
     */
    @NonNull
    public final Button cancelButton;

    @NonNull
    public final Button confirmButton;

    @NonNull
    public final AppCompatImageView logoImage;

    @NonNull
    public final TextView messageText;

    @NonNull
    public final TextView titleText;

    private ViewTipaltiTokenizedBinding(
        @NonNull ConstraintLayout rootView,
        @NonNull Button cancelButton,
        @NonNull AppCompatImageView logoImage,
        @NonNull TextView titleText,
        @NonNull TextView messageText,
        @NonNull Button confirmButton
    ) {
        this.rootView = rootView;
        this.cancelButton = cancelButton;
        this.logoImage = logoImage;
        this.titleText = titleText;
        this.messageText = messageText;
        this.confirmButton = confirmButton;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewTipaltiTokenizedBinding inflate(@NonNull LayoutInflater inflater) {
        // The single-argument form leaves the view unattached and has no parent to supply layout
        // params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewTipaltiTokenizedBinding inflate(
        @NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent,
        boolean attachToParent
    ) {
        // Inflating against the parent without attaching gives correct layout params while
        // returning the layout's own root.
        View root = inflater.inflate(LayoutIds.viewTipaltiTokenized, parent, false);
        // Needs a non-null parent when attachToParent is true, otherwise addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }

    @NonNull
    public static ViewTipaltiTokenizedBinding bind(@NonNull View rootView) {
        int id;
        // Checks run cancel, logo, title, message, confirm; if the logo and confirm button are
        // both missing, the block exits at the logo, so only tokenizedLogo is reported.
        missingId: {
            id = ResourceIds.tokenizedCancel;
            Button cancelButton = ViewBindings.findChildViewById(rootView, id);
            if (cancelButton == null) {
                break missingId;
            }

            id = ResourceIds.tokenizedLogo;
            AppCompatImageView logoImage = ViewBindings.findChildViewById(rootView, id);
            if (logoImage == null) {
                break missingId;
            }

            id = ResourceIds.tokenizedTitle;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = ResourceIds.tokenizedMessage;
            TextView messageText = ViewBindings.findChildViewById(rootView, id);
            if (messageText == null) {
                break missingId;
            }

            id = ResourceIds.tokenizedConfirm;
            // A view with this ID that is not a Button throws ClassCastException at this
            // assignment instead of returning null.
            Button confirmButton = ViewBindings.findChildViewById(rootView, id);
            if (confirmButton == null) {
                break missingId;
            }

            // The root cast happens only after every child lookup passes, so a missing child is
            // reported before a wrong root type is.
            return new ViewTipaltiTokenizedBinding((ConstraintLayout) rootView, cancelButton, logoImage, titleText,
                messageText, confirmButton);
        }

        // id still holds the failed lookup's ID here, and getResourceName turns it into a readable
        // package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
