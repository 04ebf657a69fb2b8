/*
 * Binds the first step of account deletion. inflate builds
 * LayoutIds.fragment_delete_account_initiate, and bind resolves seven required descendants in a
 * fixed order: a content layout, a button, two text views, a LoadingView, a ScrollView and an
 * image. They are stored beside the root ConstraintLayout. A missing view makes bind throw instead
 * of returning, so callers can rely on every field being non-null.
 */
package com.garvetor.dmarketmobile.databinding;

import app.resources3.LayoutIds;
import app.resources3.ResourceIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.garvetor.dmarketmobile.presentation.view.LoadingView;
import com.google.android.material.button.MaterialButton;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentDeleteAccountInitiateBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final ConstraintLayout contentLayout;

    public final MaterialButton button;

    public final AppCompatTextView textPrimary;

    /**
     * Required like every other field; bind fails if loading_view is absent, even though nothing
     * here shows or hides it.
     */
    public final LoadingView loadingView;

    /**
     * Looked up under scroll_view; the confirm-email binding uses email_scroll_view instead, so
     * the two layouts are not interchangeable.
     */
    public final ScrollView scrollView;

    public final AppCompatTextView textSecondary;

    public final AppCompatImageView imageView;

    private FragmentDeleteAccountInitiateBinding(ConstraintLayout rootView,
            ConstraintLayout contentLayout, MaterialButton button, AppCompatTextView textPrimary,
            LoadingView loadingView, ScrollView scrollView, AppCompatTextView textSecondary,
            AppCompatImageView imageView) {
        this.rootView = rootView;
        this.contentLayout = contentLayout;
        this.button = button;
        this.textPrimary = textPrimary;
        this.loadingView = loadingView;
        this.scrollView = scrollView;
        this.textSecondary = textSecondary;
        this.imageView = imageView;
    }

    /**
     * Inflates with no parent, so no container supplies layout parameters and the root stays
     * unattached.
     */
    public static FragmentDeleteAccountInitiateBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentDeleteAccountInitiateBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false on purpose: the root must be returned to bind, not the parent, and
        // attaching happens below only on request.
        View root = inflater.inflate(LayoutIds.fragment_delete_account_initiate, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentDeleteAccountInitiateBinding bind(View rootView) {
        int id;
        // Each step sets id before its lookup. For example, if the first four views resolve but
        // scroll_view is absent, the block exits with id equal to scroll_view, and the exception
        // names that resource.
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
                        id = ResourceIds.loading_view;
                        LoadingView loadingView = ViewBindings.findChildViewById(rootView, id);
                        if (loadingView != null) {
                            id = ResourceIds.scroll_view;
                            ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
                            if (scrollView != null) {
                                id = ResourceIds.secondary_text_view;
                                AppCompatTextView textSecondary = ViewBindings.findChildViewById(rootView, id);
                                if (textSecondary != null) {
                                    id = ResourceIds.image_view;
                                    AppCompatImageView imageView = ViewBindings.findChildViewById(rootView, id);
                                    if (imageView != null) {
                                        // The cast assumes the layout's top-level view is a
                                        // ConstraintLayout; any other root type throws
                                        // ClassCastException here after all lookups pass.
                                        return new FragmentDeleteAccountInitiateBinding((ConstraintLayout) rootView, contentLayout, button, textPrimary, loadingView, scrollView, textSecondary, imageView
                                        );
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Converts the failing int ID to its package:type/entry name so the error message is
        // readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
