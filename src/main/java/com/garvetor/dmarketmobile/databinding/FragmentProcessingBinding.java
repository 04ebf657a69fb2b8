/*
 * Binds a layout whose root element is itself a LoadingView, so no child lookups are needed. bind
 * casts the root and stores it in both rootView and loadingView, which therefore refer to the same
 * object.
 */
package com.garvetor.dmarketmobile.databinding;

import app.resources3.LayoutIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garvetor.dmarketmobile.presentation.view.LoadingView;

import androidx.viewbinding.ViewBinding;

public final class FragmentProcessingBinding implements ViewBinding {
    @NonNull
    private final LoadingView rootView;

    @NonNull
    public final LoadingView loadingView;

    private FragmentProcessingBinding(@NonNull LoadingView rootView, @NonNull LoadingView loadingView) {
        this.rootView = rootView;
        this.loadingView = loadingView;
    }

    @NonNull
    public static FragmentProcessingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentProcessingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflation never attaches here. When attachToParent is true, the root is added to parent
        // afterwards, which must then be non-null.
        View root = inflater.inflate(LayoutIds.fragmentProcessing, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentProcessingBinding bind(@NonNull View rootView) {
        // The only check is for a null argument, which throws with the message rootView. A root of
        // any other class fails the cast below with ClassCastException.
        if (rootView != null) {
            LoadingView loadingView = (LoadingView) rootView;
            return new FragmentProcessingBinding(loadingView, loadingView);
        }
        throw new NullPointerException("rootView");
    }

    @Override
    public LoadingView getRoot() {
        return rootView;
    }
}
