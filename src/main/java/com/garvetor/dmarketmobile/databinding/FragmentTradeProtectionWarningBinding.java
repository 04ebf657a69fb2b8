/*
 * Holds typed references to the views of the trade protection warning layout, so callers can reach
 * them without their own lookups. Both inflate overloads inflate that layout and hand its root to
 * bind. bind finds nine required children by id, in a fixed order, and builds the binding only if
 * every one is present. The first missing child ends the search and raises a NullPointerException
 * that names that id. Instances are immutable: every field is final and set once in the private
 * constructor, and getRoot returns the same root that was bound.
 */
package com.garvetor.dmarketmobile.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.checkbox.MaterialCheckBox;

import app.resources3.LayoutIds;
import app.resources3.ResourceIds;

public final class FragmentTradeProtectionWarningBinding implements ViewBinding {
  /**
   * This is the view passed to bind, cast to ConstraintLayout there. A layout whose top view is
   * another type fails at that cast with a ClassCastException and produces no binding.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Barrier barrier;

  @NonNull
  public final Button cancelButton;

  @NonNull
  public final MaterialCheckBox checkBox;

  @NonNull
  public final Button confirmButton;

  @NonNull
  public final AppCompatImageView iconLeft;

  @NonNull
  public final AppCompatImageView iconRight;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final AppCompatTextView subtitleText;

  @NonNull
  public final TextView titleText;

  /**
   * Parameters come in lookup order, not field order. Several share a type (two Buttons, two
   * AppCompatImageViews, two TextViews), so bind must pass them in exactly this order or views
   * will be silently swapped.
   */
  private FragmentTradeProtectionWarningBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrier, @NonNull AppCompatTextView subtitleText, @NonNull MaterialCheckBox checkBox,
      @NonNull AppCompatImageView iconLeft, @NonNull AppCompatImageView iconRight,
      @NonNull TextView messageText, @NonNull Button confirmButton, @NonNull Button cancelButton,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.subtitleText = subtitleText;
    this.checkBox = checkBox;
    this.iconLeft = iconLeft;
    this.iconRight = iconRight;
    this.messageText = messageText;
    this.confirmButton = confirmButton;
    this.cancelButton = cancelButton;
    this.titleText = titleText;
  }

  @NonNull
  public static FragmentTradeProtectionWarningBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null,false);
  }

  @NonNull
  public static FragmentTradeProtectionWarningBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while always using false for attachment lets the inflater build layout params
    // from parent, and addView then attaches only when asked. A true attachToParent therefore
    // requires a non-null parent.
    View root = inflater.inflate(LayoutIds.fragment_trade_protection_warning, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTradeProtectionWarningBinding bind(@NonNull View rootView) {
    // Breaking out keeps the id of the failed lookup for the error message.
    int id;
    // Each step stores the id before its lookup, so after a break id holds exactly the failed one.
    // For example, if the barrier is found but the subtitle is not, id is
    // trade_protection_warning_subtitle and no later lookups run.
    missingId: {
      id = ResourceIds.trade_protection_warning_barrier;
      // findChildViewById searches the root's descendants, not the root itself, and returns null
      // when nothing matches.
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = ResourceIds.trade_protection_warning_subtitle;
      AppCompatTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = ResourceIds.trade_protection_warning_check_box;
      MaterialCheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = ResourceIds.trade_protection_warning_icon_left;
      AppCompatImageView iconLeft = ViewBindings.findChildViewById(rootView, id);
      if (iconLeft == null) {
        break missingId;
      }

      id = ResourceIds.trade_protection_warning_icon_right;
      AppCompatImageView iconRight = ViewBindings.findChildViewById(rootView, id);
      if (iconRight == null) {
        break missingId;
      }

      id = ResourceIds.trade_protection_warning_message;
      TextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      id = ResourceIds.trade_protection_warning_confirm_button;
      Button confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = ResourceIds.trade_protection_warning_cancel_button;
      Button cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = ResourceIds.trade_protection_warning_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded; the argument order mirrors the
      // constructor's.
      return new FragmentTradeProtectionWarningBinding((ConstraintLayout) rootView, barrier,
          subtitleText, checkBox, iconLeft, iconRight, messageText, confirmButton, cancelButton,
          titleText);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message. An id
    // unknown to the resources would throw Resources.NotFoundException here instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
