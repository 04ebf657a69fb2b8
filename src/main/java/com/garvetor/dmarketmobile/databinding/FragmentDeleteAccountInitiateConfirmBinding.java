/*
 * Binds the account-deletion confirmation screen, whose root is a FrameLayout. inflate builds
 * LayoutIds.fragment_delete_account_initiate_confirm, and bind resolves fourteen required
 * descendants in a fixed order. These are two buttons, an input field with its layout, two
 * parallel item groups (each a layout, image, text and secondary text), a LoadingView and a plain
 * TextView. The first absent view stops the chain and is reported by name. A binding therefore
 * exists only when all fourteen are present.
 */
package com.garvetor.dmarketmobile.databinding;

import app.resources3.LayoutIds;
import app.resources3.ResourceIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.garvetor.dmarketmobile.presentation.view.LoadingView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentDeleteAccountInitiateConfirmBinding implements ViewBinding {
    /**
     * Unlike the other delete-account bindings here, the root is a FrameLayout, so getRoot returns
     * that type, and code expecting a ConstraintLayout root will not compile against it.
     */
    private final FrameLayout rootView;

    /**
     * Resolved from first_button as a plain Button.
     */
    public final Button button;

    /**
     * inputField and inputLayout are found separately by their own IDs; bind does not check that
     * the edit text actually sits inside this layout.
     */
    public final TextInputEditText inputField;

    public final TextInputLayout inputLayout;

    /**
     * imageView, textPrimary, contentLayout and textSecondary all come from the first_item_* IDs
     * and together form the first item group.
     */
    public final AppCompatImageView imageView;

    public final AppCompatTextView textPrimary;

    public final ConstraintLayout contentLayout;

    public final AppCompatTextView textSecondary;

    /**
     * Resolved from second_button, looked up only after the whole first item group has resolved.
     */
    public final Button button2;

    public final LoadingView loadingView;

    /**
     * imageView2, textTertiary, contentLayout2 and textQuaternary come from the second_item_* IDs,
     * mirroring the first group field for field.
     */
    public final AppCompatImageView imageView2;

    public final AppCompatTextView textTertiary;

    public final ConstraintLayout contentLayout2;

    public final AppCompatTextView textQuaternary;

    /**
     * Typed as TextView rather than AppCompatTextView, and bound to the generic text_view ID.
     */
    public final TextView textQuinary;

    private FragmentDeleteAccountInitiateConfirmBinding(FrameLayout rootView, Button button,
            TextInputEditText inputField, TextInputLayout inputLayout, AppCompatImageView imageView,
            AppCompatTextView textPrimary, ConstraintLayout contentLayout,
            AppCompatTextView textSecondary, Button button2, LoadingView loadingView,
            AppCompatImageView imageView2, AppCompatTextView textTertiary,
            ConstraintLayout contentLayout2, AppCompatTextView textQuaternary,
            TextView textQuinary) {
        this.rootView = rootView;
        this.button = button;
        this.inputField = inputField;
        this.inputLayout = inputLayout;
        this.imageView = imageView;
        this.textPrimary = textPrimary;
        this.contentLayout = contentLayout;
        this.textSecondary = textSecondary;
        this.button2 = button2;
        this.loadingView = loadingView;
        this.imageView2 = imageView2;
        this.textTertiary = textTertiary;
        this.contentLayout2 = contentLayout2;
        this.textQuaternary = textQuaternary;
        this.textQuinary = textQuinary;
    }

    /**
     * With no parent the root gets no layout parameters from a container and stays unattached.
     */
    public static FragmentDeleteAccountInitiateConfirmBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentDeleteAccountInitiateConfirmBinding inflate(
            LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent, if any, only provides layout parameters here; the addView below attaches it
        // and requires a non-null parent whenever attachToParent is true.
        View root = inflater.inflate(LayoutIds.fragment_delete_account_initiate_confirm, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentDeleteAccountInitiateConfirmBinding bind(View rootView) {
        int id;
        // Lookups run in the order of the constructor's parameters. For example, if everything
        // through loading_view resolves but second_item_image_view is absent, the block exits with
        // id set to second_item_image_view, and that name is reported.
        missingId: {
            // ViewBindings.findChildViewById searches the root's descendants, so these views may
            // sit at any depth, not only as direct children.
            id = ResourceIds.first_button;
            Button button = ViewBindings.findChildViewById(rootView, id);
            if (button != null) {
                id = ResourceIds.input_edit_text;
                TextInputEditText inputField = ViewBindings.findChildViewById(rootView, id);
                if (inputField != null) {
                    id = ResourceIds.input_layout;
                    TextInputLayout inputLayout = ViewBindings.findChildViewById(rootView, id);
                    if (inputLayout != null) {
                        id = ResourceIds.first_item_image_view;
                        AppCompatImageView imageView = ViewBindings.findChildViewById(rootView, id);
                        if (imageView != null) {
                            id = ResourceIds.first_item_text_view;
                            AppCompatTextView textPrimary = ViewBindings.findChildViewById(rootView, id);
                            if (textPrimary != null) {
                                id = ResourceIds.first_item_layout;
                                ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
                                if (contentLayout != null) {
                                    id = ResourceIds.first_item_secondary_text_view;
                                    AppCompatTextView textSecondary = ViewBindings.findChildViewById(rootView, id);
                                    if (textSecondary != null) {
                                        id = ResourceIds.second_button;
                                        Button button2 = ViewBindings.findChildViewById(rootView, id);
                                        if (button2 != null) {
                                            id = ResourceIds.loading_view;
                                            LoadingView loadingView = ViewBindings.findChildViewById(rootView, id);
                                            if (loadingView != null) {
                                                id = ResourceIds.second_item_image_view;
                                                AppCompatImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
                                                if (imageView2 != null) {
                                                    id = ResourceIds.second_item_text_view;
                                                    AppCompatTextView textTertiary = ViewBindings.findChildViewById(rootView, id);
                                                    if (textTertiary != null) {
                                                        id = ResourceIds.second_item_layout;
                                                        ConstraintLayout contentLayout2 = ViewBindings.findChildViewById(rootView, id);
                                                        if (contentLayout2 != null) {
                                                            id = ResourceIds.second_item_secondary_text_view;
                                                            AppCompatTextView textQuaternary = ViewBindings.findChildViewById(rootView, id);
                                                            if (textQuaternary != null) {
                                                                // Last of the fourteen lookups; only when this also
                                                                // succeeds is a binding built.
                                                                id = ResourceIds.text_view;
                                                                TextView textQuinary = ViewBindings.findChildViewById(rootView, id);
                                                                if (textQuinary != null) {
                                                                    // A root that is not a FrameLayout throws
                                                                    // ClassCastException here even after every lookup
                                                                    // passed.
                                                                    return new FragmentDeleteAccountInitiateConfirmBinding((FrameLayout) rootView, button, inputField, inputLayout, imageView, textPrimary, contentLayout, textSecondary, button2, loadingView, imageView2, textTertiary, contentLayout2, textQuaternary, textQuinary
                                                                    );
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
                }
            }
        }
        // Only the first missing ID in lookup order is named, even when several views are absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }
}
