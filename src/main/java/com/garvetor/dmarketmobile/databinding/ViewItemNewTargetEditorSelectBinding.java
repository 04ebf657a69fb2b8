/*
 * Binds a selectable row: a ConstraintLayout root with a background overlay, start and end icons,
 * and title and subtitle texts. Both inflate overloads create the view detached, attach it only on
 * request and pass it to bind. bind looks the five children up by ID in order and returns a holder
 * only when every lookup succeeds; otherwise it throws naming the first missing view.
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

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewItemNewTargetEditorSelectBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  /**
   * Found under select_background and kept as a plain View, so no cast is applied to it.
   */
  public final View overlay;

  /**
   * leftIcon and rightIcon come from select_start_icon and select_end_icon respectively, a mapping
   * fixed by the lookups in bind.
   */
  public final AppCompatImageView leftIcon;

  public final AppCompatImageView rightIcon;

  public final AppCompatTextView titleText;

  public final AppCompatTextView subtitleText;

  private ViewItemNewTargetEditorSelectBinding(ConstraintLayout rootView, View overlay,
      AppCompatImageView leftIcon, AppCompatImageView rightIcon, AppCompatTextView titleText,
      AppCompatTextView subtitleText) {
    this.rootView = rootView;
    this.overlay = overlay;
    this.leftIcon = leftIcon;
    this.rightIcon = rightIcon;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }

  public static ViewItemNewTargetEditorSelectBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    int layoutId = LayoutIds.view_item_new_target_editor_select;
    View view = inflater.inflate(layoutId, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  public static ViewItemNewTargetEditorSelectBinding bind(View rootView) {
    int id;
    // Assigning id before each lookup keeps it pointing at the view just tried, so a break leaves
    // it naming the missing view for the message built after the block.
    missingId: {
      id = ResourceIds.select_background;
      View overlay = ViewBindings.findChildViewById(rootView, id);
      if (overlay == null) {
        break missingId;
      }

      id = ResourceIds.select_start_icon;
      AppCompatImageView leftIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (leftIcon == null) {
        break missingId;
      }

      id = ResourceIds.select_end_icon;
      AppCompatImageView rightIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (rightIcon == null) {
        break missingId;
      }

      id = ResourceIds.select_title;
      AppCompatTextView titleText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ResourceIds.select_subtitle;
      AppCompatTextView subtitleText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      return new ViewItemNewTargetEditorSelectBinding((ConstraintLayout) rootView, overlay, leftIcon,
          rightIcon, titleText, subtitleText);
    }
    String resourceName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }

  public static ViewItemNewTargetEditorSelectBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
