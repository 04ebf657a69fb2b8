/*
 * Binds four required children of one layout to typed fields: an action bar, a button, a title
 * text and a RecyclerView. inflate builds the tree and passes it to bind, which finds and casts
 * each child in order. The object is constructed only when all four exist; otherwise bind throws a
 * NullPointerException with the missing id's resource name.
 */
package com.garvetor.dmarketmobile.databinding;

import app.resources3.LayoutIds;
import app.resources3.ResourceIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.garvetor.dmarketmobile.presentation.view.ActionBarView;
import com.google.android.material.button.MaterialButton;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentRedeemCodeItemsBinding implements ViewBinding {
    @NonNull
    public final ActionBarView actionBar;

    @NonNull
    public final MaterialButton button;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final AppCompatTextView titleText;

    @NonNull
    private final ConstraintLayout rootView;

    private FragmentRedeemCodeItemsBinding(@NonNull ConstraintLayout rootView, @NonNull ActionBarView actionBar,
            @NonNull MaterialButton button, @NonNull AppCompatTextView titleText, @NonNull RecyclerView recyclerView) {
        this.rootView = rootView;
        this.actionBar = actionBar;
        this.button = button;
        this.titleText = titleText;
        this.recyclerView = recyclerView;
    }

    @NonNull
    public static FragmentRedeemCodeItemsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentRedeemCodeItemsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is false so inflate returns the layout's root. Attaching happens below and
        // then requires a non-null parent.
        View root = inflater.inflate(LayoutIds.fragmentRedeemCodeItems, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The lookup order is action bar, button, title, recycler view, and id always holds the id of
     * the current lookup. So if only the recycler view is missing, the message names
     * ResourceIds.redeemCodeItemsRecyclerView.
     */
    @NonNull
    public static FragmentRedeemCodeItemsBinding bind(@NonNull View rootView) {
        int id = ResourceIds.redeemCodeItemsActionBar;
        ActionBarView actionBar = (ActionBarView) ViewBindings.findChildViewById(rootView, id);
        if (actionBar != null) {
            id = ResourceIds.redeemCodeItemsButton;
            MaterialButton button = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
            if (button != null) {
                id = ResourceIds.redeemCodeItemsTitleText;
                AppCompatTextView titleText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                if (titleText != null) {
                    id = ResourceIds.redeemCodeItemsRecyclerView;
                    RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
                    if (recyclerView != null) {
                        // The root must be a ConstraintLayout, or this cast throws
                        // ClassCastException after all lookups pass.
                        return new FragmentRedeemCodeItemsBinding((ConstraintLayout) rootView, actionBar, button, titleText, recyclerView);
                    }
                }
            }
        }
        // getResourceName renders the failed id as package:type/entry for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
