/*
 * Binds a layout whose root is itself a FragmentContainerView, so no child lookups are needed:
 * bind casts the root and stores it twice.
 */
package com.garvetor.dmarketmobile.databinding;

import app.resources3.LayoutIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentContainerView;

import androidx.viewbinding.ViewBinding;

public final class DialogFragmentMarkdownAgreementBinding implements ViewBinding {
    /**
     * Same object as rootView, exposed publicly under this name while getRoot returns it typed.
     */
    public final FragmentContainerView container;
    private final FragmentContainerView rootView;

    private DialogFragmentMarkdownAgreementBinding(FragmentContainerView rootView, FragmentContainerView container) {
        this.rootView = rootView;
        this.container = container;
    }

    public static DialogFragmentMarkdownAgreementBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static DialogFragmentMarkdownAgreementBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(LayoutIds.dialogFragmentMarkdownAgreement, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static DialogFragmentMarkdownAgreementBinding bind(View rootView) {
        // Unlike the lookup-based bindings, the only failure checked here is a null root. A
        // non-null root of another type fails at the cast below with ClassCastException.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        FragmentContainerView fragmentContainerView = (FragmentContainerView) rootView;
        // The one cast view is passed for both parameters, so container and getRoot() always
        // return the same instance.
        return new DialogFragmentMarkdownAgreementBinding(fragmentContainerView, fragmentContainerView);
    }

    @Override
    public FragmentContainerView getRoot() {
        return rootView;
    }
}
