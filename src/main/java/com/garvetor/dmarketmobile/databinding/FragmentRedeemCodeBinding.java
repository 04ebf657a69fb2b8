/*
 * Binds the eight required children of one input screen layout to typed fields. Among them are an
 * action bar, a text input with its layout and label, a submit button and a loading view. inflate
 * creates the tree from the layout resource and hands it to bind, which checks each child in turn
 * and builds the object only after every lookup succeeds. The first missing child is reported by
 * resource name in a NullPointerException.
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

import com.garvetor.dmarketmobile.presentation.view.ActionBarView;
import com.garvetor.dmarketmobile.presentation.view.LoadingView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentRedeemCodeBinding implements ViewBinding {
    @NonNull
    public final ActionBarView actionBar;

    @NonNull
    public final TextInputEditText codeInput;

    @NonNull
    public final AppCompatTextView codeLabel;

    @NonNull
    public final TextInputLayout codeLayout;

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView iconImage;

    @NonNull
    public final LoadingView loadingView;

    @NonNull
    public final MaterialButton submitButton;

    @NonNull
    public final ConstraintLayout contentLayout;

    /**
     * Private and unchecked. bind supplies the root cast to ConstraintLayout plus eight views it
     * has already null-checked, in the same order as its lookups.
     */
    private FragmentRedeemCodeBinding(@NonNull ConstraintLayout rootView, @NonNull ActionBarView actionBar,
            @NonNull MaterialButton submitButton, @NonNull ConstraintLayout contentLayout,
            @NonNull TextInputEditText codeInput, @NonNull AppCompatTextView codeLabel, @NonNull AppCompatImageView iconImage,
            @NonNull TextInputLayout codeLayout, @NonNull LoadingView loadingView) {
        this.rootView = rootView;
        this.actionBar = actionBar;
        this.submitButton = submitButton;
        this.contentLayout = contentLayout;
        this.codeInput = codeInput;
        this.codeLabel = codeLabel;
        this.iconImage = iconImage;
        this.codeLayout = codeLayout;
        this.loadingView = loadingView;
    }

    @NonNull
    public static FragmentRedeemCodeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentRedeemCodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent only supplies layout params; attachToRoot is false so the returned view is
        // the layout's root. Attaching happens in the branch below, which needs a non-null parent.
        View root = inflater.inflate(LayoutIds.fragmentRedeemCode, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The submit button is typed MaterialButton, so the view with that id must be a MaterialButton
     * or a subclass, not just any Button, or the cast throws ClassCastException.
     */
    @NonNull
    public static FragmentRedeemCodeBinding bind(@NonNull View rootView) {
        // id is reassigned before every lookup so that, when the nesting falls through, it names
        // the first child not found. For example, a layout missing only the loading view fails
        // with id equal to ResourceIds.redeemCodeLoadingView.
        int id = ResourceIds.redeemCodeActionBar;
        ActionBarView actionBar = (ActionBarView) ViewBindings.findChildViewById(rootView, id);
        if (actionBar != null) {
            id = ResourceIds.redeemCodeSubmitButton;
            MaterialButton submitButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
            if (submitButton != null) {
                id = ResourceIds.redeemCodeContentLayout;
                ConstraintLayout contentLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
                if (contentLayout != null) {
                    id = ResourceIds.redeemCodeInput;
                    TextInputEditText codeInput = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
                    if (codeInput != null) {
                        id = ResourceIds.redeemCodeLabel;
                        AppCompatTextView codeLabel = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                        if (codeLabel != null) {
                            id = ResourceIds.redeemCodeIconImage;
                            AppCompatImageView iconImage = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
                            if (iconImage != null) {
                                id = ResourceIds.redeemCodeLayout;
                                TextInputLayout codeLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
                                if (codeLayout != null) {
                                    id = ResourceIds.redeemCodeLoadingView;
                                    LoadingView loadingView = (LoadingView) ViewBindings.findChildViewById(rootView, id);
                                    if (loadingView != null) {
                                        // The root must be a ConstraintLayout, and this cast
                                        // happens only after all eight lookups pass.
                                        return new FragmentRedeemCodeBinding((ConstraintLayout) rootView, actionBar, submitButton, contentLayout, codeInput, codeLabel, iconImage, codeLayout, loadingView);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Converts the failed id to its package:type/entry resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
