/*
 * Binds the email-confirmation step of account deletion. inflate builds
 * LayoutIds.fragment_delete_account_confirm_email, and bind resolves seven required descendants of
 * the root, in a fixed order, into public final fields alongside the root ConstraintLayout.
 * Lookups stop at the first absent view, so one call reports at most one missing ID even when
 * several are absent, and no partial binding is ever returned.
 */
package com.garvetor.dmarketmobile.databinding;

import app.resources3.LayoutIds;
import app.resources3.ResourceIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentDeleteAccountConfirmEmailBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final ConstraintLayout contentLayout;

    /**
     * Resolved from action_button, the second lookup in bind.
     */
    public final MaterialButton button;

    public final AppCompatTextView textPrimary;

    public final ScrollView scrollView;

    /**
     * Bound to email_text_view, not secondary_text_view. The text field names follow lookup order
     * rather than the IDs, so check bind before pointing one of them at a different view.
     */
    public final AppCompatTextView textSecondary;

    /**
     * Bound to confirm_email_text_view.
     */
    public final AppCompatTextView textTertiary;

    /**
     * Bound to secondary_text_view, the last lookup in bind.
     */
    public final AppCompatTextView textQuaternary;

    private FragmentDeleteAccountConfirmEmailBinding(ConstraintLayout rootView,
            ConstraintLayout contentLayout, MaterialButton button, AppCompatTextView textPrimary,
            ScrollView scrollView, AppCompatTextView textSecondary,
            AppCompatTextView textTertiary, AppCompatTextView textQuaternary) {
        this.rootView = rootView;
        this.contentLayout = contentLayout;
        this.button = button;
        this.textPrimary = textPrimary;
        this.scrollView = scrollView;
        this.textSecondary = textSecondary;
        this.textTertiary = textTertiary;
        this.textQuaternary = textQuaternary;
    }

    /**
     * Overload with no parent: the root's layout_* attributes get no container to produce layout
     * parameters from, and the view is left unattached.
     */
    public static FragmentDeleteAccountConfirmEmailBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentDeleteAccountConfirmEmailBinding inflate(
            LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // A non-null parent here only lends layout parameters, since attachToRoot is always false;
        // the optional addView below does the attaching and fails if parent is null.
        View root = inflater.inflate(LayoutIds.fragment_delete_account_confirm_email, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentDeleteAccountConfirmEmailBinding bind(View rootView) {
        int id;
        // If content_layout, action_button and primary_text_view resolve but email_scroll_view
        // does not, id still equals email_scroll_view when the block exits, and that name goes
        // into the exception.
        missingId: {
            id = ResourceIds.content_layout;
            ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout != null) {
                id = ResourceIds.action_button;
                MaterialButton button = ViewBindings.findChildViewById(rootView, id);
                if (button != null) {
                    id = ResourceIds.primary_text_view;
                    AppCompatTextView textPrimary = ViewBindings.findChildViewById(rootView, id);
                    if (textPrimary != null) {
                        id = ResourceIds.email_scroll_view;
                        ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
                        if (scrollView != null) {
                            id = ResourceIds.email_text_view;
                            AppCompatTextView textSecondary = ViewBindings.findChildViewById(rootView, id);
                            if (textSecondary != null) {
                                id = ResourceIds.confirm_email_text_view;
                                AppCompatTextView textTertiary = ViewBindings.findChildViewById(rootView, id);
                                if (textTertiary != null) {
                                    id = ResourceIds.secondary_text_view;
                                    AppCompatTextView textQuaternary = ViewBindings.findChildViewById(rootView, id);
                                    if (textQuaternary != null) {
                                        // The root is cast, not looked up, so a layout whose
                                        // top-level view is not a ConstraintLayout fails here with
                                        // ClassCastException, even after all seven lookups
                                        // succeed.
                                        return new FragmentDeleteAccountConfirmEmailBinding((ConstraintLayout) rootView, contentLayout, button, textPrimary, scrollView, textSecondary, textTertiary, textQuaternary
                                        );
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only by falling out of the labeled block after a null lookup.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
