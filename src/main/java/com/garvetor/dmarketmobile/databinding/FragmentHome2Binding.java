/*
 * Builds and holds the views of the fragment_home2 layout: inflate creates the view tree and hands
 * it to bind, which finds the bottom navigation, the ViewPager2 and the loading view by ID and
 * stores them with the root ConstraintLayout. The root is cast rather than looked up and is kept
 * in two fields, rootView and contentLayout. A missing child ends bind with a NullPointerException
 * naming its ID.
 */
package com.garvetor.dmarketmobile.databinding;

import app.resources3.LayoutIds;
import app.resources3.ResourceIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.garvetor.dmarketmobile.presentation.fragment.home2.view.bottomnavigation.HomeBottomNavigationView;
import com.garvetor.dmarketmobile.presentation.view.LoadingView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentHome2Binding implements ViewBinding {
    public final HomeBottomNavigationView home2BottomNavigation;
    public final ViewPager2 pager;
    private final ConstraintLayout rootView;
    /**
     * Same object as rootView, because bind passes the cast root for both parameters.
     */
    public final ConstraintLayout contentLayout;
    public final LoadingView homeLoadingView;

    private FragmentHome2Binding(ConstraintLayout rootView, HomeBottomNavigationView home2BottomNavigation, ViewPager2 pager, ConstraintLayout contentLayout, LoadingView homeLoadingView) {
        this.rootView = rootView;
        this.home2BottomNavigation = home2BottomNavigation;
        this.pager = pager;
        this.contentLayout = contentLayout;
        this.homeLoadingView = homeLoadingView;
    }

    public static FragmentHome2Binding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static FragmentHome2Binding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(LayoutIds.fragment_home2, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public static FragmentHome2Binding bind(View view) {
        int i = ResourceIds.home2_navigation;
        HomeBottomNavigationView home2BottomNavigation = (HomeBottomNavigationView) ViewBindings.findChildViewById(view, i);
        if (home2BottomNavigation != null) {
            i = ResourceIds.home2_pager;
            ViewPager2 pager = (ViewPager2) ViewBindings.findChildViewById(view, i);
            if (pager != null) {
                // The root cast sits between lookups and does not touch i. Once the navigation and
                // pager are found, a root of another class throws ClassCastException here; if the
                // cast succeeds but the loading view is missing, the message names home2_loading.
                ConstraintLayout contentLayout = (ConstraintLayout) view;
                i = ResourceIds.home2_loading;
                LoadingView homeLoadingView = (LoadingView) ViewBindings.findChildViewById(view, i);
                if (homeLoadingView != null) {
                    return new FragmentHome2Binding(contentLayout, home2BottomNavigation, pager, contentLayout, homeLoadingView);
                }
            }
        }
        // i names the lookup that returned null; for example, when the navigation view exists but
        // the pager does not, the message names home2_pager.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
