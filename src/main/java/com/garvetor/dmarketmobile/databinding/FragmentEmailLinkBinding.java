/*
 * Binds the fragment_email_link layout, whose root is a LinearLayout, and exposes the root plus
 * twelve views found beneath it. Both inflate overloads inflate the layout without letting the
 * inflater attach it, add it to the parent only on request, and then call bind. bind searches for
 * each id in turn; the first one absent ends the search and becomes a NullPointerException naming
 * that id. If no lookup fails, the private constructor stores every view once in final fields.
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

import com.google.android.material.button.MaterialButton;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentEmailLinkBinding implements ViewBinding {
  /**
   * Root of the layout; unlike some other bindings, no field here aliases it, and getRoot is the
   * only way to reach it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout headerLayout;

  /**
   * Kept as a plain View, so any view type declared under this id is accepted.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final AppCompatTextView subtitleText;

  @NonNull
  public final MaterialButton primaryButton;

  @NonNull
  public final AppCompatImageView iconImage;

  @NonNull
  public final MaterialButton secondaryButton;

  @NonNull
  public final AppCompatTextView linkText;

  @NonNull
  public final AppCompatTextView footerText;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final AppCompatTextView noteText;

  /**
   * Reached only from the successful end of bind, which guarantees every argument is non-null.
   */
  private FragmentEmailLinkBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout headerLayout, @NonNull View divider, @NonNull AppCompatTextView titleText,
      @NonNull ConstraintLayout contentLayout, @NonNull AppCompatTextView subtitleText,
      @NonNull MaterialButton primaryButton, @NonNull AppCompatImageView iconImage,
      @NonNull MaterialButton secondaryButton, @NonNull AppCompatTextView linkText,
      @NonNull AppCompatTextView footerText, @NonNull ScrollView scrollView,
      @NonNull AppCompatTextView noteText) {
    this.rootView = rootView;
    this.headerLayout = headerLayout;
    this.divider = divider;
    this.titleText = titleText;
    this.contentLayout = contentLayout;
    this.subtitleText = subtitleText;
    this.primaryButton = primaryButton;
    this.iconImage = iconImage;
    this.secondaryButton = secondaryButton;
    this.linkText = linkText;
    this.footerText = footerText;
    this.scrollView = scrollView;
    this.noteText = noteText;
  }

  /**
   * Delegates with a null parent and no attaching, giving a detached tree.
   */
  @NonNull
  public static FragmentEmailLinkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEmailLinkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the inflated root, not the parent, is returned and bound.
    View root = inflater.inflate(LayoutIds.fragment_email_link, parent, false);
    // Attaching needs a non-null parent; passing true with null throws NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEmailLinkBinding bind(@NonNull View rootView) {
    // A failed lookup leaves the block with the id that was not found.
    int id;
    // The labeled block's last statement is a return, so the lines after it run only after a
    // break, with id holding the failed id.
    missingId: {
      // The first lookup is for a child LinearLayout, distinct from the root LinearLayout that
      // bind was given.
      id = ResourceIds.email_link_header_layout;
      LinearLayout headerLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = ResourceIds.email_link_divider;
      // No cast is applied, so this lookup can fail only by returning null, never by a type
      // mismatch.
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = ResourceIds.email_link_title_text;
      AppCompatTextView titleText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ResourceIds.email_link_content_layout;
      ConstraintLayout contentLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = ResourceIds.email_link_subtitle_text;
      AppCompatTextView subtitleText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = ResourceIds.email_link_primary_button;
      MaterialButton primaryButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (primaryButton == null) {
        break missingId;
      }

      id = ResourceIds.email_link_icon_image;
      AppCompatImageView iconImage = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = ResourceIds.email_link_secondary_button;
      MaterialButton secondaryButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (secondaryButton == null) {
        break missingId;
      }

      id = ResourceIds.email_link_text;
      AppCompatTextView linkText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (linkText == null) {
        break missingId;
      }

      id = ResourceIds.email_link_footer_text;
      AppCompatTextView footerText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      id = ResourceIds.email_link_scroll_view;
      ScrollView scrollView = (ScrollView) ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = ResourceIds.email_link_note_text;
      AppCompatTextView noteText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (noteText == null) {
        break missingId;
      }

      // The root must itself be a LinearLayout, or this cast throws ClassCastException even though
      // every child was found.
      return new FragmentEmailLinkBinding((LinearLayout) rootView, headerLayout, divider, titleText,
          contentLayout, subtitleText, primaryButton, iconImage, secondaryButton, linkText,
          footerText, scrollView, noteText);
    }
    // getResourceName turns the failing id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Returns the stored root typed as LinearLayout, which narrows the ViewBinding signature.
   */
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }
}
