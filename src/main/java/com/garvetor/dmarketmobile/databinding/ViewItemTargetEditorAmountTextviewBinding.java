/*
 * Binds a layout whose root is itself an AppCompatTextView, with no child views to look up. bind
 * checks only for null and casts the root, and the inflate overloads delegate to it.
 */
package com.garvetor.dmarketmobile.databinding;

import app.resources3.LayoutIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;

import androidx.viewbinding.ViewBinding;

/**
 * A view binding class for the view_item_target_editor_amount_textview layout.
 */
public final class ViewItemTargetEditorAmountTextviewBinding implements ViewBinding {
    private final AppCompatTextView rootView;

    private ViewItemTargetEditorAmountTextviewBinding(AppCompatTextView rootView) {
        this.rootView = rootView;
    }

    public static ViewItemTargetEditorAmountTextviewBinding inflate(
            LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ViewItemTargetEditorAmountTextviewBinding inflate(
            LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates detached. When attachToParent is true, parent must be non-null for addView.
        View root = inflater.inflate(LayoutIds.viewItemTargetEditorAmountTextview, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ViewItemTargetEditorAmountTextviewBinding bind(View rootView) {
        // With no child lookups, nothing else would dereference rootView, so null is rejected
        // explicitly.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A non-null root that is not an AppCompatTextView throws ClassCastException here.
        return new ViewItemTargetEditorAmountTextviewBinding((AppCompatTextView) rootView);
    }

    @Override
    public AppCompatTextView getRoot() {
        return rootView;
    }
}
