/*
 * Wraps an already-built action bar view tree and exposes nine of its child widgets as typed
 * public fields. There is no inflate method here, so callers hand bind a root view they created
 * themselves. bind looks up each child by resource id in a fixed order and either returns a fully
 * populated binding or throws, naming the first id it could not find.
 */
package com.garvetor.dmarketmobile.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextSwitcher;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.garvetor.dmarketmobile.presentation.view.RoundRectImageView;
import com.google.android.material.tabs.TabLayout;

import app.resources3.ResourceIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewActionBarBinding implements ViewBinding {
  /**
   * Kept as a plain View because the root's concrete type is never cast or checked; getRoot
   * returns exactly the object passed to bind.
   */
  private final View root;

  public final AppCompatImageView leftIcon;

  public final AppCompatTextView title;

  public final TextSwitcher switcher;

  public final AppCompatImageView rightIcon;

  public final FrameLayout container;

  public final RoundRectImageView avatar;

  public final AppCompatImageView favoriteIcon;

  public final TabLayout tabs;

  public final AppCompatTextView subtitle;

  private ViewActionBarBinding(View root, AppCompatImageView leftIcon, AppCompatTextView title,
      TextSwitcher switcher, AppCompatImageView rightIcon, FrameLayout container,
      RoundRectImageView avatar, AppCompatImageView favoriteIcon, TabLayout tabs,
      AppCompatTextView subtitle) {
    this.root = root;
    this.leftIcon = leftIcon;
    this.title = title;
    this.switcher = switcher;
    this.rightIcon = rightIcon;
    this.container = container;
    this.avatar = avatar;
    this.favoriteIcon = favoriteIcon;
    this.tabs = tabs;
    this.subtitle = subtitle;
  }

  @Override
  public View getRoot() {
    return root;
  }

  /**
   * All nine children are required: a null from any lookup stops the chain, so a returned binding
   * never has a null field.
   */
  public static ViewActionBarBinding bind(View rootView) {
    // Holds the id of the lookup in progress; each step overwrites it just before searching, so
    // after the block is left it is the id that failed.
    int id;
    // Falling out of this labeled block, rather than returning, is the only path to the error
    // below. For example, if leftIcon and title are found but switcher is not, id still equals
    // action_bar_switcher when control reaches the throw.
    missingId: {
      id = ResourceIds.action_bar_left_icon;
      AppCompatImageView leftIcon = ViewBindings.findChildViewById(rootView, id);
      if (leftIcon != null) {
        id = ResourceIds.action_bar_title;
        AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
        if (title != null) {
          id = ResourceIds.action_bar_switcher;
          TextSwitcher switcher = ViewBindings.findChildViewById(rootView, id);
          if (switcher != null) {
            id = ResourceIds.action_bar_right_icon;
            AppCompatImageView rightIcon = ViewBindings.findChildViewById(rootView, id);
            if (rightIcon != null) {
              id = ResourceIds.action_bar_container;
              FrameLayout container = ViewBindings.findChildViewById(rootView, id);
              if (container != null) {
                id = ResourceIds.action_bar_avatar;
                RoundRectImageView avatar = ViewBindings.findChildViewById(rootView, id);
                if (avatar != null) {
                  id = ResourceIds.action_bar_favorite_icon;
                  AppCompatImageView favoriteIcon = ViewBindings.findChildViewById(rootView, id);
                  if (favoriteIcon != null) {
                    id = ResourceIds.action_bar_tabs;
                    TabLayout tabs = ViewBindings.findChildViewById(rootView, id);
                    if (tabs != null) {
                      id = ResourceIds.action_bar_subtitle;
                      AppCompatTextView subtitle = ViewBindings.findChildViewById(rootView, id);
                      if (subtitle != null) {
                        return new ViewActionBarBinding(rootView, leftIcon, title, switcher, rightIcon, container, avatar, favoriteIcon, tabs, subtitle);
                      }
                    }
                  }
                }
              }
            }
          }
        }
      }
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message says
    // which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
