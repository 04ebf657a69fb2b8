/*
 * Binds the soft-ban info layout, a LinearLayout root with one action button. Either inflate
 * overload inflates the layout and passes it to bind, which resolves the button by id and reuses
 * the root as the container field, throwing a NullPointerException naming the button's id if it is
 * absent.
 */
package com.garvetor.dmarketmobile.databinding;

import app.resources3.LayoutIds;
import app.resources3.ResourceIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentSoftBanInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button actionButton;

  /**
   * Same object as rootView: bind sets it from the root rather than finding it by id.
   */
  @NonNull
  public final LinearLayout container;

  private FragmentSoftBanInfoBinding(@NonNull LinearLayout rootView,
      @NonNull Button actionButton, @NonNull LinearLayout container) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.container = container;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSoftBanInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSoftBanInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root only supplies layout params; attachment, when asked for, happens through addView below.
    View view = inflater.inflate(LayoutIds.fragmentSoftBanInfo, root, false);
    if (attachToRoot) {
      root.addView(view);
    }
    return bind(view);
  }

  @NonNull
  public static FragmentSoftBanInfoBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    missingId: {
      id = ResourceIds.actionButton;
      Button actionButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      LinearLayout container = (LinearLayout) rootView;

      // A root that is not a LinearLayout fails with ClassCastException at the casts, not with the
      // missing-view message.
      return new FragmentSoftBanInfoBinding((LinearLayout) rootView, actionButton, container);
    }

    // With only one lookup in bind, id here is always ResourceIds.actionButton.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
