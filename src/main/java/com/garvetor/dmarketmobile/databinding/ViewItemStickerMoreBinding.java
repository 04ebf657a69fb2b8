/*
 * Wraps the view_item_sticker_more layout, a single AppCompatTextView with no children, in a
 * binding. inflate creates the view, optionally adds it to the parent, and bind checks it for null
 * and casts it.
 */
package com.garvetor.dmarketmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;

import app.resources3.LayoutIds;

import androidx.viewbinding.ViewBinding;

public final class ViewItemStickerMoreBinding implements ViewBinding {
  private final AppCompatTextView rootView;

  private ViewItemStickerMoreBinding(AppCompatTextView rootView) {
    this.rootView = rootView;
  }

  public static ViewItemStickerMoreBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ViewItemStickerMoreBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that the manual addView below is the only attach.
    View root = inflater.inflate(LayoutIds.view_item_sticker_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ViewItemStickerMoreBinding bind(View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is the only view held; a root of another type throws ClassCastException here.
    return new ViewItemStickerMoreBinding((AppCompatTextView) rootView);
  }

  @Override
  public AppCompatTextView getRoot() {
    return rootView;
  }
}
