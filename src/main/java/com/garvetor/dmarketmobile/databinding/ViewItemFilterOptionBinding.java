/*
 * Binds a filter option row whose root is a FrameLayout. It contains an icon, a title, a value
 * text, an inner ConstraintLayout and an included new-label view. inflate builds the layout and
 * passes it to bind. bind finds each child by ID in order, wraps the included view in its own
 * ViewLabelNewBinding, and throws naming the first ID not found. Callers reach the included view's
 * parts through labelNew rather than through this class.
 */
package com.garvetor.dmarketmobile.databinding;

import app.resources3.LayoutIds;
import app.resources3.ResourceIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewItemFilterOptionBinding implements ViewBinding {
  private final FrameLayout rootView;

  public final ConstraintLayout containerLayout;

  public final AppCompatImageView iconView;

  /**
   * A nested binding rather than a view: ViewLabelNewBinding.bind builds it from the child found
   * under label_new.
   */
  public final ViewLabelNewBinding labelNew;

  public final AppCompatTextView titleText;

  public final AppCompatTextView valueText;

  private ViewItemFilterOptionBinding(FrameLayout rootView, AppCompatImageView iconView,
      AppCompatTextView titleText, ConstraintLayout containerLayout, AppCompatTextView valueText,
      ViewLabelNewBinding labelNew) {
    this.rootView = rootView;
    this.iconView = iconView;
    this.titleText = titleText;
    this.containerLayout = containerLayout;
    this.valueText = valueText;
    this.labelNew = labelNew;
  }

  public static ViewItemFilterOptionBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // attachToRoot false lets the parent define layout params without attaching. Attaching is done
    // below only when asked, and then root must be non-null.
    View v = inflater.inflate(LayoutIds.view_item_filter_option, root, false);
    if(attachToRoot) {
      root.addView(v);
    }
    return bind(v);
  }

  public static ViewItemFilterOptionBinding bind(View rootView) {
    int id;
    // Lookups run icon, title, container, value text, new label; the first null leaves its ID in
    // id. For example, a missing value text skips the label lookup and the message names
    // filter_option_value_text.
    missingId: {
      id = ResourceIds.filter_option_icon;
      AppCompatImageView iconView = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      id = ResourceIds.filter_option_title_text;
      AppCompatTextView titleText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ResourceIds.filter_option_container;
      ConstraintLayout containerLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (containerLayout == null) {
        break missingId;
      }

      id = ResourceIds.filter_option_value_text;
      AppCompatTextView valueText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (valueText == null) {
        break missingId;
      }

      id = ResourceIds.label_new;
      // Fetched as a plain View because only the nested binding below uses it.
      View labelNew = ViewBindings.findChildViewById(rootView, id);
      if (labelNew == null) {
        break missingId;
      }
      // Exceptions thrown by the nested bind are not caught here and pass straight to the caller.
      ViewLabelNewBinding binding_labelNew = ViewLabelNewBinding.bind(labelNew);

      return new ViewItemFilterOptionBinding((FrameLayout) rootView, iconView, titleText,
          containerLayout, valueText, binding_labelNew);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static ViewItemFilterOptionBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Has no Override annotation but still implements ViewBinding.getRoot, with FrameLayout as a
   * covariant return type.
   */
  public FrameLayout getRoot() {
    return rootView;
  }
}
