/*
 * Binds the Twitter account fragment layout, exposing fourteen child views found by id plus the
 * root. inflate builds the root from LayoutIds.fragmentTwitterAccount and passes it to bind. bind
 * checks each lookup in order and throws a NullPointerException naming the first missing resource.
 * The constructor stores three views under field names that differ from its parameters:
 * accountGroup becomes twitterAccountConnectedViewGroup, disconnectGroup becomes
 * twitterAccountNotConnectedViewGroup, and loadingView becomes twitterAccountLoadingView.
 * footerLayout is the root itself.
 */
package com.garvetor.dmarketmobile.databinding;

import app.resources3.ResourceIds;
import app.resources3.LayoutIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.garvetor.dmarketmobile.presentation.view.ActionBarView;
import com.garvetor.dmarketmobile.presentation.view.LoadingView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.button.MaterialButton;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binding for fragment twitter account view.
 */
public final class FragmentTwitterAccountBinding implements ViewBinding {
    /**
     * Returned by getRoot; footerLayout refers to the same view.
     */
    private final ConstraintLayout root;

    /** The actionBar view. */
    public final ActionBarView actionBar;

    /** The contentLayout view. */
    public final ConstraintLayout contentLayout;

    /** The disconnectGroup view. */
    public final Group twitterAccountNotConnectedViewGroup;

    /** The avatarImage view. */
    public final SimpleDraweeView avatarImage;

    /** The descriptionText view. */
    public final AppCompatTextView descriptionText;

    /** The accountGroup view. */
    public final Group twitterAccountConnectedViewGroup;

    /** The connectButton view. */
    public final MaterialButton connectButton;

    /** The linkText view. */
    public final TextView linkText;

    /** The statusText view. */
    public final TextView statusText;

    /** The footerLayout view. */
    public final ConstraintLayout footerLayout;

    /** The scrollView view. */
    public final ScrollView scrollView;

    /** The nameText view. */
    public final TextView nameText;

    /** The loadingView view. */
    public final LoadingView twitterAccountLoadingView;

    /** The dividerView view. */
    public final View dividerView;

    /** The separatorView view. */
    public final View separatorView;

    /**
     * Parameters follow bind's lookup order; the accountGroup, loadingView and disconnectGroup
     * parameters land in fields with other names, so match by position when adding views, not by
     * field name.
     */
    private FragmentTwitterAccountBinding(final ConstraintLayout root,
                                          final ActionBarView actionBar,
                                          final SimpleDraweeView avatarImage,
                                          final TextView nameText,
                                          final TextView linkText, final View dividerView,
                                          final Group accountGroup,
                                          final ConstraintLayout contentLayout,
                                          final LoadingView loadingView,
                                          final MaterialButton connectButton,
                                          final TextView statusText, final View separatorView,
                                          final Group disconnectGroup,
                                          final AppCompatTextView descriptionText,
                                          final ConstraintLayout footerLayout,
                                          final ScrollView scrollView) {
        this.root = root;
        this.actionBar = actionBar;
        this.avatarImage = avatarImage;
        this.nameText = nameText;
        this.linkText = linkText;
        this.dividerView = dividerView;
        // Holds the Group found under ResourceIds.twitterAccountGroup.
        this.twitterAccountConnectedViewGroup = accountGroup;
        this.contentLayout = contentLayout;
        // Holds the LoadingView found under ResourceIds.twitterLoadingView.
        this.twitterAccountLoadingView = loadingView;
        this.connectButton = connectButton;
        this.statusText = statusText;
        this.separatorView = separatorView;
        // Holds the Group found under ResourceIds.twitterDisconnectGroup.
        this.twitterAccountNotConnectedViewGroup = disconnectGroup;
        this.descriptionText = descriptionText;
        this.footerLayout = footerLayout;
        this.scrollView = scrollView;
    }

