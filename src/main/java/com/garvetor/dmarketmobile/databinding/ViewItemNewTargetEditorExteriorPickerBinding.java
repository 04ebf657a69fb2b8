/*
 * Binds an exterior picker row: a ConstraintLayout root with a background view, title and value
 * texts, an OverallFloatView and start and end icons. inflate always inflates without attaching,
 * adds the view to the parent only when asked, and passes it to bind. bind resolves the six
 * children in a fixed order, stops at the first missing one and throws with that view's resource
 * name, so a returned holder has every field non-null.
 */
package com.garvetor.dmarketmobile.databinding;

import app.resources3.ResourceIds;
import app.resources3.LayoutIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.garvetor.dmarketmobile.presentation.view.OverallFloatView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewItemNewTargetEditorExteriorPickerBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  /**
   * Held as a plain View, so its lookup applies no cast and accepts any view type found under the
   * select_background ID.
   */
  public final View divider;

  public final AppCompatTextView titleText;

  public final OverallFloatView floatView;

  public final AppCompatTextView valueText;

  public final AppCompatImageView startIcon;

  public final AppCompatImageView endIcon;

  private ViewItemNewTargetEditorExteriorPickerBinding(ConstraintLayout rootView, View divider,
      AppCompatTextView titleText, OverallFloatView floatView, AppCompatTextView valueText,
      AppCompatImageView startIcon, AppCompatImageView endIcon) {
    this.rootView = rootView;
    this.divider = divider;
    this.titleText = titleText;
    this.floatView = floatView;
    this.valueText = valueText;
    this.startIcon = startIcon;
    this.endIcon = endIcon;
  }

  public static ViewItemNewTargetEditorExteriorPickerBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    int layoutId = LayoutIds.view_item_new_target_editor_exterior_picker;
    View view = inflater.inflate(layoutId, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  public static ViewItemNewTargetEditorExteriorPickerBinding bind(View rootView) {
    int id;
    missingId: {
      // The background, start icon and end icon IDs are the same ones
      // ViewItemNewTargetEditorSelectBinding looks up, so each of the two layouts must contain its
      // own views under these IDs for its binding to succeed.
      id = ResourceIds.select_background;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = ResourceIds.exterior_title;
      AppCompatTextView titleText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ResourceIds.exterior_float_view;
      // A cast to a project view type; if the view under this ID is of another class, binding
      // fails with a ClassCastException rather than the missing-view error.
      OverallFloatView floatView = (OverallFloatView) ViewBindings.findChildViewById(rootView, id);
      if (floatView == null) {
        break missingId;
      }

      id = ResourceIds.exterior_value;
      AppCompatTextView valueText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (valueText == null) {
        break missingId;
      }

      id = ResourceIds.select_start_icon;
      AppCompatImageView startIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (startIcon == null) {
        break missingId;
      }

      id = ResourceIds.select_end_icon;
      AppCompatImageView endIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (endIcon == null) {
        break missingId;
      }

      // The root is cast only here, after all six children were found.
      return new ViewItemNewTargetEditorExteriorPickerBinding((ConstraintLayout) rootView, divider,
          titleText, floatView, valueText, startIcon, endIcon);
    }
    String resourceName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }

  public static ViewItemNewTargetEditorExteriorPickerBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
