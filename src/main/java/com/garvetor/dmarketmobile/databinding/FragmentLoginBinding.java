/*
 * Binds the login layout to typed references for its fourteen named views. inflate builds the view
 * tree from LayoutIds.fragmentLogin and hands it to bind. bind looks up each view by its
 * ResourceIds entry, casts it to the expected widget type and passes them all to the private
 * constructor. getRoot then returns the root ConstraintLayout. Callers either inflate a fresh tree
 * or bind one already inflated elsewhere, and a single missing id makes the whole bind fail with
 * one exception.
 */
package com.garvetor.dmarketmobile.databinding;

import app.resources3.ResourceIds;
import app.resources3.LayoutIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.garvetor.dmarketmobile.presentation.view.ActionBarView;
import com.garvetor.dmarketmobile.presentation.view.CheckableAppCompatImageButton;
import com.garvetor.dmarketmobile.presentation.view.LoadingView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Holds only the view references captured at bind time, so one instance stays tied to one inflated
 * tree; binding a second tree yields a new instance.
 */
public final class FragmentLoginBinding implements ViewBinding {
    /**
     * Kept private and exposed only through getRoot, which returns it typed as ConstraintLayout
     * rather than as a plain View.
     */
    private final ConstraintLayout rootView;

    public final ActionBarView actionBar;

    public final ConstraintLayout contentLayout;

    public final TextInputEditText emailInput;

    public final AppCompatTextView emailError;

    public final TextInputLayout emailLayout;

    public final AppCompatTextView titleText;

    public final LoadingView loadingView;

    public final MaterialButton submitButton;

    public final TextInputEditText passwordInput;

    public final AppCompatTextView passwordError;

    public final TextInputLayout passwordLayout;

    public final ScrollView scrollView;

    public final CheckableAppCompatImageButton passwordToggle;

    public final AppCompatTextView registerLink;

    /**
     * Private, so instances come only from bind, which passes each argument only after checking it
     * is non-null.
     */
    private FragmentLoginBinding(ConstraintLayout rootView,
        ActionBarView actionBar, ConstraintLayout contentLayout,
        TextInputEditText emailInput, AppCompatTextView emailError,
        TextInputLayout emailLayout, AppCompatTextView titleText,
        LoadingView loadingView, MaterialButton submitButton,
        TextInputEditText passwordInput, AppCompatTextView passwordError,
        TextInputLayout passwordLayout, ScrollView scrollView,
        CheckableAppCompatImageButton passwordToggle,
        AppCompatTextView registerLink) {
        this.rootView = rootView;
        this.actionBar = actionBar;
        this.contentLayout = contentLayout;
        this.emailInput = emailInput;
        this.emailError = emailError;
        this.emailLayout = emailLayout;
        this.titleText = titleText;
        this.loadingView = loadingView;
        this.submitButton = submitButton;
        this.passwordInput = passwordInput;
        this.passwordError = passwordError;
        this.passwordLayout = passwordLayout;
        this.scrollView = scrollView;
        this.passwordToggle = passwordToggle;
        this.registerLink = registerLink;
    }

    /**
     * Inflates with no parent, so the root gets no layout params from a container and is attached
     * nowhere.
     */
    public static FragmentLoginBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null, because addView is called on it
     * directly.
     */
    public static FragmentLoginBinding inflate(LayoutInflater inflater,
        ViewGroup parent, boolean attachToParent) {
        // Passing parent with attach set to false lets the inflater derive layout params from the
        // parent while leaving attachment to the explicit addView below. The returned view is
        // therefore the layout's own root, not the parent.
        View rootView = inflater.inflate(LayoutIds.fragmentLogin, parent, false);
        if (attachToParent) {
            parent.addView(rootView);
        }
        // Binding runs after any attachment, so if a lookup fails, the exception is thrown with
        // the root already added to parent.
        return bind(rootView);
    }

    /**
     * Also works on a tree inflated elsewhere. rootView must be a ConstraintLayout, or the final
     * cast throws ClassCastException after all lookups succeed.
     */
    public static FragmentLoginBinding bind(View rootView) {
        // Each required view is looked up in turn; a missing one breaks out to the error below.
        int id;
        // The labelled block lets each failed lookup jump past the return while id still holds the
        // id that was not found. As a result, only the first missing view in this order is
        // reported.
        missingId: {
            id = ResourceIds.loginActionBar;
            ActionBarView actionBar = (ActionBarView) ViewBindings.findChildViewById(rootView, id);
            if (actionBar == null) {
                break missingId;
            }

            id = ResourceIds.loginContentLayout;
            ConstraintLayout contentLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            id = ResourceIds.loginEmailInput;
            TextInputEditText emailInput = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
            if (emailInput == null) {
                break missingId;
            }

            id = ResourceIds.loginEmailError;
            AppCompatTextView emailError = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (emailError == null) {
                break missingId;
            }

            id = ResourceIds.loginEmailLayout;
            TextInputLayout emailLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
            if (emailLayout == null) {
                break missingId;
            }

            id = ResourceIds.loginTitleText;
            AppCompatTextView titleText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = ResourceIds.loginLoadingView;
            LoadingView loadingView = (LoadingView) ViewBindings.findChildViewById(rootView, id);
            if (loadingView == null) {
                break missingId;
            }

            id = ResourceIds.loginSubmitButton;
            MaterialButton submitButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
            if (submitButton == null) {
                break missingId;
            }

            id = ResourceIds.loginPasswordInput;
            TextInputEditText passwordInput = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
            if (passwordInput == null) {
                break missingId;
            }

            id = ResourceIds.loginPasswordError;
            AppCompatTextView passwordError = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (passwordError == null) {
                break missingId;
            }

            id = ResourceIds.loginPasswordLayout;
            TextInputLayout passwordLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
            if (passwordLayout == null) {
                break missingId;
            }

            id = ResourceIds.loginScrollView;
            ScrollView scrollView = (ScrollView) ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }

            id = ResourceIds.loginPasswordToggle;
            CheckableAppCompatImageButton passwordToggle = (CheckableAppCompatImageButton) ViewBindings.findChildViewById(rootView, id);
            if (passwordToggle == null) {
                break missingId;
            }

            id = ResourceIds.loginRegisterLink;
            AppCompatTextView registerLink = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (registerLink == null) {
                break missingId;
            }

            // Reached only when all fourteen lookups returned non-null.
            return new FragmentLoginBinding((ConstraintLayout) rootView, actionBar, contentLayout,
                emailInput, emailError, emailLayout, titleText, loadingView, submitButton,
                passwordInput, passwordError, passwordLayout, scrollView, passwordToggle,
                registerLink);
        }
        // Example: if titleText is missing, id equals ResourceIds.loginTitleText here and
        // getResourceName turns it into its package:type/entry name. The views after it in the
        // order are never checked.
        String missingId = rootView.getResources().getResourceName(id);
        // The message carries the resource name from the step above, telling which required view
        // the layout lacks.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
