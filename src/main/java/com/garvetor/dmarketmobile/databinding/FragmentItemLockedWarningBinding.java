/*
 * Resolves the four views of the fragment_item_locked_warning layout under a LinearLayout root: an
 * action button, an icon and two texts. inflate always inflates detached, attaches afterwards if
 * requested, then calls bind. bind looks up each child by id and fails with a NullPointerException
 * naming the first id it misses.
 */
package com.garvetor.dmarketmobile.databinding;

import app.resources3.LayoutIds;
import app.resources3.ResourceIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentItemLockedWarningBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button actionButton;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final TextView titleText;

  /**
   * Only bind invokes this, once all four lookups have succeeded. titleText and messageText share
   * a type, so their argument order must match the parameters.
   */
  private FragmentItemLockedWarningBinding(@NonNull LinearLayout rootView,
      @NonNull Button actionButton, @NonNull AppCompatImageView icon, @NonNull TextView titleText,
      @NonNull TextView messageText) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.icon = icon;
    this.titleText = titleText;
    this.messageText = messageText;
  }

  @NonNull
  public static FragmentItemLockedWarningBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach: the root is returned standalone.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentItemLockedWarningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToRoot) {
    // false keeps the returned view the layout root even when a parent is given; the parent only
    // supplies layout params.
    final View root = inflater.inflate(LayoutIds.fragment_item_locked_warning, parent, false);
    // With true, parent must be non-null because addView is called on it.
    if (attachToRoot) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentItemLockedWarningBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // Lookups run in this order and the first null exits the block; id then holds that view's id
    // for the error below.
    missingId: {
      id = ResourceIds.item_locked_warning_action_button;
      Button actionButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = ResourceIds.item_locked_warning_icon;
      AppCompatImageView icon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = ResourceIds.item_locked_warning_title_text;
      TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ResourceIds.item_locked_warning_message_text;
      TextView messageText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      // The root must be a LinearLayout; otherwise this cast throws ClassCastException.
      return new FragmentItemLockedWarningBinding((LinearLayout) rootView, actionButton, icon,
          titleText, messageText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }
}
