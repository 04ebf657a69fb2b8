/*
 * Holds typed references to the views of the external-login layout. Both inflate overloads end in
 * bind, and a caller may also pass an already inflated root to bind directly. bind looks up nine
 * child views by resource id in a fixed order and stops at the first one that is absent, so every
 * field of a built instance is non-null. getRoot returns the ConstraintLayout under which the
 * other views were found.
 */
package com.garvetor.dmarketmobile.databinding;

import app.resources3.LayoutIds;
import app.resources3.ResourceIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.garvetor.dmarketmobile.presentation.view.ActionBarView;
import com.garvetor.dmarketmobile.presentation.view.LoadingView;
import com.garvetor.dmarketmobile.presentation.view.LollipopWorkaroundWebView;
import com.google.android.material.button.MaterialButton;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentExternalLoginBinding implements ViewBinding {
    private final ConstraintLayout rootLayout;
    public final ActionBarView actionBar;
    public final MaterialButton externalLoginErrorButton;
    public final AppCompatImageView logoImage;
    public final ConstraintLayout externalLoginErrorLayout;
    public final MaterialButton externalLoginErrorSupportButton;
    public final AppCompatTextView externalLoginErrorTextView;
    public final LoadingView externalLoginLoadingView;
    public final View externalLoginStubView;
    public final LollipopWorkaroundWebView webView;

    /**
     * Parameter names differ from the field names: loginButton goes to externalLoginErrorButton,
     * contentContainer to externalLoginErrorLayout, secondaryButton to
     * externalLoginErrorSupportButton, titleText to externalLoginErrorTextView and divider to
     * externalLoginStubView, so bind must pass its arguments in exactly this order.
     */
    private FragmentExternalLoginBinding(ConstraintLayout rootLayout, ActionBarView actionBar, MaterialButton loginButton, AppCompatImageView logoImage, ConstraintLayout contentContainer, MaterialButton secondaryButton, AppCompatTextView titleText, LoadingView loadingView, View divider, LollipopWorkaroundWebView webView) {
        this.rootLayout = rootLayout;
        this.actionBar = actionBar;
        this.externalLoginErrorButton = loginButton;
        this.logoImage = logoImage;
        this.externalLoginErrorLayout = contentContainer;
        this.externalLoginErrorSupportButton = secondaryButton;
        this.externalLoginErrorTextView = titleText;
        this.externalLoginLoadingView = loadingView;
        this.externalLoginStubView = divider;
        this.webView = webView;
    }

    public static FragmentExternalLoginBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToRoot) {
        // The inflater gets the parent but not attachment, so the root's layout params are built
        // for that parent while the return value stays the layout's own root. Attaching is done
        // below instead. When attachToRoot is true, parent must be non-null because addView is
        // called on it.
        View root = inflater.inflate(LayoutIds.fragmentExternalLogin, parent, false);
        if (attachToRoot) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentExternalLoginBinding bind(View rootView) {
        // id is reassigned before each lookup, so after a failed check it still holds the id that
        // was missing. For example, if the action bar and button are found but the logo image is
        // not, the chain stops at the third check and the message names the logo image's resource.
        int id = ResourceIds.externalLoginActionBar;
        ActionBarView actionBar = (ActionBarView) ViewBindings.findChildViewById(rootView, id);
        if (actionBar != null) {
            id = ResourceIds.externalLoginButton;
            MaterialButton loginButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
            if (loginButton != null) {
                id = ResourceIds.externalLoginLogoImage;
                AppCompatImageView logoImage = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
                if (logoImage != null) {
                    id = ResourceIds.externalLoginContentContainer;
                    ConstraintLayout contentContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
                    if (contentContainer != null) {
                        id = ResourceIds.externalLoginSecondaryButton;
                        MaterialButton secondaryButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
                        if (secondaryButton != null) {
                            id = ResourceIds.externalLoginTitleText;
                            AppCompatTextView titleText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                            if (titleText != null) {
                                id = ResourceIds.externalLoginLoadingView;
                                LoadingView loadingView = (LoadingView) ViewBindings.findChildViewById(rootView, id);
                                if (loadingView != null) {
                                    id = ResourceIds.externalLoginDivider;
                                    View divider = ViewBindings.findChildViewById(rootView, id);
                                    if (divider != null) {
                                        id = ResourceIds.externalLoginWebView;
                                        LollipopWorkaroundWebView webView = (LollipopWorkaroundWebView) ViewBindings.findChildViewById(rootView, id);
                                        if (webView != null) {
                                            // Reached only when all nine lookups succeed. The root
                                            // is cast to ConstraintLayout here, so a root of
                                            // another type fails with ClassCastException rather
                                            // than the missing-view message.
                                            return new FragmentExternalLoginBinding((ConstraintLayout) rootView, actionBar, loginButton, logoImage, contentContainer, secondaryButton, titleText, loadingView, divider, webView);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the numeric id into its full resource name for the message, and
        // throws Resources.NotFoundException for an id these resources do not know.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static FragmentExternalLoginBinding inflate(LayoutInflater inflater) {
        // With a null parent and no attachment, the root's XML layout params are not resolved
        // against any container.
        return inflate(inflater, null, false);
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootLayout;
    }
}
