/*
 * Binds a sell inventory banner whose ConstraintLayout root holds two groups. The header group has
 * its own layout, an icon, a title and a subtitle. The footer group has a layout, an icon, a
 * title, a subtitle and a value. inflate creates the tree and passes it to bind. bind looks up all
 * nine children in a fixed header-then-footer order and stops at the first one missing, then
 * throws with its resource name. A returned binding therefore always has all nine fields set, each
 * referring to a view beneath the same root.
 */
package com.garvetor.dmarketmobile.databinding;

import app.resources3.ResourceIds;
import app.resources3.LayoutIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewItemsSellInventoryBannerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Footer fields are looked up after all four header views, so a missing footer view is reported
   * only when the header is complete.
   */
  @NonNull
  public final AppCompatImageView footerIcon;

  @NonNull
  public final ConstraintLayout footerLayout;

  @NonNull
  public final AppCompatTextView footerSubtitle;

  @NonNull
  public final TextView footerTitle;

  @NonNull
  public final TextView footerValue;

  /**
   * headerLayout is the first lookup in bind; if it is absent, no other child is searched and the
   * error names itemsBannerHeaderLayout.
   */
  @NonNull
  public final ConstraintLayout headerLayout;

  @NonNull
  public final AppCompatImageView iconView;

  @NonNull
  public final AppCompatTextView subtitleView;

  @NonNull
  public final TextView titleView;

  /**
   * Parameters run in bind's lookup order (header layout, icon, title, subtitle, then footer
   * layout, icon, title, subtitle, value), not in field order, so bind's final call must list them
   * the same way.
   */
  private ViewItemsSellInventoryBannerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout headerLayout, @NonNull AppCompatImageView iconView,
      @NonNull TextView titleView, @NonNull AppCompatTextView subtitleView,
      @NonNull ConstraintLayout footerLayout, @NonNull AppCompatImageView footerIcon,
      @NonNull TextView footerTitle, @NonNull AppCompatTextView footerSubtitle,
      @NonNull TextView footerValue) {
    this.rootView = rootView;
    this.footerIcon = footerIcon;
    this.footerLayout = footerLayout;
    this.footerSubtitle = footerSubtitle;
    this.footerTitle = footerTitle;
    this.footerValue = footerValue;
    this.headerLayout = headerLayout;
    this.iconView = iconView;
    this.subtitleView = subtitleView;
    this.titleView = titleView;
  }

  @NonNull
  public static ViewItemsSellInventoryBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater uses parent only for layout parameters, with attaching off. The explicit addView
   * runs when attachToParent is true and then needs a non-null parent.
   */
  @NonNull
  public static ViewItemsSellInventoryBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.viewItemsSellInventoryBanner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewItemsSellInventoryBannerBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every one of the nine lookups, so a break leaves it on the failed
    // view. If the header is complete but footerIcon is absent, the exception names
    // itemsBannerFooterIcon and the three later lookups are skipped.
    missingId: {
      id = ResourceIds.itemsBannerHeaderLayout;
      ConstraintLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = ResourceIds.itemsBannerHeaderIcon;
      AppCompatImageView iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      id = ResourceIds.itemsBannerHeaderTitle;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = ResourceIds.itemsBannerHeaderSubtitle;
      AppCompatTextView subtitleView = ViewBindings.findChildViewById(rootView, id);
      if (subtitleView == null) {
        break missingId;
      }

      id = ResourceIds.itemsBannerFooterLayout;
      ConstraintLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }

      id = ResourceIds.itemsBannerFooterIcon;
      AppCompatImageView footerIcon = ViewBindings.findChildViewById(rootView, id);
      if (footerIcon == null) {
        break missingId;
      }

      id = ResourceIds.itemsBannerFooterTitle;
      TextView footerTitle = ViewBindings.findChildViewById(rootView, id);
      if (footerTitle == null) {
        break missingId;
      }

      id = ResourceIds.itemsBannerFooterSubtitle;
      AppCompatTextView footerSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (footerSubtitle == null) {
        break missingId;
      }

      id = ResourceIds.itemsBannerValue;
      TextView footerValue = ViewBindings.findChildViewById(rootView, id);
      if (footerValue == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after every child is found; a root of another
      // type throws a ClassCastException here.
      return new ViewItemsSellInventoryBannerBinding((ConstraintLayout) rootView, headerLayout,
          iconView, titleView, subtitleView, footerLayout, footerIcon, footerTitle, footerSubtitle,
          footerValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
