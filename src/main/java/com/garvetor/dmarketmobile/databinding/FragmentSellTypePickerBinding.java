/*
 * Binds the sell type picker layout: a LinearLayout root with an action bar and three parallel
 * sets of icon, card and title. Either inflate overload inflates the layout and hands it to bind,
 * which looks up ten children by id, the action bar first and then icon, card and title for each
 * set in turn, and reuses the root as contentLayout. It returns the populated binding or throws a
 * NullPointerException naming the first id without a view.
 */
package com.garvetor.dmarketmobile.databinding;

import app.resources3.LayoutIds;
import app.resources3.ResourceIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.garvetor.dmarketmobile.presentation.view.ActionBarView;
import com.google.android.material.card.MaterialCardView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentSellTypePickerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ActionBarView actionBar;

  /**
   * The first of three identically typed icon, card and title triples; the second and third sets
   * follow the same pattern with their own ids.
   */
  @NonNull
  public final AppCompatImageView firstIcon;

  @NonNull
  public final MaterialCardView firstCard;

  @NonNull
  public final AppCompatTextView firstTitle;

  @NonNull
  public final AppCompatImageView secondIcon;

  @NonNull
  public final MaterialCardView secondCard;

  @NonNull
  public final AppCompatTextView secondTitle;

  @NonNull
  public final AppCompatImageView thirdIcon;

  @NonNull
  public final MaterialCardView thirdCard;

  @NonNull
  public final AppCompatTextView thirdTitle;

  /**
   * Same object as rootView: bind fills it from the root rather than from an id lookup, so there
   * is no separate child to be missing.
   */
  @NonNull
  public final LinearLayout contentLayout;

  /**
   * Parameters follow the field order, action bar, then each set as icon, card, title, and finally
   * contentLayout; swapping two same-typed arguments would compile but bind the wrong views.
   */
  private FragmentSellTypePickerBinding(@NonNull LinearLayout rootView,
      @NonNull ActionBarView actionBar, @NonNull AppCompatImageView firstIcon,
      @NonNull MaterialCardView firstCard, @NonNull AppCompatTextView firstTitle,
      @NonNull AppCompatImageView secondIcon, @NonNull MaterialCardView secondCard,
      @NonNull AppCompatTextView secondTitle, @NonNull AppCompatImageView thirdIcon,
      @NonNull MaterialCardView thirdCard, @NonNull AppCompatTextView thirdTitle,
      @NonNull LinearLayout contentLayout) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.firstIcon = firstIcon;
    this.firstCard = firstCard;
    this.firstTitle = firstTitle;
    this.secondIcon = secondIcon;
    this.secondCard = secondCard;
    this.secondTitle = secondTitle;
    this.thirdIcon = thirdIcon;
    this.thirdCard = thirdCard;
    this.thirdTitle = thirdTitle;
    this.contentLayout = contentLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSellTypePickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSellTypePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root only provides layout params during inflation; with attachToRoot true the view is added
    // by addView below, and the single-argument overload passes null and false.
    View view = inflater.inflate(LayoutIds.fragmentSellTypePicker, root, false);
    if (attachToRoot) {
      root.addView(view);
    }
    return bind(view);
  }

  @NonNull
  public static FragmentSellTypePickerBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    // Checks run action bar, first set, second set, third set, so with secondCard and thirdTitle
    // both absent the message names secondCard.
    missingId: {
      id = ResourceIds.sellTypePickerActionBar;
      ActionBarView actionBar = (ActionBarView) ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }

      id = ResourceIds.firstIcon;
      AppCompatImageView firstIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (firstIcon == null) {
        break missingId;
      }

      id = ResourceIds.firstCard;
      MaterialCardView firstCard = (MaterialCardView) ViewBindings.findChildViewById(rootView, id);
      if (firstCard == null) {
        break missingId;
      }

      id = ResourceIds.firstTitle;
      AppCompatTextView firstTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (firstTitle == null) {
        break missingId;
      }

      id = ResourceIds.secondIcon;
      AppCompatImageView secondIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (secondIcon == null) {
        break missingId;
      }

      id = ResourceIds.secondCard;
      MaterialCardView secondCard = (MaterialCardView) ViewBindings.findChildViewById(rootView, id);
      if (secondCard == null) {
        break missingId;
      }

      id = ResourceIds.secondTitle;
      AppCompatTextView secondTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (secondTitle == null) {
        break missingId;
      }

      id = ResourceIds.thirdIcon;
      AppCompatImageView thirdIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (thirdIcon == null) {
        break missingId;
      }

      id = ResourceIds.thirdCard;
      MaterialCardView thirdCard = (MaterialCardView) ViewBindings.findChildViewById(rootView, id);
      if (thirdCard == null) {
        break missingId;
      }

      id = ResourceIds.thirdTitle;
      AppCompatTextView thirdTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (thirdTitle == null) {
        break missingId;
      }

      // id is not changed here, since nothing is looked up; a root that is not a LinearLayout
      // makes this cast throw ClassCastException rather than reach the missing-view message.
      LinearLayout contentLayout = (LinearLayout) rootView;

      // The root goes in twice, as rootView and as contentLayout, so both fields refer to one
      // view.
      return new FragmentSellTypePickerBinding((LinearLayout) rootView, actionBar, firstIcon,
          firstCard, firstTitle, secondIcon, secondCard, secondTitle, thirdIcon, thirdCard,
          thirdTitle, contentLayout);
    }

    // Reached only through a break, so id still holds the id of the view that was not found, and
    // its full resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
