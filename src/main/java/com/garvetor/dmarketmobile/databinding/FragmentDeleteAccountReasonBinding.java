/*
 * Binds the screen where a reason for account deletion is chosen. inflate builds
 * LayoutIds.fragment_delete_account_reason, and bind looks up an action bar, a LoadingView and a
 * RecyclerView by ID. No view is looked up for contentLayout; it is filled from the root itself.
 * Any missing looked-up view makes bind throw with that view's resource name.
 */
package com.garvetor.dmarketmobile.databinding;

import app.resources3.LayoutIds;
import app.resources3.ResourceIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.garvetor.dmarketmobile.presentation.view.ActionBarView;
import com.garvetor.dmarketmobile.presentation.view.LoadingView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentDeleteAccountReasonBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final ActionBarView actionBar;

    public final LoadingView loadingView;

    public final RecyclerView recyclerView;

    /**
     * Holds the same object as rootView, so contentLayout and getRoot() refer to one view and
     * changes through either affect both.
     */
    public final ConstraintLayout contentLayout;

    private FragmentDeleteAccountReasonBinding(ConstraintLayout rootView, ActionBarView actionBar,
            LoadingView loadingView, RecyclerView recyclerView, ConstraintLayout contentLayout) {
        this.rootView = rootView;
        this.actionBar = actionBar;
        this.loadingView = loadingView;
        this.recyclerView = recyclerView;
        this.contentLayout = contentLayout;
    }

    /**
     * Without a parent the root gets no container-derived layout parameters and is left
     * unattached.
     */
    public static FragmentDeleteAccountReasonBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentDeleteAccountReasonBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // The optional parent only supplies layout parameters here; attaching is done below, and a
        // null parent with attachToParent true fails at addView.
        View root = inflater.inflate(LayoutIds.fragment_delete_account_reason, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentDeleteAccountReasonBinding bind(View rootView) {
        int id;
        // id tracks the current lookup. For example, with the action bar and loading view present
        // but recycler_view absent, the block exits holding recycler_view, and the exception names
        // it.
        missingId: {
            id = ResourceIds.action_bar_view;
            ActionBarView actionBar = ViewBindings.findChildViewById(rootView, id);
            if (actionBar != null) {
                id = ResourceIds.loading_view;
                LoadingView loadingView = ViewBindings.findChildViewById(rootView, id);
                if (loadingView != null) {
                    id = ResourceIds.recycler_view;
                    RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
                    if (recyclerView != null) {
                        // The root view doubles as the content layout
                        ConstraintLayout contentLayout = (ConstraintLayout) rootView;

                        // rootView is cast twice, for the root and for contentLayout; a top-level
                        // view that is not a ConstraintLayout throws ClassCastException on the
                        // first cast.
                        return new FragmentDeleteAccountReasonBinding((ConstraintLayout) rootView, actionBar, loadingView, recyclerView, contentLayout
                        );
                    }
                }
            }
        }
        // Only the three looked-up views can end up here; contentLayout never fails a lookup
        // because it is taken from the root.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
