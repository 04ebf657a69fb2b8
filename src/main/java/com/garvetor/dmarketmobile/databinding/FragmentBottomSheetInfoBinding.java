/*
 * Wraps a layout whose root element is a ViewStub and holds only that stub, because bind looks up
 * no children.
 */
package com.garvetor.dmarketmobile.databinding;

import app.resources3.LayoutIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;

public final class FragmentBottomSheetInfoBinding implements ViewBinding {
    /**
     * The stub is both the only view and the root. A stub from inflate(inflater) has no parent,
     * and ViewStub.inflate needs one, so it must be added to a ViewGroup before it can replace
     * itself.
     */
    @NonNull
    private final ViewStub viewStub;

    private FragmentBottomSheetInfoBinding(@NonNull ViewStub viewStub) {
        this.viewStub = viewStub;
    }

    @NonNull
    public static FragmentBottomSheetInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentBottomSheetInfoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(LayoutIds.fragmentBottomSheetInfo, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * There are no id lookups. An explicit null check stands in for the missing-view error, and
     * the cast throws ClassCastException if rootView is not a ViewStub.
     */
    @NonNull
    public static FragmentBottomSheetInfoBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new FragmentBottomSheetInfoBinding((ViewStub) rootView);
    }

    @Override
    public ViewStub getRoot() {
        return viewStub;
    }
}
