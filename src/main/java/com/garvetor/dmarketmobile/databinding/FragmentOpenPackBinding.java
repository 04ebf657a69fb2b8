/*
 * Inflates the open-pack screen layout and gathers its required child views into public final
 * fields in one pass. Both inflate overloads end in bind. bind looks up each view by resource ID
 * in a fixed order, casts it to the expected widget type, and stops at the first one that is
 * absent by throwing with that ID's resource name. The root is held privately for getRoot and is
 * also exposed as content, so those two refer to the same ConstraintLayout. Callers keep the
 * returned binding to reach the views without repeating the lookups.
 */
package com.garvetor.dmarketmobile.databinding;

import app.resources3.LayoutIds;
import app.resources3.ResourceIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import com.garvetor.dmarketmobile.presentation.view.ActionBarView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.button.MaterialButton;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentOpenPackBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final ActionBarView actionBar;

    public final MaterialButton button;

    public final ConstraintLayout content;

    /**
     * Holds whatever LinearLayout bind finds under open_pack_container.
     */
    public final LinearLayout openPackErrorLayout;

    public final FrameLayout openPackSmokeViewFrameLayout;

    public final Group openPackPackViewGroup;

    public final SimpleDraweeView openPackImageDraweeView;

    public final RecyclerView openPackRewardsRecyclerView;

    /**
     * Holds the plain View found under open_pack_separator. No cast is applied to it, so any
     * widget type under that ID is accepted.
     */
    public final View openPackExplodeOverlayView;

    public final TextView openPackPackItemsCountTextView;

    public final TextView openPackPackTitleTextView;

    /**
     * The parameter order differs from the field order, and bind passes its arguments in exactly
     * this order. Reordering one side alone would silently swap same-typed views, such as the
     * title and subtitle TextViews.
     */
    private FragmentOpenPackBinding(ConstraintLayout rootView, ActionBarView actionBar,
            MaterialButton button, LinearLayout container, View separator,
            SimpleDraweeView image, TextView titleText, TextView subtitleText,
            Group group, RecyclerView recyclerView, ConstraintLayout content,
            FrameLayout frameLayout) {
        this.rootView = rootView;
        this.actionBar = actionBar;
        this.button = button;
        this.openPackErrorLayout = container;
        this.openPackExplodeOverlayView = separator;
        this.openPackImageDraweeView = image;
        this.openPackPackTitleTextView = titleText;
        this.openPackPackItemsCountTextView = subtitleText;
        this.openPackPackViewGroup = group;
        this.openPackRewardsRecyclerView = recyclerView;
        this.content = content;
        this.openPackSmokeViewFrameLayout = frameLayout;
    }

    /**
     * With no parent, the inflater has nothing to build layout params from, so the root's own
     * layout attributes are not turned into params and the root comes back unattached.
     */
    public static FragmentOpenPackBinding inflate(LayoutInflater inflater) {
        return FragmentOpenPackBinding.inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null, because addView is called on it
     * directly.
     */
    public static FragmentOpenPackBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // The parent is passed with attachToRoot set to false so the root gets layout params
        // suited to the parent's type. Passing true instead would make inflate return the parent,
        // and bind would then search under the wrong view.
        View root = inflater.inflate(LayoutIds.fragment_open_pack, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return FragmentOpenPackBinding.bind(root);
    }

    public static FragmentOpenPackBinding bind(View rootView) {
        int id;
        // The labeled block sends every failed lookup to one shared error path. id is reassigned
        // before each lookup, so after a break it holds the ID that failed. Example: if the action
        // bar and button resolve but open_pack_container does not, id is left at
        // open_pack_container and the message names that resource.
        missingId: {
            id = ResourceIds.open_pack_action_bar;
            // findChildViewById searches the root's descendants but not the root itself. A view of
            // another type under this ID throws ClassCastException here instead of reaching the
            // missing-view path.
            ActionBarView actionBar = (ActionBarView) ViewBindings.findChildViewById(rootView, id);
            if (actionBar == null) {
                break missingId;
            }

            id = ResourceIds.open_pack_button;
            MaterialButton button = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
            if (button == null) {
                break missingId;
            }

            id = ResourceIds.open_pack_container;
            LinearLayout container = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (container == null) {
                break missingId;
            }

            id = ResourceIds.open_pack_separator;
            View separator = ViewBindings.findChildViewById(rootView, id);
            if (separator == null) {
                break missingId;
            }

            id = ResourceIds.open_pack_image;
            SimpleDraweeView image = (SimpleDraweeView) ViewBindings.findChildViewById(rootView, id);
            if (image == null) {
                break missingId;
            }

            id = ResourceIds.open_pack_title;
            TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = ResourceIds.open_pack_subtitle;
            TextView subtitleText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            id = ResourceIds.open_pack_group;
            Group group = (Group) ViewBindings.findChildViewById(rootView, id);
            if (group == null) {
                break missingId;
            }

            id = ResourceIds.open_pack_recycler;
            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            // The root cannot be found by ID because the child search skips it, so it is cast
            // directly. This cast runs before the frame lookup, so a non-ConstraintLayout root
            // fails here first.
            ConstraintLayout content = (ConstraintLayout) rootView;

            id = ResourceIds.open_pack_frame;
            FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (frameLayout == null) {
                break missingId;
            }

            return new FragmentOpenPackBinding((ConstraintLayout) rootView, actionBar, button, container, separator,
                    image, titleText, subtitleText, group, recyclerView, content, frameLayout);
        }
        // Reached only through a break. getResourceName turns the failed integer ID into its full
        // resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing instead of returning null fields means every public field of a returned binding
        // is non-null.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
