/*
 * Maps the subscription-success layout to six typed views held under a ConstraintLayout root: two
 * image views, two text views and two buttons. The inflate overloads produce the tree and call
 * bind, which resolves the children in a fixed sequence. A single missing one aborts binding with
 * a NullPointerException naming its resource.
 */
package com.garvetor.dmarketmobile.databinding;

import app.resources3.LayoutIds;
import app.resources3.ResourceIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DialogFragmentSubscriptionSuccessBinding implements ViewBinding {
    /**
     * badge and icon share AppCompatImageView, and doneButton and secondaryButton share
     * MaterialButton, so only the IDs used in bind keep each pair apart.
     */
    public final AppCompatImageView badge;
    public final MaterialButton doneButton;
    public final AppCompatImageView icon;
    public final AppCompatTextView message;
    public final MaterialButton secondaryButton;
    public final AppCompatTextView title;
    private final ConstraintLayout rootView;

    /**
     * The parameter sequence icon, doneButton, badge, title, message, secondaryButton mirrors bind
     * and differs from the field declarations. Adding a view means keeping both in step.
     */
    private DialogFragmentSubscriptionSuccessBinding(ConstraintLayout rootView, AppCompatImageView icon, MaterialButton doneButton, AppCompatImageView badge, AppCompatTextView title, AppCompatTextView message, MaterialButton secondaryButton) {
        this.rootView = rootView;
        this.icon = icon;
        this.doneButton = doneButton;
        this.badge = badge;
        this.title = title;
        this.message = message;
        this.secondaryButton = secondaryButton;
    }

    public static DialogFragmentSubscriptionSuccessBinding inflate(LayoutInflater inflater) {
        // Delegates with a null parent and no attachment, so the root is returned detached.
        return inflate(inflater, null, false);
    }

    public static DialogFragmentSubscriptionSuccessBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated detached so the returned view is the layout root. It is then added to parent
        // only on request, which fails on a null parent.
        View root = inflater.inflate(LayoutIds.dialogFragmentSubscriptionSuccess, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static DialogFragmentSubscriptionSuccessBinding bind(View rootView) {
        // id always holds the ID of the lookup just attempted. With five views found and the
        // secondary button absent, the throw reports subscriptionSuccessSecondaryButton.
        int id = ResourceIds.subscriptionSuccessIcon;
        AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
        if (appCompatImageView != null) {
            id = ResourceIds.subscriptionSuccessDoneButton;
            MaterialButton materialButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
            if (materialButton != null) {
                id = ResourceIds.subscriptionSuccessBadge;
                AppCompatImageView appCompatImageView2 = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
                if (appCompatImageView2 != null) {
                    id = ResourceIds.subscriptionSuccessTitle;
                    AppCompatTextView appCompatTextView = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                    if (appCompatTextView != null) {
                        id = ResourceIds.subscriptionSuccessMessage;
                        AppCompatTextView appCompatTextView2 = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                        if (appCompatTextView2 != null) {
                            id = ResourceIds.subscriptionSuccessSecondaryButton;
                            MaterialButton materialButton2 = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
                            if (materialButton2 != null) {
                                // Every field is non-null once this constructor runs, because it
                                // is reachable only after all six checks pass.
                                return new DialogFragmentSubscriptionSuccessBinding((ConstraintLayout) rootView, appCompatImageView, materialButton, appCompatImageView2, appCompatTextView, appCompatTextView2, materialButton2);
                            }
                        }
                    }
                }
            }
        }
        // getResourceName converts the failing numeric ID into a readable resource name for the
        // message.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
