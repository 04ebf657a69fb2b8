/*
 * Binds the fragment_items layout, whose root is a TouchableMotionLayout, into 27 public typed
 * fields. These cover the toolbar buttons, the search field, the lists, the refresh controls, the
 * empty-state views, and the ConstraintLayout guidelines and barrier. Callers inflate through
 * either overload, which ends in bind, or pass an already inflated root to bind. bind performs 26
 * id lookups in a fixed sequence, casts the root once to supply motionLayout, and aborts with a
 * NullPointerException naming the first id that was not found. The root is stored twice: in the
 * private root field returned by getRoot and in the public motionLayout field.
 */
package com.garvetor.dmarketmobile.databinding;

import app.resources3.LayoutIds;
import app.resources3.ResourceIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextSwitcher;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;

import com.garvetor.dmarketmobile.presentation.fragment.items.view.floatingmenu.ItemsFloatingMenuView;
import com.garvetor.dmarketmobile.presentation.view.OnlyVerticalRefreshLayout;
import com.garvetor.dmarketmobile.presentation.view.motionlayout.TouchableMotionLayout;
import com.google.android.material.button.MaterialButton;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentItemsBinding implements ViewBinding {
  /**
   * Backs getRoot and holds the same view as motionLayout.
   */
  @NonNull
  private final TouchableMotionLayout root;

  @NonNull
  public final ConstraintLayout contentLayout;

  /**
   * Guidelines and the barrier are ConstraintLayout helpers with no visible content, yet bind
   * requires each of them like any other view, so removing one from the layout breaks binding.
   */
  @NonNull
  public final Guideline topGuideline;

  @NonNull
  public final LinearLayoutCompat toolbarContainer;

  @NonNull
  public final MaterialButton primaryButton;

  @NonNull
  public final TextSwitcher titleSwitcher;

  @NonNull
  public final MaterialButton sortButton;

  @NonNull
  public final MaterialButton filterButton;

  @NonNull
  public final MaterialButton searchButton;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final FrameLayout overlayContainer;

  @NonNull
  public final ItemsFloatingMenuView floatingMenu;

  @NonNull
  public final RecyclerView itemsList;

  @NonNull
  public final MaterialButton refreshButton;

  @NonNull
  public final OnlyVerticalRefreshLayout refreshLayout;

  /**
   * Not looked up: bind assigns the root itself here, so this is the same object that getRoot
   * returns.
   */
  @NonNull
  public final TouchableMotionLayout motionLayout;

  @NonNull
  public final Button emptyActionButton;

  @NonNull
  public final EditText searchInput;

  @NonNull
  public final ImageView searchIcon;

  /**
   * Typed as plain View; its lookup has no cast, so any view type with this id is accepted.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final Barrier barrier;

  @NonNull
  public final TextView emptyTitle;

  @NonNull
  public final TextView emptyMessage;

  @NonNull
  public final ImageView clearIcon;

  @NonNull
  public final AppCompatTextView counterText;

  @NonNull
  public final RecyclerView secondaryList;

  @NonNull
  public final Guideline startGuideline;

  @NonNull
  public final Guideline endGuideline;

  /**
   * Takes 28 views by position and is called only from bind. Many parameters share a type, for
   * example five MaterialButtons, three Guidelines and two RecyclerViews, so a misordered argument
   * still compiles and silently binds the wrong view. The argument list in bind must follow this
   * parameter order.
   */
  private FragmentItemsBinding(@NonNull TouchableMotionLayout root,
      @NonNull ConstraintLayout contentLayout, @NonNull Guideline topGuideline,
      @NonNull LinearLayoutCompat toolbarContainer, @NonNull MaterialButton primaryButton,
      @NonNull TextSwitcher titleSwitcher, @NonNull MaterialButton sortButton,
      @NonNull MaterialButton filterButton, @NonNull MaterialButton searchButton,
      @NonNull CardView cardView, @NonNull FrameLayout overlayContainer,
      @NonNull ItemsFloatingMenuView floatingMenu, @NonNull RecyclerView itemsList,
      @NonNull MaterialButton refreshButton, @NonNull OnlyVerticalRefreshLayout refreshLayout,
      @NonNull TouchableMotionLayout motionLayout, @NonNull Button emptyActionButton,
      @NonNull EditText searchInput, @NonNull ImageView searchIcon, @NonNull View divider,
      @NonNull Barrier barrier, @NonNull TextView emptyTitle, @NonNull TextView emptyMessage,
      @NonNull ImageView clearIcon, @NonNull AppCompatTextView counterText,
      @NonNull RecyclerView secondaryList, @NonNull Guideline startGuideline,
      @NonNull Guideline endGuideline) {
    this.root = root;
    this.contentLayout = contentLayout;
    this.topGuideline = topGuideline;
    this.toolbarContainer = toolbarContainer;
    this.primaryButton = primaryButton;
    this.titleSwitcher = titleSwitcher;
    this.sortButton = sortButton;
    this.filterButton = filterButton;
    this.searchButton = searchButton;
    this.cardView = cardView;
    this.overlayContainer = overlayContainer;
    this.floatingMenu = floatingMenu;
    this.itemsList = itemsList;
    this.refreshButton = refreshButton;
    this.refreshLayout = refreshLayout;
    this.motionLayout = motionLayout;
    this.emptyActionButton = emptyActionButton;
    this.searchInput = searchInput;
    this.searchIcon = searchIcon;
    this.divider = divider;
    this.barrier = barrier;
    this.emptyTitle = emptyTitle;
    this.emptyMessage = emptyMessage;
    this.clearIcon = clearIcon;
    this.counterText = counterText;
    this.secondaryList = secondaryList;
    this.startGuideline = startGuideline;
    this.endGuideline = endGuideline;
  }

  @NonNull
  public static FragmentItemsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates standalone: there is no parent, so no container layout params, and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToRoot) {
    // Inflation always stays detached so the returned view is the layout root that bind expects;
    // when attachToRoot is true, addView below attaches it instead.
    final View root = inflater.inflate(LayoutIds.fragment_items, parent, false);
    // A true attachToRoot requires a non-null parent, since addView is called on it.
    if (attachToRoot) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts a view inflated from fragment_items. The root must be a TouchableMotionLayout and all
   * 26 ids must be found under it, or the method throws instead of returning a partial binding.
   */
  @NonNull
  public static FragmentItemsBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // Every lookup sets id first, so any break reaches the error path with id naming the view that
    // failed. When several views are missing, the earliest in this sequence is reported: if both
    // contentLayout and itemsList are absent, the message names items_content_layout.
    missingId: {
      id = ResourceIds.items_content_layout;
      ConstraintLayout contentLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = ResourceIds.items_top_guideline;
      Guideline topGuideline = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (topGuideline == null) {
        break missingId;
      }

      id = ResourceIds.items_toolbar_container;
      LinearLayoutCompat toolbarContainer = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
      if (toolbarContainer == null) {
        break missingId;
      }

      id = ResourceIds.items_primary_button;
      MaterialButton primaryButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (primaryButton == null) {
        break missingId;
      }

      id = ResourceIds.items_title_switcher;
      TextSwitcher titleSwitcher = (TextSwitcher) ViewBindings.findChildViewById(rootView, id);
      if (titleSwitcher == null) {
        break missingId;
      }

      id = ResourceIds.items_sort_button;
      MaterialButton sortButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (sortButton == null) {
        break missingId;
      }

      id = ResourceIds.items_filter_button;
      MaterialButton filterButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (filterButton == null) {
        break missingId;
      }

      id = ResourceIds.items_search_button;
      MaterialButton searchButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (searchButton == null) {
        break missingId;
      }

      id = ResourceIds.items_card_view;
      CardView cardView = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = ResourceIds.items_overlay_container;
      FrameLayout overlayContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (overlayContainer == null) {
        break missingId;
      }

      // Custom view types such as this one are cast directly, so a view with the right id but
      // another class throws ClassCastException, not the missing-view error.
      id = ResourceIds.items_floating_menu;
      ItemsFloatingMenuView floatingMenu = (ItemsFloatingMenuView) ViewBindings.findChildViewById(rootView, id);
      if (floatingMenu == null) {
        break missingId;
      }

      id = ResourceIds.items_list;
      RecyclerView itemsList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (itemsList == null) {
        break missingId;
      }

      id = ResourceIds.items_refresh_button;
      MaterialButton refreshButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (refreshButton == null) {
        break missingId;
      }

      id = ResourceIds.items_refresh_layout;
      OnlyVerticalRefreshLayout refreshLayout = (OnlyVerticalRefreshLayout) ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      // The root cast sits between lookups and leaves id untouched. A root that is not a
      // TouchableMotionLayout throws ClassCastException here, after fourteen lookups have
      // succeeded and before the remaining twelve run.
      TouchableMotionLayout motionLayout = (TouchableMotionLayout) rootView;

      id = ResourceIds.items_empty_action_button;
      Button emptyActionButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (emptyActionButton == null) {
        break missingId;
      }

      id = ResourceIds.items_search_input;
      EditText searchInput = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (searchInput == null) {
        break missingId;
      }

      id = ResourceIds.items_search_icon;
      ImageView searchIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (searchIcon == null) {
        break missingId;
      }

      id = ResourceIds.items_divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = ResourceIds.items_barrier;
      Barrier barrier = (Barrier) ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = ResourceIds.items_empty_title;
      TextView emptyTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (emptyTitle == null) {
        break missingId;
      }

      id = ResourceIds.items_empty_message;
      TextView emptyMessage = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (emptyMessage == null) {
        break missingId;
      }

      id = ResourceIds.items_clear_icon;
      ImageView clearIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (clearIcon == null) {
        break missingId;
      }

      id = ResourceIds.items_counter_text;
      AppCompatTextView counterText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (counterText == null) {
        break missingId;
      }

      id = ResourceIds.items_secondary_list;
      RecyclerView secondaryList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (secondaryList == null) {
        break missingId;
      }

      // The last two lookups find the side guidelines; missing either one fails binding even when
      // every view above was found.
      id = ResourceIds.items_start_guideline;
      Guideline startGuideline = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (startGuideline == null) {
        break missingId;
      }

      id = ResourceIds.items_end_guideline;
      Guideline endGuideline = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (endGuideline == null) {
        break missingId;
      }

      // rootView goes in first as root and again as motionLayout, so both fields refer to one
      // object.
      return new FragmentItemsBinding((TouchableMotionLayout) rootView, contentLayout, topGuideline,
          toolbarContainer, primaryButton, titleSwitcher, sortButton, filterButton, searchButton,
          cardView, overlayContainer, floatingMenu, itemsList, refreshButton, refreshLayout,
          motionLayout, emptyActionButton, searchInput, searchIcon, divider, barrier, emptyTitle,
          emptyMessage, clearIcon, counterText, secondaryList, startGuideline, endGuideline);
    }
    // Only reached through a break; getResourceName converts the stored id to its full
    // package:type/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Returns the root typed as TouchableMotionLayout, narrowing ViewBinding's View return type.
   */
  @Override
  public TouchableMotionLayout getRoot() {
    return root;
  }
}
