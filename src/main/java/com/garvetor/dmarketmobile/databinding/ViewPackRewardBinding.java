/*
 * Binds the pack reward layout: a ConstraintLayout root holding a SimpleDraweeView image and a
 * TextView. `inflate` builds the tree, and `bind` resolves both children by id into an immutable
 * holder whose `container` field is the root itself. A missing child ends binding with a
 * NullPointerException naming the absent resource.
 */
package com.garvetor.dmarketmobile.databinding;

import app.resources3.LayoutIds;
import app.resources3.ResourceIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;

public final class ViewPackRewardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final SimpleDraweeView rewardImage;

  @NonNull
  public final TextView rewardText;

  private ViewPackRewardBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull SimpleDraweeView rewardImage,
      @NonNull TextView rewardText) {
    this.rootView = rootView;
    this.container = container;
    this.rewardImage = rewardImage;
    this.rewardText = rewardText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPackRewardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPackRewardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // `parent` only shapes the layout parameters here. With `attachToParent` true it must be
    // non-null, since `addView` is called on it afterward.
    View root = inflater.inflate(LayoutIds.view_pack_reward, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPackRewardBinding bind(@NonNull View rootView) {
    // This cast runs before any child lookup, so a root of the wrong type fails with
    // ClassCastException before any children are searched.
    ConstraintLayout container = (ConstraintLayout) rootView;

    int id;
    // Each failed lookup breaks to the throw with `id` left at that lookup. If `rewardImage` and
    // `rewardText` are both absent, only `rewardImage` is reported because it is checked first.
    missingId: {
      id = ResourceIds.rewardImage;
      SimpleDraweeView rewardImage = (SimpleDraweeView) ViewBindings.findChildViewById(rootView, id);
      if (rewardImage == null) {
        break missingId;
      }

      id = ResourceIds.rewardText;
      TextView rewardText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (rewardText == null) {
        break missingId;
      }

      return new ViewPackRewardBinding((ConstraintLayout) rootView, container, rewardImage,
          rewardText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
