/*
 * Binds the maintenance layout, whose root is a ScrollView, to five typed child views. inflate
 * builds the tree from LayoutIds.fragmentMaintenance and hands it to bind. bind finds each child
 * by its ResourceIds entry in a fixed order and constructs the binding only when every child is
 * present; otherwise it throws naming the first missing id. getRoot returns the ScrollView.
 */
package com.garvetor.dmarketmobile.databinding;

import app.resources3.ResourceIds;
import app.resources3.LayoutIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentMaintenanceBinding implements ViewBinding {
    private final ScrollView rootView;

    public final MaterialButton retryButton;

    public final ConstraintLayout contentLayout;

    public final AppCompatImageView iconView;

    public final AppCompatTextView titleText;

    public final AppCompatTextView messageText;

    /**
     * Private, so every instance comes from bind with all references already checked non-null.
     */
    private FragmentMaintenanceBinding(ScrollView rootView,
        MaterialButton retryButton, ConstraintLayout contentLayout,
        AppCompatImageView iconView, AppCompatTextView titleText,
        AppCompatTextView messageText) {
        this.rootView = rootView;
        this.retryButton = retryButton;
        this.contentLayout = contentLayout;
        this.iconView = iconView;
        this.titleText = titleText;
        this.messageText = messageText;
    }

    public static FragmentMaintenanceBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflating with attach set to false and then calling addView keeps the returned root as the
     * layout's own ScrollView. A null parent with attachToParent true throws on addView.
     */
    public static FragmentMaintenanceBinding inflate(LayoutInflater inflater,
        ViewGroup parent, boolean attachToParent) {
        View rootView = inflater.inflate(LayoutIds.fragmentMaintenance, parent, false);
        if (attachToParent) {
            parent.addView(rootView);
        }
        return bind(rootView);
    }

    /**
     * rootView must be a ScrollView, or the cast at construction throws ClassCastException after
     * all lookups have succeeded.
     */
    public static FragmentMaintenanceBinding bind(View rootView) {
        // Each required view is looked up in turn; a missing one breaks out to the error below.
        int id;
        // The lookup order is retry button, content layout, icon, title, message. If both the icon
        // and the message are absent, only the icon's id reaches the error, since the break
        // happens at the first failure.
        missingId: {
            id = ResourceIds.maintenanceRetryButton;
            MaterialButton retryButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
            if (retryButton == null) {
                break missingId;
            }

            id = ResourceIds.maintenanceContentLayout;
            ConstraintLayout contentLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            id = ResourceIds.maintenanceIconView;
            AppCompatImageView iconView = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (iconView == null) {
                break missingId;
            }

            id = ResourceIds.maintenanceTitleText;
            AppCompatTextView titleText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = ResourceIds.maintenanceMessageText;
            AppCompatTextView messageText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (messageText == null) {
                break missingId;
            }

            return new FragmentMaintenanceBinding((ScrollView) rootView, retryButton, contentLayout,
                iconView, titleText, messageText);
        }
        // id still holds the value set just before the failed lookup, and getResourceName renders
        // it as a readable resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public ScrollView getRoot() {
        return rootView;
    }
}
