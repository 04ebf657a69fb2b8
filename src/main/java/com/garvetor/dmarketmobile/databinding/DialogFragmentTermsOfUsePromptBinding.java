/*
 * Provides typed access to the terms-of-use prompt layout, all under a ConstraintLayout root. Its
 * views are an accept and a decline button, a checkbox, a text view, an icon and a custom
 * LoadingView. inflate creates the tree, and bind resolves the six children in order, constructing
 * the binding only if each one is present.
 */
package com.garvetor.dmarketmobile.databinding;

import app.resources3.LayoutIds;
import app.resources3.ResourceIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.garvetor.dmarketmobile.presentation.view.LoadingView;
import com.google.android.material.button.MaterialButton;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DialogFragmentTermsOfUsePromptBinding implements ViewBinding {
    public final MaterialButton acceptButton;
    public final AppCompatCheckBox checkBox;
    public final MaterialButton declineButton;
    public final AppCompatImageView icon;
    /**
     * The only custom view class in this binding. Its cast in bind depends on that ID pointing to
     * a LoadingView.
     */
    public final LoadingView loading;
    private final ConstraintLayout rootView;
    public final AppCompatTextView text;

    /**
     * Constructor order acceptButton, icon, loading, declineButton, checkBox, text follows bind's
     * lookup order. The two MaterialButton parameters are not adjacent, but swapping them would
     * still compile.
     */
    private DialogFragmentTermsOfUsePromptBinding(ConstraintLayout rootView, MaterialButton acceptButton, AppCompatImageView icon, LoadingView loading, MaterialButton declineButton, AppCompatCheckBox checkBox, AppCompatTextView text) {
        this.rootView = rootView;
        this.acceptButton = acceptButton;
        this.icon = icon;
        this.loading = loading;
        this.declineButton = declineButton;
        this.checkBox = checkBox;
        this.text = text;
    }

    public static DialogFragmentTermsOfUsePromptBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static DialogFragmentTermsOfUsePromptBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing false to inflate keeps the returned view the layout root. Attaching happens
        // afterwards, so attachToParent true with a null parent throws from addView.
        View root = inflater.inflate(LayoutIds.dialogFragmentTermsOfUsePrompt, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static DialogFragmentTermsOfUsePromptBinding bind(View rootView) {
        // A null from any lookup skips the rest and jumps to the throw with id still set to that
        // lookup. For example, if the accept button, icon and loading view resolve but the decline
        // button does not, the error names termsOfUseDeclineButton.
        int id = ResourceIds.termsOfUseAcceptButton;
        MaterialButton materialButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
        if (materialButton != null) {
            id = ResourceIds.termsOfUseIcon;
            AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (appCompatImageView != null) {
                id = ResourceIds.termsOfUseLoading;
                LoadingView loadingView = (LoadingView) ViewBindings.findChildViewById(rootView, id);
                if (loadingView != null) {
                    id = ResourceIds.termsOfUseDeclineButton;
                    MaterialButton materialButton2 = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
                    if (materialButton2 != null) {
                        id = ResourceIds.termsOfUseCheckBox;
                        // A view of another class at this ID fails the cast with
                        // ClassCastException rather than reaching the missing-view error.
                        AppCompatCheckBox appCompatCheckBox = (AppCompatCheckBox) ViewBindings.findChildViewById(rootView, id);
                        if (appCompatCheckBox != null) {
                            id = ResourceIds.termsOfUseText;
                            AppCompatTextView appCompatTextView = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                            if (appCompatTextView != null) {
                                return new DialogFragmentTermsOfUsePromptBinding((ConstraintLayout) rootView, materialButton, appCompatImageView, loadingView, materialButton2, appCompatCheckBox, appCompatTextView);
                            }
                        }
                    }
                }
            }
        }
        // Resolves the last attempted ID to its resource name so the exception text identifies the
        // missing view.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
