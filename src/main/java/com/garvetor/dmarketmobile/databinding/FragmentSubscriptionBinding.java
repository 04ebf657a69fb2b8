/*
 * Binds the 17 required views of a layout, among them an action bar, columns of text and icons, a
 * card, four label texts, a notice and a button, to typed final fields. inflate builds the view
 * tree from the layout resource and passes its root to bind. bind looks up each ID in declaration
 * order and calls the private constructor only after every lookup has returned a view. If any ID
 * is absent, bind throws with the resource name of the first missing one, and no binding is
 * created.
 */
package com.garvetor.dmarketmobile.databinding;

import app.resources3.LayoutIds;
import app.resources3.ResourceIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garvetor.dmarketmobile.presentation.view.ActionBarView;
import com.garvetor.dmarketmobile.presentation.view.LoadingView;
import com.google.android.material.button.MaterialButton;

/**
 * Holds only view references, all final and set once; it adds no state or behaviour of its own.
 */
public final class FragmentSubscriptionBinding implements ViewBinding {
  /**
   * Private and returned by getRoot; bind casts the root to ConstraintLayout before storing it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ActionBarView actionBar;

  @NonNull
  public final AppCompatTextView columnTitle;

  @NonNull
  public final AppCompatTextView columnSubtitle;

  @NonNull
  public final AppCompatImageView columnTitleIcon;

  @NonNull
  public final AppCompatImageView columnSubtitleIcon;

  @NonNull
  public final AppCompatImageView columnCountIcon;

  @NonNull
  public final AppCompatTextView columnPrice;

  @NonNull
  public final AppCompatTextView columnPeriod;

  /**
   * A CardView found by ID alone; the binding does not record which of the other views sit inside
   * it.
   */
  @NonNull
  public final CardView cardInfo;

  @NonNull
  public final AppCompatTextView tvLabelSubscriptionPrice;

  @NonNull
  public final AppCompatTextView tvLabelDiscount;

  @NonNull
  public final AppCompatTextView tvLabelAutoRenew;

  @NonNull
  public final AppCompatTextView tvLabelExpiresOn;

  @NonNull
  public final LoadingView loadingView;

  /**
   * Typed as a plain View, so only View methods are reachable through it.
   */
  @NonNull
  public final View separator;

  @NonNull
  public final AppCompatTextView textNotice;

  @NonNull
  public final MaterialButton btSubscribe;

