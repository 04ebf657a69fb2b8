/*
 * Binds a home tab layout made of a SquareAtLeastTextView icon and a TextView label under a
 * ConstraintLayout root. The inflate overloads load view_home_custom_tab and pass the view to
 * bind, which looks up the icon first and the label second. The binding is built only when both
 * are found; otherwise a NullPointerException names the missing ID.
 */
package com.garvetor.dmarketmobile.databinding;

import app.resources3.LayoutIds;
import app.resources3.ResourceIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.garvetor.dmarketmobile.presentation.view.SquareAtLeastTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewHomeCustomTabBinding implements ViewBinding {
  public final SquareAtLeastTextView iconView;

  public final TextView labelView;

  private ViewHomeCustomTabBinding(ConstraintLayout rootView, SquareAtLeastTextView iconView,
      TextView labelView) {
    this.rootView = rootView;
    this.iconView = iconView;
    this.labelView = labelView;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ViewHomeCustomTabBinding bind(View rootView) {
    int id;
    id = ResourceIds.homeTabIcon;
    // The lookup returns the view with this ID as a SquareAtLeastTextView; a view of a different
    // class under the same ID causes a ClassCastException at this assignment.
    SquareAtLeastTextView iconView = ViewBindings.findChildViewById(rootView, id);
    if (iconView != null) {
      id = ResourceIds.homeTabLabel;
      TextView labelView = ViewBindings.findChildViewById(rootView, id);
      if (labelView != null) {
        return new ViewHomeCustomTabBinding((ConstraintLayout)rootView, iconView, labelView);
      }
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static ViewHomeCustomTabBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ViewHomeCustomTabBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View view = inflater.inflate(LayoutIds.view_home_custom_tab, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    // bind requires the inflated root to be a ConstraintLayout, because it casts the root when
    // building the binding.
    return bind(view);
  }

  private final ConstraintLayout rootView;
}
