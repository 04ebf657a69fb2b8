/*
 * Binds the views of the fragment_target_editor_exit_confirm layout: two buttons, an icon, a title
 * and a message, all of them required. inflate creates the layout and passes its root to bind,
 * which checks the five ids in order. bind throws NullPointerException naming the first id not
 * found, so a returned binding never holds a null field.
 */
package com.garvetor.dmarketmobile.databinding;

import app.resources3.LayoutIds;
import app.resources3.ResourceIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentTargetEditorExitConfirmBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared with the platform Button type, so any Button subclass under this id satisfies the
   * cast.
   */
  @NonNull
  public final Button firstButton;

  @NonNull
  public final AppCompatImageView iconView;

  @NonNull
  public final TextView messageView;

  @NonNull
  public final Button secondButton;

  @NonNull
  public final AppCompatTextView titleView;

  /**
   * Private; bind is the only caller and passes views it has already checked for null.
   */
  private FragmentTargetEditorExitConfirmBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button firstButton, @NonNull AppCompatImageView iconView,
      @NonNull TextView messageView, @NonNull Button secondButton,
      @NonNull AppCompatTextView titleView) {
    this.rootView = rootView;
    this.firstButton = firstButton;
    this.iconView = iconView;
    this.messageView = messageView;
    this.secondButton = secondButton;
    this.titleView = titleView;
  }

  @NonNull
  public static FragmentTargetEditorExitConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTargetEditorExitConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the layout's own root is returned; attaching, when requested, is
    // done by addView, which needs a non-null parent.
    View root = inflater.inflate(LayoutIds.fragment_target_editor_exit_confirm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTargetEditorExitConfirmBinding bind(@NonNull View rootView) {
    // Each id is kept before its lookup so that a missing view can be reported by name.
    int id;
    // Lookups run firstButton, icon, message, second button, title; if both message_view and
    // title_view were absent, message_view is the one reported.
    missingId: {
      id = ResourceIds.exit_confirm_first_button;
      Button firstButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (firstButton == null) {
        break missingId;
      }
      id = ResourceIds.exit_confirm_icon_view;
      AppCompatImageView iconView = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }
      id = ResourceIds.message_view;
      TextView messageView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (messageView == null) {
        break missingId;
      }
      id = ResourceIds.exit_confirm_second_button;
      Button secondButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (secondButton == null) {
        break missingId;
      }
      id = ResourceIds.title_view;
      AppCompatTextView titleView = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }
      // The root is cast only here, after every lookup has passed, so a root that is not a
      // ConstraintLayout fails with ClassCastException at this point, not earlier.
      return new FragmentTargetEditorExitConfirmBinding((ConstraintLayout) rootView, firstButton,
          iconView, messageView, secondButton, titleView);
    }
    // Converts the failing id to its package:type/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
