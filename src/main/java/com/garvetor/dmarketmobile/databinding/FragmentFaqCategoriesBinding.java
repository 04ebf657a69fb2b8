/*
 * Gives typed access to the views of the FAQ categories layout. The inflate overloads create the
 * view tree and hand its root to bind. bind then finds seven children in a fixed order: action
 * bar, back button, logo, content container, title, loading view and category list. A successful
 * bind leaves every field non-null, and any missing child stops the whole binding with an
 * exception.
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
import androidx.recyclerview.widget.RecyclerView;

import com.garvetor.dmarketmobile.presentation.view.ActionBarView;
import com.garvetor.dmarketmobile.presentation.view.LoadingView;
import com.google.android.material.button.MaterialButton;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentFaqCategoriesBinding implements ViewBinding {
    private final ConstraintLayout rootLayout;
    public final ActionBarView actionBar;
    public final MaterialButton backButton;
    public final AppCompatImageView logoImage;
    public final ConstraintLayout contentContainer;
    public final AppCompatTextView titleText;
    public final LoadingView loadingView;
    public final RecyclerView categoryList;

    private FragmentFaqCategoriesBinding(ConstraintLayout rootLayout, ActionBarView actionBar, MaterialButton backButton, AppCompatImageView logoImage, ConstraintLayout contentContainer, AppCompatTextView titleText, LoadingView loadingView, RecyclerView categoryList) {
        this.rootLayout = rootLayout;
        this.actionBar = actionBar;
        this.backButton = backButton;
        this.logoImage = logoImage;
        this.contentContainer = contentContainer;
        this.titleText = titleText;
        this.loadingView = loadingView;
        this.categoryList = categoryList;
    }

    public static FragmentFaqCategoriesBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToRoot) {
        // The view is inflated against parent without being attached, so the returned root is
        // always the layout's own root. It is added to parent only on request, and parent must
        // then be non-null.
        View root = inflater.inflate(LayoutIds.fragmentFaqCategories, parent, false);
        if (attachToRoot) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentFaqCategoriesBinding bind(View rootView) {
        // Each nested check reuses id, so when one fails the message below names that view. For
        // instance, if the first four views exist but the title text does not, the fifth check
        // fails and id still holds faqCategoriesTitleText.
        int id = ResourceIds.faqCategoriesActionBar;
        ActionBarView actionBar = (ActionBarView) ViewBindings.findChildViewById(rootView, id);
        if (actionBar != null) {
            id = ResourceIds.faqCategoriesBackButton;
            MaterialButton backButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
            if (backButton != null) {
                id = ResourceIds.faqCategoriesLogoImage;
                AppCompatImageView logoImage = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
                if (logoImage != null) {
                    id = ResourceIds.faqCategoriesContentContainer;
                    ConstraintLayout contentContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
                    if (contentContainer != null) {
                        id = ResourceIds.faqCategoriesTitleText;
                        AppCompatTextView titleText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                        if (titleText != null) {
                            id = ResourceIds.faqCategoriesLoadingView;
                            LoadingView loadingView = (LoadingView) ViewBindings.findChildViewById(rootView, id);
                            if (loadingView != null) {
                                id = ResourceIds.faqCategoriesList;
                                RecyclerView categoryList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
                                if (categoryList != null) {
                                    // The root view itself is cast to ConstraintLayout only after
                                    // all seven children are found, so a mismatched root type
                                    // throws ClassCastException, not the missing-view exception.
                                    return new FragmentFaqCategoriesBinding((ConstraintLayout) rootView, actionBar, backButton, logoImage, contentContainer, titleText, loadingView, categoryList);
                                }
                            }
                        }
                    }
                }
            }
        }
        // The numeric id is converted to its resource name for a readable message, and an unknown
        // id throws Resources.NotFoundException instead.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static FragmentFaqCategoriesBinding inflate(LayoutInflater inflater) {
        // No container is given, so nothing is attached and the root's layout params are not
        // resolved against a parent.
        return inflate(inflater, null, false);
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootLayout;
    }
}
