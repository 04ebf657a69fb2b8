/*
 * Binds the success screen shown after account deletion is initiated. inflate builds
 * LayoutIds.fragment_delete_account_initiate_success, and bind resolves six required descendants
 * into public final fields around the root ConstraintLayout. The IDs match the initiate binding
 * except that no loading_view is required. bind either returns a fully populated binding or throws
 * naming the first missing view.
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

import com.google.android.material.button.MaterialButton;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentDeleteAccountInitiateSuccessBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    /**
     * Looked up under content_layout, separate from the root, even though both are
     * ConstraintLayouts.
     */
    public final ConstraintLayout contentLayout;

    public final MaterialButton button;

    public final AppCompatTextView textPrimary;

    /**
     * Resolved from scroll_view, the fourth lookup in bind.
     */
    public final ScrollView scrollView;

    public final AppCompatTextView textSecondary;

    /**
     * Bound to image_view, the final lookup in bind.
     */
    public final AppCompatImageView imageView;

    private FragmentDeleteAccountInitiateSuccessBinding(ConstraintLayout rootView,
            ConstraintLayout contentLayout, MaterialButton button, AppCompatTextView textPrimary,
            ScrollView scrollView, AppCompatTextView textSecondary, AppCompatImageView imageView) {
        this.rootView = rootView;
        this.contentLayout = contentLayout;
        this.button = button;
        this.textPrimary = textPrimary;
        this.scrollView = scrollView;
        this.textSecondary = textSecondary;
        this.imageView = imageView;
    }

    /**
     * Parentless overload: no layout parameters come from a container, and the view is not
     * attached.
     */
    public static FragmentDeleteAccountInitiateSuccessBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentDeleteAccountInitiateSuccessBinding inflate(
            LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot false keeps the returned view as this layout's root so it can be passed to
        // bind; the manual addView below needs a non-null parent.
        View root = inflater.inflate(LayoutIds.fragment_delete_account_initiate_success, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentDeleteAccountInitiateSuccessBinding bind(View rootView) {
        int id;
        // Each lookup records its ID first. If scroll_view resolves but secondary_text_view does
        // not, the block exits with id equal to secondary_text_view, and the throw below reports
        // it.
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
                        id = ResourceIds.scroll_view;
                        ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
                        if (scrollView != null) {
                            id = ResourceIds.secondary_text_view;
                            AppCompatTextView textSecondary = ViewBindings.findChildViewById(rootView, id);
                            if (textSecondary != null) {
                                id = ResourceIds.image_view;
                                AppCompatImageView imageView = ViewBindings.findChildViewById(rootView, id);
                                if (imageView != null) {
                                    // The root is cast to ConstraintLayout, so a different
                                    // top-level view type fails here with ClassCastException after
                                    // all six lookups succeed.
                                    return new FragmentDeleteAccountInitiateSuccessBinding((ConstraintLayout) rootView, contentLayout, button, textPrimary, scrollView, textSecondary, imageView
                                    );
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only after a null lookup; getResourceName gives the ID's readable resource name
        // for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
