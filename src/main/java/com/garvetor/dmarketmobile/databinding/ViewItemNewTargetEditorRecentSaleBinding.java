/*
 * Binds one recent sale row: a ConstraintLayout root with date, price and name texts, a
 * FrameLayout container and a divider view. Views come from inflate, which inflates detached and
 * adds to the parent only when attachToParent is true, or are passed straight to bind. bind
 * resolves the five children in field order and either returns a holder with all fields set or
 * throws naming the first missing ID.
 */
package com.garvetor.dmarketmobile.databinding;

import app.resources3.ResourceIds;
import app.resources3.LayoutIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewItemNewTargetEditorRecentSaleBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final AppCompatTextView dateText;

  public final AppCompatTextView priceText;

  public final AppCompatTextView nameText;

  public final FrameLayout container;

  /**
   * Held as a plain View, so its lookup has no cast and accepts any view type under
   * recent_sale_divider.
   */
  public final View divider;

  private ViewItemNewTargetEditorRecentSaleBinding(ConstraintLayout rootView,
      AppCompatTextView dateText, AppCompatTextView priceText, AppCompatTextView nameText,
      FrameLayout container, View divider) {
    this.rootView = rootView;
    this.dateText = dateText;
    this.priceText = priceText;
    this.nameText = nameText;
    this.container = container;
    this.divider = divider;
  }

  public static ViewItemNewTargetEditorRecentSaleBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    int layoutId = LayoutIds.view_item_new_target_editor_recent_sale;
    View view = inflater.inflate(layoutId, parent, false);
    // Attaching here rather than through the inflater keeps one path for both cases: the inflater
    // returns the new layout root instead of the parent, so bind always receives the row itself.
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  public static ViewItemNewTargetEditorRecentSaleBinding bind(View rootView) {
    int id;
    missingId: {
      id = ResourceIds.recent_sale_date;
      AppCompatTextView dateText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      id = ResourceIds.recent_sale_price;
      AppCompatTextView priceText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      id = ResourceIds.recent_sale_name;
      AppCompatTextView nameText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = ResourceIds.recent_sale_container;
      FrameLayout container = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = ResourceIds.recent_sale_divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      return new ViewItemNewTargetEditorRecentSaleBinding((ConstraintLayout) rootView, dateText,
          priceText, nameText, container, divider);
    }
    // The exception carries the resource name rather than the raw integer, for example a name
    // ending in recent_sale_container when only that view is absent.
    String resourceName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }

  public static ViewItemNewTargetEditorRecentSaleBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
