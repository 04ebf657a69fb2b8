/*
 * Gives typed access to the views of the fragment_buy layout, so callers never look them up by id.
 * inflate builds the view tree, attaches it to a parent if asked, and hands the root to bind. bind
 * finds each required child, wraps three included sub-layouts in their own binding types, and
 * passes everything to the private constructor. If any view is absent, bind throws a
 * NullPointerException naming that id, so a binding that is returned has every field set.
 */
package com.garvetor.dmarketmobile.databinding;

import app.resources3.LayoutIds;
import app.resources3.ResourceIds;
import com.garvetor.dmarketmobile.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.garvetor.dmarketmobile.presentation.view.ActionBarView;
import com.garvetor.dmarketmobile.presentation.view.LoadingView;
import com.garvetor.dmarketmobile.presentation.view.StepsView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Holds one final reference per required view. Instances come only from bind, because the
 * constructor is private, and the references never change for the life of the binding.
 */
public final class FragmentBuyBinding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot. bind casts the view it receives to
   * LinearLayout, so a root of another type fails there with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout bottomPanel;

  @NonNull
  public final ViewFlipper flipper;

  @NonNull
  public final ConstraintLayout footerLayout;

  @NonNull
  public final View overlay;

  @NonNull
  public final TextView actionText;

  @NonNull
  public final ActionBarView actionBar;

  @NonNull
  public final CoordinatorLayout coordinator;

  /**
   * A binding object for an included sub-layout rather than a raw view. The views inside it are
   * reached through its own fields. infoContent and successContent work the same way.
   */
  @NonNull
  public final LayoutBuyInfoContentErrorBinding errorContent;

  @NonNull
  public final TextView feeText;

  @NonNull
  public final LayoutBuyInfoContentBinding infoContent;

  @NonNull
  public final LoadingView loadingView;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final View separator;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final LayoutBuyInfoContentSuccessBinding successContent;

  @NonNull
  public final StepsView stepsView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView totalText;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final ConstraintLayout contentContainer;

  /**
   * This field and the next two are filled from the constructor's texts array by position. Their
   * order must therefore match the id order used in bind.
   */
  @NonNull
  public final TextView collapsedTitle;

  @NonNull
  public final TextView collapsedPriceValue;

  @NonNull
  public final TextView expandedSubtitle;

  @NonNull
  public final ConstraintLayout actionGroupLayout;

  /**
   * Copies each argument into its field. texts must hold at least three elements, in the order
   * collapsedTitle, collapsedPriceValue, expandedSubtitle; a shorter array makes the indexing
   * below throw ArrayIndexOutOfBoundsException.
   */
  private FragmentBuyBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout bottomPanel, @NonNull ViewFlipper flipper,
      @NonNull ConstraintLayout footerLayout, @NonNull View overlay, @NonNull TextView actionText,
      @NonNull ActionBarView actionBar, @NonNull CoordinatorLayout coordinator,
      @NonNull LayoutBuyInfoContentErrorBinding errorContent, @NonNull TextView feeText,
      @NonNull LayoutBuyInfoContentBinding infoContent, @NonNull LoadingView loadingView,
      @NonNull TextView priceText, @NonNull RecyclerView recyclerView, @NonNull View separator,
      @NonNull TextView subtitleText,
      @NonNull LayoutBuyInfoContentSuccessBinding successContent, @NonNull StepsView stepsView,
      @NonNull TextView titleText, @NonNull TextView totalText,
      @NonNull AppCompatImageView icon, @NonNull ConstraintLayout contentContainer,
      @NonNull TextView[] texts, @NonNull ConstraintLayout actionGroupLayout) {
    this.rootView = rootView;
    this.bottomPanel = bottomPanel;
    this.flipper = flipper;
    this.footerLayout = footerLayout;
    this.overlay = overlay;
    this.actionText = actionText;
    this.actionBar = actionBar;
    this.coordinator = coordinator;
    this.errorContent = errorContent;
    this.feeText = feeText;
    this.infoContent = infoContent;
    this.loadingView = loadingView;
    this.priceText = priceText;
    this.recyclerView = recyclerView;
    this.separator = separator;
    this.subtitleText = subtitleText;
    this.successContent = successContent;
    this.stepsView = stepsView;
    this.titleText = titleText;
    this.totalText = totalText;
    this.icon = icon;
    this.contentContainer = contentContainer;
    this.collapsedTitle = texts[0];
    this.collapsedPriceValue = texts[1];
    this.expandedSubtitle = texts[2];
    this.actionGroupLayout = actionGroupLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static FragmentBuyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBuyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params that suit parent, while
    // leaving attachment to the explicit addView below. When attachToParent is true, parent must
    // not be null, or addView throws NullPointerException.
    View root = inflater.inflate(LayoutIds.fragment_buy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Requires rootView to be a LinearLayout whose descendants carry every id checked below. The
   * search runs beneath rootView, not on rootView itself.
   */
  @NonNull
  public static FragmentBuyBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn and reports the first one that is missing.
    int id;
    // id always holds the last id tried, so after a break it names the view that was not found.
    // The lookups run in this fixed order, which differs from the constructor's order. If both
    // buy_flipper and buy_title_text are absent, the message names buy_flipper because it is
    // checked first.
    missingId: {
      id = ResourceIds.buy_bottom_panel;
      // If a view with this id exists but has another type, the cast fails with ClassCastException
      // instead of the missing-view error.
      ConstraintLayout bottomPanel = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (bottomPanel == null) {
        break missingId;
      }

      id = ResourceIds.buy_icon;
      AppCompatImageView icon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = ResourceIds.buy_action_bar;
      ActionBarView actionBar = (ActionBarView) ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }

      id = ResourceIds.buy_error_content;
      View errorContent = ViewBindings.findChildViewById(rootView, id);
      if (errorContent == null) {
        break missingId;
      }
      // The included view is wrapped in its own binding type straight away. Only that binding, not
      // the raw View, reaches the constructor.
      LayoutBuyInfoContentErrorBinding binding_errorContent = LayoutBuyInfoContentErrorBinding.bind(errorContent);

      id = ResourceIds.buy_info_content;
      View infoContent = ViewBindings.findChildViewById(rootView, id);
      if (infoContent == null) {
        break missingId;
      }
      LayoutBuyInfoContentBinding binding_infoContent = LayoutBuyInfoContentBinding.bind(infoContent);

      id = ResourceIds.buy_success_content;
      View successContent = ViewBindings.findChildViewById(rootView, id);
      if (successContent == null) {
        break missingId;
      }
      LayoutBuyInfoContentSuccessBinding binding_successContent = LayoutBuyInfoContentSuccessBinding.bind(successContent);

      id = ResourceIds.buy_content_container;
      ConstraintLayout contentContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }

      id = ResourceIds.buy_separator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = ResourceIds.buy_flipper;
      ViewFlipper flipper = (ViewFlipper) ViewBindings.findChildViewById(rootView, id);
      if (flipper == null) {
        break missingId;
      }

      id = ResourceIds.buy_loading_view;
      LoadingView loadingView = (LoadingView) ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = ResourceIds.buy_recycler_view;
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = ResourceIds.buy_coordinator;
      CoordinatorLayout coordinator = (CoordinatorLayout) ViewBindings.findChildViewById(rootView, id);
      if (coordinator == null) {
        break missingId;
      }

      id = ResourceIds.buy_footer_layout;
      ConstraintLayout footerLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }

      id = ResourceIds.buy_title_text;
      TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ResourceIds.buy_subtitle_text;
      TextView subtitleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = ResourceIds.buy_steps_view;
      StepsView stepsView = (StepsView) ViewBindings.findChildViewById(rootView, id);
      if (stepsView == null) {
        break missingId;
      }

      id = ResourceIds.buy_price_text;
      TextView priceText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      id = ResourceIds.buy_fee_text;
      TextView feeText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (feeText == null) {
        break missingId;
      }

      id = ResourceIds.buy_total_text;
      TextView totalText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (totalText == null) {
        break missingId;
      }

      id = ResourceIds.buy_action_text;
      TextView actionText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (actionText == null) {
        break missingId;
      }

      id = ResourceIds.buy_overlay;
      View overlay = ViewBindings.findChildViewById(rootView, id);
      if (overlay == null) {
        break missingId;
      }

      // Unlike the others, these three ids come from R.id. Each is looked up in array order and
      // stored at the same index. A null at any index breaks out with id set to that entry: a
      // missing collapsedPriceValue leaves id equal to textIds[1].
      int[] textIds = {R.id.collapsedTitle, R.id.collapsedPriceValue, R.id.expandedSubtitle};
      TextView[] texts = new TextView[textIds.length];
      for (int i = 0; i < textIds.length; i++) {
        id = textIds[i];
        texts[i] = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (texts[i] == null) {
          break missingId;
        }
      }

      id = R.id.actionGroupLayout;
      ConstraintLayout actionGroupLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (actionGroupLayout == null) {
        break missingId;
      }

      // Reached only when every lookup has succeeded. The cast of the root to LinearLayout happens
      // here, after all the children have been found.
      return new FragmentBuyBinding((LinearLayout) rootView, bottomPanel, flipper, footerLayout,
          overlay, actionText, actionBar, coordinator, binding_errorContent, feeText,
          binding_infoContent, loadingView, priceText, recyclerView, separator, subtitleText,
          binding_successContent, stepsView, titleText, totalText, icon, contentContainer, texts,
          actionGroupLayout);
    }
    // Turns the numeric id into its full resource name for the message. This line runs only after
    // a break, so id is always one of the ids set inside the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
