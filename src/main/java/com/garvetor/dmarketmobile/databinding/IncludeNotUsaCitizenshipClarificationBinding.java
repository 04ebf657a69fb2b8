/*
 * Binds the include_not_usa_citizenship_clarification layout, whose root is a ConstraintLayout, to
 * its checkbox, checkbox label, confirm button, icon, question text and clarificationError text.
 * The inflate overloads inflate the layout and pass it to bind. bind looks up six children by id
 * in turn and throws a NullPointerException naming the first id it cannot find. Otherwise it
 * builds the binding through the private constructor.
 */
package com.garvetor.dmarketmobile.databinding;

import app.resources3.LayoutIds;
import app.resources3.ResourceIds;

import com.garvetor.dmarketmobile.R;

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

public final class IncludeNotUsaCitizenshipClarificationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatCheckBox checkBox;

  /**
   * Not resolved by id: bind sets it to the root itself, so cl and getRoot() are the same
   * ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout cl;

  /**
   * Its id comes from R.id, while every other lookup here uses ResourceIds.
   */
  @NonNull
  public final TextView clarificationError;

  @NonNull
  public final MaterialButton confirmButton;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final TextView text;

  @NonNull
  public final TextView textCheckBox;

  /**
   * The parameter order differs from the field order: clarificationError comes last, so callers of
   * the constructor must match this signature, not the field list.
   */
  private IncludeNotUsaCitizenshipClarificationBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatCheckBox checkBox, @NonNull ConstraintLayout cl,
      @NonNull MaterialButton confirmButton, @NonNull AppCompatImageView icon, @NonNull TextView text,
      @NonNull TextView textCheckBox, @NonNull TextView clarificationError) {
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.cl = cl;
    this.confirmButton = confirmButton;
    this.icon = icon;
    this.text = text;
    this.textCheckBox = textCheckBox;
    this.clarificationError = clarificationError;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeNotUsaCitizenshipClarificationBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeNotUsaCitizenshipClarificationBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters; a true attachToParent needs a non-null parent
    // for addView.
    View root = inflater.inflate(LayoutIds.include_not_usa_citizenship_clarification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeNotUsaCitizenshipClarificationBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // The order is checkBox, textCheckBox, confirmButton, ivIcon, tvQuestion, then
    // clarificationError; the first missing id in that order is reported.
    missingId: {
      id = ResourceIds.checkBox;
      AppCompatCheckBox checkBox =
          (AppCompatCheckBox) ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = ResourceIds.textCheckBox;
      TextView textCheckBox = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textCheckBox == null) {
        break missingId;
      }

      id = ResourceIds.confirmButton;
      MaterialButton confirmButton =
          (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      // The ivIcon id fills the field named icon, and the tvQuestion id below fills the field
      // named text.
      id = ResourceIds.ivIcon;
      AppCompatImageView icon =
          (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = ResourceIds.tvQuestion;
      TextView text = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      id = R.id.clarificationError;
      TextView clarificationError = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (clarificationError == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so a non-ConstraintLayout root throws
      // ClassCastException here.
      ConstraintLayout cl = (ConstraintLayout) rootView;

      return new IncludeNotUsaCitizenshipClarificationBinding((ConstraintLayout) rootView, checkBox,
          cl, confirmButton, icon, text, textCheckBox, clarificationError);
    }
    // The message uses getResourceName's package:type/entry form of the last id tried.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
