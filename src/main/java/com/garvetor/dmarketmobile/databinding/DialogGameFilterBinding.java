/*
 * Binds the game-filter layout: a LinearLayout root holding an action bar and a RecyclerView. bind
 * finds them in that order and throws if either is missing.
 */
package com.garvetor.dmarketmobile.databinding;

import app.resources3.LayoutIds;
import app.resources3.ResourceIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.garvetor.dmarketmobile.presentation.view.ActionBarView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DialogGameFilterBinding implements ViewBinding {
    public final ActionBarView actionBar;
    /**
     * Not a separate child: bind passes the root LinearLayout here too, so container and getRoot()
     * are the same view.
     */
    public final LinearLayout container;
    public final RecyclerView list;
    private final LinearLayout rootView;

    private DialogGameFilterBinding(LinearLayout rootView, ActionBarView actionBar, RecyclerView list, LinearLayout container) {
        this.rootView = rootView;
        this.actionBar = actionBar;
        this.list = list;
        this.container = container;
    }

    public static DialogGameFilterBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static DialogGameFilterBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated detached and added manually, so attachToParent true needs a non-null parent.
        View root = inflater.inflate(LayoutIds.dialogGameFilter, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static DialogGameFilterBinding bind(View rootView) {
        // Only two lookups. If the action bar is absent, the list is never searched and the
        // message names gameFilterActionBar.
        int id = ResourceIds.gameFilterActionBar;
        ActionBarView actionBarView = (ActionBarView) ViewBindings.findChildViewById(rootView, id);
        if (actionBarView != null) {
            id = ResourceIds.gameFilterList;
            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (recyclerView != null) {
                // The root is cast once and reused for both the root and container parameters,
                // which a non-LinearLayout root would fail with ClassCastException.
                LinearLayout linearLayout = (LinearLayout) rootView;
                return new DialogGameFilterBinding(linearLayout, actionBarView, recyclerView, linearLayout);
            }
        }
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
