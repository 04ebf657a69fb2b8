/*
 * Gives typed access to two text views and a ConstraintLayout Group inside a view the caller has
 * already created. There is no inflate method, so the caller supplies the root. bind resolves the
 * three children in order and throws NullPointerException naming the first missing id.
 */
package com.garvetor.dmarketmobile.databinding;

import app.resources3.ResourceIds;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Group;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewItemChangeViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final AppCompatTextView subtitleText;

  @NonNull
  public final Group group;

  private ViewItemChangeViewBinding(@NonNull final View rootView,
      @NonNull final AppCompatTextView titleText, @NonNull final AppCompatTextView subtitleText,
      @NonNull final Group group) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.group = group;
  }

  /**
   * The root is kept as a plain View with no cast, so any ViewGroup whose children carry the three
   * ids will bind. A root that is not a ViewGroup makes every lookup return null, so binding fails
   * at changeViewTitleText.
   */
  @NonNull
  public static ViewItemChangeViewBinding bind(@NonNull final View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = ResourceIds.changeViewTitleText;
      final AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ResourceIds.changeViewSubtitleText;
      final AppCompatTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = ResourceIds.changeViewGroup;
      final Group group = ViewBindings.findChildViewById(rootView, id);
      if (group == null) {
        break missingId;
      }

      // This runs only after all three lookups have succeeded, so no instance exists with a null
      // field.
      return new ViewItemChangeViewBinding(rootView, titleText, subtitleText, group);
    }
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  public View getRoot() {
    return rootView;
  }
}
