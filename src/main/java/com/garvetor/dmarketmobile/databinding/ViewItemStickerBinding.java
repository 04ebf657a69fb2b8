/*
 * Wraps the view_item_sticker layout, whose whole content is one SimpleDraweeView, in a binding
 * with no child fields. inflate creates the view and bind only checks it for null and casts it.
 */
package com.garvetor.dmarketmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.facebook.drawee.view.SimpleDraweeView;

import app.resources3.LayoutIds;

import androidx.viewbinding.ViewBinding;

public final class ViewItemStickerBinding implements ViewBinding {
  private final SimpleDraweeView rootView;

  private ViewItemStickerBinding(SimpleDraweeView rootView) {
    this.rootView = rootView;
  }

  public static ViewItemStickerBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ViewItemStickerBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.view_item_sticker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ViewItemStickerBinding bind(View rootView) {
    // A null root is rejected before the cast, with a message naming the parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of another type throws ClassCastException; getRoot then returns this same view.
    return new ViewItemStickerBinding((SimpleDraweeView) rootView);
  }

  @Override
  public SimpleDraweeView getRoot() {
    return rootView;
  }
}
