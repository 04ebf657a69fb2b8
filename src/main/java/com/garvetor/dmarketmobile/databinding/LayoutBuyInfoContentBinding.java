/*
 * Builds or wraps the buy info content layout and exposes its twenty-five child views as typed
 * final fields. inflate creates the layout from LayoutIds.layoutBuyInfoContent and hands the
 * result to bind. bind looks up each required child in a fixed order and either constructs the
 * binding or throws a NullPointerException naming the first id it could not find. Seven text views
 * and three image views are found by loops over id arrays from the R class, then passed to the
 * private constructor as arrays whose indices decide which field each view fills. The root must be
 * a ConstraintLayout, since bind casts it.
 */
package com.garvetor.dmarketmobile.databinding;

import app.resources3.ResourceIds;
import app.resources3.LayoutIds;
import com.garvetor.dmarketmobile.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutBuyInfoContentBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout so getRoot returns it with no cast at the call site; bind supplies
   * it by casting the view it was given.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView leftImage;

  @NonNull
  public final ImageView rightImage;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final View topDivider;

  @NonNull
  public final TextView valueText;

  @NonNull
  public final TextView labelText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final View middleDivider;

  @NonNull
  public final TextView amountText;

  @NonNull
  public final TextView feeText;

  @NonNull
  public final ImageView statusImage;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final View bottomDivider;

  @NonNull
  public final TextView footerText;

  /**
   * This field and the next six come from the constructor's texts array, positions 0 through 6 in
   * declaration order.
   */
  @NonNull
  public final TextView steamMarketPriceTotalTitle;

  @NonNull
  public final TextView steamMarketPriceTotalValue;

  @NonNull
  public final TextView dmTotalValue;

  @NonNull
  public final TextView dmTotalDiscountValue;

  @NonNull
  public final TextView totalTitle;

  @NonNull
  public final TextView totalValue;

  @NonNull
  public final TextView refillMessage;

  /**
   * This field and the next two come from the constructor's images array, positions 0 through 2.
   */
  @NonNull
  public final ImageView teamMarketPriceInfoImageView;

  @NonNull
  public final ImageView dmTotalDiscountIcon;

  @NonNull
  public final ImageView dmTotalDiscountInfoImageView;

  @NonNull
  public final View steamMarketPriceDivider;

  /**
   * texts needs at least seven entries and images at least three, ordered as textIds and imageIds
   * in bind. Shorter arrays throw ArrayIndexOutOfBoundsException, and reordered ones fill the
   * wrong fields.
   */
  private LayoutBuyInfoContentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView leftImage, @NonNull ImageView rightImage, @NonNull TextView titleText,
      @NonNull View topDivider, @NonNull TextView valueText, @NonNull TextView labelText,
      @NonNull TextView subtitleText, @NonNull View middleDivider, @NonNull TextView amountText,
      @NonNull TextView feeText, @NonNull ImageView statusImage, @NonNull TextView hintText,
      @NonNull View bottomDivider, @NonNull TextView footerText, @NonNull TextView[] texts,
      @NonNull ImageView[] images, @NonNull View steamMarketPriceDivider) {
    this.rootView = rootView;
    this.leftImage = leftImage;
    this.rightImage = rightImage;
    this.titleText = titleText;
    this.topDivider = topDivider;
    this.valueText = valueText;
    this.labelText = labelText;
    this.subtitleText = subtitleText;
    this.middleDivider = middleDivider;
    this.amountText = amountText;
    this.feeText = feeText;
    this.statusImage = statusImage;
    this.hintText = hintText;
    this.bottomDivider = bottomDivider;
    this.footerText = footerText;
    this.steamMarketPriceTotalTitle = texts[0];
    this.steamMarketPriceTotalValue = texts[1];
    this.dmTotalValue = texts[2];
    this.dmTotalDiscountValue = texts[3];
    this.totalTitle = texts[4];
    this.totalValue = texts[5];
    this.refillMessage = texts[6];
    this.teamMarketPriceInfoImageView = images[0];
    this.dmTotalDiscountIcon = images[1];
    this.dmTotalDiscountInfoImageView = images[2];
    this.steamMarketPriceDivider = steamMarketPriceDivider;
  }

  @NonNull
  public static LayoutBuyInfoContentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBuyInfoContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params suited to
    // parent while leaving the view detached. The inflater then returns the layout's own root,
    // which bind needs; with true it would return parent instead.
    View root = inflater.inflate(LayoutIds.layoutBuyInfoContent, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBuyInfoContentBinding bind(@NonNull View rootView) {
    int id;
    // A break from anywhere in this block, including inside the two loops, skips the return and
    // falls through to the error; id still holds the failed lookup's id.
    missingId: {
      id = ResourceIds.buyInfoLeftImage;
      ImageView leftImage = ViewBindings.findChildViewById(rootView, id);
      if (leftImage == null) {
        break missingId;
      }

      id = ResourceIds.buyInfoRightImage;
      ImageView rightImage = ViewBindings.findChildViewById(rootView, id);
      if (rightImage == null) {
        break missingId;
      }

      id = ResourceIds.buyInfoTitleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ResourceIds.buyInfoTopDivider;
      View topDivider = ViewBindings.findChildViewById(rootView, id);
      if (topDivider == null) {
        break missingId;
      }

      id = ResourceIds.buyInfoValueText;
      TextView valueText = ViewBindings.findChildViewById(rootView, id);
      if (valueText == null) {
        break missingId;
      }

      id = ResourceIds.buyInfoLabelText;
      TextView labelText = ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      id = ResourceIds.buyInfoSubtitleText;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = ResourceIds.buyInfoMiddleDivider;
      View middleDivider = ViewBindings.findChildViewById(rootView, id);
      if (middleDivider == null) {
        break missingId;
      }

      id = ResourceIds.buyInfoAmountText;
      TextView amountText = ViewBindings.findChildViewById(rootView, id);
      if (amountText == null) {
        break missingId;
      }

      id = ResourceIds.buyInfoFeeText;
      TextView feeText = ViewBindings.findChildViewById(rootView, id);
      if (feeText == null) {
        break missingId;
      }

      id = ResourceIds.buyInfoStatusImage;
      ImageView statusImage = ViewBindings.findChildViewById(rootView, id);
      if (statusImage == null) {
        break missingId;
      }

      id = ResourceIds.buyInfoHintText;
      TextView hintText = ViewBindings.findChildViewById(rootView, id);
      if (hintText == null) {
        break missingId;
      }

      id = ResourceIds.buyInfoBottomDivider;
      View bottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (bottomDivider == null) {
        break missingId;
      }

      id = ResourceIds.buyInfoFooterText;
      TextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      // The order must match the constructor's indices: 0 is steamMarketPriceTotalTitle and 6 is
      // refillMessage.
      int[] textIds = {R.id.steamMarketPriceTotalTitle, R.id.steamMarketPriceTotalValue, R.id.dmTotalValue, R.id.dmTotalDiscountValue, R.id.totalTitle, R.id.totalValue, R.id.refillMessage};
      TextView[] texts = new TextView[textIds.length];
      for (int i = 0; i < textIds.length; i++) {
        id = textIds[i];
        // If the refillMessage id at index 6 is missing, the first six texts are filled and the
        // break leaves the block with id set to that id. The message reports it, and the image ids
        // are never looked up.
        texts[i] = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (texts[i] == null) {
          break missingId;
        }
      }

      int[] imageIds = {R.id.teamMarketPriceInfoImageView, R.id.dmTotalDiscountIcon, R.id.dmTotalDiscountInfoImageView};
      ImageView[] images = new ImageView[imageIds.length];
      for (int i = 0; i < imageIds.length; i++) {
        id = imageIds[i];
        images[i] = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (images[i] == null) {
          break missingId;
        }
      }

      id = R.id.steamMarketPriceDivider;
      View steamMarketPriceDivider = ViewBindings.findChildViewById(rootView, id);
      if (steamMarketPriceDivider == null) {
        break missingId;
      }

      // Reached only after all twenty-five lookups succeed. The cast throws ClassCastException if
      // the root given to bind is not a ConstraintLayout.
      return new LayoutBuyInfoContentBinding((ConstraintLayout) rootView, leftImage, rightImage,
          titleText, topDivider, valueText, labelText, subtitleText, middleDivider, amountText,
          feeText, statusImage, hintText, bottomDivider, footerText, texts, images,
          steamMarketPriceDivider);
    }
    // Turns the failed numeric id into a resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
