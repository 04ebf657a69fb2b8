/*
 * Binds the account screen layout to sixteen typed views, from the action bar and avatar views
 * through text fields, two constraint Groups, plain divider Views and a ScrollView. inflate builds
 * the tree from LayoutIds.fragmentMetamaskAccount and hands it to bind. bind resolves fifteen
 * views by ResourceIds entries in a fixed order and takes footerLayout from the root itself. The
 * first id not found ends the lookups and is reported in the exception; otherwise the private
 * constructor stores every reference and getRoot returns the root ConstraintLayout.
 */
package com.garvetor.dmarketmobile.databinding;

import app.resources3.ResourceIds;
import app.resources3.LayoutIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.garvetor.dmarketmobile.presentation.view.ActionBarView;
import com.garvetor.dmarketmobile.presentation.view.LoadingView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.button.MaterialButton;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentMetamaskAccountBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final ActionBarView actionBar;

    public final AppCompatImageView avatarIcon;

    public final SimpleDraweeView avatarImage;

    public final TextView nameText;

    public final TextView addressText;

    /**
     * Typed only as View, so the binding offers no widget-specific methods for it; separator is
     * typed the same way.
     */
    public final View topDivider;

    /**
     * A ConstraintLayout Group, which controls the visibility of the views it references rather
     * than containing them; infoGroup works the same way.
     */
    public final Group detailsGroup;

    /**
     * Looked up by its own id, unlike footerLayout, which is the root itself.
     */
    public final ConstraintLayout contentLayout;

    public final LoadingView loadingView;

    public final MaterialButton disconnectButton;

    public final TextView balanceText;

    public final View separator;

    public final Group infoGroup;

    public final AppCompatTextView footerText;

    /**
     * The same ConstraintLayout as the root view.
     */
    public final ConstraintLayout footerLayout;

    public final ScrollView scrollView;

    /**
     * Private; bind is the only caller and passes each reference only after its null check.
     */
    private FragmentMetamaskAccountBinding(ConstraintLayout rootView,
        ActionBarView actionBar, AppCompatImageView avatarIcon,
        SimpleDraweeView avatarImage, TextView nameText,
        TextView addressText, View topDivider, Group detailsGroup,
        ConstraintLayout contentLayout, LoadingView loadingView,
        MaterialButton disconnectButton, TextView balanceText,
        View separator, Group infoGroup, AppCompatTextView footerText,
        ConstraintLayout footerLayout, ScrollView scrollView) {
        this.rootView = rootView;
        this.actionBar = actionBar;
        this.avatarIcon = avatarIcon;
        this.avatarImage = avatarImage;
        this.nameText = nameText;
        this.addressText = addressText;
        this.topDivider = topDivider;
        this.detailsGroup = detailsGroup;
        this.contentLayout = contentLayout;
        this.loadingView = loadingView;
        this.disconnectButton = disconnectButton;
        this.balanceText = balanceText;
        this.separator = separator;
        this.infoGroup = infoGroup;
        this.footerText = footerText;
        this.footerLayout = footerLayout;
        this.scrollView = scrollView;
    }

    public static FragmentMetamaskAccountBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToParent true requires a non-null parent. With false, parent only informs the inflater
     * about layout params and nothing is attached.
     */
    public static FragmentMetamaskAccountBinding inflate(LayoutInflater inflater,
        ViewGroup parent, boolean attachToParent) {
        View rootView = inflater.inflate(LayoutIds.fragmentMetamaskAccount, parent, false);
        if (attachToParent) {
            parent.addView(rootView);
        }
        return bind(rootView);
    }

    /**
     * rootView must be a ConstraintLayout, because both the footerLayout cast and the final cast
     * depend on it and throw ClassCastException otherwise.
     */
    public static FragmentMetamaskAccountBinding bind(View rootView) {
        // Each required view is looked up in turn; a missing one breaks out to the error below.
        int id;
        // The fifteen lookups run in field order. For example, a layout missing both the balance
        // text and the scroll view fails on the balance text.
        missingId: {
            id = ResourceIds.metamaskAccountActionBar;
            ActionBarView actionBar = (ActionBarView) ViewBindings.findChildViewById(rootView, id);
            if (actionBar == null) {
                break missingId;
            }

            id = ResourceIds.metamaskAccountAvatarIcon;
            AppCompatImageView avatarIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (avatarIcon == null) {
                break missingId;
            }

            id = ResourceIds.metamaskAccountAvatarImage;
            SimpleDraweeView avatarImage = (SimpleDraweeView) ViewBindings.findChildViewById(rootView, id);
            if (avatarImage == null) {
                break missingId;
            }

            id = ResourceIds.metamaskAccountNameText;
            TextView nameText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (nameText == null) {
                break missingId;
            }

            id = ResourceIds.metamaskAccountAddressText;
            TextView addressText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (addressText == null) {
                break missingId;
            }

            id = ResourceIds.metamaskAccountTopDivider;
            // No cast is needed, since findChildViewById already returns a View.
            View topDivider = ViewBindings.findChildViewById(rootView, id);
            if (topDivider == null) {
                break missingId;
            }

            id = ResourceIds.metamaskAccountDetailsGroup;
            Group detailsGroup = (Group) ViewBindings.findChildViewById(rootView, id);
            if (detailsGroup == null) {
                break missingId;
            }

            id = ResourceIds.metamaskAccountContentLayout;
            ConstraintLayout contentLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            id = ResourceIds.metamaskAccountLoadingView;
            LoadingView loadingView = (LoadingView) ViewBindings.findChildViewById(rootView, id);
            if (loadingView == null) {
                break missingId;
            }

            id = ResourceIds.metamaskAccountDisconnectButton;
            MaterialButton disconnectButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
            if (disconnectButton == null) {
                break missingId;
            }

            id = ResourceIds.metamaskAccountBalanceText;
            TextView balanceText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (balanceText == null) {
                break missingId;
            }

            id = ResourceIds.metamaskAccountSeparator;
            View separator = ViewBindings.findChildViewById(rootView, id);
            if (separator == null) {
                break missingId;
            }

            id = ResourceIds.metamaskAccountInfoGroup;
            Group infoGroup = (Group) ViewBindings.findChildViewById(rootView, id);
            if (infoGroup == null) {
                break missingId;
            }

            id = ResourceIds.metamaskAccountFooterText;
            AppCompatTextView footerText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (footerText == null) {
                break missingId;
            }

            // Not looked up, because the root is reused. id still holds the footer text's id until
            // the scroll view lookup overwrites it.
            ConstraintLayout footerLayout = (ConstraintLayout) rootView;

            id = ResourceIds.metamaskAccountScrollView;
            ScrollView scrollView = (ScrollView) ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }

            // Reached only when all fifteen lookups succeeded.
            return new FragmentMetamaskAccountBinding((ConstraintLayout) rootView, actionBar,
                avatarIcon, avatarImage, nameText, addressText, topDivider, detailsGroup,
                contentLayout, loadingView, disconnectButton, balanceText, separator, infoGroup,
                footerText, footerLayout, scrollView);
        }
        // Example: with the disconnect button missing, id is
        // ResourceIds.metamaskAccountDisconnectButton and the message names that resource; the
        // views after it are never searched.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
