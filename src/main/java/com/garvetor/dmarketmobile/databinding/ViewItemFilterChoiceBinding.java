/*
 * Binds a filter choice row to typed fields: a ConstraintLayout holding an icon, an arrow image, a
 * title text and a TwoColorView. inflate builds the layout and hands it to bind. bind finds the
 * four children by ID in order and throws naming the first one absent. The arrow and title use
 * filter_option_image and filter_option_text, the same IDs the nothing-found binding looks up for
 * its icon and message.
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

import com.garvetor.dmarketmobile.presentation.view.TwoColorView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewItemFilterChoiceBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final AppCompatImageView arrowIcon;

  public final TwoColorView colorView;

  public final AppCompatImageView iconView;

  public final AppCompatTextView titleText;

  private ViewItemFilterChoiceBinding(ConstraintLayout rootView, AppCompatImageView iconView,
      AppCompatImageView arrowIcon, AppCompatTextView titleText, TwoColorView colorView) {
    this.rootView = rootView;
    this.iconView = iconView;
    this.arrowIcon = arrowIcon;
    this.titleText = titleText;
    this.colorView = colorView;
  }

  public static ViewItemFilterChoiceBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    // Inflating with attachToRoot false lets the parent shape layout params. The view is added by
    // hand only when requested, and that step needs a non-null root.
    View v = inflater.inflate(LayoutIds.view_item_filter_choice, root, false);
    if(attachToRoot) {
      root.addView(v);
    }
    return bind(v);
  }

  public static ViewItemFilterChoiceBinding bind(View rootView) {
    int id;
    // The four lookups run icon, arrow, title, color view. For example, with the icon present but
    // the arrow absent, id holds filter_option_image when the block is left, and the title and
    // color lookups never run.
    missingId: {
      id = ResourceIds.filter_choice_icon;
      AppCompatImageView iconView = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      id = ResourceIds.filter_option_image;
      AppCompatImageView arrowIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (arrowIcon == null) {
        break missingId;
      }

      id = ResourceIds.filter_option_text;
      AppCompatTextView titleText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ResourceIds.filter_choice_color_view;
      // The cast throws ClassCastException if a view with this ID is not a TwoColorView.
      TwoColorView colorView = (TwoColorView) ViewBindings.findChildViewById(rootView, id);
      if (colorView == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only here, after all four children are found.
      return new ViewItemFilterChoiceBinding((ConstraintLayout) rootView, iconView, arrowIcon,
          titleText, colorView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * A null parent means no derived layout params and no attach.
   */
  public static ViewItemFilterChoiceBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
