/*
 * Binds the TwoFa fragment layout: an action bar, a FragmentContainerView, and two LoadingView
 * instances, each found under its own id. inflate builds the root from LayoutIds.fragmentTwoFa and
 * passes it to bind. bind checks all four lookups and throws a NullPointerException naming the
 * first missing resource.
 */
package com.garvetor.dmarketmobile.databinding;

import app.resources3.ResourceIds;
import app.resources3.LayoutIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;

import com.garvetor.dmarketmobile.presentation.view.ActionBarView;
import com.garvetor.dmarketmobile.presentation.view.LoadingView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binding for fragment two fa view.
 */
public final class FragmentTwoFaBinding implements ViewBinding {
    /**
     * Returned by getRoot; bind fills it by casting its argument to ConstraintLayout.
     */
    private final ConstraintLayout root;

    /** The actionBar view. */
    public final ActionBarView actionBar;

    /** The fragmentContainer view. */
    public final FragmentContainerView fragmentContainer;

    /** The loadingView view. */
    public final LoadingView loadingView;

    /** The progressView view. */
    public final LoadingView progressView;

    /**
     * loadingView and progressView share a type, so swapping them would still compile; bind passes
     * them in the order twoFaLoadingView, then twoFaProgressView.
     */
    private FragmentTwoFaBinding(final ConstraintLayout root,
                                 final ActionBarView actionBar,
                                 final FragmentContainerView fragmentContainer,
                                 final LoadingView loadingView, final LoadingView progressView) {
        this.root = root;
        this.actionBar = actionBar;
        this.fragmentContainer = fragmentContainer;
        this.loadingView = loadingView;
        this.progressView = progressView;
    }

    /** Inflates the binding and optionally attaches it to the parent. */
    @NonNull
    public static FragmentTwoFaBinding inflate(@NonNull
    final LayoutInflater inflater, @Nullable
    final ViewGroup parent,
                                                        final boolean attachToParent) {
        // Inflated unattached; when attachToParent is true it is added to a parent that must be
        // non-null.
        final View root = inflater.inflate(LayoutIds.fragmentTwoFa, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Binds the provided view to this binding. */
    @NonNull
    public static FragmentTwoFaBinding bind(@NonNull
    final View rootView) {
        int id;
        missingId: {
            id = ResourceIds.twoFaActionBar;
            final ActionBarView actionBar = (ActionBarView) ViewBindings
                    .findChildViewById(rootView, id);
            if (actionBar == null) {
                break missingId;
            }
            // The container is only located here; this binding does not add any fragment to it.
            id = ResourceIds.twoFaFragmentContainer;
            final FragmentContainerView fragmentContainer = (FragmentContainerView) ViewBindings
                    .findChildViewById(rootView, id);
            if (fragmentContainer == null) {
                break missingId;
            }
            id = ResourceIds.twoFaLoadingView;
            final LoadingView loadingView = (LoadingView) ViewBindings
                    .findChildViewById(rootView, id);
            if (loadingView == null) {
                break missingId;
            }
            // A second LoadingView under a different id, stored as progressView and kept separate
            // from loadingView.
            id = ResourceIds.twoFaProgressView;
            final LoadingView progressView = (LoadingView) ViewBindings
                    .findChildViewById(rootView, id);
            if (progressView == null) {
                break missingId;
            }
            return new FragmentTwoFaBinding((ConstraintLayout) rootView, actionBar,
                    fragmentContainer, loadingView, progressView);
        }
        // Example: if the action bar and container are found but the first loading view is not, id
        // equals ResourceIds.twoFaLoadingView, and progressView is never looked up.
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /** Inflates the binding without attaching it to a parent. */
    @NonNull
    public static FragmentTwoFaBinding inflate(@NonNull
    final LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        // Returns the view given to bind.
        return root;
    }
}
