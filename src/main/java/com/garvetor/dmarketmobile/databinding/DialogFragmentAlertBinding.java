/*
 * Turns the inflated alert layout into typed references. Both inflate overloads build the tree
 * from LayoutIds.dialogFragmentAlert and pass its root to bind, which resolves five required
 * children one after another and stops at the first that is absent. The resulting object holds the
 * ScrollView root plus the container, message, title and both buttons, so callers reach these
 * views through fields instead of repeated lookups.
 */
package com.garvetor.dmarketmobile.databinding;

import app.resources3.LayoutIds;
import app.resources3.ResourceIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DialogFragmentAlertBinding implements ViewBinding {
    public final ConstraintLayout container;
    public final AppCompatTextView message;
    public final MaterialButton negativeButton;
    public final MaterialButton positiveButton;
    /**
     * Kept private and exposed only through getRoot, whose return type narrows ViewBinding's View
     * to ScrollView.
     */
    private final ScrollView rootView;
    public final AppCompatTextView title;

    private DialogFragmentAlertBinding(ScrollView rootView, ConstraintLayout container, AppCompatTextView message, MaterialButton positiveButton, MaterialButton negativeButton, AppCompatTextView title) {
        this.rootView = rootView;
        this.container = container;
        this.message = message;
        this.positiveButton = positiveButton;
        this.negativeButton = negativeButton;
        this.title = title;
    }

    public static DialogFragmentAlertBinding inflate(LayoutInflater inflater) {
        // Delegates with a null parent, so the root is returned unattached and LayoutInflater
        // creates no parent layout params for it.
        return inflate(inflater, null, false);
    }

    public static DialogFragmentAlertBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here, so inflate returns the layout's own root rather than
        // parent. Attaching is then done by hand, which needs a non-null parent whenever
        // attachToParent is true.
        View root = inflater.inflate(LayoutIds.dialogFragmentAlert, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static DialogFragmentAlertBinding bind(View rootView) {
        // id is reassigned before every lookup, so on failure it still holds the ID that came back
        // null. For example, if the container and message are found but the positive button is
        // not, the exception names alertPositiveButton.
        int id = ResourceIds.alertContainer;
        ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
        if (constraintLayout != null) {
            id = ResourceIds.message;
            AppCompatTextView appCompatTextView = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (appCompatTextView != null) {
                id = ResourceIds.alertPositiveButton;
                MaterialButton materialButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
                if (materialButton != null) {
                    id = ResourceIds.alertNegativeButton;
                    MaterialButton materialButton2 = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
                    if (materialButton2 != null) {
                        id = ResourceIds.title;
                        AppCompatTextView appCompatTextView2 = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                        if (appCompatTextView2 != null) {
                            // Arguments are positional, and the constructor takes message,
                            // positive, negative, title rather than the field declaration order.
                            // Both buttons are MaterialButton, so swapping them would still
                            // compile but bind the wrong one.
                            return new DialogFragmentAlertBinding((ScrollView) rootView, constraintLayout, appCompatTextView, materialButton, materialButton2, appCompatTextView2);
                        }
                    }
                }
            }
        }
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public ScrollView getRoot() {
        return rootView;
    }
}
