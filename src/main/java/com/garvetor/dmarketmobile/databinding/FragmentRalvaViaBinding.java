/*
 * Binds the 22 required child views of one inflated layout to typed final fields, so calling code
 * reaches them without its own findViewById calls. Either inflate overload builds the view tree
 * from the layout resource and hands its root to bind. bind looks up each ID in turn and calls the
 * private constructor only when every lookup has succeeded. The binding holds no state beyond
 * these references. A layout lacking any of the IDs makes bind throw instead of returning a partly
 * filled object.
 */
package com.garvetor.dmarketmobile.databinding;

import app.resources3.LayoutIds;
import app.resources3.ResourceIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garvetor.dmarketmobile.presentation.view.ActionBarView;
import com.garvetor.dmarketmobile.presentation.view.LoadingView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

/**
 * Every field is final and is set once by the private constructor, so a binding keeps pointing at
 * the same view objects for as long as it exists.
 */
public final class FragmentRalvaViaBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot; it is typed ConstraintLayout because bind casts the
   * root it receives to that class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ActionBarView actionBar;

  @NonNull
  public final MaterialButton button;

  /**
   * Declared as a FrameLayout, so only FrameLayout and View methods are reachable through it; the
   * one field of check box type is rememberSettingsCheckBox.
   */
  @NonNull
  public final FrameLayout checkbox;

  @NonNull
  public final View divider;

  @NonNull
  public final ConstraintLayout clHasSharedId;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final AppCompatTextView subtitleText;

  @NonNull
  public final AppCompatImageView iconImage;

  @NonNull
  public final LoadingView loadingView;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextInputEditText input;

  @NonNull
  public final AppCompatTextView inputLabel;

  @NonNull
  public final AppCompatTextView inputNote;

  @NonNull
  public final TextView inputHint;

  /**
   * A ConstraintLayout Group: its visibility carries over to the views it references, and the
   * layout, not this class, decides which views those are.
   */
  @NonNull
  public final Group inputGroup;

  @NonNull
  public final TextInputEditText hostIdInput;

  @NonNull
  public final AppCompatTextView hostIdLabel;

  @NonNull
  public final AppCompatTextView hostIdNote;

  @NonNull
  public final TextView hostId;

  @NonNull
  public final Group hostIdGroup;

  @NonNull
  public final AppCompatCheckBox rememberSettingsCheckBox;

  @NonNull
  public final AppCompatTextView rememberSettingsText;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null
   * before calling it.
   */
  private FragmentRalvaViaBinding(@NonNull ConstraintLayout rootView,
      @NonNull ActionBarView actionBar, @NonNull MaterialButton button,
      @NonNull FrameLayout checkbox, @NonNull View divider,
      @NonNull ConstraintLayout clHasSharedId, @NonNull AppCompatTextView titleText,
      @NonNull AppCompatTextView subtitleText, @NonNull AppCompatImageView iconImage,
      @NonNull LoadingView loadingView, @NonNull ScrollView scrollView,
      @NonNull TextInputEditText input, @NonNull AppCompatTextView inputLabel,
      @NonNull AppCompatTextView inputNote, @NonNull TextView inputHint,
      @NonNull Group inputGroup, @NonNull TextInputEditText hostIdInput,
      @NonNull AppCompatTextView hostIdLabel, @NonNull AppCompatTextView hostIdNote,
      @NonNull TextView hostId, @NonNull Group hostIdGroup,
      @NonNull AppCompatCheckBox rememberSettingsCheckBox,
      @NonNull AppCompatTextView rememberSettingsText) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.button = button;
    this.checkbox = checkbox;
    this.divider = divider;
    this.clHasSharedId = clHasSharedId;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.iconImage = iconImage;
    this.loadingView = loadingView;
    this.scrollView = scrollView;
    this.input = input;
    this.inputLabel = inputLabel;
    this.inputNote = inputNote;
    this.inputHint = inputHint;
    this.inputGroup = inputGroup;
    this.hostIdInput = hostIdInput;
    this.hostIdLabel = hostIdLabel;
    this.hostIdNote = hostIdNote;
    this.hostId = hostId;
    this.hostIdGroup = hostIdGroup;
    this.rememberSettingsCheckBox = rememberSettingsCheckBox;
    this.rememberSettingsText = rememberSettingsText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRalvaViaBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater applies no layout parameters from a container and attaches
    // nothing, so the caller must add getRoot() to a parent itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRalvaViaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false for attachToRoot: giving parent still lets the inflater create layout
    // parameters for it, and the return value stays the layout's own root rather than parent,
    // which is what bind needs.
    View root = inflater.inflate(LayoutIds.fragment_steam_trade_settings, parent, false);
    // Attaching is done by hand; passing true with a null parent throws a NullPointerException
    // here, before bind runs, so a true flag needs a real parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRalvaViaBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after a break it still holds the ID whose lookup
    // failed, for the error message.
    int id;
    // Any missing view breaks out to the error below.
    missingId: {
      // Each step assigns id before searching, so the first missing view ends the chain. For
      // example, if the first three views exist and the divider does not, the break leaves id
      // equal to the divider's ID and the other 18 lookups never run.
      id = ResourceIds.steam_trade_settings_action_bar;
      // findChildViewById returns null when no view below rootView has the ID; its generic result
      // is cast to the local variable's type, so a view of another class under this ID fails with
      // ClassCastException rather than the missing-view error.
      ActionBarView actionBar = ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }

      id = ResourceIds.steam_trade_settings_button;
      MaterialButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = ResourceIds.steam_trade_settings_checkbox;
      FrameLayout checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      id = ResourceIds.steam_trade_settings_divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = ResourceIds.steam_trade_settings_cl_has_shared_id;
      ConstraintLayout clHasSharedId = ViewBindings.findChildViewById(rootView, id);
      if (clHasSharedId == null) {
        break missingId;
      }

      id = ResourceIds.steam_trade_settings_title_text;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ResourceIds.steam_trade_settings_subtitle_text;
      AppCompatTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = ResourceIds.steam_trade_settings_icon_image;
      AppCompatImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = ResourceIds.steam_trade_settings_loading_view;
      LoadingView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = ResourceIds.steam_trade_settings_scroll_view;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = ResourceIds.steam_trade_settings_input;
      TextInputEditText input = ViewBindings.findChildViewById(rootView, id);
      if (input == null) {
        break missingId;
      }

      id = ResourceIds.steam_trade_settings_input_label;
      AppCompatTextView inputLabel = ViewBindings.findChildViewById(rootView, id);
      if (inputLabel == null) {
        break missingId;
      }

      id = ResourceIds.steam_trade_settings_input_note;
      AppCompatTextView inputNote = ViewBindings.findChildViewById(rootView, id);
      if (inputNote == null) {
        break missingId;
      }

      id = ResourceIds.steam_trade_settings_input_hint;
      TextView inputHint = ViewBindings.findChildViewById(rootView, id);
      if (inputHint == null) {
        break missingId;
      }

      id = ResourceIds.steam_trade_settings_input_group;
      Group inputGroup = ViewBindings.findChildViewById(rootView, id);
      if (inputGroup == null) {
        break missingId;
      }

      id = ResourceIds.steam_trade_settings_host_id_input;
      TextInputEditText hostIdInput = ViewBindings.findChildViewById(rootView, id);
      if (hostIdInput == null) {
        break missingId;
      }

      id = ResourceIds.steam_trade_settings_host_id_label;
      AppCompatTextView hostIdLabel = ViewBindings.findChildViewById(rootView, id);
      if (hostIdLabel == null) {
        break missingId;
      }

      id = ResourceIds.steam_trade_settings_host_id_note;
      AppCompatTextView hostIdNote = ViewBindings.findChildViewById(rootView, id);
      if (hostIdNote == null) {
        break missingId;
      }

      id = ResourceIds.steam_trade_settings_host_id;
      TextView hostId = ViewBindings.findChildViewById(rootView, id);
      if (hostId == null) {
        break missingId;
      }

      id = ResourceIds.steam_trade_settings_host_id_group;
      Group hostIdGroup = ViewBindings.findChildViewById(rootView, id);
      if (hostIdGroup == null) {
        break missingId;
      }

      id = ResourceIds.steam_trade_settings_remember_settings_check_box;
      AppCompatCheckBox rememberSettingsCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (rememberSettingsCheckBox == null) {
        break missingId;
      }

      id = ResourceIds.steam_trade_settings_remember_settings_text;
      AppCompatTextView rememberSettingsText = ViewBindings.findChildViewById(rootView, id);
      if (rememberSettingsText == null) {
        break missingId;
      }

      // Reached only after all 22 lookups succeed; the cast assumes the layout's root element is a
      // ConstraintLayout and throws ClassCastException otherwise.
      return new FragmentRalvaViaBinding((ConstraintLayout) rootView, actionBar, button,
          checkbox, divider, clHasSharedId, titleText, subtitleText, iconImage, loadingView,
          scrollView, input, inputLabel, inputNote, inputHint, inputGroup, hostIdInput,
          hostIdLabel, hostIdNote, hostId, hostIdGroup, rememberSettingsCheckBox,
          rememberSettingsText);
    }
    // getResourceName turns the numeric ID into its package:type/entry name so the message says
    // which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws rather than returning null, which keeps the @NonNull contract of bind; the
    // constructor is never reached on this path.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
