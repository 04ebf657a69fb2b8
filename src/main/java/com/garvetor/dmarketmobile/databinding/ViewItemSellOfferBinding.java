/*
 * Binds the sell-offer layout: a ConstraintLayout root whose named descendants are found by
 * resource id and stored as public fields. The inflate overloads build the view tree and pass its
 * root to bind. bind casts the root, runs 33 child lookups in a fixed order, and either builds the
 * binding or throws a NullPointerException naming the first id it could not find. Several public
 * fields have names that differ from the ids that fill them, so the id for each such field is
 * noted beside it. The root is exposed twice, as container and through getRoot.
 */
package com.garvetor.dmarketmobile.databinding;

import app.resources3.ResourceIds;
import app.resources3.LayoutIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.garvetor.dmarketmobile.presentation.view.ItemView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewItemSellOfferBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  /**
   * The root view itself, the same object getRoot returns; no lookup is done for it.
   */
  @NonNull
  public final ConstraintLayout container;

  /**
   * Holds the view found by id sellOfferHeaderImage.
   */
  @NonNull
  public final AppCompatImageView image;

  /**
   * Holds the view found by id sellOfferHeaderLayout.
   */
  @NonNull
  public final ConstraintLayout optionsLayout;

  /**
   * Holds the view found by id sellOfferExpandImage.
   */
  @NonNull
  public final ImageView offerDetailsMoreImageView;

  /**
   * Holds the view found by id sellOfferExpandToggle.
   */
  @NonNull
  public final ToggleButton toggle;

  /**
   * Holds the view found by id sellOfferHeaderTitle.
   */
  @NonNull
  public final AppCompatTextView offerSellDetailsTypeTextView;

  @NonNull
  public final AppCompatTextView headerSubtitle;

  @NonNull
  public final Barrier barrier;

  /**
   * Holds the view found by id sellOfferWarningImage.
   */
  @NonNull
  public final AppCompatImageView badgeImage;

  /**
   * Holds the view found by id sellOfferWarningTitle.
   */
  @NonNull
  public final AppCompatTextView offerOffersOnMarketplacePriceLabelTextView;

  /**
   * Holds the view found by id sellOfferWarningText.
   */
  @NonNull
  public final AppCompatTextView amountText;

  /**
   * Holds the Group found by id sellOfferWarningGroup.
   */
  @NonNull
  public final Group offerInstantMarketPriceViewGroup;

  @NonNull
  public final ItemView itemView;

  /**
   * Holds the view found by id sellOfferItemTitle.
   */
  @NonNull
  public final AppCompatTextView maxText;

  @NonNull
  public final AppCompatTextView itemSubtitle;

  @NonNull
  public final View divider;

  /**
   * Holds the view found by id sellOfferPriceLabel.
   */
  @NonNull
  public final AppCompatTextView offerExteriorLabelTextView;

  /**
   * Holds the view found by id sellOfferPriceValue.
   */
  @NonNull
  public final AppCompatTextView subtitleText;

  /**
   * Holds the view found by id sellOfferFeeLabel.
   */
  @NonNull
  public final AppCompatTextView offerRarityLabelTextView;

  /**
   * Holds the view found by id sellOfferFeeValue.
   */
  @NonNull
  public final AppCompatTextView totalText;

  /**
   * Holds the view found by id sellOfferTotalLabel.
   */
  @NonNull
  public final AppCompatTextView offerSteamMarketPriceLabelTextView;

  /**
   * A LinearLayout found by id sellOfferDetailsLayout.
   */
  @NonNull
  public final LinearLayout offerDetailsConstraintLayout;

  /**
   * Holds the view found by id sellOfferTotalValue.
   */
  @NonNull
  public final AppCompatTextView hintLabel;

  @NonNull
  public final FrameLayout inputContainer;

  @NonNull
  public final TextView inputLabel;

  @NonNull
  public final TextInputEditText priceInput;

  /**
   * Holds the view found by id sellOfferPriceHint.
   */
  @NonNull
  public final AppCompatTextView hintText;

  /**
   * Holds the layout found by id sellOfferPriceInputLayout.
   */
  @NonNull
  public final TextInputLayout offerSellingPriceInputLayout;

  /**
   * Holds the Group found by id sellOfferExtraGroup.
   */
  @NonNull
  public final Group offerSellingPriceViewGroup;

  /**
   * Holds the view found by id sellOfferExtraTitle.
   */
  @NonNull
  public final AppCompatTextView offerSellingFeeTextView;

  /**
   * Holds the view found by id sellOfferExtraLabel.
   */
  @NonNull
  public final AppCompatTextView offerMinListedPriceLabelTextView;

  /**
   * Holds the view found by id sellOfferExtraValue.
   */
  @NonNull
  public final AppCompatTextView secondaryText;

  /**
   * Holds the input found by id sellOfferAmountInput.
   */
  @NonNull
  public final TextInputEditText quantityInput;

  /**
   * Holds the layout found by id sellOfferAmountInputLayout.
   */
  @NonNull
  public final TextInputLayout quantityLayout;

  private ViewItemSellOfferBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout offerContainer, @NonNull AppCompatImageView headerImage,
      @NonNull ConstraintLayout headerLayout, @NonNull ImageView expandImage,
      @NonNull ToggleButton expandToggle, @NonNull AppCompatTextView headerTitle,
      @NonNull AppCompatTextView headerSubtitle, @NonNull Barrier barrier,
      @NonNull AppCompatImageView warningImage, @NonNull AppCompatTextView warningTitle,
      @NonNull AppCompatTextView warningText, @NonNull Group warningGroup,
      @NonNull ItemView itemView, @NonNull AppCompatTextView itemTitle,
      @NonNull AppCompatTextView itemSubtitle, @NonNull View divider,
      @NonNull AppCompatTextView priceLabel, @NonNull AppCompatTextView priceValue,
      @NonNull AppCompatTextView feeLabel, @NonNull AppCompatTextView feeValue,
      @NonNull AppCompatTextView totalLabel, @NonNull LinearLayout detailsLayout,
      @NonNull AppCompatTextView totalValue, @NonNull FrameLayout inputContainer,
      @NonNull TextView inputLabel, @NonNull TextInputEditText priceInput,
      @NonNull AppCompatTextView priceHint, @NonNull TextInputLayout priceInputLayout,
      @NonNull Group extraGroup, @NonNull AppCompatTextView extraTitle,
      @NonNull AppCompatTextView extraLabel, @NonNull AppCompatTextView extraValue,
      @NonNull TextInputEditText amountInput, @NonNull TextInputLayout amountInputLayout) {
    // Parameters arrive in bind's lookup order and are stored under the field names above. Many
    // parameters share the type AppCompatTextView, so swapping two still compiles. When a view is
    // added, the parameter list, this block and the return call in bind must keep the same order.
    this.rootView = rootView;
    this.container = offerContainer;
    this.image = headerImage;
    this.optionsLayout = headerLayout;
    this.offerDetailsMoreImageView = expandImage;
    this.toggle = expandToggle;
    this.offerSellDetailsTypeTextView = headerTitle;
    this.headerSubtitle = headerSubtitle;
    this.barrier = barrier;
    this.badgeImage = warningImage;
    this.offerOffersOnMarketplacePriceLabelTextView = warningTitle;
    this.amountText = warningText;
    this.offerInstantMarketPriceViewGroup = warningGroup;
    this.itemView = itemView;
    this.maxText = itemTitle;
    this.itemSubtitle = itemSubtitle;
    this.divider = divider;
    this.offerExteriorLabelTextView = priceLabel;
    this.subtitleText = priceValue;
    this.offerRarityLabelTextView = feeLabel;
    this.totalText = feeValue;
    this.offerSteamMarketPriceLabelTextView = totalLabel;
    this.offerDetailsConstraintLayout = detailsLayout;
    this.hintLabel = totalValue;
    this.inputContainer = inputContainer;
    this.inputLabel = inputLabel;
    this.priceInput = priceInput;
    this.hintText = priceHint;
    this.offerSellingPriceInputLayout = priceInputLayout;
    this.offerSellingPriceViewGroup = extraGroup;
    this.offerSellingFeeTextView = extraTitle;
    this.offerMinListedPriceLabelTextView = extraLabel;
    this.secondaryText = extraValue;
    this.quantityInput = amountInput;
    this.quantityLayout = amountInputLayout;
  }

  /**
   * Passes a null parent and false, so the view is never attached and gets no layout parameters
   * from a parent.
   */
  @NonNull
  public static ViewItemSellOfferBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewItemSellOfferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so parent only shapes layout parameters. addView then attaches it, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(LayoutIds.viewItemSellOffer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewItemSellOfferBinding bind(@NonNull View rootView) {
    // The cast runs before any lookup, so a root that is not a ConstraintLayout fails with
    // ClassCastException before any id is checked. This same object later fills both rootView and
    // container.
    ConstraintLayout offerContainer = (ConstraintLayout) rootView;
    // id is reassigned before each lookup so that after a break it still holds the id of the view
    // that was not found.
    int id;
    // The first null lookup breaks out of this block, so only one missing id is ever reported. For
    // example, if both sellOfferBarrier and sellOfferDivider are absent, the barrier id is
    // reported, because barrier is looked up seventh and divider fifteenth.
    missingId: {
      id = ResourceIds.sellOfferHeaderImage;
      // findChildViewById is generic, so the cast to the local's declared type happens at this
      // assignment. A view of the wrong class with a matching id throws ClassCastException here
      // instead of producing null.
      AppCompatImageView headerImage = ViewBindings.findChildViewById(rootView, id);
      if (headerImage == null) {
        break missingId;
      }

      id = ResourceIds.sellOfferHeaderLayout;
      ConstraintLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = ResourceIds.sellOfferExpandImage;
      ImageView expandImage = ViewBindings.findChildViewById(rootView, id);
      if (expandImage == null) {
        break missingId;
      }

      id = ResourceIds.sellOfferExpandToggle;
      ToggleButton expandToggle = ViewBindings.findChildViewById(rootView, id);
      if (expandToggle == null) {
        break missingId;
      }

      id = ResourceIds.sellOfferHeaderTitle;
      AppCompatTextView headerTitle = ViewBindings.findChildViewById(rootView, id);
      if (headerTitle == null) {
        break missingId;
      }

      id = ResourceIds.sellOfferHeaderSubtitle;
      AppCompatTextView headerSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (headerSubtitle == null) {
        break missingId;
      }

      id = ResourceIds.sellOfferBarrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = ResourceIds.sellOfferWarningImage;
      AppCompatImageView warningImage = ViewBindings.findChildViewById(rootView, id);
      if (warningImage == null) {
        break missingId;
      }

      id = ResourceIds.sellOfferWarningTitle;
      AppCompatTextView warningTitle = ViewBindings.findChildViewById(rootView, id);
      if (warningTitle == null) {
        break missingId;
      }

      id = ResourceIds.sellOfferWarningText;
      AppCompatTextView warningText = ViewBindings.findChildViewById(rootView, id);
      if (warningText == null) {
        break missingId;
      }

      id = ResourceIds.sellOfferWarningGroup;
      Group warningGroup = ViewBindings.findChildViewById(rootView, id);
      if (warningGroup == null) {
        break missingId;
      }

      id = ResourceIds.sellOfferItemView;
      ItemView itemView = ViewBindings.findChildViewById(rootView, id);
      if (itemView == null) {
        break missingId;
      }

      id = ResourceIds.sellOfferItemTitle;
      AppCompatTextView itemTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemTitle == null) {
        break missingId;
      }

      id = ResourceIds.sellOfferItemSubtitle;
      AppCompatTextView itemSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (itemSubtitle == null) {
        break missingId;
      }

      id = ResourceIds.sellOfferDivider;
      // Fetched as a plain View, so any view class carrying this id satisfies the lookup.
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = ResourceIds.sellOfferPriceLabel;
      AppCompatTextView priceLabel = ViewBindings.findChildViewById(rootView, id);
      if (priceLabel == null) {
        break missingId;
      }

      id = ResourceIds.sellOfferPriceValue;
      AppCompatTextView priceValue = ViewBindings.findChildViewById(rootView, id);
      if (priceValue == null) {
        break missingId;
      }

      id = ResourceIds.sellOfferFeeLabel;
      AppCompatTextView feeLabel = ViewBindings.findChildViewById(rootView, id);
      if (feeLabel == null) {
        break missingId;
      }

      id = ResourceIds.sellOfferFeeValue;
      AppCompatTextView feeValue = ViewBindings.findChildViewById(rootView, id);
      if (feeValue == null) {
        break missingId;
      }

      id = ResourceIds.sellOfferTotalLabel;
      AppCompatTextView totalLabel = ViewBindings.findChildViewById(rootView, id);
      if (totalLabel == null) {
        break missingId;
      }

      id = ResourceIds.sellOfferDetailsLayout;
      LinearLayout detailsLayout = ViewBindings.findChildViewById(rootView, id);
      if (detailsLayout == null) {
        break missingId;
      }

      id = ResourceIds.sellOfferTotalValue;
      AppCompatTextView totalValue = ViewBindings.findChildViewById(rootView, id);
      if (totalValue == null) {
        break missingId;
      }

      id = ResourceIds.sellOfferInputContainer;
      FrameLayout inputContainer = ViewBindings.findChildViewById(rootView, id);
      if (inputContainer == null) {
        break missingId;
      }

      id = ResourceIds.sellOfferInputLabel;
      TextView inputLabel = ViewBindings.findChildViewById(rootView, id);
      if (inputLabel == null) {
        break missingId;
      }

      id = ResourceIds.sellOfferPriceInput;
      TextInputEditText priceInput = ViewBindings.findChildViewById(rootView, id);
      if (priceInput == null) {
        break missingId;
      }

      id = ResourceIds.sellOfferPriceHint;
      AppCompatTextView priceHint = ViewBindings.findChildViewById(rootView, id);
      if (priceHint == null) {
        break missingId;
      }

      id = ResourceIds.sellOfferPriceInputLayout;
      TextInputLayout priceInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (priceInputLayout == null) {
        break missingId;
      }

      id = ResourceIds.sellOfferExtraGroup;
      Group extraGroup = ViewBindings.findChildViewById(rootView, id);
      if (extraGroup == null) {
        break missingId;
      }

      id = ResourceIds.sellOfferExtraTitle;
      AppCompatTextView extraTitle = ViewBindings.findChildViewById(rootView, id);
      if (extraTitle == null) {
        break missingId;
      }

      id = ResourceIds.sellOfferExtraLabel;
      AppCompatTextView extraLabel = ViewBindings.findChildViewById(rootView, id);
      if (extraLabel == null) {
        break missingId;
      }

      id = ResourceIds.sellOfferExtraValue;
      AppCompatTextView extraValue = ViewBindings.findChildViewById(rootView, id);
      if (extraValue == null) {
        break missingId;
      }

      id = ResourceIds.sellOfferAmountInput;
      TextInputEditText amountInput = ViewBindings.findChildViewById(rootView, id);
      if (amountInput == null) {
        break missingId;
      }

      id = ResourceIds.sellOfferAmountInputLayout;
      TextInputLayout amountInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (amountInputLayout == null) {
        break missingId;
      }

      // Reached only when all 33 lookups returned non-null views. offerContainer is passed twice,
      // filling both the private root and the public container field.
      return new ViewItemSellOfferBinding(offerContainer, offerContainer, headerImage,
          headerLayout, expandImage, expandToggle, headerTitle, headerSubtitle, barrier,
          warningImage, warningTitle, warningText, warningGroup, itemView, itemTitle,
          itemSubtitle, divider, priceLabel, priceValue, feeLabel, feeValue, totalLabel,
          detailsLayout, totalValue, inputContainer, inputLabel, priceInput, priceHint,
          priceInputLayout, extraGroup, extraTitle, extraLabel, extraValue, amountInput,
          amountInputLayout);
    }
    // getResourceName gives the package:type/entry name of the last id assigned, which is the one
    // whose lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Returns the same object as container.
   */
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
