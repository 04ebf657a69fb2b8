/*
 * Turns the fragment_stub layout, a LinearLayout with an action bar, title, icon and description,
 * into typed fields. inflate creates the view unattached, optionally adds it to the parent, and
 * passes it to bind. bind finds each child by id and returns a binding only when all four exist,
 * so every public field of a returned binding is non-null.
 */
package com.garvetor.dmarketmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.garvetor.dmarketmobile.presentation.view.ActionBarView;

import app.resources3.ResourceIds;
import app.resources3.LayoutIds;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentStubBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final ActionBarView actionBar;

  public final AppCompatTextView titleText;

  public final AppCompatImageView iconImage;

  public final AppCompatTextView descriptionText;

  private FragmentStubBinding(LinearLayout rootView, ActionBarView actionBar,
      AppCompatTextView titleText, AppCompatImageView iconImage,
      AppCompatTextView descriptionText) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.titleText = titleText;
    this.iconImage = iconImage;
    this.descriptionText = descriptionText;
  }

  public static FragmentStubBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentStubBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.fragment_stub, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentStubBinding bind(View rootView) {
    // Looks up each child in turn; the first one missing is reported by its id.
    int id;
    // Each failed lookup breaks out of this block to the shared error path, with id still set to
    // the id just searched; for example, a missing title leaves id equal to stub_title_text even
    // if the icon and description are also absent.
    missingId: {
      id = ResourceIds.stub_action_bar;
      ActionBarView actionBar = (ActionBarView) ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }

      id = ResourceIds.stub_title_text;
      AppCompatTextView titleText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ResourceIds.stub_icon_image;
      AppCompatImageView iconImage = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = ResourceIds.stub_description_text;
      AppCompatTextView descriptionText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      // The root is cast only after all children are found; a root that is not a LinearLayout
      // throws ClassCastException here.
      return new FragmentStubBinding((LinearLayout) rootView, actionBar, titleText, iconImage,
          descriptionText);
    }
    // getResourceName gives the full package:type/name form, which becomes the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }
}
