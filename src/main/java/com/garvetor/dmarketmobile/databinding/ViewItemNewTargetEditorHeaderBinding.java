/*
 * Binds a header layout whose ConstraintLayout root holds a title, a project ItemView and a
 * subtitle. Callers inflate it through either overload or bind an existing root; both paths end in
 * bind, which checks each child in turn and builds the holder only when all three exist.
 */
package com.garvetor.dmarketmobile.databinding;

import app.resources3.ResourceIds;
import app.resources3.LayoutIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.garvetor.dmarketmobile.presentation.view.ItemView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewItemNewTargetEditorHeaderBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final AppCompatTextView titleText;

  public final ItemView itemView;

  public final AppCompatTextView subtitleText;

  private ViewItemNewTargetEditorHeaderBinding(ConstraintLayout rootView,
      AppCompatTextView titleText, ItemView itemView, AppCompatTextView subtitleText) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.itemView = itemView;
    this.subtitleText = subtitleText;
  }

  public static ViewItemNewTargetEditorHeaderBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    int layoutId = LayoutIds.view_item_new_target_editor_header;
    View view = inflater.inflate(layoutId, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  public static ViewItemNewTargetEditorHeaderBinding bind(View rootView) {
    int id;
    // The labelled block acts as a single exit for failures: each null lookup breaks out with id
    // still set to the ID just tried, and the code after the block turns that into the exception.
    missingId: {
      id = ResourceIds.header_title;
      AppCompatTextView titleText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ResourceIds.header_item_view;
      // The cast fails with a ClassCastException if the view under header_item_view in the layout
      // is not an ItemView.
      ItemView itemView = (ItemView) ViewBindings.findChildViewById(rootView, id);
      if (itemView == null) {
        break missingId;
      }

      id = ResourceIds.header_subtitle;
      AppCompatTextView subtitleText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      return new ViewItemNewTargetEditorHeaderBinding((ConstraintLayout) rootView, titleText, itemView,
          subtitleText);
    }
    String resourceName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }

  public static ViewItemNewTargetEditorHeaderBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
