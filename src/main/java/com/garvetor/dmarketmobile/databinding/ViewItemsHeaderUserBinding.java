/*
 * Wraps a user items header and looks up five children: an icon, three text switchers for title,
 * subtitle and count, and an arrow image. bind checks them one at a time and stops at the first
 * one absent. It then throws with that view's resource name instead of building a partly filled
 * binding. Because the constructor is private and called only from bind, every instance holds all
 * five views.
 */
package com.garvetor.dmarketmobile.databinding;

import app.resources3.ResourceIds;

import android.view.View;
import android.widget.TextSwitcher;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewItemsHeaderUserBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatImageView arrow;

  @NonNull
  public final TextSwitcher count;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final TextSwitcher subtitle;

  @NonNull
  public final TextSwitcher title;

  /**
   * Parameters follow the lookup order in bind (icon, title, subtitle, arrow, count) rather than
   * the field order, so the call at the end of bind and this list must change together.
   */
  private ViewItemsHeaderUserBinding(@NonNull View rootView, @NonNull AppCompatImageView icon,
      @NonNull TextSwitcher title, @NonNull TextSwitcher subtitle,
      @NonNull AppCompatImageView arrow, @NonNull TextSwitcher count) {
    this.rootView = rootView;
    this.arrow = arrow;
    this.count = count;
    this.icon = icon;
    this.subtitle = subtitle;
    this.title = title;
  }

  @NonNull
  public static ViewItemsHeaderUserBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in a fixed order and the first null ends the search. If both subtitle and
    // arrow are missing, only itemsHeaderSubtitle is reported, because arrow is never reached.
    missingId: {
      id = ResourceIds.itemsHeaderIcon;
      AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = ResourceIds.itemsHeaderTitle;
      TextSwitcher title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = ResourceIds.itemsHeaderSubtitle;
      TextSwitcher subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = ResourceIds.itemsHeaderArrow;
      AppCompatImageView arrow = ViewBindings.findChildViewById(rootView, id);
      if (arrow == null) {
        break missingId;
      }

      id = ResourceIds.itemsHeaderCount;
      TextSwitcher count = ViewBindings.findChildViewById(rootView, id);
      if (count == null) {
        break missingId;
      }

      return new ViewItemsHeaderUserBinding(rootView, icon, title, subtitle, arrow, count);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  public View getRoot() {
    return rootView;
  }
}
