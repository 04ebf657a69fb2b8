/*
 * Binds the sell-items screen layout, a ConstraintLayout root that carries an item list, a sell
 * button, a batch-price chip row with its scroll view and info icon, an empty-state block, a
 * loading view, a floating message and several ConstraintLayout helpers. Either inflate overload
 * inflates the layout and hands it to bind, which resolves twenty-one children by id in a fixed
 * order, takes one more reference straight from the root, and passes all of them with the root to
 * the private constructor. The first id with no matching view ends the lookup and is reported in a
 * NullPointerException.
 */
package com.garvetor.dmarketmobile.databinding;

import app.resources3.LayoutIds;
import app.resources3.ResourceIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import com.garvetor.dmarketmobile.presentation.view.FloatingMessageView;
import com.garvetor.dmarketmobile.presentation.view.LoadingView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.chip.ChipGroup;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentSellItemsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout helper resolved from ResourceIds.barrier; it is a virtual view that other
   * views constrain against, placed at the outer edge of the views it references.
   */
  @NonNull
  public final Barrier barrier;

  /**
   * Declared as a plain View, so bind does not cast it and any view type under
   * ResourceIds.separator is accepted.
   */
  @NonNull
  public final View separator;

  @NonNull
  public final ChipGroup sellItemsBatchSellPriceChipGroup;

  @NonNull
  public final AppCompatImageView sellItemsBatchSellPriceInfoButton;

  @NonNull
  public final ConstraintLayout sellItemsBatchSellPriceChipViewGroup;

  @NonNull
  public final HorizontalScrollView sellItemsBatchSellPriceChipScrollView;

  /**
   * A ConstraintLayout Group; setting its visibility applies to every view it references, so
   * several views can be shown or hidden together through this one field.
   */
  @NonNull
  public final Group contentGroup;

  /**
   * Holds the view found under ResourceIds.sellItemsTitleText; in this class field names and the
   * ids they are read from differ, so the constructor assignments are the place to check which
   * lookup feeds which field.
   */
  @NonNull
  public final TextView sellItemsEmptyTitleTextView;

  @NonNull
  public final ConstraintLayout sellItemsBatchSellPriceLayout;

  @NonNull
  public final AppCompatImageView sellItemsBatchSellPricePickerInfoImageView;

  @NonNull
  public final AppCompatTextView sellItemsBatchSellPricePickerTextView;

  @NonNull
  public final Space spacer;

  @NonNull
  public final TextView sellItemsEmptyDescriptionTextView;

  @NonNull
  public final TextView summaryText;

  @NonNull
  public final AppCompatImageView sellItemsEmptyImageView;

  @NonNull
  public final ConstraintLayout sellItemsEmptyLayout;

  @NonNull
  public final FloatingMessageView sellItemsFloatingMessageView;

  /**
   * Filled from ResourceIds.sellItemsOverlay and, like separator, kept as a plain View with no
   * cast.
   */
  @NonNull
  public final View sellItemsFocusHolderView;

  @NonNull
  public final LoadingView sellItemsLoadingView;

  @NonNull
  public final RecyclerView sellItemsRecyclerView;

  /**
   * Not looked up by id: bind sets it to the root itself, so it is the same object getRoot
   * returns.
   */
  @NonNull
  public final ConstraintLayout sellItemsRootLayout;

  @NonNull
  public final MaterialButton sellItemsSellButton;

  /**
   * Arguments are positional and mostly named differently from their fields; the assignments below
   * are the only mapping between them, for example headerText becomes
   * sellItemsBatchSellPricePickerTextView and itemsList becomes sellItemsRecyclerView.
   */
  private FragmentSellItemsBinding(@NonNull ConstraintLayout rootView, @NonNull Barrier barrier,
      @NonNull View separator, @NonNull ChipGroup chipGroup, @NonNull AppCompatImageView chipIcon,
      @NonNull ConstraintLayout filtersLayout, @NonNull HorizontalScrollView chipScroll,
      @NonNull Group contentGroup, @NonNull TextView titleText,
      @NonNull ConstraintLayout headerLayout, @NonNull AppCompatImageView headerIcon,
      @NonNull AppCompatTextView headerText, @NonNull Space spacer, @NonNull TextView subtitleText,
      @NonNull TextView summaryText, @NonNull AppCompatImageView emptyIcon,
      @NonNull ConstraintLayout emptyLayout, @NonNull FloatingMessageView messageView,
      @NonNull View overlay, @NonNull LoadingView loadingView, @NonNull RecyclerView itemsList,
      @NonNull ConstraintLayout contentLayout, @NonNull MaterialButton sellButton) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.separator = separator;
    this.sellItemsBatchSellPriceChipGroup = chipGroup;
    this.sellItemsBatchSellPriceInfoButton = chipIcon;
    this.sellItemsBatchSellPriceChipViewGroup = filtersLayout;
    this.sellItemsBatchSellPriceChipScrollView = chipScroll;
    this.contentGroup = contentGroup;
    this.sellItemsEmptyTitleTextView = titleText;
    this.sellItemsBatchSellPriceLayout = headerLayout;
    this.sellItemsBatchSellPricePickerInfoImageView = headerIcon;
    this.sellItemsBatchSellPricePickerTextView = headerText;
    this.spacer = spacer;
    this.sellItemsEmptyDescriptionTextView = subtitleText;
    this.summaryText = summaryText;
    this.sellItemsEmptyImageView = emptyIcon;
    this.sellItemsEmptyLayout = emptyLayout;
    this.sellItemsFloatingMessageView = messageView;
    this.sellItemsFocusHolderView = overlay;
    this.sellItemsLoadingView = loadingView;
    this.sellItemsRecyclerView = itemsList;
    this.sellItemsRootLayout = contentLayout;
    this.sellItemsSellButton = sellButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSellItemsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSellItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root only supplies layout params here; with attachToRoot true the view is added to root
    // below, and the single-argument overload passes null and false so no parent is involved.
    View view = inflater.inflate(LayoutIds.fragmentSellItems, root, false);
    if (attachToRoot) {
      root.addView(view);
    }
    return bind(view);
  }

  @NonNull
  public static FragmentSellItemsBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    // Lookups run in the order written below, so when several views are missing the message names
    // whichever comes first; a layout lacking both chipIcon and sellButton reports chipIcon.
    missingId: {
      id = ResourceIds.barrier;
      Barrier barrier = (Barrier) ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = ResourceIds.separator;
      // No cast is needed because the field type is View, so this lookup fails only when the id is
      // absent, never on type.
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = ResourceIds.chipGroup;
      ChipGroup chipGroup = (ChipGroup) ViewBindings.findChildViewById(rootView, id);
      if (chipGroup == null) {
        break missingId;
      }

      id = ResourceIds.chipIcon;
      AppCompatImageView chipIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (chipIcon == null) {
        break missingId;
      }

      id = ResourceIds.filtersLayout;
      ConstraintLayout filtersLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (filtersLayout == null) {
        break missingId;
      }

      id = ResourceIds.chipScroll;
      HorizontalScrollView chipScroll = (HorizontalScrollView) ViewBindings.findChildViewById(rootView, id);
      if (chipScroll == null) {
        break missingId;
      }

      id = ResourceIds.contentGroup;
      Group contentGroup = (Group) ViewBindings.findChildViewById(rootView, id);
      if (contentGroup == null) {
        break missingId;
      }

      id = ResourceIds.sellItemsTitleText;
      TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ResourceIds.headerLayout;
      ConstraintLayout headerLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = ResourceIds.headerIcon;
      AppCompatImageView headerIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (headerIcon == null) {
        break missingId;
      }

      id = ResourceIds.headerText;
      AppCompatTextView headerText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (headerText == null) {
        break missingId;
      }

      id = ResourceIds.spacer;
      Space spacer = (Space) ViewBindings.findChildViewById(rootView, id);
      if (spacer == null) {
        break missingId;
      }

      id = ResourceIds.subtitleText;
      TextView subtitleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = ResourceIds.summaryText;
      TextView summaryText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (summaryText == null) {
        break missingId;
      }

      id = ResourceIds.emptyIcon;
      AppCompatImageView emptyIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (emptyIcon == null) {
        break missingId;
      }

      id = ResourceIds.emptyLayout;
      ConstraintLayout emptyLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (emptyLayout == null) {
        break missingId;
      }

      id = ResourceIds.messageView;
      FloatingMessageView messageView = (FloatingMessageView) ViewBindings.findChildViewById(rootView, id);
      if (messageView == null) {
        break missingId;
      }

      // The view under this id is stored in sellItemsFocusHolderView, not in a field named
      // overlay.
      id = ResourceIds.sellItemsOverlay;
      View overlay = ViewBindings.findChildViewById(rootView, id);
      if (overlay == null) {
        break missingId;
      }

      id = ResourceIds.sellItemsLoadingView;
      LoadingView loadingView = (LoadingView) ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = ResourceIds.itemsList;
      RecyclerView itemsList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (itemsList == null) {
        break missingId;
      }

      // Taken from the root without a lookup, so id keeps the itemsList value here; if the root is
      // not a ConstraintLayout this cast throws ClassCastException at once, before sellButton is
      // checked.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = ResourceIds.sellButton;
      MaterialButton sellButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (sellButton == null) {
        break missingId;
      }

      // The root is passed both as rootView and as contentLayout, so the binding holds the same
      // ConstraintLayout in two fields.
      return new FragmentSellItemsBinding((ConstraintLayout) rootView, barrier, separator, chipGroup,
          chipIcon, filtersLayout, chipScroll, contentGroup, titleText, headerLayout, headerIcon,
          headerText, spacer, subtitleText, summaryText, emptyIcon, emptyLayout, messageView,
          overlay, loadingView, itemsList, contentLayout, sellButton);
    }

    // Only reachable by break; id still holds the last id tried, which Resources.getResourceName
    // turns into its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
