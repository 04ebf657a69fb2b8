/*
 * Binds the LayoutIds.fragment_delete_account_link_email layout to FragmentElvoLorBinding. inflate
 * builds that layout, and bind resolves nine required descendants in a fixed order. These are a
 * content layout, a button, three text views, an email input field with its input layout, a
 * ScrollView and a LoadingView. They are held beside the root ConstraintLayout. The first missing
 * view stops binding and is reported by resource name, so a returned binding always has every
 * field set.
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

import com.garvetor.dmarketmobile.presentation.view.LoadingView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentElvoLorBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final ConstraintLayout contentLayout;

    public final MaterialButton button;

    public final AppCompatTextView textPrimary;

    /**
     * Resolved from email_edit_text. It is looked up independently of inputLayout, and bind does
     * not check that it is nested inside that layout.
     */
    public final TextInputEditText inputEditText;

    /**
     * Bound to email_secondary_text_view, not secondary_text_view; that ID belongs to
     * textTertiary.
     */
    public final AppCompatTextView textSecondary;

    /**
     * Resolved from email_input_layout, after the edit text and the email secondary text have
     * already been found.
     */
    public final TextInputLayout inputLayout;

    /**
     * Uses email_scroll_view, like the confirm-email binding and unlike the initiate bindings,
     * which use scroll_view.
     */
    public final ScrollView scrollView;

    public final LoadingView loadingView;

    /**
     * Bound to secondary_text_view, the last of the nine lookups.
     */
    public final AppCompatTextView textTertiary;

    private FragmentElvoLorBinding(ConstraintLayout rootView,
            ConstraintLayout contentLayout, MaterialButton button, AppCompatTextView textPrimary,
            TextInputEditText inputEditText, AppCompatTextView textSecondary,
            TextInputLayout inputLayout, ScrollView scrollView, LoadingView loadingView,
            AppCompatTextView textTertiary) {
        this.rootView = rootView;
        this.contentLayout = contentLayout;
        this.button = button;
        this.textPrimary = textPrimary;
        this.inputEditText = inputEditText;
        this.textSecondary = textSecondary;
        this.inputLayout = inputLayout;
        this.scrollView = scrollView;
        this.loadingView = loadingView;
        this.textTertiary = textTertiary;
    }

    /**
     * Parentless overload: the root's layout attributes get no container to produce layout
     * parameters, and the view stays unattached.
     */
    public static FragmentElvoLorBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentElvoLorBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // The layout ID and the class name differ; this binding is tied to
        // fragment_delete_account_link_email, so renaming that layout means updating this line.
        View root = inflater.inflate(LayoutIds.fragment_delete_account_link_email, parent, false);
        // attachToRoot was false above, so attaching happens only here and requires a non-null
        // parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentElvoLorBinding bind(View rootView) {
        int id;
        // Lookups run in constructor-parameter order. If the first six resolve but
        // email_scroll_view is absent, the block exits with id equal to email_scroll_view, and the
        // exception names that resource.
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
                        id = ResourceIds.email_edit_text;
                        TextInputEditText inputEditText = ViewBindings.findChildViewById(rootView, id);
                        if (inputEditText != null) {
                            id = ResourceIds.email_secondary_text_view;
                            AppCompatTextView textSecondary = ViewBindings.findChildViewById(rootView, id);
                            if (textSecondary != null) {
                                id = ResourceIds.email_input_layout;
                                TextInputLayout inputLayout = ViewBindings.findChildViewById(rootView, id);
                                if (inputLayout != null) {
                                    id = ResourceIds.email_scroll_view;
                                    ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
                                    if (scrollView != null) {
                                        id = ResourceIds.loading_view;
                                        LoadingView loadingView = ViewBindings.findChildViewById(rootView, id);
                                        if (loadingView != null) {
                                            id = ResourceIds.secondary_text_view;
                                            AppCompatTextView textTertiary = ViewBindings.findChildViewById(rootView, id);
                                            if (textTertiary != null) {
                                                // A root that is not a ConstraintLayout throws
                                                // ClassCastException here, even after all nine
                                                // lookups pass.
                                                return new FragmentElvoLorBinding((ConstraintLayout) rootView, contentLayout, button, textPrimary, inputEditText, textSecondary, inputLayout, scrollView, loadingView, textTertiary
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
        // Only the first absent ID in lookup order is reported, even when several views are
        // missing at once.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