  /**
   * Private, so bind is the only way in; it receives 17 views plus the root, all checked for null.
   */
  private FragmentSubscriptionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ActionBarView actionBar, @NonNull AppCompatTextView columnTitle,
      @NonNull AppCompatTextView columnSubtitle, @NonNull AppCompatImageView columnTitleIcon,
      @NonNull AppCompatImageView columnSubtitleIcon, @NonNull AppCompatImageView columnCountIcon,
      @NonNull AppCompatTextView columnPrice, @NonNull AppCompatTextView columnPeriod,
      @NonNull CardView cardInfo, @NonNull AppCompatTextView tvLabelSubscriptionPrice,
      @NonNull AppCompatTextView tvLabelDiscount, @NonNull AppCompatTextView tvLabelAutoRenew,
      @NonNull AppCompatTextView tvLabelExpiresOn, @NonNull LoadingView loadingView,
      @NonNull View separator, @NonNull AppCompatTextView textNotice,
      @NonNull MaterialButton btSubscribe) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.columnTitle = columnTitle;
    this.columnSubtitle = columnSubtitle;
    this.columnTitleIcon = columnTitleIcon;
    this.columnSubtitleIcon = columnSubtitleIcon;
    this.columnCountIcon = columnCountIcon;
    this.columnPrice = columnPrice;
    this.columnPeriod = columnPeriod;
    this.cardInfo = cardInfo;
    this.tvLabelSubscriptionPrice = tvLabelSubscriptionPrice;
    this.tvLabelDiscount = tvLabelDiscount;
    this.tvLabelAutoRenew = tvLabelAutoRenew;
    this.tvLabelExpiresOn = tvLabelExpiresOn;
    this.loadingView = loadingView;
    this.separator = separator;
    this.textNotice = textNotice;
    this.btSubscribe = btSubscribe;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSubscriptionBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout parameters from a container and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSubscriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the method gets back the layout's root, and parent
    // only supplies layout parameters.
    View root = inflater.inflate(LayoutIds.fragment_subscription, parent, false);
    if (attachToParent) {
      // Manual attach; requires a non-null parent whenever attachToParent is true, or a
      // NullPointerException is thrown.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSubscriptionBinding bind(@NonNull View rootView) {
    // Declared before the block so that after a break it still names the lookup that failed.
    int id;
    // Any missing view breaks out to the error below.
    missingId: {
      // Lookups run in field order and each assigns id first. If the card's ID were missing, eight
      // views would already be found, the break would leave id at the card's ID, and the remaining
      // eight lookups would not run.
      id = ResourceIds.subscription_action_bar;
      // findChildViewById returns null for an absent ID; its result is cast to the variable's
      // type, so a view of the wrong class under the ID throws ClassCastException instead.
      ActionBarView actionBar = ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }

      id = ResourceIds.subscription_column_title;
      AppCompatTextView columnTitle = ViewBindings.findChildViewById(rootView, id);
      if (columnTitle == null) {
        break missingId;
      }

      id = ResourceIds.subscription_column_subtitle;
      AppCompatTextView columnSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (columnSubtitle == null) {
        break missingId;
      }

      id = ResourceIds.subscription_column_title_icon;
      AppCompatImageView columnTitleIcon = ViewBindings.findChildViewById(rootView, id);
      if (columnTitleIcon == null) {
        break missingId;
      }

      id = ResourceIds.subscription_column_subtitle_icon;
      AppCompatImageView columnSubtitleIcon = ViewBindings.findChildViewById(rootView, id);
      if (columnSubtitleIcon == null) {
        break missingId;
      }

      id = ResourceIds.subscription_column_count_icon;
      AppCompatImageView columnCountIcon = ViewBindings.findChildViewById(rootView, id);
      if (columnCountIcon == null) {
        break missingId;
      }

      id = ResourceIds.subscription_column_price;
      AppCompatTextView columnPrice = ViewBindings.findChildViewById(rootView, id);
      if (columnPrice == null) {
        break missingId;
      }

      id = ResourceIds.subscription_column_period;
      AppCompatTextView columnPeriod = ViewBindings.findChildViewById(rootView, id);
      if (columnPeriod == null) {
        break missingId;
      }

      id = ResourceIds.subscription_card_info;
      CardView cardInfo = ViewBindings.findChildViewById(rootView, id);
      if (cardInfo == null) {
        break missingId;
      }

      id = ResourceIds.subscription_tv_label_subscription_price;
      AppCompatTextView tvLabelSubscriptionPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelSubscriptionPrice == null) {
        break missingId;
      }

      id = ResourceIds.subscription_tv_label_discount;
      AppCompatTextView tvLabelDiscount = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelDiscount == null) {
        break missingId;
      }

      id = ResourceIds.subscription_tv_label_auto_renew;
      AppCompatTextView tvLabelAutoRenew = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelAutoRenew == null) {
        break missingId;
      }

      id = ResourceIds.subscription_tv_label_expires_on;
      AppCompatTextView tvLabelExpiresOn = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelExpiresOn == null) {
        break missingId;
      }

      id = ResourceIds.subscription_loading_view;
      LoadingView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = ResourceIds.subscription_separator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = ResourceIds.subscription_text_notice;
      AppCompatTextView textNotice = ViewBindings.findChildViewById(rootView, id);
      if (textNotice == null) {
        break missingId;
      }

      id = ResourceIds.subscription_bt_subscribe;
      MaterialButton btSubscribe = ViewBindings.findChildViewById(rootView, id);
      if (btSubscribe == null) {
        break missingId;
      }

      // Reached only when all 17 views were found; the cast requires the layout's root element to
      // be a ConstraintLayout.
      return new FragmentSubscriptionBinding((ConstraintLayout) rootView, actionBar,
          columnTitle, columnSubtitle, columnTitleIcon, columnSubtitleIcon, columnCountIcon,
          columnPrice, columnPeriod, cardInfo, tvLabelSubscriptionPrice, tvLabelDiscount,
          tvLabelAutoRenew, tvLabelExpiresOn, loadingView, separator, textNotice, btSubscribe);
    }
    // Converts the failing numeric ID into its resource name so the exception message identifies
    // the view.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning null, which keeps bind's @NonNull result; the constructor is
    // skipped on this path.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
