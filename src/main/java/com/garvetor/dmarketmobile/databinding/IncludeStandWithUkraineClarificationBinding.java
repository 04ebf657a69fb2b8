/*
 * Binds the include_stand_with_ukraine_clarification layout's root ConstraintLayout to its no and
 * yes buttons, checkbox, description, icon and text. The inflate overloads inflate the layout and
 * pass it to bind. bind checks each of the six children by id in a fixed order and throws a
 * NullPointerException naming the first one that is absent. When all are present it wraps them in
 * final fields through the private constructor.
 */
package com.garvetor.dmarketmobile.databinding;

import app.resources3.LayoutIds;
import app.resources3.ResourceIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class IncludeStandWithUkraineClarificationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton buttonNo;

  @NonNull
  public final MaterialButton buttonYes;

  @NonNull
  public final AppCompatCheckBox checkBox;

  @NonNull
  public final TextView description;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final TextView text;

  /**
   * Private, so every instance comes from bind with all six views already checked for null.
   */
  private IncludeStandWithUkraineClarificationBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton buttonNo, @NonNull MaterialButton buttonYes,
      @NonNull AppCompatCheckBox checkBox, @NonNull TextView description,
      @NonNull AppCompatImageView icon, @NonNull TextView text) {
    this.rootView = rootView;
    this.buttonNo = buttonNo;
    this.buttonYes = buttonYes;
    this.checkBox = checkBox;
    this.description = description;
    this.icon = icon;
    this.text = text;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeStandWithUkraineClarificationBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeStandWithUkraineClarificationBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // false stops the inflater from attaching the view; it is added by hand only when
    // attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(LayoutIds.include_stand_with_ukraine_clarification, parent,
        false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeStandWithUkraineClarificationBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // The checks run buttonNo, buttonYes, checkBox, description, icon, then text; for example,
    // with buttonYes and icon both missing, the message names buttonYes.
    missingId: {
      id = ResourceIds.buttonNo;
      MaterialButton buttonNo = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (buttonNo == null) {
        break missingId;
      }

      id = ResourceIds.buttonYes;
      MaterialButton buttonYes = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (buttonYes == null) {
        break missingId;
      }

      // The field named checkBox is filled from the standWithUkraineCheckBox id, not from an id
      // called checkBox.
      id = ResourceIds.standWithUkraineCheckBox;
      AppCompatCheckBox checkBox =
          (AppCompatCheckBox) ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = ResourceIds.description;
      TextView description = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = ResourceIds.icon;
      AppCompatImageView icon =
          (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = ResourceIds.text;
      TextView text = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view given to bind is not a ConstraintLayout.
      return new IncludeStandWithUkraineClarificationBinding((ConstraintLayout) rootView, buttonNo,
          buttonYes, checkBox, description, icon, text);
    }
    // getResourceName turns the last id tried, which is the missing one, into a package:type/entry
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
