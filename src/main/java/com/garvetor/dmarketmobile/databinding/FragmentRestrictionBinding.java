/*
 * Binds the restriction layout, whose root is a FragmentContainerView with no child views to look
 * up. The binding only casts that root and stores it twice: as the private root and as container.
 */
package com.garvetor.dmarketmobile.databinding;

import app.resources3.LayoutIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;

import androidx.viewbinding.ViewBinding;

public final class FragmentRestrictionBinding implements ViewBinding {
    @NonNull
    private final FragmentContainerView rootView;

    @NonNull
    public final FragmentContainerView container;

    private FragmentRestrictionBinding(@NonNull final FragmentContainerView rootView,
            @NonNull final FragmentContainerView container) {
        this.rootView = rootView;
        this.container = container;
    }

    @NonNull
    public static FragmentRestrictionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null. Passing parent while attachToRoot is
     * false gives the root its layout params without attaching it.
     */
    @NonNull
    public static FragmentRestrictionBinding inflate(@NonNull final LayoutInflater inflater,
            @Nullable final ViewGroup parent, final boolean attachToParent) {
        final View root = inflater.inflate(LayoutIds.fragment_restriction, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentRestrictionBinding bind(@NonNull View rootView) {
        // With no child lookups, nothing else would touch rootView before the cast, and casting
        // null succeeds. This check stops a null from being stored and reports the parameter name
        // instead.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // container is the root itself. A layout whose root is another class throws
        // ClassCastException here.
        FragmentContainerView container = (FragmentContainerView) rootView;

        return new FragmentRestrictionBinding((FragmentContainerView) rootView, container);
    }

    @Override
    public FragmentContainerView getRoot() {
        return rootView;
    }
}
