/*
 * Binds an error row whose ConstraintLayout root holds an AppCompatImageView icon and an
 * AppCompatTextView message. inflate produces the view detached, attaches it to the parent only on
 * request and hands it to bind, which finds both children by ID before building the holder.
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

public final class ViewItemNewTargetEditorErrorBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final AppCompatImageView iconView;

  public final AppCompatTextView messageText;

  private ViewItemNewTargetEditorErrorBinding(ConstraintLayout rootView,
      AppCompatImageView iconView, AppCompatTextView messageText) {
    this.rootView = rootView;
    this.iconView = iconView;
    this.messageText = messageText;
  }

  public static ViewItemNewTargetEditorErrorBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    int layoutId = LayoutIds.view_item_new_target_editor_error;
    View view = inflater.inflate(layoutId, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  public static ViewItemNewTargetEditorErrorBinding bind(View rootView) {
    int id;
    // Lookup order is icon then message; if both are missing, only the icon's ID appears in the
    // exception, because the first null breaks out immediately.
    missingId: {
      id = ResourceIds.error_icon;
      AppCompatImageView iconView = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      id = ResourceIds.error_message;
      AppCompatTextView messageText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      return new ViewItemNewTargetEditorErrorBinding((ConstraintLayout) rootView, iconView, messageText);
    }
    // getResourceName turns the ID held in id into a package-qualified name, for example one
    // ending in error_message when only the message is absent, giving the exception a readable
    // view name.
    String resourceName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }

  public static ViewItemNewTargetEditorErrorBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
