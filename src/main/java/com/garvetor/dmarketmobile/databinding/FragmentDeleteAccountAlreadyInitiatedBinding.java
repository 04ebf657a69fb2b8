/*
 * Binds the fragment_delete_account_already_initiated layout, which has a content layout, a
 * confirm button, an illustration, title and message texts and a scroll view, to typed fields.
 * inflate builds the tree and calls bind. bind resolves the six children in a fixed order and
 * either returns a complete binding or throws a NullPointerException naming the first id not
 * found.
 */
package com.garvetor.dmarketmobile.databinding;

import app.resources3.LayoutIds;
import app.resources3.ResourceIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Only bind can construct this class, so each public field refers to a view that was found under
 * the root.
 */
public final class FragmentDeleteAccountAlreadyInitiatedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final MaterialButton confirmButton;

  @NonNull
  public final AppCompatImageView illustration;

  @NonNull
  public final AppCompatTextView messageText;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final AppCompatTextView titleText;

  /**
   * Arguments follow this exact order, which is not the order bind looks them up in. titleText and
   * messageText share a type, so swapping them would compile but bind the wrong views.
   */
  private FragmentDeleteAccountAlreadyInitiatedBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentLayout, @NonNull MaterialButton confirmButton,
      @NonNull AppCompatImageView illustration, @NonNull AppCompatTextView messageText,
      @NonNull ScrollView scrollView, @NonNull AppCompatTextView titleText) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.confirmButton = confirmButton;
    this.illustration = illustration;
    this.messageText = messageText;
    this.scrollView = scrollView;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDeleteAccountAlreadyInitiatedBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDeleteAccountAlreadyInitiatedBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only for layout params; the false flag leaves attachment
    // to addView below, which needs parent to be non-null when attachToParent is true.
    View root = inflater.inflate(LayoutIds.fragment_delete_account_already_initiated, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDeleteAccountAlreadyInitiatedBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn and reports the first one that is missing.
    int id;
    // Breaking out leaves id at the view just tried, and the code after the block reports that id.
    // Lookups start at the content layout and end at the illustration, so the earliest absent view
    // in that sequence is the one named.
    missingId: {
      id = ResourceIds.delete_account_content_layout;
      ConstraintLayout contentLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = ResourceIds.delete_account_confirm_button;
      MaterialButton confirmButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = ResourceIds.delete_account_title_text;
      AppCompatTextView titleText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ResourceIds.delete_account_scroll_view;
      ScrollView scrollView = (ScrollView) ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = ResourceIds.delete_account_message_text;
      AppCompatTextView messageText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      id = ResourceIds.delete_account_illustration;
      AppCompatImageView illustration = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (illustration == null) {
        break missingId;
      }

      // Runs only after all six lookups succeed. The ConstraintLayout cast of the root also
      // happens here.
      return new FragmentDeleteAccountAlreadyInitiatedBinding((ConstraintLayout) rootView,
          contentLayout, confirmButton, illustration, messageText, scrollView, titleText);
    }
    // Resolves the missing numeric id to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
