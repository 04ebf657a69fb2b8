/*
 * Binds the views of the my-store fragment layout to typed public final fields, so callers reach
 * each widget without their own lookups. Either inflate overload loads the layout resource and
 * hands its root to bind. bind looks up twenty-five required children by resource id, casts each
 * to its widget type and passes them all to the private constructor. If any lookup returns null,
 * bind stops at that child and throws with its resource name, so a returned binding never holds a
 * null field. The object keeps no state beyond these references, which are fixed at construction.
 */
package com.garvetor.dmarketmobile.databinding;

import app.resources3.ResourceIds;
import app.resources3.LayoutIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.garvetor.dmarketmobile.presentation.view.ActionBarView;
import com.garvetor.dmarketmobile.presentation.view.LoadingView;
import com.garvetor.dmarketmobile.presentation.view.RoundRectImageView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.switchmaterial.SwitchMaterial;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Implements ViewBinding so code that works with any binding can reach the layout root through
 * getRoot without knowing this class.
 */
public final class FragmentMyStoreBinding implements ViewBinding {
  /**
   * Held privately and exposed only through getRoot; it is the view passed to bind, cast to
   * ConstraintLayout, so the layout's root must be of that type.
   */
  private final ConstraintLayout rootLayout;

  public final ActionBarView actionBar;

  public final TextView titleText;

  public final MaterialButton primaryButton;

  public final ConstraintLayout contentLayout;

  /**
   * Typed as a plain View, so bind stores its lookup result with no cast and any view class under
   * that id is accepted.
   */
  public final View divider;

  public final TextView subtitleText;

  public final TextView hintText;

  /**
   * A ConstraintLayout Group sets the visibility of the views it references, so changing
   * optionsGroup's visibility also shows or hides those views together.
   */
  public final Group optionsGroup;

  public final MaterialButton secondaryButton;

  public final ConstraintLayout storeLayout;

  public final TextView labelText;

  public final TextView valueText;

  public final CardView profileCard;

  public final AppCompatImageView avatarImage;

  public final RoundRectImageView bannerImage;

  public final TextView nameText;

  public final TextView descriptionText;

  public final LoadingView loadingView;

  public final SwitchMaterial enabledSwitch;

  public final TextView statusText;

  public final MaterialButton actionButton;

  public final TextView errorText;

  public final TextView footerText;

  public final MaterialCardView infoCard;

  public final TextView extraText;

