/*
 * Binds the review-message layout. bind finds a send button, a TextInputEditText, a
 * TextInputLayout, a counter text and a close icon beneath the ConstraintLayout root, and keeps
 * them in public final fields. The inflate overloads only create the view tree and delegate to
 * bind. bind throws a NullPointerException naming the first id it cannot find.
 */
package com.garvetor.dmarketmobile.databinding;

import app.resources3.LayoutIds;
import app.resources3.ResourceIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentReviewMessageBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Declared as plain TextView, so any TextView subclass with that id passes the cast.
     */
    @NonNull
    public final TextView counterText;

    @NonNull
    public final AppCompatImageView closeIcon;

    @NonNull
    public final MaterialButton sendButton;

    /**
     * Looked up by its own id, independently of messageLayout, so the layout needs an id on each.
     */
    @NonNull
    public final TextInputEditText messageInput;

    @NonNull
    public final TextInputLayout messageLayout;

    /**
     * Arguments follow bind's lookup order rather than the field order; keep the two aligned when
     * adding a view.
     */
    private FragmentReviewMessageBinding(@NonNull final ConstraintLayout rootView,
            @NonNull final MaterialButton sendButton,
            @NonNull final TextInputEditText messageInput,
            @NonNull final TextInputLayout messageLayout,
            @NonNull final TextView counterText,
            @NonNull final AppCompatImageView closeIcon) {
        this.rootView = rootView;
        this.sendButton = sendButton;
        this.messageInput = messageInput;
        this.messageLayout = messageLayout;
        this.counterText = counterText;
        this.closeIcon = closeIcon;
    }

    @NonNull
    public static FragmentReviewMessageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null. Otherwise parent only provides layout
     * params for the detached root.
     */
    @NonNull
    public static FragmentReviewMessageBinding inflate(@NonNull final LayoutInflater inflater,
            @Nullable final ViewGroup parent, final boolean attachToParent) {
        final View root = inflater.inflate(LayoutIds.fragment_review_message, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Lookup order is send_button, message_input, message_layout, counter_text, close_icon. When
     * several are missing, only the first in this order is reported.
     */
    @NonNull
    public static FragmentReviewMessageBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = ResourceIds.send_button;
            MaterialButton sendButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
            if (sendButton == null) {
                break missingId;
            }

            id = ResourceIds.message_input;
            TextInputEditText messageInput = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
            if (messageInput == null) {
                break missingId;
            }

            id = ResourceIds.message_layout;
            TextInputLayout messageLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
            if (messageLayout == null) {
                break missingId;
            }

            id = ResourceIds.counter_text;
            TextView counterText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (counterText == null) {
                break missingId;
            }

            id = ResourceIds.close_icon;
            AppCompatImageView closeIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (closeIcon == null) {
                break missingId;
            }

            // The root cast comes last, after every child was found.
            return new FragmentReviewMessageBinding((ConstraintLayout) rootView, sendButton, messageInput,
                    messageLayout, counterText, closeIcon);
        }
        // Builds the message from the resource name of id. getResourceName throws
        // Resources.NotFoundException if that id has no name in rootView's resources.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
