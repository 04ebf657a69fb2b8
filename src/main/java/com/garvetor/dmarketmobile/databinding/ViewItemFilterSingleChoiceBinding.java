/*
 * Binds a filter row with a title AppCompatTextView and a SwitchMaterial under a ConstraintLayout
 * root. inflate hands the root to bind, which finds the title first and then the switch. The
 * binding is built only when both exist; a missing one produces a NullPointerException naming its
 * resource.
 */
package com.garvetor.dmarketmobile.databinding;

import app.resources3.LayoutIds;
import app.resources3.ResourceIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.switchmaterial.SwitchMaterial;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewItemFilterSingleChoiceBinding implements ViewBinding {
  /**
   * Exposed through getRoot; bind casts the root to ConstraintLayout, so a different root class
   * fails with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SwitchMaterial switchControl;

  @NonNull
  public final AppCompatTextView titleText;

  private ViewItemFilterSingleChoiceBinding(@NonNull ConstraintLayout rootView,
      @NonNull SwitchMaterial switchControl, @NonNull AppCompatTextView titleText) {
    this.rootView = rootView;
    this.switchControl = switchControl;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewItemFilterSingleChoiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewItemFilterSingleChoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the inflater from returning parent; a true attachToParent adds the
    // root afterwards and needs a non-null parent.
    View root = inflater.inflate(LayoutIds.view_item_filter_single_choice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewItemFilterSingleChoiceBinding bind(@NonNull View rootView) {
    // Each step keeps the id it looks up so a missing view can be reported by name.
    int id;
    // Lookup order decides the error: if both views are missing, the first break leaves id set to
    // the title id, so the title is the one reported.
    missingId: {
      id = ResourceIds.single_choice_title_text;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ResourceIds.single_choice_switch;
      SwitchMaterial switchControl = ViewBindings.findChildViewById(rootView, id);
      if (switchControl == null) {
        break missingId;
      }

      return new ViewItemFilterSingleChoiceBinding((ConstraintLayout) rootView, switchControl,
          titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
