/*
 * Binds the delete-account reason row, a ConstraintLayout holding an icon and a label, to typed
 * fields. The inflate overloads inflate the layout and pass it to bind. bind looks up both
 * children by ID, throws naming the first missing one, and casts the root only after both are
 * found.
 */
package com.garvetor.dmarketmobile.databinding;

import app.resources3.LayoutIds;
import app.resources3.ResourceIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewItemDeleteAccountReasonBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final AppCompatImageView iconView;

  public final AppCompatTextView labelText;

  private ViewItemDeleteAccountReasonBinding(ConstraintLayout rootView,
      AppCompatImageView iconView, AppCompatTextView labelText) {
    this.rootView = rootView;
    this.iconView = iconView;
    this.labelText = labelText;
  }

  public static ViewItemDeleteAccountReasonBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // The parent is passed only so layout params can be derived; attachToRoot is forced false.
    // Attaching happens below only on request, and that step needs a non-null root.
    View v = inflater.inflate(LayoutIds.view_item_delete_account_reason, root, false);
    if(attachToRoot) {
      root.addView(v);
    }
    return bind(v);
  }

  public static ViewItemDeleteAccountReasonBinding bind(View rootView) {
    int id;
    // If the icon is missing, id still holds the icon ID and the label lookup is never made. If
    // only the label is missing, id holds the label ID.
    missingId: {
      id = ResourceIds.delete_account_reason_icon;
      AppCompatImageView iconView = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      id = ResourceIds.delete_account_reason_label;
      AppCompatTextView labelText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      // The root is cast only after both children are found, so a missing child is reported before
      // a root of the wrong type could throw ClassCastException.
      return new ViewItemDeleteAccountReasonBinding((ConstraintLayout) rootView, iconView, labelText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Passes a null parent with no attach, leaving the view detached.
   */
  public static ViewItemDeleteAccountReasonBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
