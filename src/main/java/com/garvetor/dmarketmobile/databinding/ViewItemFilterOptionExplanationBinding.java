/*
 * Binds a layout whose root is a single AppCompatTextView, exposing it both through getRoot and as
 * explanationText. inflate builds the view and passes it to bind, which makes no child lookups.
 */
package com.garvetor.dmarketmobile.databinding;

import app.resources3.LayoutIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;

import androidx.viewbinding.ViewBinding;

public final class ViewItemFilterOptionExplanationBinding implements ViewBinding {
  private final AppCompatTextView rootView;

  public final AppCompatTextView explanationText;

  private ViewItemFilterOptionExplanationBinding(AppCompatTextView rootView,
      AppCompatTextView explanationText) {
    this.rootView = rootView;
    this.explanationText = explanationText;
  }

  public static ViewItemFilterOptionExplanationBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // The parent only shapes layout params here. Adding the view to it happens below only when
    // attachToRoot is true, and needs a non-null root.
    View v = inflater.inflate(LayoutIds.view_item_filter_option_explanation, root, false);
    if(attachToRoot) {
      root.addView(v);
    }
    return bind(v);
  }

  public static ViewItemFilterOptionExplanationBinding bind(View rootView) {
    // Without child lookups there is no missing-ID path, so a null root is rejected here.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // Same instance as rootView; a root of another type throws ClassCastException.
    AppCompatTextView explanationText = (AppCompatTextView) rootView;
    return new ViewItemFilterOptionExplanationBinding((AppCompatTextView) rootView, explanationText);
  }

  public static ViewItemFilterOptionExplanationBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @Override
  public AppCompatTextView getRoot() {
    return rootView;
  }
}
