/*
 * Binds view_list_settings: a ConstraintLayout root with two image views, a MaterialButton and a
 * TextView, each of them required. The inflate overloads create the layout and defer to bind. bind
 * resolves the four ids in order and either constructs the binding or throws for the first id not
 * found.
 */
package com.garvetor.dmarketmobile.databinding;

import app.resources3.LayoutIds;
import app.resources3.ResourceIds;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/** View binding for the view_list_settings layout. */
public final class ViewListSettingsBinding implements ViewBinding {
  private final ConstraintLayout root;

  public final AppCompatImageView iconOne;

  public final AppCompatImageView iconTwo;

  /**
   * The MaterialButton under settings_button. The cast fails with ClassCastException if that id
   * belongs to another view type.
   */
  public final MaterialButton button;

  public final TextView textView;

  private ViewListSettingsBinding(ConstraintLayout root, AppCompatImageView iconOne,
      AppCompatImageView iconTwo, MaterialButton button, TextView textView) {
    this.root = root;
    this.iconOne = iconOne;
    this.iconTwo = iconTwo;
    this.button = button;
    this.textView = textView;
  }

  public static ViewListSettingsBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The view is always inflated detached, and the check below attaches it. With attachToParent
    // true, a null parent fails at addView.
    android.view.View root = inflater.inflate(LayoutIds.view_list_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ViewListSettingsBinding bind(android.view.View rootView) {
    // settings_first_icon is searched first. Each later id is tried only if the previous view was
    // found, and id keeps the last one tried.
    int id = ResourceIds.settings_first_icon;
    AppCompatImageView iconOne =
        (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
    if (iconOne != null) {
      id = ResourceIds.settings_second_icon;
      AppCompatImageView iconTwo =
          (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (iconTwo != null) {
        id = ResourceIds.settings_button;
        MaterialButton button =
            (MaterialButton) ViewBindings.findChildViewById(rootView, id);
        if (button != null) {
          id = ResourceIds.settings_text;
          TextView textView =
              (TextView) ViewBindings.findChildViewById(rootView, id);
          if (textView != null) {
            return new ViewListSettingsBinding((ConstraintLayout) rootView, iconOne, iconTwo, button, textView);
          }
        }
      }
    }
    // Example: if settings_button is missing, id was last set to it, so the message names that id
    // and settings_text is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static ViewListSettingsBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @Override
  public ConstraintLayout getRoot() {
    return root;
  }
}
