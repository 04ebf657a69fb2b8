/*
 * Inflates or wraps the dialog_item_menu layout, whose root must be a FrameLayout, and exposes its
 * RecyclerView as menuList. Both inflate overloads end in bind, which looks the list up by ID and
 * throws if it is absent. A binding is therefore only built when its one child view was found.
 */
package com.garvetor.dmarketmobile.databinding;

import app.resources3.LayoutIds;
import app.resources3.ResourceIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DialogItemMenuBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final RecyclerView menuList;

    private DialogItemMenuBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView menuList) {
        this.rootView = rootView;
        this.menuList = menuList;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogItemMenuBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogItemMenuBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent is passed with attachToRoot false so the inflater can build layout params
        // from it without adding the view. The add happens below, so parent must be non-null
        // whenever attachToParent is true.
        View root = inflater.inflate(LayoutIds.dialog_item_menu, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogItemMenuBinding bind(@NonNull View rootView) {
        int id;
        // id is assigned before the lookup, so when the block is left by break it still holds the
        // ID that failed, and the code after the block turns that ID into the error message.
        missingId: {
            id = ResourceIds.itemMenuRecyclerView;
            RecyclerView menuList = ViewBindings.findChildViewById(rootView, id);
            if (menuList == null) {
                break missingId;
            }

            return new DialogItemMenuBinding((FrameLayout) rootView, menuList);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