  /**
   * Private so instances come only from bind, which has already checked every argument for null;
   * the constructor just stores the references.
   */
  private FragmentMyStoreBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull ActionBarView actionBar, @NonNull TextView titleText,
      @NonNull MaterialButton primaryButton, @NonNull ConstraintLayout contentLayout,
      @NonNull View divider, @NonNull TextView subtitleText, @NonNull TextView hintText,
      @NonNull Group optionsGroup, @NonNull MaterialButton secondaryButton,
      @NonNull ConstraintLayout storeLayout, @NonNull TextView labelText,
      @NonNull TextView valueText, @NonNull CardView profileCard,
      @NonNull AppCompatImageView avatarImage, @NonNull RoundRectImageView bannerImage,
      @NonNull TextView nameText, @NonNull TextView descriptionText,
      @NonNull LoadingView loadingView, @NonNull SwitchMaterial enabledSwitch,
      @NonNull TextView statusText, @NonNull MaterialButton actionButton,
      @NonNull TextView errorText, @NonNull TextView footerText,
      @NonNull MaterialCardView infoCard, @NonNull TextView extraText) {
    this.rootLayout = rootLayout;
    this.actionBar = actionBar;
    this.titleText = titleText;
    this.primaryButton = primaryButton;
    this.contentLayout = contentLayout;
    this.divider = divider;
    this.subtitleText = subtitleText;
    this.hintText = hintText;
    this.optionsGroup = optionsGroup;
    this.secondaryButton = secondaryButton;
    this.storeLayout = storeLayout;
    this.labelText = labelText;
    this.valueText = valueText;
    this.profileCard = profileCard;
    this.avatarImage = avatarImage;
    this.bannerImage = bannerImage;
    this.nameText = nameText;
    this.descriptionText = descriptionText;
    this.loadingView = loadingView;
    this.enabledSwitch = enabledSwitch;
    this.statusText = statusText;
    this.actionButton = actionButton;
    this.errorText = errorText;
    this.footerText = footerText;
    this.infoCard = infoCard;
    this.extraText = extraText;
  }

  /**
   * Returns the same instance on every call; the covariant ConstraintLayout return type lets
   * callers use layout methods without casting.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  /**
   * Shorthand for the three-argument form with no parent and no attaching, so the inflater has no
   * parent to build the root's layout params from and the caller must add the root to a container
   * itself.
   */
  @NonNull
  public static FragmentMyStoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When a parent is given, the inflater uses it to build the root's layout params even though it
   * does not attach there; attaching then happens through addView below. With attachToParent true,
   * parent must be non-null because addView is called on it.
   */
  @NonNull
  public static FragmentMyStoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value the layout's own root rather than the parent, which
    // bind needs because it casts that view to the root type.
    View root = inflater.inflate(LayoutIds.fragmentMyStore, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any already inflated tree of this layout, not only one built by inflate, so a view
   * obtained elsewhere can be bound the same way.
   */
  @NonNull
  public static FragmentMyStoreBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the id of the
    // lookup that failed.
    int id;
    // Each step sets id, searches rootView's descendants and breaks out of this block on null, so
    // reaching the return means all children were found. The fixed order decides which view is
    // reported when several are missing: with both titleText and extraText absent, the message
    // names titleText's id.
    missingId: {
      id = ResourceIds.actionBar;
      // A view that exists under this id but has another class fails the cast with
      // ClassCastException instead of the missing-view error; a null result passes the cast and is
      // caught by the check.
      ActionBarView actionBar = (ActionBarView) ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }

      id = ResourceIds.myStoreTitleText;
      TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ResourceIds.myStorePrimaryButton;
      MaterialButton primaryButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (primaryButton == null) {
        break missingId;
      }

      id = ResourceIds.myStoreContentLayout;
      ConstraintLayout contentLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = ResourceIds.myStoreDivider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = ResourceIds.myStoreSubtitleText;
      TextView subtitleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = ResourceIds.myStoreHintText;
      TextView hintText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (hintText == null) {
        break missingId;
      }

      id = ResourceIds.myStoreOptionsGroup;
      Group optionsGroup = (Group) ViewBindings.findChildViewById(rootView, id);
      if (optionsGroup == null) {
        break missingId;
      }

      id = ResourceIds.myStoreSecondaryButton;
      MaterialButton secondaryButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (secondaryButton == null) {
        break missingId;
      }

      id = ResourceIds.myStoreStoreLayout;
      ConstraintLayout storeLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (storeLayout == null) {
        break missingId;
      }

      id = ResourceIds.myStoreLabelText;
      TextView labelText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      id = ResourceIds.myStoreValueText;
      TextView valueText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (valueText == null) {
        break missingId;
      }

      id = ResourceIds.myStoreProfileCard;
      CardView profileCard = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (profileCard == null) {
        break missingId;
      }

      id = ResourceIds.myStoreAvatarImage;
      AppCompatImageView avatarImage = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      id = ResourceIds.myStoreBannerImage;
      RoundRectImageView bannerImage = (RoundRectImageView) ViewBindings.findChildViewById(rootView, id);
      if (bannerImage == null) {
        break missingId;
      }

      id = ResourceIds.myStoreNameText;
      TextView nameText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = ResourceIds.myStoreDescriptionText;
      TextView descriptionText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      // The loadingView and actionBar ids have no my-store prefix and are also used by other
      // bindings here; the search stays inside rootView's subtree, so a shared id finds only this
      // layout's view.
      id = ResourceIds.loadingView;
      LoadingView loadingView = (LoadingView) ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = ResourceIds.myStoreEnabledSwitch;
      SwitchMaterial enabledSwitch = (SwitchMaterial) ViewBindings.findChildViewById(rootView, id);
      if (enabledSwitch == null) {
        break missingId;
      }

      id = ResourceIds.myStoreStatusText;
      TextView statusText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = ResourceIds.myStoreActionButton;
      MaterialButton actionButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = ResourceIds.myStoreErrorText;
      TextView errorText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (errorText == null) {
        break missingId;
      }

      id = ResourceIds.myStoreFooterText;
      TextView footerText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      id = ResourceIds.myStoreInfoCard;
      MaterialCardView infoCard = (MaterialCardView) ViewBindings.findChildViewById(rootView, id);
      if (infoCard == null) {
        break missingId;
      }

      id = ResourceIds.myStoreExtraText;
      TextView extraText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (extraText == null) {
        break missingId;
      }

      // The root cast happens only here, after every lookup succeeded, so a layout whose root is
      // not a ConstraintLayout fails with ClassCastException at this point.
      return new FragmentMyStoreBinding((ConstraintLayout) rootView, actionBar, titleText,
          primaryButton, contentLayout, divider, subtitleText, hintText, optionsGroup,
          secondaryButton, storeLayout, labelText, valueText, profileCard, avatarImage, bannerImage,
          nameText, descriptionText, loadingView, enabledSwitch, statusText, actionButton,
          errorText, footerText, infoCard, extraText);
    }
    // Reached only through a break; getResourceName turns the numeric id into its
    // package:type/entry name so the message identifies the view in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
