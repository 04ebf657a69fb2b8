/*
 * Binds a layout whose root is a RecyclerView. bind casts the root and stores it twice, as
 * rootView and stickersList, so both fields refer to one object.
 */
package com.garvetor.dmarketmobile.databinding;

import app.resources3.LayoutIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

public final class ViewItemFilterStickersBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  @NonNull
  public final RecyclerView stickersList;

  private ViewItemFilterStickersBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView stickersList) {
    this.rootView = rootView;
    this.stickersList = stickersList;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewItemFilterStickersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewItemFilterStickersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false, so the RecyclerView itself is returned; a true
    // attachToParent then requires a non-null parent.
    View root = inflater.inflate(LayoutIds.view_item_filter_stickers, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewItemFilterStickersBinding bind(@NonNull View rootView) {
    // A null root is rejected with a NullPointerException carrying the message rootView; a root of
    // another class fails at the RecyclerView cast with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    RecyclerView stickersList = (RecyclerView) rootView;

    return new ViewItemFilterStickersBinding((RecyclerView) rootView, stickersList);
  }
}
