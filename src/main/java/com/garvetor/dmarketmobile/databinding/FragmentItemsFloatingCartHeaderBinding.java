/*
 * Binds the floating cart header layout, whose root is a MotionLayout, to typed fields. inflate
 * creates the tree and passes its root to bind. bind casts the root first, then looks up seven
 * descendant views by id in a fixed order, and builds the holder only if every one is found.
 * rootView and cartHeader end up as the same MotionLayout instance. Any missing child makes bind
 * throw a NullPointerException naming the first missing resource.
 */
package com.garvetor.dmarketmobile.databinding;

import app.resources3.LayoutIds;
import app.resources3.ResourceIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.Barrier;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentItemsFloatingCartHeaderBinding implements ViewBinding {
  /**
   * Same instance as cartHeader. It is exposed through getRoot with the MotionLayout type instead
   * of plain View.
   */
  @NonNull
  private final MotionLayout rootView;

  /**
   * Not looked up by id: it is the cast root, so it always equals rootView.
   */
  @NonNull
  public final MotionLayout cartHeader;

  @NonNull
  public final ImageView cartHeaderTransactionFeeImageView;

  /**
   * Typed as a plain View, so any widget class carrying this id satisfies the lookup.
   */
  @NonNull
  public final View cartHeaderSeparator;

  /**
   * A ConstraintLayout helper object. It is bound like the other views, and it must be present in
   * the layout or bind fails.
   */
  @NonNull
  public final Barrier cartHeaderTransactionFeeBarrier;

  @NonNull
  public final TextView cartHeaderTransactionFeeLabel;

  @NonNull
  public final TextView cartHeaderTitle;

  @NonNull
  public final ImageView cardHeaderArrowImageView;

  @NonNull
  public final AppCompatTextView itemsCountTextView;

  private FragmentItemsFloatingCartHeaderBinding(@NonNull MotionLayout rootView,
      @NonNull MotionLayout cartHeader, @NonNull ImageView cartHeaderTransactionFeeImageView,
      @NonNull View cartHeaderSeparator, @NonNull Barrier cartHeaderTransactionFeeBarrier,
      @NonNull TextView cartHeaderTransactionFeeLabel, @NonNull TextView cartHeaderTitle,
      @NonNull ImageView cardHeaderArrowImageView,
      @NonNull AppCompatTextView itemsCountTextView) {
    this.rootView = rootView;
    this.cartHeader = cartHeader;
    this.cartHeaderTransactionFeeImageView = cartHeaderTransactionFeeImageView;
    this.cartHeaderSeparator = cartHeaderSeparator;
    this.cartHeaderTransactionFeeBarrier = cartHeaderTransactionFeeBarrier;
    this.cartHeaderTransactionFeeLabel = cartHeaderTransactionFeeLabel;
    this.cartHeaderTitle = cartHeaderTitle;
    this.cardHeaderArrowImageView = cardHeaderArrowImageView;
    this.itemsCountTextView = itemsCountTextView;
  }

  @Override
  @NonNull
  public MotionLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentItemsFloatingCartHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment. The root's layout params therefore come only from
    // the layout itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentItemsFloatingCartHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that the returned view is the header root, not parent.
    // parent is used only for layout params.
    View root = inflater.inflate(LayoutIds.fragment_items_floating_cart_header, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true, because addView is called on
      // it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentItemsFloatingCartHeaderBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    missingId: {
      // The cast runs before any lookup. A root that is not a MotionLayout therefore fails with
      // ClassCastException even when every child exists.
      MotionLayout cartHeader = (MotionLayout) rootView;

      id = ResourceIds.cartHeaderTransactionFeeImageView;
      // Each lookup searches below the root only, excluding the root itself. A null result jumps
      // straight to the error path with id still set.
      ImageView cartHeaderTransactionFeeImageView = ViewBindings.findChildViewById(rootView, id);
      if (cartHeaderTransactionFeeImageView == null) {
        break missingId;
      }

      id = ResourceIds.cartHeaderSeparator;
      View cartHeaderSeparator = ViewBindings.findChildViewById(rootView, id);
      if (cartHeaderSeparator == null) {
        break missingId;
      }

      id = ResourceIds.cartHeaderTransactionFeeBarrier;
      Barrier cartHeaderTransactionFeeBarrier = ViewBindings.findChildViewById(rootView, id);
      if (cartHeaderTransactionFeeBarrier == null) {
        break missingId;
      }

      id = ResourceIds.cartHeaderTransactionFeeLabel;
      TextView cartHeaderTransactionFeeLabel = ViewBindings.findChildViewById(rootView, id);
      if (cartHeaderTransactionFeeLabel == null) {
        break missingId;
      }

      id = ResourceIds.cartHeaderTitle;
      TextView cartHeaderTitle = ViewBindings.findChildViewById(rootView, id);
      if (cartHeaderTitle == null) {
        break missingId;
      }

      id = ResourceIds.cardHeaderArrowImageView;
      ImageView cardHeaderArrowImageView = ViewBindings.findChildViewById(rootView, id);
      if (cardHeaderArrowImageView == null) {
        break missingId;
      }

      id = ResourceIds.itemsCountTextView;
      AppCompatTextView itemsCountTextView = ViewBindings.findChildViewById(rootView, id);
      if (itemsCountTextView == null) {
        break missingId;
      }

      // cartHeader is passed twice, once as rootView and once as the public cartHeader field.
      return new FragmentItemsFloatingCartHeaderBinding(cartHeader, cartHeader,
          cartHeaderTransactionFeeImageView, cartHeaderSeparator, cartHeaderTransactionFeeBarrier,
          cartHeaderTransactionFeeLabel, cartHeaderTitle, cardHeaderArrowImageView,
          itemsCountTextView);
    }
    // Reports only the first missing view. For example, if the separator and the title are both
    // absent, id holds cartHeaderSeparator, because the title lookup is never reached. The message
    // ends with getResourceName's package:type/entry string.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
