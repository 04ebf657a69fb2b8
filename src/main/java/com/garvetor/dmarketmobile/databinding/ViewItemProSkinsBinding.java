/*
 * Binds the pro skins item layout, whose root is a ViewFlipper. bind looks up fourteen required
 * children by id in a fixed order: the title and subtitle, the skins list, a series of text
 * fields, the footer row, and the button and action texts. It then uses the root itself as
 * flipper. If any lookup fails, the rest are skipped and a NullPointerException names the missing
 * id. The finished binding is immutable, and getRoot returns the ViewFlipper it was built on.
 */
package com.garvetor.dmarketmobile.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import app.resources3.LayoutIds;
import app.resources3.ResourceIds;

public final class ViewItemProSkinsBinding implements ViewBinding {
  /**
   * Same object as flipper, cast from the view passed to bind.
   */
  @NonNull
  private final ViewFlipper rootView;

  @NonNull
  public final AppCompatTextView actionText;

  @NonNull
  public final AppCompatTextView buttonText;

  @NonNull
  public final AppCompatTextView countText;

  @NonNull
  public final LinearLayout footerLayout;

  /**
   * Not a child: bind assigns the root itself here, so flipper and rootView refer to the same
   * view.
   */
  @NonNull
  public final ViewFlipper flipper;

  @NonNull
  public final AppCompatTextView floatText;

  @NonNull
  public final AppCompatTextView nameText;

  @NonNull
  public final AppCompatTextView patternText;

  @NonNull
  public final AppCompatTextView priceText;

  @NonNull
  public final AppCompatTextView rankText;

  @NonNull
  public final RecyclerView skinsList;

  @NonNull
  public final AppCompatTextView stickerText;

  @NonNull
  public final AppCompatTextView subtitleText;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final AppCompatTextView wearText;

  /**
   * Twelve of the parameters are AppCompatTextViews, so the compiler cannot catch a reordering.
   * bind must pass them in exactly this sequence, which is also the lookup order.
   */
  private ViewItemProSkinsBinding(@NonNull ViewFlipper rootView, @NonNull AppCompatTextView titleText,
      @NonNull AppCompatTextView subtitleText, @NonNull RecyclerView skinsList,
      @NonNull AppCompatTextView priceText, @NonNull AppCompatTextView floatText,
      @NonNull AppCompatTextView nameText, @NonNull AppCompatTextView wearText,
      @NonNull AppCompatTextView patternText, @NonNull AppCompatTextView stickerText,
      @NonNull AppCompatTextView rankText, @NonNull AppCompatTextView countText,
      @NonNull LinearLayout footerLayout, @NonNull AppCompatTextView buttonText,
      @NonNull AppCompatTextView actionText, @NonNull ViewFlipper flipper) {
    this.rootView = rootView;
    this.actionText = actionText;
    this.buttonText = buttonText;
    this.countText = countText;
    this.footerLayout = footerLayout;
    this.flipper = flipper;
    this.floatText = floatText;
    this.nameText = nameText;
    this.patternText = patternText;
    this.priceText = priceText;
    this.rankText = rankText;
    this.skinsList = skinsList;
    this.stickerText = stickerText;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
    this.wearText = wearText;
  }

  @NonNull
  public static ViewItemProSkinsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null,false);
  }

  @NonNull
  public static ViewItemProSkinsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent contributes layout params only. The explicit addView attaches, and it needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(LayoutIds.view_item_pro_skins, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewItemProSkinsBinding bind(@NonNull View rootView) {
    // Breaking out keeps the id of the failed lookup for the error message.
    int id;
    // id is set before each lookup, so after a break it identifies the failure. With the list
    // missing, id is pro_skins_list and the eleven lookups after it never run.
    missingId: {
      id = ResourceIds.pro_skins_title;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ResourceIds.pro_skins_subtitle;
      AppCompatTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = ResourceIds.pro_skins_list;
      RecyclerView skinsList = ViewBindings.findChildViewById(rootView, id);
      if (skinsList == null) {
        break missingId;
      }

      id = ResourceIds.pro_skins_price;
      AppCompatTextView priceText = ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      id = ResourceIds.pro_skins_float;
      AppCompatTextView floatText = ViewBindings.findChildViewById(rootView, id);
      if (floatText == null) {
        break missingId;
      }

      id = ResourceIds.pro_skins_name;
      AppCompatTextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = ResourceIds.pro_skins_wear;
      AppCompatTextView wearText = ViewBindings.findChildViewById(rootView, id);
      if (wearText == null) {
        break missingId;
      }

      id = ResourceIds.pro_skins_pattern;
      AppCompatTextView patternText = ViewBindings.findChildViewById(rootView, id);
      if (patternText == null) {
        break missingId;
      }

      id = ResourceIds.pro_skins_sticker;
      AppCompatTextView stickerText = ViewBindings.findChildViewById(rootView, id);
      if (stickerText == null) {
        break missingId;
      }

      id = ResourceIds.pro_skins_rank;
      AppCompatTextView rankText = ViewBindings.findChildViewById(rootView, id);
      if (rankText == null) {
        break missingId;
      }

      id = ResourceIds.pro_skins_count;
      AppCompatTextView countText = ViewBindings.findChildViewById(rootView, id);
      if (countText == null) {
        break missingId;
      }

      id = ResourceIds.pro_skins_footer;
      LinearLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }

      id = ResourceIds.pro_skins_button;
      AppCompatTextView buttonText = ViewBindings.findChildViewById(rootView, id);
      if (buttonText == null) {
        break missingId;
      }

      id = ResourceIds.pro_skins_action;
      AppCompatTextView actionText = ViewBindings.findChildViewById(rootView, id);
      if (actionText == null) {
        break missingId;
      }

      // The flipper is the root view itself, so it is cast instead of looked up; findChildViewById
      // searches only below the root and would not return it.
      ViewFlipper flipper = (ViewFlipper) rootView;

      // All fourteen children were found. The arguments follow the constructor's parameter order,
      // not the field order.
      return new ViewItemProSkinsBinding((ViewFlipper) rootView, titleText, subtitleText, skinsList,
          priceText, floatText, nameText, wearText, patternText, stickerText, rankText, countText,
          footerLayout, buttonText, actionText, flipper);
    }
    // Converts the failed id to its package:type/entry resource name for the exception message. An
    // id unknown to the resources would throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  public ViewFlipper getRoot() {
    return rootView;
  }
}
