/*
 * Binds one dialog layout's views. inflate builds the view tree, adds it to a parent if asked, and
 * hands the root to bind. bind looks up five required children by id in a fixed order and passes
 * them to the private constructor. The result holds only final references and returns the
 * ConstraintLayout root through getRoot. The first child that is absent stops binding with a
 * NullPointerException that names its id.
 */
package com.garvetor.dmarketmobile.databinding;

import app.resources3.LayoutIds;
import app.resources3.ResourceIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Holds the views of the SolteDorInfoDialogFragment layout, all looked up by id in bind.
 * Every field is non-null once an instance exists.
 */
public final class FragmentSolteDorInfoDialogFragmentBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout because bind casts its argument to that class, so a root of any
   * other class fails with ClassCastException, but only after all five lookups succeed.
   */
  private final ConstraintLayout rootView;

  public final AppCompatImageView iconImage;

  public final TextView messageText;

  public final MaterialButton primaryButton;

  public final MaterialButton secondaryButton;

  public final TextView footerText;

  private FragmentSolteDorInfoDialogFragmentBinding(ConstraintLayout rootView,
      AppCompatImageView iconImage, TextView messageText,
      MaterialButton primaryButton, MaterialButton secondaryButton,
      TextView footerText) {
    this.rootView = rootView;
    this.iconImage = iconImage;
    this.messageText = messageText;
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
    this.footerText = footerText;
  }

  /**
   * Passes a null parent, so the root's layout attributes that need a container produce no layout
   * parameters.
   */
  public static FragmentSolteDorInfoDialogFragmentBinding inflate(
      LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentSolteDorInfoDialogFragmentBinding inflate(
      LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false and attaches afterwards with addView, so a non-null
    // parent still supplies the root's layout parameters; attachToParent true with a null parent
    // throws NullPointerException at addView.
    View root = inflater.inflate(LayoutIds.fragmentSolteDorInfoDialogFragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentSolteDorInfoDialogFragmentBinding bind(View rootView) {
    // Each lookup sets id first, so a missing view can be reported by its resource name.
    int id;
    // Each failed lookup breaks out of this labeled block with id still set, and the lookups after
    // it never run; reaching the return means all five views were found.
    missingId: {
      id = ResourceIds.solteDorInfoIconImage;
      AppCompatImageView iconImage = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = ResourceIds.solteDorInfoMessageText;
      TextView messageText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      id = ResourceIds.solteDorInfoPrimaryButton;
      MaterialButton primaryButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (primaryButton == null) {
        break missingId;
      }

      id = ResourceIds.solteDorInfoSecondaryButton;
      MaterialButton secondaryButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (secondaryButton == null) {
        break missingId;
      }

      id = ResourceIds.solteDorInfoFooterText;
      TextView footerText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      return new FragmentSolteDorInfoDialogFragmentBinding((ConstraintLayout) rootView,
          iconImage, messageText, primaryButton, secondaryButton, footerText);
    }
    // Example: if the icon is found but the message text is not, id holds solteDorInfoMessageText
    // here, and the message ends with that id's full name in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
