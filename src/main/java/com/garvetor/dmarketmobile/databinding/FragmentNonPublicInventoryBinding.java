/*
 * Binds the non-public inventory layout: a ConstraintLayout root with a list container, a divider,
 * a scroll area, an icon, two texts and two buttons, one of them a CenteredDrawableButton. Callers
 * get each widget as a public final field once bind has located all eight by id. bind runs the
 * lookups in a fixed order and, at the first one that returns null, leaves the labeled block and
 * throws with that view's resource name. Otherwise it builds the binding, whose references never
 * change afterwards.
 */
package com.garvetor.dmarketmobile.databinding;

import app.resources3.ResourceIds;
import app.resources3.LayoutIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.garvetor.dmarketmobile.presentation.view.CenteredDrawableButton;
import com.google.android.material.button.MaterialButton;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentNonPublicInventoryBinding implements ViewBinding {
  private final ConstraintLayout rootLayout;

  public final LinearLayout listContainer;

  /**
   * Typed as a plain View, so its lookup is stored with no cast and any view class under that id
   * is accepted.
   */
  public final View divider;

  /**
   * bind requires the view under this id to be a CenteredDrawableButton; a plain button there
   * fails the cast.
   */
  public final CenteredDrawableButton drawableButton;

  public final AppCompatImageView iconImage;

  public final MaterialButton actionButton;

  /**
   * Looked up independently of the texts and icon; bind does not check how these views nest inside
   * one another.
   */
  public final ScrollView scrollContent;

  /**
   * Typed as AppCompatTextView, so the view under this id must be that class or a subclass for the
   * cast in bind to pass.
   */
  public final AppCompatTextView titleText;

  public final AppCompatTextView descriptionText;

  /**
   * Called only from bind, after every argument has been checked for null.
   */
  private FragmentNonPublicInventoryBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull LinearLayout listContainer, @NonNull View divider,
      @NonNull CenteredDrawableButton drawableButton, @NonNull AppCompatImageView iconImage,
      @NonNull MaterialButton actionButton, @NonNull ScrollView scrollContent,
      @NonNull AppCompatTextView titleText, @NonNull AppCompatTextView descriptionText) {
    this.rootLayout = rootLayout;
    this.listContainer = listContainer;
    this.divider = divider;
    this.drawableButton = drawableButton;
    this.iconImage = iconImage;
    this.actionButton = actionButton;
    this.scrollContent = scrollContent;
    this.titleText = titleText;
    this.descriptionText = descriptionText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static FragmentNonPublicInventoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNonPublicInventoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false returns the layout's root instead of the parent; the parent, if given, only supplies
    // layout params unless attachToParent adds the root below.
    View root = inflater.inflate(LayoutIds.fragmentNonPublicInventory, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent must be non-null, since addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNonPublicInventoryBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before searching, so a break leaves the failing id in place; the list
    // container is checked first and the description text last.
    missingId: {
      id = ResourceIds.nonPublicInventoryListContainer;
      LinearLayout listContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (listContainer == null) {
        break missingId;
      }

      id = ResourceIds.nonPublicInventoryDivider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = ResourceIds.nonPublicInventoryDrawableButton;
      CenteredDrawableButton drawableButton = (CenteredDrawableButton) ViewBindings.findChildViewById(rootView, id);
      if (drawableButton == null) {
        break missingId;
      }

      id = ResourceIds.nonPublicInventoryIconImage;
      AppCompatImageView iconImage = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = ResourceIds.nonPublicInventoryActionButton;
      MaterialButton actionButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = ResourceIds.nonPublicInventoryScrollContent;
      ScrollView scrollContent = (ScrollView) ViewBindings.findChildViewById(rootView, id);
      if (scrollContent == null) {
        break missingId;
      }

      id = ResourceIds.nonPublicInventoryTitleText;
      AppCompatTextView titleText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ResourceIds.nonPublicInventoryDescriptionText;
      AppCompatTextView descriptionText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      // Casting rootView to ConstraintLayout after all eight lookups means a root of another type
      // fails here with ClassCastException, not with the missing-view message.
      return new FragmentNonPublicInventoryBinding((ConstraintLayout) rootView, listContainer,
          divider, drawableButton, iconImage, actionButton, scrollContent, titleText,
          descriptionText);
    }
    // Reached only after a break; getResourceName gives the readable name of the missing view's
    // id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
