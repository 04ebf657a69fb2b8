/*
 * Binds a layout rooted in a ConstraintLayout to six children: the app's ActionBarView, an image,
 * three text views and a ScrollView that is a child rather than the root. inflate creates the
 * views and passes the root to bind. bind checks the ids in a fixed order, builds the binding only
 * when all six are found, and otherwise throws naming the first missing one.
 */
package com.garvetor.dmarketmobile.databinding;

import app.resources3.LayoutIds;
import app.resources3.ResourceIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.garvetor.dmarketmobile.presentation.view.ActionBarView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentBlockchainTransactionConfirmationBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * ActionBarView belongs to this app. The cast in bind requires this id to hold that class or a
     * subclass, otherwise ClassCastException is thrown.
     */
    @NonNull
    public final ActionBarView actionBar;

    @NonNull
    public final AppCompatTextView detailText;

    @NonNull
    public final AppCompatTextView footerText;

    @NonNull
    public final AppCompatImageView iconImage;

    /**
     * A child ScrollView, separate from the ConstraintLayout root returned by getRoot.
     */
    @NonNull
    public final ScrollView scrollView;

    @NonNull
    public final AppCompatTextView titleText;

    /**
     * Called only from bind, once all six lookups have returned non-null views; bind must pass the
     * arguments in this parameter order.
     */
    private FragmentBlockchainTransactionConfirmationBinding(@NonNull ConstraintLayout rootView,
            @NonNull ActionBarView actionBar, @NonNull AppCompatImageView iconImage,
            @NonNull AppCompatTextView titleText, @NonNull ScrollView scrollView,
            @NonNull AppCompatTextView detailText, @NonNull AppCompatTextView footerText) {
        this.rootView = rootView;
        this.actionBar = actionBar;
        this.iconImage = iconImage;
        this.titleText = titleText;
        this.scrollView = scrollView;
        this.detailText = detailText;
        this.footerText = footerText;
    }

    @NonNull
    public static FragmentBlockchainTransactionConfirmationBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent only supplies layout params to the inflater; it receives the view through addView
     * afterwards, and then only when attachToParent is true, which requires a non-null parent.
     */
    @NonNull
    public static FragmentBlockchainTransactionConfirmationBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(LayoutIds.fragmentBlockchainTransactionConfirmation, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The lookup order decides which id is reported when several are missing: the action bar is
     * checked first and the footer text last.
     */
    @NonNull
    public static FragmentBlockchainTransactionConfirmationBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = ResourceIds.transactionConfirmationActionBar;
            ActionBarView actionBar = (ActionBarView) ViewBindings.findChildViewById(rootView, id);
            if (actionBar != null) {
                id = ResourceIds.transactionConfirmationIconImage;
                AppCompatImageView iconImage = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
                if (iconImage != null) {
                    id = ResourceIds.transactionConfirmationTitleText;
                    AppCompatTextView titleText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                    if (titleText != null) {
                        id = ResourceIds.transactionConfirmationScrollView;
                        ScrollView scrollView = (ScrollView) ViewBindings.findChildViewById(rootView, id);
                        if (scrollView != null) {
                            id = ResourceIds.transactionConfirmationDetailText;
                            AppCompatTextView detailText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                            if (detailText != null) {
                                id = ResourceIds.transactionConfirmationFooterText;
                                AppCompatTextView footerText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                                if (footerText != null) {
                                    // The root cast throws ClassCastException if the layout's root
                                    // element is not a ConstraintLayout, even after every child
                                    // was found.
                                    return new FragmentBlockchainTransactionConfirmationBinding((ConstraintLayout) rootView,
                                            actionBar, iconImage, titleText, scrollView, detailText, footerText);
                                }
                            }
                        }
                    }
                }
            }
        }
        // id holds the value set just before the null lookup, so the message names the first
        // absent view in the order above.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
