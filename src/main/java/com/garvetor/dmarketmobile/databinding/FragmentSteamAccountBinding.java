/*
 * Binds the Steam account screen layout, a ConstraintLayout root holding an action bar, a profile
 * block with avatar, status and level texts, dividers, Groups for details and login, a loading
 * view, a logout button, error text, an overlay, and a scroll area with banner, footer, close icon
 * and a text switcher. Either inflate overload inflates the layout and hands it to bind, which
 * resolves twenty-two children by id in a fixed order and takes scrollContentLayout from the root
 * itself. The binding is built only when every lookup succeeds; otherwise the first missing id is
 * named in a NullPointerException.
 */
package com.garvetor.dmarketmobile.databinding;

import app.resources3.LayoutIds;
import app.resources3.ResourceIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextSwitcher;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.garvetor.dmarketmobile.presentation.view.ActionBarView;
import com.garvetor.dmarketmobile.presentation.view.LoadingView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.button.MaterialButton;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentSteamAccountBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ActionBarView actionBar;

  @NonNull
  public final TextView titleText;

  /**
   * A Fresco SimpleDraweeView, so images reach it through Fresco's drawee API rather than as a
   * plain ImageView.
   */
  @NonNull
  public final SimpleDraweeView avatarImage;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final TextView levelText;

  @NonNull
  public final ConstraintLayout profileLayout;

  /**
   * The three dividers are kept as plain View, so bind checks only that each id exists, not its
   * type.
   */
  @NonNull
  public final View firstDivider;

  @NonNull
  public final View secondDivider;

  @NonNull
  public final View thirdDivider;

  /**
   * ConstraintLayout Group: its visibility is applied to all views it references, which lets the
   * details block be shown or hidden as one; loginGroup works the same way.
   */
  @NonNull
  public final Group detailsGroup;

  @NonNull
  public final ConstraintLayout actionsLayout;

  @NonNull
  public final LoadingView loadingView;

  @NonNull
  public final MaterialButton logoutButton;

  @NonNull
  public final TextView errorText;

  @NonNull
  public final View overlay;

  @NonNull
  public final Group loginGroup;

  @NonNull
  public final AppCompatTextView descriptionText;

  /**
   * Despite its name this is the root ConstraintLayout itself, the same object getRoot returns,
   * not the content inside scrollView.
   */
  @NonNull
  public final ConstraintLayout scrollContentLayout;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final SimpleDraweeView bannerImage;

  @NonNull
  public final AppCompatTextView footerText;

  @NonNull
  public final AppCompatImageView closeIcon;

  /**
   * A TextSwitcher holds two TextViews and animates from one to the other when its text is set, so
   * it needs its children or a view factory before setText is used.
   */
  @NonNull
  public final TextSwitcher textSwitcher;

  /**
   * Arguments are positional and follow the field order; several share a type, such as the
   * TextViews and the three divider Views, so a swapped argument compiles but binds the wrong
   * view.
   */
  private FragmentSteamAccountBinding(@NonNull ConstraintLayout rootView,
      @NonNull ActionBarView actionBar, @NonNull TextView titleText,
      @NonNull SimpleDraweeView avatarImage, @NonNull TextView statusText,
      @NonNull TextView levelText, @NonNull ConstraintLayout profileLayout,
      @NonNull View firstDivider, @NonNull View secondDivider, @NonNull View thirdDivider,
      @NonNull Group detailsGroup, @NonNull ConstraintLayout actionsLayout,
      @NonNull LoadingView loadingView, @NonNull MaterialButton logoutButton,
      @NonNull TextView errorText, @NonNull View overlay, @NonNull Group loginGroup,
      @NonNull AppCompatTextView descriptionText, @NonNull ConstraintLayout scrollContentLayout,
      @NonNull ScrollView scrollView, @NonNull SimpleDraweeView bannerImage,
      @NonNull AppCompatTextView footerText, @NonNull AppCompatImageView closeIcon,
      @NonNull TextSwitcher textSwitcher) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.titleText = titleText;
    this.avatarImage = avatarImage;
    this.statusText = statusText;
    this.levelText = levelText;
    this.profileLayout = profileLayout;
    this.firstDivider = firstDivider;
    this.secondDivider = secondDivider;
    this.thirdDivider = thirdDivider;
    this.detailsGroup = detailsGroup;
    this.actionsLayout = actionsLayout;
    this.loadingView = loadingView;
    this.logoutButton = logoutButton;
    this.errorText = errorText;
    this.overlay = overlay;
    this.loginGroup = loginGroup;
    this.descriptionText = descriptionText;
    this.scrollContentLayout = scrollContentLayout;
    this.scrollView = scrollView;
    this.bannerImage = bannerImage;
    this.footerText = footerText;
    this.closeIcon = closeIcon;
    this.textSwitcher = textSwitcher;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSteamAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSteamAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root only gives the new view layout params; with attachToRoot true it is added by addView
    // below, and the single-argument overload passes null and false.
    View view = inflater.inflate(LayoutIds.fragmentSteamAccount, root, false);
    if (attachToRoot) {
      root.addView(view);
    }
    return bind(view);
  }

  @NonNull
  public static FragmentSteamAccountBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    // Lookups run in the written order, so when several views are absent only the earliest is
    // reported; a layout missing both levelText and closeIcon names levelText.
    missingId: {
      id = ResourceIds.steamAccountActionBar;
      ActionBarView actionBar = (ActionBarView) ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }

      id = ResourceIds.steamAccountTitleText;
      TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ResourceIds.avatarImage;
      SimpleDraweeView avatarImage = (SimpleDraweeView) ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      id = ResourceIds.statusText;
      TextView statusText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = ResourceIds.levelText;
      TextView levelText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (levelText == null) {
        break missingId;
      }

      id = ResourceIds.profileLayout;
      ConstraintLayout profileLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (profileLayout == null) {
        break missingId;
      }

      id = ResourceIds.firstDivider;
      View firstDivider = ViewBindings.findChildViewById(rootView, id);
      if (firstDivider == null) {
        break missingId;
      }

      id = ResourceIds.secondDivider;
      View secondDivider = ViewBindings.findChildViewById(rootView, id);
      if (secondDivider == null) {
        break missingId;
      }

      id = ResourceIds.thirdDivider;
      View thirdDivider = ViewBindings.findChildViewById(rootView, id);
      if (thirdDivider == null) {
        break missingId;
      }

      id = ResourceIds.detailsGroup;
      Group detailsGroup = (Group) ViewBindings.findChildViewById(rootView, id);
      if (detailsGroup == null) {
        break missingId;
      }

      id = ResourceIds.actionsLayout;
      ConstraintLayout actionsLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (actionsLayout == null) {
        break missingId;
      }

      id = ResourceIds.steamAccountLoadingView;
      LoadingView loadingView = (LoadingView) ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = ResourceIds.logoutButton;
      MaterialButton logoutButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (logoutButton == null) {
        break missingId;
      }

      id = ResourceIds.errorText;
      TextView errorText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (errorText == null) {
        break missingId;
      }

      // The view under this id lands in the overlay field, kept as a plain View with no cast.
      id = ResourceIds.steamAccountOverlay;
      View overlay = ViewBindings.findChildViewById(rootView, id);
      if (overlay == null) {
        break missingId;
      }

      id = ResourceIds.loginGroup;
      Group loginGroup = (Group) ViewBindings.findChildViewById(rootView, id);
      if (loginGroup == null) {
        break missingId;
      }

      id = ResourceIds.descriptionText;
      AppCompatTextView descriptionText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      // Taken from the root without a lookup, so id still holds ResourceIds.descriptionText; a
      // root that is not a ConstraintLayout throws ClassCastException here, before scrollView and
      // the later views are checked.
      ConstraintLayout scrollContentLayout = (ConstraintLayout) rootView;

      id = ResourceIds.scrollView;
      ScrollView scrollView = (ScrollView) ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = ResourceIds.bannerImage;
      SimpleDraweeView bannerImage = (SimpleDraweeView) ViewBindings.findChildViewById(rootView, id);
      if (bannerImage == null) {
        break missingId;
      }

      id = ResourceIds.footerText;
      AppCompatTextView footerText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      id = ResourceIds.closeIcon;
      AppCompatImageView closeIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (closeIcon == null) {
        break missingId;
      }

      id = ResourceIds.textSwitcher;
      TextSwitcher textSwitcher = (TextSwitcher) ViewBindings.findChildViewById(rootView, id);
      if (textSwitcher == null) {
        break missingId;
      }

      // Only reached after all twenty-two lookups succeed; the root is passed both as rootView and
      // as scrollContentLayout.
      return new FragmentSteamAccountBinding((ConstraintLayout) rootView, actionBar, titleText,
          avatarImage, statusText, levelText, profileLayout, firstDivider, secondDivider,
          thirdDivider, detailsGroup, actionsLayout, loadingView, logoutButton, errorText, overlay,
          loginGroup, descriptionText, scrollContentLayout, scrollView, bannerImage, footerText,
          closeIcon, textSwitcher);
    }

    // Reached only by break, so id names the view whose lookup failed, and
    // Resources.getResourceName gives its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
