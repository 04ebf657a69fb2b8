/*
 * Resolves the subscription-prompt layout into five typed views under a ConstraintLayout root: two
 * image views, a title, a description and an action button. inflate builds the tree from
 * LayoutIds.dialogFragmentSubscriptionPrompt and delegates to bind, which checks each child in
 * turn and throws naming the first one absent.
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

import com.google.android.material.button.MaterialButton;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DialogFragmentSubscriptionPromptBinding implements ViewBinding {
    public final MaterialButton actionButton;
    /**
     * A second AppCompatImageView alongside icon. Since both have the same type, the two are told
     * apart only by the IDs used in bind.
     */
    public final AppCompatImageView closeIcon;
    public final AppCompatTextView description;
    public final AppCompatImageView icon;
    private final ConstraintLayout rootView;
    public final AppCompatTextView title;

    /**
     * Argument order is icon, closeIcon, title, actionButton, description, matching bind's lookup
     * order. The two image views are adjacent and interchangeable to the compiler.
     */
    private DialogFragmentSubscriptionPromptBinding(ConstraintLayout rootView, AppCompatImageView icon, AppCompatImageView closeIcon, AppCompatTextView title, MaterialButton actionButton, AppCompatTextView description) {
        this.rootView = rootView;
        this.icon = icon;
        this.closeIcon = closeIcon;
        this.title = title;
        this.actionButton = actionButton;
        this.description = description;
    }

    public static DialogFragmentSubscriptionPromptBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static DialogFragmentSubscriptionPromptBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Always inflated with attachToRoot false, so the layout root, not parent, reaches bind.
        // When attachToParent is true, parent must be non-null.
        View root = inflater.inflate(LayoutIds.dialogFragmentSubscriptionPrompt, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static DialogFragmentSubscriptionPromptBinding bind(View rootView) {
        // Each lookup is nested in the previous one's null check, and id is reset before it. For
        // example, if the icon and close icon resolve but the title does not, the exception names
        // subscriptionPromptTitle.
        int id = ResourceIds.subscriptionPromptIcon;
        AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
        if (appCompatImageView != null) {
            id = ResourceIds.subscriptionPromptCloseIcon;
            AppCompatImageView appCompatImageView2 = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (appCompatImageView2 != null) {
                id = ResourceIds.subscriptionPromptTitle;
                AppCompatTextView appCompatTextView = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                if (appCompatTextView != null) {
                    id = ResourceIds.subscriptionPromptActionButton;
                    MaterialButton materialButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
                    if (materialButton != null) {
                        id = ResourceIds.subscriptionPromptDescription;
                        AppCompatTextView appCompatTextView2 = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                        if (appCompatTextView2 != null) {
                            // Reached only when all five views are non-null. The ConstraintLayout
                            // cast throws ClassCastException if the root is another type.
                            return new DialogFragmentSubscriptionPromptBinding((ConstraintLayout) rootView, appCompatImageView, appCompatImageView2, appCompatTextView, materialButton, appCompatTextView2);
                        }
                    }
                }
            }
        }
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
