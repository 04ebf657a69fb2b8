/*
 * Binds a navigation header laid out in a LinearLayout, exposing an avatar image view, a name text
 * and a divider. The inflate overloads load view_home_navigation_header and pass it to bind, and
 * bind also accepts a view inflated elsewhere. bind looks up the avatar, the name and the divider
 * in that order and builds the binding only when all three are present.
 */
package com.garvetor.dmarketmobile.databinding;

import app.resources3.LayoutIds;
import app.resources3.ResourceIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;

import com.facebook.drawee.view.SimpleDraweeView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewHomeNavigationHeaderBinding implements ViewBinding {
  public final SimpleDraweeView avatarView;

  /**
   * Typed as a plain View, so any view class under navigationHeaderDivider is accepted.
   */
  public final View dividerView;

  public final AppCompatTextView nameView;

  private ViewHomeNavigationHeaderBinding(LinearLayout rootView, SimpleDraweeView avatarView,
      AppCompatTextView nameView, View dividerView) {
    this.rootView = rootView;
    this.avatarView = avatarView;
    this.nameView = nameView;
    this.dividerView = dividerView;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ViewHomeNavigationHeaderBinding bind(View rootView) {
    int id;
    id = ResourceIds.navigationHeaderAvatar;
    SimpleDraweeView avatarView = ViewBindings.findChildViewById(rootView, id);
    if (avatarView != null) {
      id = ResourceIds.navigationHeaderName;
      AppCompatTextView nameView = ViewBindings.findChildViewById(rootView, id);
      if (nameView != null) {
        id = ResourceIds.navigationHeaderDivider;
        View dividerView = ViewBindings.findChildViewById(rootView, id);
        if (dividerView != null) {
          // Casting to LinearLayout requires the root to be a LinearLayout or a subclass of it;
          // otherwise ClassCastException is thrown here, after all three lookups have succeeded.
          return new ViewHomeNavigationHeaderBinding((LinearLayout)rootView, avatarView, nameView,dividerView);
        }
      }
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static ViewHomeNavigationHeaderBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ViewHomeNavigationHeaderBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params. The view is added to it afterwards only when
    // attachToParent is true, so with false the returned root stays detached.
    View view = inflater.inflate(LayoutIds.view_home_navigation_header, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  private final LinearLayout rootView;
}
