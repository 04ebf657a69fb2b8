/*
 * Binds the transactions fragment layout and exposes its action bar, its view pager and the root
 * itself as container. inflate builds the root from LayoutIds.fragmentTransactions and hands it to
 * bind. bind looks up the two child views by id and throws a NullPointerException naming the first
 * one missing.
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

import com.garvetor.dmarketmobile.presentation.view.ActionBarView;
import com.garvetor.dmarketmobile.presentation.view.FixedViewPager;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binding for fragment transactions view.
 */
public final class FragmentTransactionsBinding implements ViewBinding {
    private final ConstraintLayout root;

    /** The actionBar view. */
    public final ActionBarView actionBar;

    /** The container view. */
    public final ConstraintLayout container;

    /** The viewPager view. */
    public final FixedViewPager viewPager;

    private FragmentTransactionsBinding(final ConstraintLayout root,
                                        final ActionBarView actionBar,
                                        final ConstraintLayout container,
                                        final FixedViewPager viewPager) {
        this.root = root;
        this.actionBar = actionBar;
        this.container = container;
        this.viewPager = viewPager;
    }

    /** Inflates the binding and optionally attaches it to the parent. */
    @NonNull
    public static FragmentTransactionsBinding inflate(@NonNull
    final LayoutInflater inflater, @Nullable
    final ViewGroup parent,
                                                               final boolean attachToParent) {
        // Inflated unattached and, when attachToParent is true, added to parent afterwards; parent
        // must be non-null in that case.
        final View root = inflater.inflate(LayoutIds.fragmentTransactions, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Binds the provided view to this binding. */
    @NonNull
    public static FragmentTransactionsBinding bind(@NonNull
    final View rootView) {
        int id;
        missingId: {
            id = ResourceIds.actionBarView;
            final ActionBarView actionBar = (ActionBarView) ViewBindings
                    .findChildViewById(rootView, id);
            if (actionBar == null) {
                break missingId;
            }
            // container is not looked up: it is the root view cast to ConstraintLayout, so it
            // needs no null check, and it and root refer to the same object.
            final ConstraintLayout container = (ConstraintLayout) rootView;
            id = ResourceIds.transactionsViewPager;
            final FixedViewPager viewPager = (FixedViewPager) ViewBindings
                    .findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }
            // The root is passed twice, filling both root and container.
            return new FragmentTransactionsBinding(container, actionBar,
                    container, viewPager);
        }
        // If the action bar is found but the pager is not, id holds
        // ResourceIds.transactionsViewPager here; the container step between the two lookups does
        // not change id.
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /** Inflates the binding without attaching it to a parent. */
    @NonNull
    public static FragmentTransactionsBinding inflate(@NonNull
    final LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        // Same object as the public container field.
        return root;
    }
}
