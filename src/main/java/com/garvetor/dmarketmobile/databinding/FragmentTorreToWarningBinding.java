/*
 * Exposes typed references to the views of the TorreTo warning fragment: two buttons, a Material
 * checkbox, an icon and two texts. Callers either inflate the layout or pass an existing root to
 * bind. bind requires all six children and throws a NullPointerException naming the first absent
 * one in lookup order. The root must be a ConstraintLayout, which the cast checks when the holder
 * is built.
 */
package com.garvetor.dmarketmobile.databinding;

import app.resources3.LayoutIds;
import app.resources3.ResourceIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.checkbox.MaterialCheckBox;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentTorreToWarningBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final Button confirmButton;

  public final MaterialCheckBox acknowledgeCheckBox;

  public final AppCompatImageView iconView;

  public final Button cancelButton;

  public final TextView titleText;

  public final TextView messageText;

  /**
   * The parameter order differs from the field declaration order. bind passes arguments
   * positionally, so it must match this signature, not the field order; the two Buttons and two
   * TextViews could be swapped without a compile error.
   */
  private FragmentTorreToWarningBinding(ConstraintLayout rootView, Button confirmButton,
      MaterialCheckBox acknowledgeCheckBox, AppCompatImageView iconView, Button cancelButton,
      TextView titleText, TextView messageText) {
    this.rootView = rootView;
    this.confirmButton = confirmButton;
    this.acknowledgeCheckBox = acknowledgeCheckBox;
    this.iconView = iconView;
    this.cancelButton = cancelButton;
    this.titleText = titleText;
    this.messageText = messageText;
  }

  /**
   * Inflates without a parent, so no parent layout params are applied and the root stays detached.
   */
  public static FragmentTorreToWarningBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentTorreToWarningBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.fragmentTorreToWarning, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentTorreToWarningBinding bind(View rootView) {
    int id;
    // The labeled block lets each failed lookup jump to the shared error path with id still
    // holding that lookup's ID. For example, if the confirm button is present but the checkbox is
    // not, the message names torreToWarningCheckBox.
    missingId: {
      id = ResourceIds.torreToWarningConfirmButton;
      Button confirmButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = ResourceIds.torreToWarningCheckBox;
      // The cast runs before the null check. A null result passes the cast, but a view with this
      // ID of another class throws ClassCastException instead of reaching the missing-view error.
      MaterialCheckBox acknowledgeCheckBox = (MaterialCheckBox) ViewBindings.findChildViewById(rootView, id);
      if (acknowledgeCheckBox == null) {
        break missingId;
      }

      id = ResourceIds.torreToWarningIconView;
      AppCompatImageView iconView = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      id = ResourceIds.torreToWarningCancelButton;
      Button cancelButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = ResourceIds.torreToWarningTitleText;
      TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ResourceIds.torreToWarningMessageText;
      TextView messageText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      return new FragmentTorreToWarningBinding((ConstraintLayout) rootView, confirmButton,
          acknowledgeCheckBox, iconView, cancelButton, titleText, messageText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
