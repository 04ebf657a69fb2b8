/*
 * Binds a warning layout with a ConstraintLayout root holding two buttons, a title, a message and
 * an icon, exposed as final fields. inflate creates the tree and calls bind, and bind can also be
 * used on an existing root. Its IDs primaryButton, secondaryButton, dialogTitle, tradeMessage and
 * warningIcon are the same ones that the trade-declined binding looks up. Each lookup must succeed
 * in turn. The first missing child throws a NullPointerException that names its resource.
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

public final class ViewTradeScamWarningScambotDeclinedTradeBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final MaterialButton primaryButton;

    @NonNull
    public final MaterialButton secondaryButton;

    @NonNull
    public final AppCompatTextView titleText;

    @NonNull
    public final AppCompatTextView messageText;

    @NonNull
    public final AppCompatImageView warningIcon;

    /**
     * Parameters come in the same order as the lookups in bind.
     */
    private ViewTradeScamWarningScambotDeclinedTradeBinding(
        @NonNull ConstraintLayout rootView,
        @NonNull MaterialButton primaryButton,
        @NonNull MaterialButton secondaryButton,
        @NonNull AppCompatTextView titleText,
        @NonNull AppCompatTextView messageText,
        @NonNull AppCompatImageView warningIcon
    ) {
        this.rootView = rootView;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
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
    public static ViewTradeScamWarningScambotDeclinedTradeBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent the root is created without container layout params and is not
        // attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewTradeScamWarningScambotDeclinedTradeBinding inflate(
        @NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent,
        boolean attachToParent
    ) {
        // Passing the parent with false gives the inflater a container for layout params while
        // keeping the returned view as the layout root.
        View root = inflater.inflate(LayoutIds.viewTradeScamWarningScambotDeclinedTrade, parent, false);
        // A true attachToParent requires a non-null parent, otherwise addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }

    @NonNull
    public static ViewTradeScamWarningScambotDeclinedTradeBinding bind(@NonNull View rootView) {
        // id is overwritten before each lookup, so once the block is left early it names the child
        // that was missing.
        int id;
        // Five checks run in sequence; if the primary button is found but the secondary is not, id
        // is ResourceIds.secondaryButton on exit, and the title, message and icon are never
        // searched for.
        missingId: {
            id = ResourceIds.primaryButton;
            MaterialButton primaryButton = ViewBindings.findChildViewById(rootView, id);
            if (primaryButton == null) {
                break missingId;
            }

            id = ResourceIds.secondaryButton;
            MaterialButton secondaryButton = ViewBindings.findChildViewById(rootView, id);
            if (secondaryButton == null) {
                break missingId;
            }

            id = ResourceIds.dialogTitle;
            // A view with this ID of another type fails with ClassCastException instead of null.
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
            AppCompatImageView warningIcon = ViewBindings.findChildViewById(rootView, id);
            if (warningIcon == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout, or the cast throws ClassCastException after all
            // lookups have passed.
            return new ViewTradeScamWarningScambotDeclinedTradeBinding((ConstraintLayout) rootView, primaryButton,
                secondaryButton, titleText, messageText, warningIcon);
        }

        // getResourceName converts the stored ID into its package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
