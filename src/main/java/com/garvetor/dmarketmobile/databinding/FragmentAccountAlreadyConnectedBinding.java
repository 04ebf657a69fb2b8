/*
 * Inflates or wraps fragment_account_already_connected, a ConstraintLayout-rooted screen, and
 * exposes nine child views as fields. These are the app's ActionBarView and LoadingView, two text
 * views, two icons, a ScrollView and two buttons. inflate builds the tree and delegates to bind,
 * which resolves the nine IDs in a fixed order and throws on the first one absent. The constructor
 * is private, so callers reach the views only through a binding from bind, and each field is
 * non-null.
 */
package com.garvetor.dmarketmobile.databinding;

import app.resources3.LayoutIds;
import app.resources3.ResourceIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garvetor.dmarketmobile.presentation.view.ActionBarView;
import com.garvetor.dmarketmobile.presentation.view.LoadingView;

public final class FragmentAccountAlreadyConnectedBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ActionBarView actionBar;

    @NonNull
    public final LoadingView loadingView;

    @NonNull
    public final TextView messageText;

    @NonNull
    public final AppCompatImageView firstIcon;

    @NonNull
    public final AppCompatImageView secondIcon;

    @NonNull
    public final ScrollView contentScroll;

    @NonNull
    public final TextView descriptionText;

    @NonNull
    public final Button primaryButton;

    @NonNull
    public final Button secondaryButton;

    /**
     * Parameters arrive in the order bind resolves them. The pairs of same-typed parameters (two
     * TextViews, two icons, two Buttons) would still compile if swapped, so bind's final call must
     * keep this order.
     */
    private FragmentAccountAlreadyConnectedBinding(@NonNull ConstraintLayout rootView,
            @NonNull ActionBarView actionBar, @NonNull LoadingView loadingView,
            @NonNull TextView messageText, @NonNull AppCompatImageView firstIcon,
            @NonNull AppCompatImageView secondIcon, @NonNull ScrollView contentScroll,
            @NonNull TextView descriptionText, @NonNull Button primaryButton,
            @NonNull Button secondaryButton) {
        this.rootView = rootView;
        this.actionBar = actionBar;
        this.loadingView = loadingView;
        this.messageText = messageText;
        this.firstIcon = firstIcon;
        this.secondIcon = secondIcon;
        this.contentScroll = contentScroll;
        this.descriptionText = descriptionText;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentAccountAlreadyConnectedBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root is neither given parent layout params nor attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentAccountAlreadyConnectedBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used only for layout params here. The view is added by hand below, so
        // parent must be non-null whenever attachToParent is true.
        View root = inflater.inflate(LayoutIds.fragment_account_already_connected, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentAccountAlreadyConnectedBinding bind(@NonNull View rootView) {
        int id;
        // id is reassigned before each lookup. If the action bar, loading view and message text
        // are found but the first icon is not, id holds
        // ResourceIds.accountAlreadyConnectedFirstIcon when the block exits.
        missingId: {
            id = ResourceIds.accountAlreadyConnectedActionBar;
            ActionBarView actionBar = ViewBindings.findChildViewById(rootView, id);
            if (actionBar == null) {
                break missingId;
            }

            id = ResourceIds.accountAlreadyConnectedLoadingView;
            LoadingView loadingView = ViewBindings.findChildViewById(rootView, id);
            if (loadingView == null) {
                break missingId;
            }

            id = ResourceIds.accountAlreadyConnectedMessageText;
            TextView messageText = ViewBindings.findChildViewById(rootView, id);
            if (messageText == null) {
                break missingId;
            }

            id = ResourceIds.accountAlreadyConnectedFirstIcon;
            AppCompatImageView firstIcon = ViewBindings.findChildViewById(rootView, id);
            if (firstIcon == null) {
                break missingId;
            }

            id = ResourceIds.accountAlreadyConnectedSecondIcon;
            AppCompatImageView secondIcon = ViewBindings.findChildViewById(rootView, id);
            if (secondIcon == null) {
                break missingId;
            }

            id = ResourceIds.accountAlreadyConnectedScroll;
            // Each lookup searches the subtree below the root, so a view nested inside this
            // ScrollView is found as well as a direct child of the root.
            ScrollView contentScroll = ViewBindings.findChildViewById(rootView, id);
            if (contentScroll == null) {
                break missingId;
            }

            id = ResourceIds.accountAlreadyConnectedDescriptionText;
            TextView descriptionText = ViewBindings.findChildViewById(rootView, id);
            if (descriptionText == null) {
                break missingId;
            }

            id = ResourceIds.accountAlreadyConnectedPrimaryButton;
            Button primaryButton = ViewBindings.findChildViewById(rootView, id);
            if (primaryButton == null) {
                break missingId;
            }

            id = ResourceIds.accountAlreadyConnectedSecondaryButton;
            Button secondaryButton = ViewBindings.findChildViewById(rootView, id);
            if (secondaryButton == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout. This line is reached only after all nine
            // lookups succeed.
            return new FragmentAccountAlreadyConnectedBinding((ConstraintLayout) rootView,
                    actionBar, loadingView, messageText, firstIcon, secondIcon, contentScroll,
                    descriptionText, primaryButton, secondaryButton);
        }
        // getResourceName converts the failing id into its resource name. That name is appended to
        // the message of the thrown NullPointerException.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
