/*
 * Inflates or wraps dialog_support, a FrameLayout-rooted layout, and exposes its views as public
 * fields. Those views are two card sections, each with an avatar, an icon and a container, plus a
 * message, a title, a footer and a ConstraintLayout Group. inflate creates the tree and hands it
 * to bind, which checks thirteen IDs in a fixed order and aborts on the first that resolves to
 * null. contentFrame is not looked up; it is the root FrameLayout itself. Because the constructor
 * is private, every instance comes from bind with all fields non-null.
 */
package com.garvetor.dmarketmobile.databinding;

import app.resources3.LayoutIds;
import app.resources3.ResourceIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.card.MaterialCardView;

public final class DialogSupportBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final MaterialCardView firstCard;

    @NonNull
    public final SimpleDraweeView firstAvatar;

    @NonNull
    public final AppCompatImageView firstIcon;

    @NonNull
    public final AppCompatTextView firstTitle;

    @NonNull
    public final ConstraintLayout firstContainer;

    /**
     * This refers to the same FrameLayout as rootView, not to a separate child view.
     */
    @NonNull
    public final FrameLayout contentFrame;

    @NonNull
    public final MaterialCardView secondCard;

    @NonNull
    public final ConstraintLayout secondContainer;

    @NonNull
    public final SimpleDraweeView secondAvatar;

    @NonNull
    public final AppCompatImageView secondIcon;

    @NonNull
    public final TextView messageText;

    @NonNull
    public final AppCompatTextView titleText;

    /**
     * A ConstraintLayout Group refers to other views by ID, so changing its visibility applies to
     * all of them. Which views it covers is set in the layout, not here.
     */
    @NonNull
    public final Group contentGroup;

    @NonNull
    public final TextView footerText;

    /**
     * The constructor takes every view already resolved. Several parameters share a type (two
     * cards, two avatars, two icons, two containers), so a swapped argument in bind's final call
     * would still compile; the order must match the field names.
     */
    private DialogSupportBinding(@NonNull FrameLayout rootView,
            @NonNull MaterialCardView firstCard, @NonNull SimpleDraweeView firstAvatar,
            @NonNull AppCompatImageView firstIcon, @NonNull AppCompatTextView firstTitle,
            @NonNull ConstraintLayout firstContainer, @NonNull FrameLayout contentFrame,
            @NonNull MaterialCardView secondCard, @NonNull ConstraintLayout secondContainer,
            @NonNull SimpleDraweeView secondAvatar, @NonNull AppCompatImageView secondIcon,
            @NonNull TextView messageText, @NonNull AppCompatTextView titleText,
            @NonNull Group contentGroup, @NonNull TextView footerText) {
        this.rootView = rootView;
        this.firstCard = firstCard;
        this.firstAvatar = firstAvatar;
        this.firstIcon = firstIcon;
        this.firstTitle = firstTitle;
        this.firstContainer = firstContainer;
        this.contentFrame = contentFrame;
        this.secondCard = secondCard;
        this.secondContainer = secondContainer;
        this.secondAvatar = secondAvatar;
        this.secondIcon = secondIcon;
        this.messageText = messageText;
        this.titleText = titleText;
        this.contentGroup = contentGroup;
        this.footerText = footerText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogSupportBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogSupportBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater gets the parent only for layout params. The view is added by hand
        // afterwards, so attachToParent true requires a non-null parent.
        View root = inflater.inflate(LayoutIds.dialog_support, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogSupportBinding bind(@NonNull View rootView) {
        int id;
        // id tracks the lookup in progress. For example, if firstCard through firstContainer are
        // found but secondCard is missing, the break leaves id equal to
        // ResourceIds.supportSecondCard, and the message names that resource.
        missingId: {
            id = ResourceIds.supportFirstCard;
            MaterialCardView firstCard = ViewBindings.findChildViewById(rootView, id);
            if (firstCard == null) {
                break missingId;
            }

            id = ResourceIds.supportFirstAvatar;
            SimpleDraweeView firstAvatar = ViewBindings.findChildViewById(rootView, id);
            if (firstAvatar == null) {
                break missingId;
            }

            id = ResourceIds.supportFirstIcon;
            AppCompatImageView firstIcon = ViewBindings.findChildViewById(rootView, id);
            if (firstIcon == null) {
                break missingId;
            }

            id = ResourceIds.supportFirstTitle;
            AppCompatTextView firstTitle = ViewBindings.findChildViewById(rootView, id);
            if (firstTitle == null) {
                break missingId;
            }

            id = ResourceIds.supportFirstContainer;
            ConstraintLayout firstContainer = ViewBindings.findChildViewById(rootView, id);
            if (firstContainer == null) {
                break missingId;
            }

            // The root is used here instead of a lookup, so this view cannot be missing. This cast
            // and the one in the final call both need the root to be a FrameLayout.
            FrameLayout contentFrame = (FrameLayout) rootView;

            id = ResourceIds.supportSecondCard;
            MaterialCardView secondCard = ViewBindings.findChildViewById(rootView, id);
            if (secondCard == null) {
                break missingId;
            }

            id = ResourceIds.supportSecondContainer;
            ConstraintLayout secondContainer = ViewBindings.findChildViewById(rootView, id);
            if (secondContainer == null) {
                break missingId;
            }

            id = ResourceIds.supportSecondAvatar;
            SimpleDraweeView secondAvatar = ViewBindings.findChildViewById(rootView, id);
            if (secondAvatar == null) {
                break missingId;
            }

            id = ResourceIds.supportSecondIcon;
            AppCompatImageView secondIcon = ViewBindings.findChildViewById(rootView, id);
            if (secondIcon == null) {
                break missingId;
            }

            id = ResourceIds.supportMessageText;
            TextView messageText = ViewBindings.findChildViewById(rootView, id);
            if (messageText == null) {
                break missingId;
            }

            id = ResourceIds.supportTitleText;
            AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = ResourceIds.supportContentGroup;
            Group contentGroup = ViewBindings.findChildViewById(rootView, id);
            if (contentGroup == null) {
                break missingId;
            }

            id = ResourceIds.supportFooterText;
            TextView footerText = ViewBindings.findChildViewById(rootView, id);
            if (footerText == null) {
                break missingId;
            }

            // The constructor is reached only after all thirteen lookups have succeeded.
            return new DialogSupportBinding((FrameLayout) rootView, firstCard, firstAvatar,
                    firstIcon, firstTitle, firstContainer, contentFrame, secondCard,
                    secondContainer, secondAvatar, secondIcon, messageText, titleText, contentGroup,
                    footerText);
        }
        // getResourceName expands id into its package:type/entry resource name for the message.
        // The failure is reported as a NullPointerException.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
