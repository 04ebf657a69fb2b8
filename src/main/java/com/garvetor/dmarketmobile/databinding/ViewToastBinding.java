/*
 * Binds a layout whose root is a single text view, and exposes that same view both as the root and
 * as messageText. No child lookups are made, so bind only checks for null and casts the root.
 */
package com.garvetor.dmarketmobile.databinding;

import app.resources3.LayoutIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import androidx.viewbinding.ViewBinding;

public final class ViewToastBinding implements ViewBinding {
    @NonNull
    private final AppCompatTextView rootView;

    /**
     * Refers to the same object that getRoot returns, so setting text here changes the root view.
     */
    @NonNull
    public final AppCompatTextView messageText;

    private ViewToastBinding(
        @NonNull AppCompatTextView rootView,
        @NonNull AppCompatTextView messageText
    ) {
        this.rootView = rootView;
        this.messageText = messageText;
    }

    @Override
    @NonNull
    public AppCompatTextView getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewToastBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewToastBinding inflate(
        @NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent,
        boolean attachToParent
    ) {
        // The parent gives layout params only; attachment happens below when requested.
        View root = inflater.inflate(LayoutIds.viewToast, parent, false);
        // A null parent with attachToParent true throws NullPointerException at addView.
        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }

    @NonNull
    public static ViewToastBinding bind(@NonNull View rootView) {
        // Makes a null view fail at once with the message "rootView" rather than failing later at
        // the cast.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The root text view is also the message view
        AppCompatTextView rootView_ = (AppCompatTextView) rootView;
        // Throws ClassCastException from the cast above if the view is not an AppCompatTextView.
        return new ViewToastBinding(rootView_, rootView_);
    }
}
