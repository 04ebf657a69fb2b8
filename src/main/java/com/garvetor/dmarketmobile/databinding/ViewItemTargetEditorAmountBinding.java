/*
 * Binds an amount editor whose ConstraintLayout root holds a decrement button, an increment button
 * and a TextSwitcher for the displayed amount. inflate builds the tree and hands it to bind, which
 * finds the three children in order and throws, naming the first absent ID. The fields only expose
 * the views.
 */
package com.garvetor.dmarketmobile.databinding;

import app.resources3.LayoutIds;
import app.resources3.ResourceIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextSwitcher;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * A view binding class for the view_item_target_editor_amount layout.
 */
public final class ViewItemTargetEditorAmountBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final AppCompatImageButton decrementButton;

    public final AppCompatImageButton incrementButton;

    public final TextSwitcher amountSwitcher;

    private ViewItemTargetEditorAmountBinding(ConstraintLayout rootView,
            AppCompatImageButton decrementButton, AppCompatImageButton incrementButton,
            TextSwitcher amountSwitcher) {
        this.rootView = rootView;
        this.decrementButton = decrementButton;
        this.incrementButton = incrementButton;
        this.amountSwitcher = amountSwitcher;
    }

    public static ViewItemTargetEditorAmountBinding inflate(
            LayoutInflater inflater) {
        // Inflates with no parent and no attachment, so the caller places the root itself.
        return inflate(inflater, null, false);
    }

    public static ViewItemTargetEditorAmountBinding inflate(
            LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false. A true attachToParent adds the view manually and requires a
        // non-null parent.
        View root = inflater.inflate(LayoutIds.viewItemTargetEditorAmount, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ViewItemTargetEditorAmountBinding bind(View rootView) {
        int id;
        // A break from a failed lookup skips construction, with id left at the ID that was not
        // found.
        missingId: {
            id = ResourceIds.targetEditorAmountDecrementButton;
            AppCompatImageButton decrementButton = ViewBindings.findChildViewById(rootView, id);
            if (decrementButton == null) {
                break missingId;
            }

            id = ResourceIds.targetEditorAmountIncrementButton;
            AppCompatImageButton incrementButton = ViewBindings.findChildViewById(rootView, id);
            if (incrementButton == null) {
                break missingId;
            }

            id = ResourceIds.targetEditorAmountSwitcher;
            // TextSwitcher is a ViewGroup, but only its presence is checked here; its children are
            // not inspected.
            TextSwitcher amountSwitcher = ViewBindings.findChildViewById(rootView, id);
            if (amountSwitcher == null) {
                break missingId;
            }

            // The root is cast only after all three children are found.
            return new ViewItemTargetEditorAmountBinding((ConstraintLayout) rootView, decrementButton,
                    incrementButton, amountSwitcher);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
