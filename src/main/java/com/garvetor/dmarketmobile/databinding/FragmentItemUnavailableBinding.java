/*
 * Resolves the fragment_item_unavailable layout into typed fields under a ConstraintLayout root:
 * an icon, a title, a retry button and a message. Either inflate overload ends in bind, and bind
 * can also wrap a root inflated elsewhere. The four lookups run in a fixed order, and the first
 * absent view stops binding with a NullPointerException naming its resource.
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
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentItemUnavailableBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final Button retryButton;

  @NonNull
  public final TextView messageText;

  /**
   * titleText and messageText are both TextView, so the caller must keep argument positions
   * aligned with the parameters.
   */
  private FragmentItemUnavailableBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView icon, @NonNull TextView titleText, @NonNull Button retryButton,
      @NonNull TextView messageText) {
    this.rootView = rootView;
    this.icon = icon;
    this.titleText = titleText;
    this.retryButton = retryButton;
    this.messageText = messageText;
  }

  @NonNull
  public static FragmentItemUnavailableBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentItemUnavailableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToRoot) {
    // Attach stays false here so the returned view is the layout root; when requested, addView
    // below does the attaching.
    final View root = inflater.inflate(LayoutIds.fragment_item_unavailable, parent, false);
    // Requires parent to be non-null when attachToRoot is true.
    if (attachToRoot) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentItemUnavailableBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // The order of these lookups decides which id is reported when more than one view is missing.
    missingId: {
      id = ResourceIds.item_unavailable_icon;
      AppCompatImageView icon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = ResourceIds.item_unavailable_title_text;
      TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ResourceIds.item_unavailable_retry_button;
      Button retryButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (retryButton == null) {
        break missingId;
      }

      id = ResourceIds.item_unavailable_message_text;
      TextView messageText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      return new FragmentItemUnavailableBinding((ConstraintLayout) rootView, icon, titleText,
          retryButton, messageText);
    }
    // Only reached through a break; the id is turned into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Returns the root narrowed to ConstraintLayout.
   */
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
