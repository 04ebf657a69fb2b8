/*
 * Binds the custom player controller layout. inflate creates it, and bind finds eight views by id
 * in this order: the play/pause button, the position text, the rewind and forward buttons, the
 * duration text, the time bar, the controls row and the inner container. Only when all eight are
 * found does it build the immutable binding; otherwise the first missing id is reported in a
 * NullPointerException. The root and container are both FrameLayouts, but the root is the view
 * passed to bind while container is a descendant found by id.
 */
package com.garvetor.dmarketmobile.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.media3.ui.DefaultTimeBar;

import app.resources3.ResourceIds;

import app.resources3.LayoutIds;

public final class VideoPlayerControllerBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to FrameLayout; a different top-level type fails with a
   * ClassCastException.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final LinearLayout controlsLayout;

  @NonNull
  public final ImageButton forwardButton;

  @NonNull
  public final TextView durationText;

  @NonNull
  public final ImageButton playPauseButton;

  @NonNull
  public final TextView positionText;

  @NonNull
  public final ImageButton rewindButton;

  @NonNull
  public final DefaultTimeBar timeBar;

  /**
   * Positional order matters here. Three ImageButton and two TextView parameters sit among the
   * others, so bind must match this order exactly or views will be swapped without a compile
   * error.
   */
  private VideoPlayerControllerBinding(@NonNull FrameLayout rootView,
      @NonNull ImageButton playPauseButton, @NonNull TextView positionText,
      @NonNull ImageButton rewindButton, @NonNull ImageButton forwardButton,
      @NonNull TextView durationText, @NonNull DefaultTimeBar timeBar,
      @NonNull LinearLayout controlsLayout, @NonNull FrameLayout container) {
    this.rootView = rootView;
    this.playPauseButton = playPauseButton;
    this.positionText = positionText;
    this.rewindButton = rewindButton;
    this.forwardButton = forwardButton;
    this.durationText = durationText;
    this.timeBar = timeBar;
    this.controlsLayout = controlsLayout;
    this.container = container;
  }

  @NonNull
  public static VideoPlayerControllerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null,false);
  }

  @NonNull
  public static VideoPlayerControllerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent for layout params but never attaches during inflation. Attaching is
    // left to the explicit addView, so the root is added at most once.
    View root = inflater.inflate(LayoutIds.video_player_controller, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoPlayerControllerBinding bind(@NonNull View rootView) {
    // Breaking out keeps the id of the failed lookup for the error message.
    int id;
    // Lookups run in constructor order and stop at the first null, and id still holds the missing
    // view's id. For example, if play/pause and position text exist but the rewind button does
    // not, id is rewind_button.
    missingId: {
      id = ResourceIds.video_controller_play_pause_button;
      ImageButton playPauseButton = ViewBindings.findChildViewById(rootView, id);
      if (playPauseButton == null) {
        break missingId;
      }

      id = ResourceIds.position_text;
      TextView positionText = ViewBindings.findChildViewById(rootView, id);
      if (positionText == null) {
        break missingId;
      }

      id = ResourceIds.rewind_button;
      ImageButton rewindButton = ViewBindings.findChildViewById(rootView, id);
      if (rewindButton == null) {
        break missingId;
      }

      id = ResourceIds.forward_button;
      ImageButton forwardButton = ViewBindings.findChildViewById(rootView, id);
      if (forwardButton == null) {
        break missingId;
      }

      id = ResourceIds.duration_text;
      TextView durationText = ViewBindings.findChildViewById(rootView, id);
      if (durationText == null) {
        break missingId;
      }

      id = ResourceIds.time_bar;
      DefaultTimeBar timeBar = ViewBindings.findChildViewById(rootView, id);
      if (timeBar == null) {
        break missingId;
      }

      id = ResourceIds.video_controller_controls;
      LinearLayout controlsLayout = ViewBindings.findChildViewById(rootView, id);
      if (controlsLayout == null) {
        break missingId;
      }

      id = ResourceIds.video_controller_container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      // Every reference is non-null at this point, matching the @NonNull fields.
      return new VideoPlayerControllerBinding((FrameLayout) rootView, playPauseButton, positionText,
          rewindButton, forwardButton, durationText, timeBar, controlsLayout, container);
    }
    // Translates the failed numeric id into its resource name for the message. An id missing from
    // the resources would make getResourceName throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }
}
