/*
 * Wraps a layout whose root is itself a FragmentContainerView and exposes that view both through
 * getRoot and as fragmentContainer. inflate builds it from LayoutIds.fragmentLoginRestriction, and
 * bind does no id lookups, only a null check and a cast.
 */
package com.garvetor.dmarketmobile.databinding;

import app.resources3.LayoutIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentContainerView;

import androidx.viewbinding.ViewBinding;

public final class FragmentLoginRestrictionBinding implements ViewBinding {
    private final FragmentContainerView rootView;

    public final FragmentContainerView fragmentContainer;

    private FragmentLoginRestrictionBinding(FragmentContainerView rootView,
        FragmentContainerView fragmentContainer) {
        this.rootView = rootView;
        this.fragmentContainer = fragmentContainer;
    }

    public static FragmentLoginRestrictionBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent must be non-null when attachToParent is true, because addView is called on it.
     */
    public static FragmentLoginRestrictionBinding inflate(LayoutInflater inflater,
        ViewGroup parent, boolean attachToParent) {
        View rootView = inflater.inflate(LayoutIds.fragmentLoginRestriction, parent, false);
        if (attachToParent) {
            parent.addView(rootView);
        }
        return bind(rootView);
    }

    public static FragmentLoginRestrictionBinding bind(View rootView) {
        // With no child lookups, a null root is the one case checked by hand here; a root of any
        // other type fails the cast with ClassCastException.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The cast yields the root itself, so fragmentContainer and rootView refer to the same
        // object.
        FragmentContainerView fragmentContainer = (FragmentContainerView) rootView;

        return new FragmentLoginRestrictionBinding((FragmentContainerView) rootView,
            fragmentContainer);
    }

    @Override
    public FragmentContainerView getRoot() {
        return rootView;
    }
}
