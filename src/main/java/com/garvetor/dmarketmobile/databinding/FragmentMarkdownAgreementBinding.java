/*
 * Binds the markdown agreement layout to seven typed views, including a RecyclerView for the list
 * and a LoadingView. inflate builds the tree from LayoutIds.fragmentMarkdownAgreement and passes
 * it to bind. bind resolves each view by its ResourceIds entry and stops at the first one not
 * found, reporting it; otherwise it builds the binding around the root ConstraintLayout. The
 * public fields are final and set once, so they keep pointing at the views of the tree that was
 * bound.
 */
package com.garvetor.dmarketmobile.databinding;

import app.resources3.ResourceIds;
import app.resources3.LayoutIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.garvetor.dmarketmobile.presentation.view.ActionBarView;
import com.garvetor.dmarketmobile.presentation.view.LoadingView;
import com.google.android.material.button.MaterialButton;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentMarkdownAgreementBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final ActionBarView actionBar;

    public final MaterialButton acceptButton;

    public final AppCompatImageView backIcon;

    public final ConstraintLayout contentLayout;

    public final AppCompatTextView titleText;

    public final LoadingView loadingView;

    public final RecyclerView markdownList;

    /**
     * Only bind calls this, and only after checking every reference for null.
     */
    private FragmentMarkdownAgreementBinding(ConstraintLayout rootView,
        ActionBarView actionBar, MaterialButton acceptButton,
        AppCompatImageView backIcon, ConstraintLayout contentLayout,
        AppCompatTextView titleText, LoadingView loadingView,
        RecyclerView markdownList) {
        this.rootView = rootView;
        this.actionBar = actionBar;
        this.acceptButton = acceptButton;
        this.backIcon = backIcon;
        this.contentLayout = contentLayout;
        this.titleText = titleText;
        this.loadingView = loadingView;
        this.markdownList = markdownList;
    }

    /**
     * Convenience form with no parent and no attachment; the caller adds getRoot to a container
     * itself if needed.
     */
    public static FragmentMarkdownAgreementBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentMarkdownAgreementBinding inflate(LayoutInflater inflater,
        ViewGroup parent, boolean attachToParent) {
        // The parent is given to the inflater only so layout params can be derived. Attachment
        // happens below, so the returned view is always the inflated root.
        View rootView = inflater.inflate(LayoutIds.fragmentMarkdownAgreement, parent, false);
        if (attachToParent) {
            parent.addView(rootView);
        }
        // bind runs after attachment, so on a missing view the exception is thrown with the root
        // already added to parent.
        return bind(rootView);
    }

    /**
     * Can also bind a tree inflated elsewhere. The root must be a ConstraintLayout, or the final
     * cast throws ClassCastException.
     */
    public static FragmentMarkdownAgreementBinding bind(View rootView) {
        // Each required view is looked up in turn; a missing one breaks out to the error below.
        int id;
        // Seven lookups run in a fixed order. For example, a layout lacking both the back icon and
        // the list fails on the back icon, because that lookup comes first.
        missingId: {
            id = ResourceIds.markdownAgreementActionBar;
            ActionBarView actionBar = (ActionBarView) ViewBindings.findChildViewById(rootView, id);
            if (actionBar == null) {
                break missingId;
            }

            id = ResourceIds.markdownAgreementAcceptButton;
            MaterialButton acceptButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
            if (acceptButton == null) {
                break missingId;
            }

            id = ResourceIds.markdownAgreementBackIcon;
            AppCompatImageView backIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (backIcon == null) {
                break missingId;
            }

            id = ResourceIds.markdownAgreementContentLayout;
            ConstraintLayout contentLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            id = ResourceIds.markdownAgreementTitleText;
            AppCompatTextView titleText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = ResourceIds.markdownAgreementLoadingView;
            LoadingView loadingView = (LoadingView) ViewBindings.findChildViewById(rootView, id);
            if (loadingView == null) {
                break missingId;
            }

            id = ResourceIds.markdownAgreementList;
            RecyclerView markdownList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (markdownList == null) {
                break missingId;
            }

            // Reached only when every lookup in the block returned non-null.
            return new FragmentMarkdownAgreementBinding((ConstraintLayout) rootView, actionBar,
                acceptButton, backIcon, contentLayout, titleText, loadingView, markdownList);
        }
        // Converts the last attempted id into its resource name, so the message identifies the
        // view the layout lacks.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
