/*
 * Inflates or wraps fragment_balance, a LinearLayout root with the app's ActionBarView, a
 * TabLayout and a LockingViewPager, and exposes the three as fields. inflate hands the new tree to
 * bind, which resolves them in that order and throws naming the first missing ID. Nothing here
 * links the tabs to the pager; the binding only gives access to both views.
 */
package com.garvetor.dmarketmobile.databinding;

import app.resources3.LayoutIds;
import app.resources3.ResourceIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garvetor.dmarketmobile.presentation.view.ActionBarView;
import com.garvetor.dmarketmobile.presentation.view.LockingViewPager;
import com.google.android.material.tabs.TabLayout;

public final class FragmentBalanceBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ActionBarView actionBar;

    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public final LockingViewPager viewPager;

    private FragmentBalanceBinding(@NonNull LinearLayout rootView, @NonNull ActionBarView actionBar,
            @NonNull TabLayout tabLayout, @NonNull LockingViewPager viewPager) {
        this.rootView = rootView;
        this.actionBar = actionBar;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentBalanceBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root is not attached and receives no parent-derived layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentBalanceBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the inflater returns the layout root itself. The manual attach
        // below needs a non-null parent.
        View root = inflater.inflate(LayoutIds.fragment_balance, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentBalanceBinding bind(@NonNull View rootView) {
        int id;
        // id is assigned before each lookup, so a break reports the right view. If the action bar
        // and tab layout are found but the pager is not, id is ResourceIds.balanceViewPager.
        missingId: {
            id = ResourceIds.balanceActionBar;
            ActionBarView actionBar = ViewBindings.findChildViewById(rootView, id);
            if (actionBar == null) {
                break missingId;
            }

            id = ResourceIds.balanceTabLayout;
            TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
            if (tabLayout == null) {
                break missingId;
            }

            id = ResourceIds.balanceViewPager;
            LockingViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }

            return new FragmentBalanceBinding((LinearLayout) rootView, actionBar, tabLayout,
                    viewPager);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
