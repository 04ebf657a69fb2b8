/*
 * Gives typed, non-null access to the main activity layout's views: its background, container, the
 * navigation and maintenance fragment hosts, the error panel with its retry button, an included
 * soft-ban view and the snackbar host. inflate produces the view tree and passes it to bind, which
 * finds every view by id in a fixed order and throws on the first one absent.
 */
package com.garvetor.dmarketmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.resources3.LayoutIds;
import app.resources3.ResourceIds;
import com.google.android.material.button.MaterialButton;

/** View binding for the activity_main2 layout. */
public final class ActivityMainBinding implements ViewBinding {
  /**
   * The FrameLayout the layout inflates to; bind casts the view it receives to this type.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final View mainBackgroundView;

  @NonNull
  public final ConstraintLayout mainContainerLayout;

  @NonNull
  public final FragmentContainerView navHostFragmentContainerView;

  @NonNull
  public final FragmentContainerView maintenanceFragmentContainerView;

  @NonNull
  public final LinearLayout mainErrorLayout;

  @NonNull
  public final MaterialButton mainErrorTryAgainButton;

  /**
   * A binding object, not a View: bind builds it from the included view.
   */
  @NonNull
  public final ViewSoftBanBinding noConnectionFake;

  @NonNull
  public final CoordinatorLayout snackbarLayout;

  private ActivityMainBinding(@NonNull FrameLayout rootView, @NonNull View mainBackgroundView, @NonNull ConstraintLayout mainContainerLayout, @NonNull FragmentContainerView navHostFragmentContainerView, @NonNull FragmentContainerView maintenanceFragmentContainerView, @NonNull LinearLayout mainErrorLayout, @NonNull MaterialButton mainErrorTryAgainButton, @NonNull ViewSoftBanBinding noConnectionFake, @NonNull CoordinatorLayout snackbarLayout) {
    this.rootView = rootView;
    this.mainBackgroundView = mainBackgroundView;
    this.mainContainerLayout = mainContainerLayout;
    this.navHostFragmentContainerView = navHostFragmentContainerView;
    this.maintenanceFragmentContainerView = maintenanceFragmentContainerView;
    this.mainErrorLayout = mainErrorLayout;
    this.mainErrorTryAgainButton = mainErrorTryAgainButton;
    this.noConnectionFake = noConnectionFake;
    this.snackbarLayout = snackbarLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, layout_* attributes on the root element are dropped and the root is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent without attaching lets it generate the root's layout params; the view is
    // added only when attachToParent is set.
    View root = inflater.inflate(LayoutIds.activity_main2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup writes id before searching, so a break out of this block leaves the id of the
    // view that was not found.
    missingId: {
      id = ResourceIds.mainBackgroundView;
      View mainBackgroundView = ViewBindings.findChildViewById(rootView, id);
      if (mainBackgroundView == null) {
        break missingId;
      }

      id = ResourceIds.mainContainerLayout;
      // Assigning to ConstraintLayout casts the found view; a different view class under this id
      // throws ClassCastException instead of breaking out.
      ConstraintLayout mainContainerLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainContainerLayout == null) {
        break missingId;
      }

      // The id is nav_fragment although the field is named navHostFragmentContainerView.
      id = ResourceIds.nav_fragment;
      FragmentContainerView navHostFragmentContainerView = ViewBindings.findChildViewById(rootView, id);
      if (navHostFragmentContainerView == null) {
        break missingId;
      }

      id = ResourceIds.maintenanceFragmentWrapper;
      FragmentContainerView maintenanceFragmentContainerView = ViewBindings.findChildViewById(rootView, id);
      if (maintenanceFragmentContainerView == null) {
        break missingId;
      }

      id = ResourceIds.mainErrorLayout;
      LinearLayout mainErrorLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainErrorLayout == null) {
        break missingId;
      }

      id = ResourceIds.mainErrorTryAgainButton;
      MaterialButton mainErrorTryAgainButton = ViewBindings.findChildViewById(rootView, id);
      if (mainErrorTryAgainButton == null) {
        break missingId;
      }

      id = ResourceIds.noConnectionFake;
      View noConnectionFake = ViewBindings.findChildViewById(rootView, id);
      if (noConnectionFake == null) {
        break missingId;
      }
      // The included view is handed to ViewSoftBanBinding.bind, so the field exposes that binding
      // rather than a bare View.
      ViewSoftBanBinding binding_noConnectionFake = ViewSoftBanBinding.bind(noConnectionFake);

      id = ResourceIds.snackbarLayout;
      CoordinatorLayout snackbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (snackbarLayout == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded; the root is cast to FrameLayout here, after
      // the searches.
      return new ActivityMainBinding((FrameLayout) rootView, mainBackgroundView, mainContainerLayout, navHostFragmentContainerView, maintenanceFragmentContainerView, mainErrorLayout, mainErrorTryAgainButton, binding_noConnectionFake, snackbarLayout);
    }
    // getResourceName expands the failing id into its full resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
