/*
 * Binds the Trustpilot review layout: an invite button, a label, a logo image and a link button
 * under a ConstraintLayout root. bind finds them in that order and stores them in public final
 * fields, and both inflate overloads end in bind. The first id not found becomes a
 * NullPointerException naming it.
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

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentReviewTrustpilotBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final MaterialButton inviteButton;

    @NonNull
    public final AppCompatImageView logoImage;

    /**
     * Only the button reference; no click handling is attached here.
     */
    @NonNull
    public final MaterialButton linkButton;

    @NonNull
    public final TextView markLabel;

    /**
     * inviteButton and linkButton are both MaterialButton, so swapping their arguments would still
     * compile; keep the order aligned with bind.
     */
    private FragmentReviewTrustpilotBinding(@NonNull final ConstraintLayout rootView,
            @NonNull final MaterialButton inviteButton,
            @NonNull final TextView markLabel,
            @NonNull final AppCompatImageView logoImage,
            @NonNull final MaterialButton linkButton) {
        this.rootView = rootView;
        this.inviteButton = inviteButton;
        this.markLabel = markLabel;
        this.logoImage = logoImage;
        this.linkButton = linkButton;
    }

    @NonNull
    public static FragmentReviewTrustpilotBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null, since it receives addView.
     */
    @NonNull
    public static FragmentReviewTrustpilotBinding inflate(@NonNull final LayoutInflater inflater,
            @Nullable final ViewGroup parent, final boolean attachToParent) {
        final View root = inflater.inflate(LayoutIds.fragment_review_trustpilot, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentReviewTrustpilotBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = ResourceIds.invite_button;
            MaterialButton inviteButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
            if (inviteButton == null) {
                break missingId;
            }

            // The label id is trustpilot_mark_label, distinct from the label ids in the other
            // review bindings.
            id = ResourceIds.trustpilot_mark_label;
            TextView markLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (markLabel == null) {
                break missingId;
            }

            id = ResourceIds.logo_image;
            AppCompatImageView logoImage = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (logoImage == null) {
                break missingId;
            }

            id = ResourceIds.link_button;
            MaterialButton linkButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
            if (linkButton == null) {
                break missingId;
            }

            // The root is cast to ConstraintLayout only after all four children were found.
            return new FragmentReviewTrustpilotBinding((ConstraintLayout) rootView, inviteButton, markLabel, logoImage,
                    linkButton);
        }
        // id still holds the lookup that failed, so the message names exactly that view's
        // resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
