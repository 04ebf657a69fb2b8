/*
 * Inflates or wraps fragment_account_not_connected, a LinearLayout root holding the app's
 * ActionBarView and a FragmentContainerView, and exposes both. inflate delegates to bind. bind
 * checks the action bar first and the container second, and throws with the name of whichever is
 * missing first.
 */
package com.garvetor.dmarketmobile.databinding;

import app.resources3.LayoutIds;
import app.resources3.ResourceIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garvetor.dmarketmobile.presentation.view.ActionBarView;

public final class FragmentAccountNotConnectedBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ActionBarView actionBar;

    /**
     * A FragmentContainerView hosts fragments. Placing a fragment in it goes through a
     * FragmentManager using this view's ID; the binding only gives access to the view.
     */
    @NonNull
    public final FragmentContainerView contentContainer;

    private FragmentAccountNotConnectedBinding(@NonNull LinearLayout rootView,
            @NonNull ActionBarView actionBar,
            @NonNull FragmentContainerView contentContainer) {
        this.rootView = rootView;
        this.actionBar = actionBar;
        this.contentContainer = contentContainer;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentAccountNotConnectedBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentAccountNotConnectedBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is given parent for layout params but does not attach. The attach below
        // requires a non-null parent when attachToParent is true.
        View root = inflater.inflate(LayoutIds.fragment_account_not_connected, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentAccountNotConnectedBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup first stores its ID in id. If the action bar exists but the container does
        // not, id ends as ResourceIds.accountNotConnectedContainer and that name is reported.
        missingId: {
            id = ResourceIds.accountNotConnectedActionBar;
            ActionBarView actionBar = ViewBindings.findChildViewById(rootView, id);
            if (actionBar == null) {
                break missingId;
            }

            id = ResourceIds.accountNotConnectedContainer;
            FragmentContainerView contentContainer = ViewBindings.findChildViewById(rootView, id);
            if (contentContainer == null) {
                break missingId;
            }

            // A root that is not a LinearLayout fails here with ClassCastException.
            return new FragmentAccountNotConnectedBinding((LinearLayout) rootView, actionBar,
                    contentContainer);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