    /** Inflates the binding and optionally attaches it to the parent. */
    @NonNull
    public static FragmentTwitterAccountBinding inflate(@NonNull
    final LayoutInflater inflater, @Nullable
    final ViewGroup parent,
                                                                 final boolean attachToParent) {
        // Inflated without attaching, so the result is the layout's own top view and parent only
        // provides layout parameters.
        final View root = inflater.inflate(LayoutIds.fragmentTwitterAccount, parent, false);
        // parent must be non-null here, or addView throws a NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Binds the provided view to this binding. */
    @NonNull
    public static FragmentTwitterAccountBinding bind(@NonNull
    final View rootView) {
        // Reassigned before each lookup, so the error path can report exactly which id failed.
        int id;
        // Any null lookup breaks out of this labelled block, skipping the remaining lookups and
        // the return.
        missingId: {
            id = ResourceIds.twitterActionBar;
            final ActionBarView actionBar = (ActionBarView) ViewBindings
                    .findChildViewById(rootView, id);
            if (actionBar == null) {
                break missingId;
            }
            id = ResourceIds.twitterAvatarImage;
            final SimpleDraweeView avatarImage = (SimpleDraweeView) ViewBindings
                    .findChildViewById(rootView, id);
            if (avatarImage == null) {
                break missingId;
            }
            id = ResourceIds.twitterNameText;
            final TextView nameText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (nameText == null) {
                break missingId;
            }
            id = ResourceIds.twitterLinkText;
            final TextView linkText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (linkText == null) {
                break missingId;
            }
            id = ResourceIds.twitterDividerView;
            final View dividerView = ViewBindings.findChildViewById(rootView, id);
            if (dividerView == null) {
                break missingId;
            }
            id = ResourceIds.twitterAccountGroup;
            // Finds only the Group helper itself; the views the group refers to are not checked by
            // this binding.
            final Group accountGroup = (Group) ViewBindings.findChildViewById(rootView, id);
            if (accountGroup == null) {
                break missingId;
            }
            id = ResourceIds.twitterContentLayout;
            final ConstraintLayout contentLayout = (ConstraintLayout) ViewBindings
                    .findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }
            id = ResourceIds.twitterLoadingView;
            final LoadingView loadingView = (LoadingView) ViewBindings
                    .findChildViewById(rootView, id);
            if (loadingView == null) {
                break missingId;
            }
            id = ResourceIds.twitterConnectButton;
            final MaterialButton connectButton = (MaterialButton) ViewBindings
                    .findChildViewById(rootView, id);
            if (connectButton == null) {
                break missingId;
            }
            id = ResourceIds.twitterStatusText;
            final TextView statusText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (statusText == null) {
                break missingId;
            }
            id = ResourceIds.twitterSeparatorView;
            final View separatorView = ViewBindings.findChildViewById(rootView, id);
            if (separatorView == null) {
                break missingId;
            }
            id = ResourceIds.twitterDisconnectGroup;
            final Group disconnectGroup = (Group) ViewBindings.findChildViewById(rootView, id);
            if (disconnectGroup == null) {
                break missingId;
            }
            id = ResourceIds.twitterDescriptionText;
            final AppCompatTextView descriptionText = (AppCompatTextView) ViewBindings
                    .findChildViewById(rootView, id);
            if (descriptionText == null) {
                break missingId;
            }
            // Taken from the root, not looked up, so there is no null check; the cast requires a
            // ConstraintLayout root. id still holds the description text's value until the next
            // line.
            final ConstraintLayout footerLayout = (ConstraintLayout) rootView;
            id = ResourceIds.twitterScrollView;
            final ScrollView scrollView = (ScrollView) ViewBindings
                    .findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }
            // The root is passed as both root and footerLayout; the local accountGroup,
            // loadingView and disconnectGroup map to the renamed fields in the constructor.
            return new FragmentTwitterAccountBinding((ConstraintLayout) rootView,
                    actionBar, avatarImage, nameText, linkText, dividerView, accountGroup,
                    contentLayout, loadingView, connectButton, statusText, separatorView,
                    disconnectGroup, descriptionText, footerLayout, scrollView);
        }
        // Example: if every view up to the connect button is found but statusText is not, id
        // equals ResourceIds.twitterStatusText, and the message names that resource.
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /** Inflates the binding without attaching it to a parent. */
    @NonNull
    public static FragmentTwitterAccountBinding inflate(@NonNull
    final LayoutInflater inflater) {
        // Null parent and no attachment: the root gets no parent layout parameters.
        return inflate(inflater, null, false);
    }

    /**
     * Same view as footerLayout.
     */
    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
