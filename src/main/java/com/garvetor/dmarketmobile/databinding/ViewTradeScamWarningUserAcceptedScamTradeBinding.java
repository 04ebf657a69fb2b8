/*
 * Binds the largest of these layouts: a ConstraintLayout root with ten required children,
 * including a nested ConstraintLayout banner and a LinearLayoutCompat details container, each
 * stored as a final field. inflate creates the tree from its resource and delegates to bind. bind
 * looks up every child by ID in a fixed order. The first one missing stops it with a
 * NullPointerException naming that resource. Two fields are filled from IDs that the other
 * trade-warning bindings also use.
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
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewTradeScamWarningUserAcceptedScamTradeBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * A child found by ID, so it is a different object from the root even though both are
     * ConstraintLayouts.
     */
    @NonNull
    public final ConstraintLayout bannerLayout;

    @NonNull
    public final AppCompatTextView bodyText;

    @NonNull
    public final AppCompatImageView closeIcon;

    /**
     * Filled from the scamDetails ID and typed as LinearLayoutCompat, so the view with that ID
     * must be of that type or a subclass.
     */
    @NonNull
    public final LinearLayoutCompat detailsContainer;

    /**
     * Filled from the tradeMessage ID, the same ID that the other trade-warning bindings use for
     * their message text.
     */
    @NonNull
    public final AppCompatTextView footerText;

    @NonNull
    public final AppCompatTextView headerText;

    @NonNull
    public final MaterialButton okButton;

    @NonNull
    public final AppCompatTextView messageText;

    /**
     * Filled from the scamTitle ID, not the dialogTitle ID used by the other trade-warning
     * bindings.
     */
    @NonNull
    public final AppCompatTextView titleText;

    /**
     * Filled from scamWarningIcon, while closeIcon holds the view with the warningIcon ID.
     */
    @NonNull
    public final AppCompatImageView warningIcon;

    /**
     * Parameter order follows the ten lookups in bind, not the field declaration order.
     */
    private ViewTradeScamWarningUserAcceptedScamTradeBinding(
        @NonNull ConstraintLayout rootView,
        @NonNull MaterialButton okButton,
        @NonNull AppCompatTextView titleText,
        @NonNull AppCompatTextView messageText,
        @NonNull LinearLayoutCompat detailsContainer,
        @NonNull AppCompatImageView warningIcon,
        @NonNull ConstraintLayout bannerLayout,
        @NonNull AppCompatTextView headerText,
        @NonNull AppCompatTextView bodyText,
        @NonNull AppCompatTextView footerText,
        @NonNull AppCompatImageView closeIcon
    ) {
        this.rootView = rootView;
        this.okButton = okButton;
        this.titleText = titleText;
        this.messageText = messageText;
        this.detailsContainer = detailsContainer;
        this.warningIcon = warningIcon;
        this.bannerLayout = bannerLayout;
        this.headerText = headerText;
        this.bodyText = bodyText;
        this.footerText = footerText;
        this.closeIcon = closeIcon;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewTradeScamWarningUserAcceptedScamTradeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewTradeScamWarningUserAcceptedScamTradeBinding inflate(
        @NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent,
        boolean attachToParent
    ) {
        // Inflating against the parent without attaching gives correct layout params while
        // returning the layout root.
        View root = inflater.inflate(LayoutIds.viewTradeScamWarningUserAcceptedScamTrade, parent, false);
        // A true flag with a null parent throws NullPointerException at addView.
        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }

    @NonNull
    public static ViewTradeScamWarningUserAcceptedScamTradeBinding bind(@NonNull View rootView) {
        // Rewritten before each of the ten lookups; after a break it holds the ID of the missing
        // child.
        int id;
        // With the first five children present and scamBanner missing, the block exits with id set
        // to ResourceIds.scamBanner, so the header, body, footer and close icon are never searched
        // for.
        missingId: {
            id = ResourceIds.okButton;
            MaterialButton okButton = ViewBindings.findChildViewById(rootView, id);
            if (okButton == null) {
                break missingId;
            }

            id = ResourceIds.scamTitle;
            AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = ResourceIds.scamMessage;
            AppCompatTextView messageText = ViewBindings.findChildViewById(rootView, id);
            if (messageText == null) {
                break missingId;
            }

            id = ResourceIds.scamDetails;
            LinearLayoutCompat detailsContainer = ViewBindings.findChildViewById(rootView, id);
            if (detailsContainer == null) {
                break missingId;
            }

            id = ResourceIds.scamWarningIcon;
            AppCompatImageView warningIcon = ViewBindings.findChildViewById(rootView, id);
            if (warningIcon == null) {
                break missingId;
            }

            id = ResourceIds.scamBanner;
            // findChildViewById searches below the root, so this banner must be a descendant of
            // the root and not the root itself.
            ConstraintLayout bannerLayout = ViewBindings.findChildViewById(rootView, id);
            if (bannerLayout == null) {
                break missingId;
            }

            id = ResourceIds.scamHeader;
            AppCompatTextView headerText = ViewBindings.findChildViewById(rootView, id);
            if (headerText == null) {
                break missingId;
            }

            id = ResourceIds.scamBody;
            AppCompatTextView bodyText = ViewBindings.findChildViewById(rootView, id);
            if (bodyText == null) {
                break missingId;
            }

            // The footer is the view with the tradeMessage ID, so renaming that ID in the layout
            // affects this binding as well as the two decline bindings.
            id = ResourceIds.tradeMessage;
            AppCompatTextView footerText = ViewBindings.findChildViewById(rootView, id);
            if (footerText == null) {
                break missingId;
            }

            // closeIcon is the view with the warningIcon ID; the icon stored in warningIcon came
            // from scamWarningIcon above.
            id = ResourceIds.warningIcon;
            AppCompatImageView closeIcon = ViewBindings.findChildViewById(rootView, id);
            if (closeIcon == null) {
                break missingId;
            }

            // The root cast runs last, so a missing child is reported before a root that is not a
            // ConstraintLayout.
            return new ViewTradeScamWarningUserAcceptedScamTradeBinding((ConstraintLayout) rootView, okButton,
                titleText, messageText, detailsContainer, warningIcon, bannerLayout, headerText, bodyText, footerText,
                closeIcon);
        }

        // getResourceName turns the failed ID into its package:type/entry name, so the message
        // names the view to restore in the layout.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
