/*
 * Binds the video player screen layout. The inflate overloads create the layout and pass its root
 * to bind, which looks up eight required children by id in a fixed order and wraps them, with the
 * FrameLayout root, in a final, immutable binding. A missing child stops the lookups and throws a
 * NullPointerException carrying that child's resource name. getRoot hands back the root view the
 * binding was made from.
 */
package com.garvetor.dmarketmobile.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.media3.ui.DefaultTimeBar;
import androidx.media3.ui.PlayerView;

import app.resources3.LayoutIds;
import app.resources3.ResourceIds;

public final class FragmentVideoPlayerBinding implements ViewBinding {
  /**
   * Cast from the view given to bind, so the layout's top view must be a FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageButton closeButton;

  @NonNull
  public final ImageButton nextButton;

  @NonNull
  public final ImageButton playButton;

  @NonNull
  public final PlayerView playerView;

  /**
   * overlay shares the FrameLayout type with the root but is a separate child found by id.
   */
  @NonNull
  public final FrameLayout overlay;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView durationText;

  @NonNull
  public final DefaultTimeBar timeBar;

  /**
   * Arguments follow lookup order. closeButton, playButton and nextButton are all ImageButtons,
   * and titleText and durationText are both TextViews, so a swapped argument in bind would compile
   * and bind the wrong view.
   */
  private FragmentVideoPlayerBinding(@NonNull FrameLayout rootView,
      @NonNull ImageButton closeButton, @NonNull FrameLayout overlay, @NonNull TextView titleText,
      @NonNull ImageButton playButton, @NonNull ImageButton nextButton,
      @NonNull TextView durationText, @NonNull DefaultTimeBar timeBar,
      @NonNull PlayerView playerView) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.overlay = overlay;
    this.titleText = titleText;
    this.playButton = playButton;
    this.nextButton = nextButton;
    this.durationText = durationText;
    this.timeBar = timeBar;
    this.playerView = playerView;
  }

  @NonNull
  public static FragmentVideoPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null,false);
  }

  @NonNull
  public static FragmentVideoPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params. Attachment happens below through addView, which
    // needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(LayoutIds.fragment_video_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVideoPlayerBinding bind(@NonNull View rootView) {
    // Breaking out keeps the id of the failed lookup for the error message.
    int id;
    // id is reassigned before every lookup, so after a break it names the view that was not found.
    // With the overlay missing, id is video_player_overlay and the title, buttons, time bar and
    // player view are never searched.
    missingId: {
      id = ResourceIds.video_player_close_button;
      ImageButton closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = ResourceIds.video_player_overlay;
      FrameLayout overlay = ViewBindings.findChildViewById(rootView, id);
      if (overlay == null) {
        break missingId;
      }

      id = ResourceIds.video_player_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ResourceIds.video_player_play_button;
      ImageButton playButton = ViewBindings.findChildViewById(rootView, id);
      if (playButton == null) {
        break missingId;
      }

      id = ResourceIds.video_player_next_button;
      ImageButton nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      id = ResourceIds.video_player_duration;
      TextView durationText = ViewBindings.findChildViewById(rootView, id);
      if (durationText == null) {
        break missingId;
      }

      id = ResourceIds.video_player_time_bar;
      DefaultTimeBar timeBar = ViewBindings.findChildViewById(rootView, id);
      if (timeBar == null) {
        break missingId;
      }

      id = ResourceIds.video_player_view;
      PlayerView playerView = ViewBindings.findChildViewById(rootView, id);
      if (playerView == null) {
        break missingId;
      }

      // Only reached once every lookup returned non-null, which is what makes the @NonNull fields
      // hold.
      return new FragmentVideoPlayerBinding((FrameLayout) rootView, closeButton, overlay, titleText,
          playButton, nextButton, durationText, timeBar, playerView);
    }
    // Builds the message from the resource name of the failed id: "Missing required view with ID:
    // " followed by the package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }
}
