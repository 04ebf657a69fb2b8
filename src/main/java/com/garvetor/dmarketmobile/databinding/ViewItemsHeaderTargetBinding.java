/*
 * Binds a target items header that is already inflated, exposing its icon and title switcher as
 * final fields. It uses the same two identifiers, in the same order, as the offer header binding.
 * bind either returns a binding whose fields are all non-null or throws for the first view it
 * cannot find.
 */
package com.garvetor.dmarketmobile.databinding;

import app.resources3.ResourceIds;

import android.view.View;
import android.widget.TextSwitcher;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewItemsHeaderTargetBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final TextSwitcher switcher;

  private ViewItemsHeaderTargetBinding(@NonNull View rootView, @NonNull AppCompatImageView icon,
      @NonNull TextSwitcher switcher) {
    this.rootView = rootView;
    this.icon = icon;
    this.switcher = switcher;
  }

  @NonNull
  public static ViewItemsHeaderTargetBinding bind(@NonNull View rootView) {
    int id;
    // Leaving this block by break skips the return and reaches the throw below. id then still
    // names the lookup that came back null, so an absent icon reports itemsHeaderIcon even though
    // the title was never looked up.
    missingId: {
      id = ResourceIds.itemsHeaderIcon;
      AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = ResourceIds.itemsHeaderTitle;
      TextSwitcher switcher = ViewBindings.findChildViewById(rootView, id);
      if (switcher == null) {
        break missingId;
      }

      return new ViewItemsHeaderTargetBinding(rootView, icon, switcher);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  public View getRoot() {
    return rootView;
  }
}
