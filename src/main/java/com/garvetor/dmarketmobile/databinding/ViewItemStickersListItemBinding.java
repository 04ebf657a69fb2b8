/*
 * Binds a sticker list item whose root is a MaterialCardView. The root contains a
 * ConstraintLayout, an image and two text views. The inflate overloads build the view tree and
 * delegate to bind, which resolves each child by resource id in a fixed order. bind either returns
 * a binding holding all four children or throws a NullPointerException naming the first missing
 * id.
 */
package com.garvetor.dmarketmobile.databinding;

import app.resources3.ResourceIds;
import app.resources3.LayoutIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.card.MaterialCardView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewItemStickersListItemBinding implements ViewBinding {
  private final MaterialCardView rootView;

  public final ConstraintLayout content;

  public final SimpleDraweeView image;

  public final TextView subtitle;

  public final TextView title;

  private ViewItemStickersListItemBinding(MaterialCardView rootView, ConstraintLayout content,
      SimpleDraweeView image, TextView subtitle, TextView title) {
    this.rootView = rootView;
    this.content = content;
    this.image = image;
    this.subtitle = subtitle;
    this.title = title;
  }

  public static ViewItemStickersListItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ViewItemStickersListItemBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflated unattached, so parent only supplies layout parameters. addView then attaches the
    // view, which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(LayoutIds.viewItemStickersListItem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ViewItemStickersListItemBinding bind(View rootView) {
    int id;
    // Any failed lookup leaves this labeled block with id still set to that lookup's id. Reaching
    // the return means all four views were found.
    missingId: {
      id = ResourceIds.stickersListItemContent;
      ConstraintLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = ResourceIds.stickersListItemImage;
      SimpleDraweeView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = ResourceIds.stickersListItemSubtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = ResourceIds.stickersListItemTitle;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast assumes the root is a MaterialCardView. If it is not, a ClassCastException is
      // thrown, but only after all lookups succeed.
      return new ViewItemStickersListItemBinding((MaterialCardView) rootView, content, image,
          subtitle, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  public MaterialCardView getRoot() {
    return rootView;
  }
}
