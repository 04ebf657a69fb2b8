/*
 * Binds the sticker filter layout, eleven child views plus the root, to typed fields. The inflate
 * overloads create the tree and pass its root to bind. bind finds the children in a fixed order,
 * from the action bar through the reset button, divider, switch, apply button, filter list,
 * refresh layout, search input, title and sticker list to the content container. If any child is
 * absent, it throws naming that child, so a returned instance has no null fields.
 */
package com.garvetor.dmarketmobile.databinding;

import app.resources3.LayoutIds;
import app.resources3.ResourceIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.garvetor.dmarketmobile.presentation.view.ActionBarView;
import com.garvetor.dmarketmobile.presentation.view.RefreshLayout;
import com.garvetor.dmarketmobile.presentation.view.recyclerview.KeyboardDismissingRecyclerView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.switchmaterial.SwitchMaterial;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentFilterStickersBinding implements ViewBinding {
    private final ConstraintLayout rootLayout;
    public final ActionBarView actionBar;
    public final MaterialButton resetButton;
    public final View divider;
    public final SwitchMaterial toggleSwitch;
    public final MaterialButton applyButton;
    public final KeyboardDismissingRecyclerView filterList;
    public final RefreshLayout refreshLayout;
    public final EditText searchInput;
    public final AppCompatTextView titleText;
    public final RecyclerView stickerList;
    public final ConstraintLayout contentContainer;

    /**
     * bind passes its lookups to this constructor positionally, so this parameter order and the
     * argument order there must stay in step.
     */
    private FragmentFilterStickersBinding(ConstraintLayout rootLayout, ActionBarView actionBar, MaterialButton resetButton, View divider, SwitchMaterial toggleSwitch, MaterialButton applyButton, KeyboardDismissingRecyclerView filterList, RefreshLayout refreshLayout, EditText searchInput, AppCompatTextView titleText, RecyclerView stickerList, ConstraintLayout contentContainer) {
        this.rootLayout = rootLayout;
        this.actionBar = actionBar;
        this.resetButton = resetButton;
        this.divider = divider;
        this.toggleSwitch = toggleSwitch;
        this.applyButton = applyButton;
        this.filterList = filterList;
        this.refreshLayout = refreshLayout;
        this.searchInput = searchInput;
        this.titleText = titleText;
        this.stickerList = stickerList;
        this.contentContainer = contentContainer;
    }

    public static FragmentFilterStickersBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToRoot) {
        // Inflating against parent without attaching keeps the return value as the layout's own
        // root. It is added to parent separately, which then requires parent to be non-null.
        View root = inflater.inflate(LayoutIds.fragmentFilterStickers, parent, false);
        if (attachToRoot) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentFilterStickersBinding bind(View rootView) {
        // The nested checks stop at the first null, and id keeps the id of that lookup for the
        // message. For example, if the first seven views exist but the search input does not, the
        // eighth check fails and the exception names filterStickersSearchInput.
        int id = ResourceIds.filterStickersActionBar;
        ActionBarView actionBar = (ActionBarView) ViewBindings.findChildViewById(rootView, id);
        if (actionBar != null) {
            id = ResourceIds.filterStickersResetButton;
            MaterialButton resetButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
            if (resetButton != null) {
                id = ResourceIds.filterStickersDivider;
                // The divider is kept as a plain View without a cast, so any view type with this
                // id is accepted.
                View divider = ViewBindings.findChildViewById(rootView, id);
                if (divider != null) {
                    id = ResourceIds.filterStickersToggleSwitch;
                    SwitchMaterial toggleSwitch = (SwitchMaterial) ViewBindings.findChildViewById(rootView, id);
                    if (toggleSwitch != null) {
                        id = ResourceIds.filterStickersApplyButton;
                        MaterialButton applyButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
                        if (applyButton != null) {
                            id = ResourceIds.filterStickersFilterList;
                            KeyboardDismissingRecyclerView filterList = (KeyboardDismissingRecyclerView) ViewBindings.findChildViewById(rootView, id);
                            if (filterList != null) {
                                id = ResourceIds.filterStickersRefreshLayout;
                                RefreshLayout refreshLayout = (RefreshLayout) ViewBindings.findChildViewById(rootView, id);
                                if (refreshLayout != null) {
                                    id = ResourceIds.filterStickersSearchInput;
                                    // Only the EditText type is required here, so any EditText
                                    // subclass with this id is accepted.
                                    EditText searchInput = (EditText) ViewBindings.findChildViewById(rootView, id);
                                    if (searchInput != null) {
                                        id = ResourceIds.filterStickersTitleText;
                                        AppCompatTextView titleText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                                        if (titleText != null) {
                                            id = ResourceIds.filterStickersStickerList;
                                            RecyclerView stickerList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
                                            if (stickerList != null) {
                                                id = ResourceIds.filterStickersContentContainer;
                                                ConstraintLayout contentContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
                                                if (contentContainer != null) {
                                                    // Reached only when all eleven lookups succeed.
                                                    // Casting the root to ConstraintLayout throws
                                                    // ClassCastException if the layout's root is another
                                                    // type.
                                                    return new FragmentFilterStickersBinding((ConstraintLayout) rootView, actionBar, resetButton, divider, toggleSwitch, applyButton, filterList, refreshLayout, searchInput, titleText, stickerList, contentContainer);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // The failed id is turned into its resource name for the message, and getResourceName
        // throws Resources.NotFoundException for an id it does not know.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static FragmentFilterStickersBinding inflate(LayoutInflater inflater) {
        // A null parent means nothing is attached and the root's layout params are not resolved
        // against a container.
        return inflate(inflater, null, false);
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootLayout;
    }
}
