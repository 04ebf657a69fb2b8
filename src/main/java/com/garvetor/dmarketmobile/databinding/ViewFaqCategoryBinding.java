/*
 * Binds an FAQ category row made of an icon, a title text view and a ConstraintLayout. The inflate
 * overloads load view_faq_category and call bind, which finds the icon and the title below the
 * root. contentLayout is not looked up by ID: it is the root view itself, so contentLayout and
 * getRoot refer to the same object.
 */
package com.garvetor.dmarketmobile.databinding;

import app.resources3.LayoutIds;
import app.resources3.ResourceIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewFaqCategoryBinding implements ViewBinding {
  public final ConstraintLayout contentLayout;

  public final AppCompatImageView iconView;

  public final TextView titleView;

  private ViewFaqCategoryBinding(ConstraintLayout rootView, AppCompatImageView iconView,
      ConstraintLayout contentLayout, TextView titleView) {
    this.rootView = rootView;
    this.iconView = iconView;
    this.contentLayout = contentLayout;
    this.titleView = titleView;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ViewFaqCategoryBinding bind(View rootView) {
    int id;
    id = ResourceIds.faqCategoryIcon;
    AppCompatImageView iconView = ViewBindings.findChildViewById(rootView, id);
    if (iconView != null) {
      // This cast runs after the icon is found and before the title is checked. A root that is not
      // a ConstraintLayout therefore throws ClassCastException even if the title would also have
      // been missing.
      ConstraintLayout contentLayout = (ConstraintLayout)rootView;
      id = ResourceIds.faqCategoryTitle;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView != null) {
        // The same root is passed twice, filling both rootView and contentLayout.
        return new ViewFaqCategoryBinding(contentLayout, iconView, contentLayout,titleView);
      }
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static ViewFaqCategoryBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ViewFaqCategoryBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View view = inflater.inflate(LayoutIds.view_faq_category, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  private final ConstraintLayout rootView;
}
