/*
 * Holds typed references to the views of the forgot-password layout. Among them are an email field
 * with its TextInputLayout, a submit button, a scroll view, a frame, a title and message text, a
 * logo, a divider and a loading view. Both inflate overloads hand the inflated root to bind, which
 * looks up twelve children by id in a fixed order. A missing child stops binding with an exception
 * naming it, so every field of a returned instance is non-null. getRoot returns the root those
 * children were found under.
 */
package com.garvetor.dmarketmobile.databinding;

import app.resources3.LayoutIds;
import app.resources3.ResourceIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ScrollView;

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

public final class FragmentForgotPasswordBinding implements ViewBinding {
    private final ConstraintLayout rootLayout;
    public final ActionBarView actionBar;
    public final MaterialButton submitButton;
    public final FrameLayout frame;
    public final View divider;
    public final ConstraintLayout contentContainer;
    public final TextInputEditText emailInput;
    public final AppCompatTextView titleText;
    public final TextInputLayout inputLayout;
    public final LoadingView loadingView;
    public final AppCompatImageView logoImage;
    public final ScrollView scrollView;
    public final AppCompatTextView messageText;

    /**
     * Arguments arrive positionally from bind, so this order must match the order of the
     * constructor call there.
     */
    private FragmentForgotPasswordBinding(ConstraintLayout rootLayout, ActionBarView actionBar, MaterialButton submitButton, FrameLayout frame, View divider, ConstraintLayout contentContainer, TextInputEditText emailInput, AppCompatTextView titleText, TextInputLayout inputLayout, LoadingView loadingView, AppCompatImageView logoImage, ScrollView scrollView, AppCompatTextView messageText) {
        this.rootLayout = rootLayout;
        this.actionBar = actionBar;
        this.submitButton = submitButton;
        this.frame = frame;
        this.divider = divider;
        this.contentContainer = contentContainer;
        this.emailInput = emailInput;
        this.titleText = titleText;
        this.inputLayout = inputLayout;
        this.loadingView = loadingView;
        this.logoImage = logoImage;
        this.scrollView = scrollView;
        this.messageText = messageText;
    }

    public static FragmentForgotPasswordBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToRoot) {
        // parent is used only to build the root's layout params. Attaching is done separately so
        // the value passed to bind is always the layout's root, and a non-null parent is required
        // when attachToRoot is true.
        View root = inflater.inflate(LayoutIds.fragmentForgotPassword, parent, false);
        if (attachToRoot) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentForgotPasswordBinding bind(View rootView) {
        // id is overwritten before each lookup, so when a check fails it still holds that view's
        // id. For instance, if the first five views are found but the email input is not, the
        // sixth check fails and the message names forgotPasswordEmailInput.
        int id = ResourceIds.forgotPasswordActionBar;
        ActionBarView actionBar = (ActionBarView) ViewBindings.findChildViewById(rootView, id);
        if (actionBar != null) {
            id = ResourceIds.forgotPasswordSubmitButton;
            MaterialButton submitButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
            if (submitButton != null) {
                id = ResourceIds.forgotPasswordFrame;
                FrameLayout frame = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
                if (frame != null) {
                    id = ResourceIds.forgotPasswordDivider;
                    // The divider has no cast, so it accepts a view of any type with this id.
                    View divider = ViewBindings.findChildViewById(rootView, id);
                    if (divider != null) {
                        id = ResourceIds.forgotPasswordContentContainer;
                        ConstraintLayout contentContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
                        if (contentContainer != null) {
                            id = ResourceIds.forgotPasswordEmailInput;
                            // The email field must be a TextInputEditText, so a plain EditText
                            // with this id would throw ClassCastException rather than the
                            // missing-view exception.
                            TextInputEditText emailInput = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
                            if (emailInput != null) {
                                id = ResourceIds.forgotPasswordTitleText;
                                AppCompatTextView titleText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                                if (titleText != null) {
                                    id = ResourceIds.forgotPasswordInputLayout;
                                    TextInputLayout inputLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
                                    if (inputLayout != null) {
                                        id = ResourceIds.forgotPasswordLoadingView;
                                        LoadingView loadingView = (LoadingView) ViewBindings.findChildViewById(rootView, id);
                                        if (loadingView != null) {
                                            id = ResourceIds.forgotPasswordLogoImage;
                                            AppCompatImageView logoImage = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
                                            if (logoImage != null) {
                                                id = ResourceIds.forgotPasswordScrollView;
                                                ScrollView scrollView = (ScrollView) ViewBindings.findChildViewById(rootView, id);
                                                if (scrollView != null) {
                                                    id = ResourceIds.forgotPasswordMessageText;
                                                    AppCompatTextView messageText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                                                    if (messageText != null) {
                                                        // Only reached once all twelve children are present.
                                                        // The root is cast to ConstraintLayout here, and a
                                                        // root of another type throws ClassCastException.
                                                        return new FragmentForgotPasswordBinding((ConstraintLayout) rootView, actionBar, submitButton, frame, divider, contentContainer, emailInput, titleText, inputLayout, loadingView, logoImage, scrollView, messageText);
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Resolves the failed id to its resource name for the message. An id unknown to these
        // resources makes getResourceName throw Resources.NotFoundException.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static FragmentForgotPasswordBinding inflate(LayoutInflater inflater) {
        // With no container passed, the view is not attached and its XML layout params are not
        // resolved against a parent.
        return inflate(inflater, null, false);
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootLayout;
    }
}
