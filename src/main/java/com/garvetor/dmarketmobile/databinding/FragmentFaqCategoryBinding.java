/*
 * Binds the views of the layout for a single FAQ category to typed fields. Either inflate overload
 * builds the tree and delegates to bind, which can also be called on a root inflated elsewhere.
 * bind resolves seven children by id in order, ending with the question list, and throws naming
 * the first absent one. A returned instance therefore never holds a null view.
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

public final class FragmentFaqCategoryBinding implements ViewBinding {
    private final ConstraintLayout rootLayout;
    public final ActionBarView actionBar;
    public final MaterialButton backButton;
    public final AppCompatImageView logoImage;
    public final ConstraintLayout contentContainer;
    public final AppCompatTextView titleText;
    public final LoadingView loadingView;
    public final RecyclerView questionList;

    private FragmentFaqCategoryBinding(ConstraintLayout rootLayout, ActionBarView actionBar, MaterialButton backButton, AppCompatImageView logoImage, ConstraintLayout contentContainer, AppCompatTextView titleText, LoadingView loadingView, RecyclerView questionList) {
        this.rootLayout = rootLayout;
        this.actionBar = actionBar;
        this.backButton = backButton;
        this.logoImage = logoImage;
        this.contentContainer = contentContainer;
        this.titleText = titleText;
        this.loadingView = loadingView;
        this.questionList = questionList;
    }

    public static FragmentFaqCategoryBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToRoot) {
        // The parent is passed only to build layout params, so bind receives the inflated root and
        // not the parent. When attachToRoot is set, the root is added afterwards, which requires a
        // non-null parent.
        View root = inflater.inflate(LayoutIds.fragmentFaqCategory, parent, false);
        if (attachToRoot) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentFaqCategoryBinding bind(View rootView) {
        // Lookups run strictly in order and id is updated before each one, so it ends up naming
        // the first missing view. If all six earlier views exist but the question list does not,
        // the final check fails with id equal to faqCategoryQuestionList.
        int id = ResourceIds.faqCategoryActionBar;
        ActionBarView actionBar = (ActionBarView) ViewBindings.findChildViewById(rootView, id);
        if (actionBar != null) {
            id = ResourceIds.faqCategoryBackButton;
            MaterialButton backButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
            if (backButton != null) {
                id = ResourceIds.faqCategoryLogoImage;
                AppCompatImageView logoImage = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
                if (logoImage != null) {
                    id = ResourceIds.faqCategoryContentContainer;
                    ConstraintLayout contentContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
                    if (contentContainer != null) {
                        id = ResourceIds.faqCategoryTitleText;
                        AppCompatTextView titleText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                        if (titleText != null) {
                            id = ResourceIds.faqCategoryLoadingView;
                            LoadingView loadingView = (LoadingView) ViewBindings.findChildViewById(rootView, id);
                            if (loadingView != null) {
                                id = ResourceIds.faqCategoryQuestionList;
                                RecyclerView questionList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
                                if (questionList != null) {
                                    // The cast of rootView to ConstraintLayout happens only on
                                    // this success path, so a root of another class surfaces as
                                    // ClassCastException.
                                    return new FragmentFaqCategoryBinding((ConstraintLayout) rootView, actionBar, backButton, logoImage, contentContainer, titleText, loadingView, questionList);
                                }
                            }
                        }
                    }
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        // The message uses the resource name of the failed id. If that id is unknown to the
        // resources, getResourceName throws Resources.NotFoundException before this line runs.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static FragmentFaqCategoryBinding inflate(LayoutInflater inflater) {
        // With a null parent, no layout params come from a container and the view is left
        // unattached.
        return inflate(inflater, null, false);
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootLayout;
    }
}
