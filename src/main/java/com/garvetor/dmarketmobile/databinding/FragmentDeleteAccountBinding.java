/*
 * Binds the delete-account screen's layout to typed view references. inflate builds the tree from
 * LayoutIds.fragment_delete_account and hands its root to bind. bind looks up the action bar and
 * the fragment container by ID and wraps them together with the root. A binding is returned only
 * once both children are found; otherwise bind throws, naming the missing view's resource.
 */
package com.garvetor.dmarketmobile.databinding;

import app.resources3.LayoutIds;
import app.resources3.ResourceIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;

import com.garvetor.dmarketmobile.presentation.view.ActionBarView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentDeleteAccountBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final ActionBarView actionBar;

    public final FragmentContainerView fragmentContainer;

    private FragmentDeleteAccountBinding(ConstraintLayout rootView, ActionBarView actionBar,
            FragmentContainerView fragmentContainer) {
        this.rootView = rootView;
        this.actionBar = actionBar;
        this.fragmentContainer = fragmentContainer;
    }

    public static FragmentDeleteAccountBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentDeleteAccountBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToRoot false even when a parent is given, so the parent only
        // supplies layout parameters for the root. Attaching is done by hand below, so parent must
        // be non-null whenever attachToParent is true.
        View root = inflater.inflate(LayoutIds.fragment_delete_account, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentDeleteAccountBinding bind(View rootView) {
        int id;
        // id is reassigned just before each lookup, so a failed lookup leaves the offending ID in
        // it when control falls out of the labeled block to the throw. For example, with the
        // action bar present but the container absent, the message names fragment_container_view.
        missingId: {
            id = ResourceIds.action_bar_view;
            ActionBarView actionBar = ViewBindings.findChildViewById(rootView, id);
            if (actionBar != null) {
                id = ResourceIds.fragment_container_view;
                FragmentContainerView fragmentContainer = ViewBindings.findChildViewById(rootView, id);
                if (fragmentContainer != null) {
                    return new FragmentDeleteAccountBinding((ConstraintLayout) rootView, actionBar, fragmentContainer
                    );
                }
            }
        }
        // Reached only when a lookup returned null; getResourceName turns the int ID into its
        // readable package:type/entry form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
