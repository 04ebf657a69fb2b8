/*
 * Binds the sell-batch layout, a TabLayout and a ViewPager2 beneath a ConstraintLayout root.
 * inflate builds the tree and calls bind. bind looks up tab_layout before pager and throws a
 * NullPointerException naming the first id not found.
 */
package com.garvetor.dmarketmobile.databinding;

import app.resources3.LayoutIds;
import app.resources3.ResourceIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentSellBatchBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Only the ViewPager2 reference; this class sets no adapter and does not connect the pager to
     * tabLayout.
     */
    @NonNull
    public final ViewPager2 pager;

    @NonNull
    public final TabLayout tabLayout;

    /**
     * Arguments follow bind's lookup order, tabLayout first, unlike the field declarations.
     */
    private FragmentSellBatchBinding(@NonNull final ConstraintLayout rootView,
            @NonNull final TabLayout tabLayout,
            @NonNull final ViewPager2 pager) {
        this.rootView = rootView;
        this.tabLayout = tabLayout;
        this.pager = pager;
    }

    @NonNull
    public static FragmentSellBatchBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null; otherwise parent only supplies layout
     * params for the detached root.
     */
    @NonNull
    public static FragmentSellBatchBinding inflate(@NonNull final LayoutInflater inflater,
            @Nullable final ViewGroup parent, final boolean attachToParent) {
        final View root = inflater.inflate(LayoutIds.fragment_sell_batch, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentSellBatchBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = ResourceIds.tab_layout;
            TabLayout tabLayout = (TabLayout) ViewBindings.findChildViewById(rootView, id);
            if (tabLayout == null) {
                break missingId;
            }

            id = ResourceIds.pager;
            ViewPager2 pager = (ViewPager2) ViewBindings.findChildViewById(rootView, id);
            if (pager == null) {
                break missingId;
            }

            // The root is cast to ConstraintLayout only after both children were found.
            return new FragmentSellBatchBinding((ConstraintLayout) rootView, tabLayout, pager);
        }
        // Reached only via break; if both views are missing, the message names tab_layout, since
        // it is searched first.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
