/*
 * Binds a LinearLayout row with an image and a message text to typed fields. inflate builds the
 * layout and passes it to bind. bind looks up the image then the text by ID and throws naming the
 * first missing one. Its IDs, filter_option_image and filter_option_text, are the same ones the
 * filter choice binding uses for its arrow and title.
 */
package com.garvetor.dmarketmobile.databinding;

import app.resources3.LayoutIds;
import app.resources3.ResourceIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewItemFilterOptionNothingFoundBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final AppCompatImageView iconView;

  public final AppCompatTextView messageText;

  private ViewItemFilterOptionNothingFoundBinding(LinearLayout rootView,
      AppCompatImageView iconView, AppCompatTextView messageText) {
    this.rootView = rootView;
    this.iconView = iconView;
    this.messageText = messageText;
  }

  public static ViewItemFilterOptionNothingFoundBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // attachToRoot false lets the parent supply layout params. The view is added below only on
    // request, and only a non-null root can take it.
    View v = inflater.inflate(LayoutIds.view_item_filter_option_nothing_found, root, false);
    if(attachToRoot) {
      root.addView(v);
    }
    return bind(v);
  }

  public static ViewItemFilterOptionNothingFoundBinding bind(View rootView) {
    int id;
    // If the image is missing, id holds filter_option_image and the text lookup is skipped.
    // Otherwise a missing text leaves filter_option_text in id.
    missingId: {
      id = ResourceIds.filter_option_image;
      AppCompatImageView iconView = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      id = ResourceIds.filter_option_text;
      AppCompatTextView messageText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after both children are found, so a missing child is
      // reported first.
      return new ViewItemFilterOptionNothingFoundBinding((LinearLayout) rootView, iconView,
          messageText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * No parent is given, so the view stays detached.
   */
  public static ViewItemFilterOptionNothingFoundBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }
}
