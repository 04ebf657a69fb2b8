/*
 * Binds a subtitle row: a ConstraintLayout root with start and end Guidelines and title, subtitle
 * and trailing texts. inflate inflates detached, attaches only when asked and hands the view to
 * bind. bind finds the five children in field order and throws naming the first missing ID, so a
 * returned holder has every field set.
 */
package com.garvetor.dmarketmobile.databinding;

import app.resources3.ResourceIds;
import app.resources3.LayoutIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewItemNewTargetEditorSubtitleBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  /**
   * Guidelines are ConstraintLayout helpers that position other children; they are bound like
   * ordinary views, so the layout must contain both for binding to succeed.
   */
  public final Guideline startGuideline;

  public final AppCompatTextView titleText;

  public final AppCompatTextView subtitleText;

  public final Guideline endGuideline;

  public final AppCompatTextView trailingText;

  private ViewItemNewTargetEditorSubtitleBinding(ConstraintLayout rootView,
      Guideline startGuideline, AppCompatTextView titleText, AppCompatTextView subtitleText,
      Guideline endGuideline, AppCompatTextView trailingText) {
    this.rootView = rootView;
    this.startGuideline = startGuideline;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.endGuideline = endGuideline;
    this.trailingText = trailingText;
  }

  public static ViewItemNewTargetEditorSubtitleBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    int layoutId = LayoutIds.view_item_new_target_editor_subtitle;
    View view = inflater.inflate(layoutId, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  public static ViewItemNewTargetEditorSubtitleBinding bind(View rootView) {
    int id;
    missingId: {
      id = ResourceIds.subtitle_start_guideline;
      Guideline startGuideline = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (startGuideline == null) {
        break missingId;
      }

      id = ResourceIds.subtitle_title;
      AppCompatTextView titleText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ResourceIds.subtitle_text;
      AppCompatTextView subtitleText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = ResourceIds.subtitle_end_guideline;
      Guideline endGuideline = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (endGuideline == null) {
        break missingId;
      }

      id = ResourceIds.subtitle_trailing_text;
      AppCompatTextView trailingText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (trailingText == null) {
        break missingId;
      }

      return new ViewItemNewTargetEditorSubtitleBinding((ConstraintLayout) rootView, startGuideline,
          titleText, subtitleText, endGuideline, trailingText);
    }
    // Only reachable through a break from the block, where id holds the first ID not found, for
    // example subtitle_end_guideline when the guideline before it and both texts exist but the end
    // guideline does not.
    String resourceName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }

  /**
   * Passes a null parent and false, so the view is created without parent layout params and is
   * left unattached; addView is never reached on this path.
   */
  public static ViewItemNewTargetEditorSubtitleBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
