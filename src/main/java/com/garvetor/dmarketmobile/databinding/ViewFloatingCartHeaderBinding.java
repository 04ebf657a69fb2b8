/*
 * Binds an existing floating-cart header view made of two ImageViews and an AppCompatTextView for
 * a count. bind looks them up in the order first icon, second icon, count, and creates the binding
 * only when all three are present. There is no inflate method, so the view comes from the caller
 * and the root is kept as a plain View.
 */
package com.garvetor.dmarketmobile.databinding;

import app.resources3.ResourceIds;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewFloatingCartHeaderBinding implements ViewBinding {
  public final AppCompatTextView countView;

  public final ImageView firstIconView;

  public final ImageView secondIconView;

  private ViewFloatingCartHeaderBinding(View rootView, ImageView firstIconView,
      ImageView secondIconView, AppCompatTextView countView) {
    this.rootView = rootView;
    this.firstIconView = firstIconView;
    this.secondIconView = secondIconView;
    this.countView = countView;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static ViewFloatingCartHeaderBinding bind(View rootView) {
    // Tracks the ID being looked up. If, say, both icons are found but floatingCartCount is not,
    // that is the ID named in the thrown exception.
    int id;
    id = ResourceIds.floatingCartFirstIcon;
    ImageView firstIconView = ViewBindings.findChildViewById(rootView, id);
    if (firstIconView != null) {
      id = ResourceIds.floatingCartSecondIcon;
      ImageView secondIconView = ViewBindings.findChildViewById(rootView, id);
      if (secondIconView != null) {
        id = ResourceIds.floatingCartCount;
        AppCompatTextView countView = ViewBindings.findChildViewById(rootView, id);
        if (countView != null) {
          return new ViewFloatingCartHeaderBinding(rootView, firstIconView, secondIconView,countView);
        }
      }
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  private final View rootView;
}
