/*
 * Gives typed access to the views of the view_item_usd_action_method_wide layout, whose root is a
 * CardView. Callers can inflate the layout through either inflate overload, and both end in bind,
 * or they can pass an already inflated root straight to bind. bind looks up nine child views by id
 * in a fixed order. Only if every one is found does it build an instance whose public fields hold
 * them; the first missing id stops the search and is reported by its resource name. The fields are
 * final, so a binding keeps the same view references for its lifetime.
 */
package com.garvetor.dmarketmobile.databinding;

import app.resources3.ResourceIds;
import app.resources3.LayoutIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.helper.widget.Flow;

import com.facebook.drawee.view.SimpleDraweeView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewItemUsdActionMethodWideBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns it typed as CardView.
   */
  private final CardView rootView;

  public final AppCompatImageView firstIcon;

  public final AppCompatImageView secondIcon;

  public final SimpleDraweeView image;

  public final AppCompatTextView titleText;

  public final Flow flow;

  public final AppCompatImageView badgeIcon;

  public final AppCompatImageView actionIcon;

  public final AppCompatTextView priceText;

  public final AppCompatTextView countText;

  private ViewItemUsdActionMethodWideBinding(CardView rootView,
      AppCompatImageView firstIcon, AppCompatImageView secondIcon,
      SimpleDraweeView image, AppCompatTextView titleText,
      Flow flow, AppCompatImageView badgeIcon,
      AppCompatImageView actionIcon, AppCompatTextView priceText,
      AppCompatTextView countText) {
    this.rootView = rootView;
    this.firstIcon = firstIcon;
    this.secondIcon = secondIcon;
    this.image = image;
    this.titleText = titleText;
    this.flow = flow;
    this.badgeIcon = badgeIcon;
    this.actionIcon = actionIcon;
    this.priceText = priceText;
    this.countText = countText;
  }

  /**
   * Inflates with no parent and without attaching, so the root gets no layout params from a
   * parent; it delegates to the three-argument overload.
   */
  public static ViewItemUsdActionMethodWideBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passes parent to the inflater only so the root can take layout params from it, then attaches
   * by hand with addView when asked. parent must be non-null if attachToParent is true, since
   * addView is called on it.
   */
  public static ViewItemUsdActionMethodWideBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout root itself rather than the
    // parent, which is what bind needs.
    View root = inflater.inflate(LayoutIds.view_item_usd_action_method_wide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup casts to the expected widget type, so a view with the right id but a different
   * class fails with ClassCastException rather than the missing-view exception.
   */
  public static ViewItemUsdActionMethodWideBinding bind(View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // Every break leaves this labeled block with id still set to the lookup that failed. For
    // example, a missing price text skips the count lookup and the constructor, and reaches the
    // throw with id equal to usd_action_method_price_text.
    missingId: {
      id = ResourceIds.usd_action_method_first_icon;
      AppCompatImageView firstIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (firstIcon == null) {
        break missingId;
      }

      id = ResourceIds.usd_action_method_second_icon;
      AppCompatImageView secondIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (secondIcon == null) {
        break missingId;
      }

      id = ResourceIds.usd_action_method_image;
      SimpleDraweeView image = (SimpleDraweeView) ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = ResourceIds.usd_action_method_title_text;
      AppCompatTextView titleText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ResourceIds.usd_action_method_flow;
      Flow flow = (Flow) ViewBindings.findChildViewById(rootView, id);
      if (flow == null) {
        break missingId;
      }

      id = ResourceIds.usd_action_method_badge_icon;
      AppCompatImageView badgeIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (badgeIcon == null) {
        break missingId;
      }

      id = ResourceIds.usd_action_method_action_icon;
      AppCompatImageView actionIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (actionIcon == null) {
        break missingId;
      }

      id = ResourceIds.usd_action_method_price_text;
      AppCompatTextView priceText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      id = ResourceIds.usd_action_method_count_text;
      AppCompatTextView countText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (countText == null) {
        break missingId;
      }

      // Reached only when all nine lookups returned non-null; the root cast requires the layout
      // root to be a CardView.
      return new ViewItemUsdActionMethodWideBinding((CardView) rootView, firstIcon, secondIcon,
          image, titleText, flow, badgeIcon, actionIcon, priceText, countText);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Covariant override of ViewBinding.getRoot, so callers get a CardView without casting.
   */
  @Override
  public CardView getRoot() {
    return rootView;
  }
}
