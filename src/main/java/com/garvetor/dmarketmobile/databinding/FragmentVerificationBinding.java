/*
 * Binds a layout holding an icon, a title, a content container, a list and a RefreshLayout.
 * inflate builds the tree and calls bind. bind looks up five children by id in a fixed order and
 * hands them, with the ConstraintLayout root, to the private constructor. The first id that cannot
 * be found aborts binding with a NullPointerException that names it.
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

import com.garvetor.dmarketmobile.presentation.view.RefreshLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentVerificationBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final AppCompatImageView iconImage;

  /**
   * RefreshLayout is a project view class; its lookup is cast like the others, so another class
   * under its id fails with ClassCastException.
   */
  public final RefreshLayout refreshLayout;

  public final ConstraintLayout contentLayout;

  public final RecyclerView itemsRecycler;

  public final AppCompatTextView titleText;

  /**
   * Arguments follow bind's lookup order; rootView and contentLayout share a type, so swapping
   * them compiles.
   */
  private FragmentVerificationBinding(ConstraintLayout rootView,
      AppCompatImageView iconImage, AppCompatTextView titleText,
      ConstraintLayout contentLayout, RecyclerView itemsRecycler,
      RefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.iconImage = iconImage;
    this.titleText = titleText;
    this.contentLayout = contentLayout;
    this.itemsRecycler = itemsRecycler;
    this.refreshLayout = refreshLayout;
  }

  public static FragmentVerificationBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentVerificationBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Attaches through addView rather than the inflater; a supplied parent still provides layout
    // parameters, and true with a null parent throws NullPointerException.
    View root = inflater.inflate(LayoutIds.fragmentVerification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentVerificationBinding bind(View rootView) {
    // Each lookup sets id first, so a missing view can be reported by its resource name.
    int id;
    // Example: if refreshLayout is the only absent id, four lookups pass, id ends as
    // verificationRefreshLayout, and the message names it.
    missingId: {
      id = ResourceIds.verificationIconImage;
      AppCompatImageView iconImage = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = ResourceIds.verificationTitleText;
      AppCompatTextView titleText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ResourceIds.verificationContentLayout;
      ConstraintLayout contentLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = ResourceIds.verificationItemsRecycler;
      RecyclerView itemsRecycler = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (itemsRecycler == null) {
        break missingId;
      }

      id = ResourceIds.verificationRefreshLayout;
      RefreshLayout refreshLayout = (RefreshLayout) ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      // The root cast happens only after all five lookups succeed, so a root of another class
      // fails here with ClassCastException.
      return new FragmentVerificationBinding((ConstraintLayout) rootView, iconImage, titleText,
          contentLayout, itemsRecycler, refreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
