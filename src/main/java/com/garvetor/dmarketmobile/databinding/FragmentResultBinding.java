/*
 * Binds the result layout under a ScrollView root. inflate creates the hierarchy and hands it to
 * bind, which looks up eleven required views and stores them in public final fields. Among them
 * are a ViewStub and a ConstraintLayout Group; only their references are kept, and nothing is
 * inflated from the stub or changed on the group. The first missing id ends the lookup with a
 * NullPointerException naming that id.
 */
package com.garvetor.dmarketmobile.databinding;

import app.resources3.LayoutIds;
import app.resources3.ResourceIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Group;

import com.google.android.material.button.MaterialButton;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentResultBinding implements ViewBinding {
    @NonNull
    private final ScrollView rootView;

    @NonNull
    public final MaterialButton primaryButton;

    /**
     * The ViewStub as found during bind. Once a ViewStub is inflated it removes itself from its
     * parent, so after that this field no longer points at a view in the hierarchy.
     */
    @NonNull
    public final ViewStub stub;

    /**
     * Group helper from ConstraintLayout; bind finds it by id like any other child.
     */
    @NonNull
    public final Group group;

    @NonNull
    public final AppCompatImageView iconImage;

    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final AppCompatTextView titleText;

    @NonNull
    public final AppCompatTextView footerText;

    @NonNull
    public final AppCompatTextView subtitleText;

    @NonNull
    public final AppCompatTextView detailText;

    @NonNull
    public final MaterialButton secondaryButton;

    /**
     * Typed as plain View, so bind does no cast on it, and a view of any class with that id is
     * accepted.
     */
    @NonNull
    public final View divider;

    /**
     * Parameter order matches bind's lookups. Several neighbours share the AppCompatTextView or
     * MaterialButton type, so a reordered argument list would still compile and swap views.
     */
    private FragmentResultBinding(@NonNull final ScrollView rootView, @NonNull final ViewStub stub,
            @NonNull final Group group,
            @NonNull final AppCompatImageView iconImage,
            @NonNull final LinearLayout contentLayout,
            @NonNull final AppCompatTextView titleText,
            @NonNull final AppCompatTextView subtitleText,
            @NonNull final AppCompatTextView detailText,
            @NonNull final MaterialButton primaryButton,
            @NonNull final MaterialButton secondaryButton,
            @NonNull final View divider,
            @NonNull final AppCompatTextView footerText) {
        this.rootView = rootView;
        this.stub = stub;
        this.group = group;
        this.iconImage = iconImage;
        this.contentLayout = contentLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.detailText = detailText;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.divider = divider;
        this.footerText = footerText;
    }

    @NonNull
    public static FragmentResultBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * A given parent only supplies layout params for the root here. When attachToParent is true,
     * parent must be non-null because it receives addView.
     */
    @NonNull
    public static FragmentResultBinding inflate(@NonNull final LayoutInflater inflater,
            @Nullable final ViewGroup parent, final boolean attachToParent) {
        final View root = inflater.inflate(LayoutIds.fragment_result, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Searches below rootView, so the root itself is never matched by id. The ScrollView cast
     * happens only after all eleven lookups succeed, so a missing child is reported before a wrong
     * root type.
     */
    @NonNull
    public static FragmentResultBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = ResourceIds.stub;
            ViewStub stub = (ViewStub) ViewBindings.findChildViewById(rootView, id);
            if (stub == null) {
                break missingId;
            }

            id = ResourceIds.group;
            Group group = (Group) ViewBindings.findChildViewById(rootView, id);
            if (group == null) {
                break missingId;
            }

            // The icon is looked up by result_icon_image, not by an id matching the field name.
            id = ResourceIds.result_icon_image;
            AppCompatImageView iconImage = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (iconImage == null) {
                break missingId;
            }

            id = ResourceIds.content_layout;
            LinearLayout contentLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            id = ResourceIds.title_text;
            AppCompatTextView titleText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = ResourceIds.subtitle_text;
            AppCompatTextView subtitleText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            id = ResourceIds.detail_text;
            AppCompatTextView detailText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (detailText == null) {
                break missingId;
            }

            id = ResourceIds.primary_button;
            MaterialButton primaryButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
            if (primaryButton == null) {
                break missingId;
            }

            id = ResourceIds.secondary_button;
            MaterialButton secondaryButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
            if (secondaryButton == null) {
                break missingId;
            }

            id = ResourceIds.divider;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            id = ResourceIds.footer_text;
            AppCompatTextView footerText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (footerText == null) {
                break missingId;
            }

            return new FragmentResultBinding((ScrollView) rootView, stub, group, iconImage, contentLayout, titleText,
                    subtitleText, detailText, primaryButton, secondaryButton, divider, footerText);
        }
        // Reached only by a break, so id holds the one whose lookup returned null. For example, if
        // only the divider is absent, id is ResourceIds.divider, since every earlier lookup
        // succeeded.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Narrows the return type to ScrollView.
     */
    @Override
    public ScrollView getRoot() {
        return rootView;
    }
}
