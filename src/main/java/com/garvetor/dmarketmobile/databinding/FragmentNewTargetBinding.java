/*
 * Binds a FrameLayout-rooted layout that holds a FragmentContainerView and a LoadingView. inflate
 * loads the layout and passes its root to bind, which requires both children, searching for the
 * target container first. If either is missing, bind throws with the resource name of the first
 * one not found.
 */
package com.garvetor.dmarketmobile.databinding;

import app.resources3.ResourceIds;
import app.resources3.LayoutIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;

import com.garvetor.dmarketmobile.presentation.view.LoadingView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentNewTargetBinding implements ViewBinding {
  private final FrameLayout rootLayout;

  /**
   * Hosts a child fragment; the binding only keeps the reference and performs no fragment
   * transactions.
   */
  public final FragmentContainerView targetContainer;

  public final LoadingView loadingView;

  private FragmentNewTargetBinding(@NonNull FrameLayout rootLayout,
      @NonNull FragmentContainerView targetContainer, @NonNull LoadingView loadingView) {
    this.rootLayout = rootLayout;
    this.targetContainer = targetContainer;
    this.loadingView = loadingView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static FragmentNewTargetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNewTargetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.fragmentNewTarget, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNewTargetBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Looked up first, so if both children are absent the error names this id rather than the
      // loading view's.
      id = ResourceIds.targetContainer;
      FragmentContainerView targetContainer = (FragmentContainerView) ViewBindings.findChildViewById(rootView, id);
      if (targetContainer == null) {
        break missingId;
      }

      // The same loadingView id appears in the other bindings that hold a LoadingView; the search
      // is limited to this root's descendants.
      id = ResourceIds.loadingView;
      LoadingView loadingView = (LoadingView) ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      // The FrameLayout cast runs only after both lookups succeeded, so a wrong root type surfaces
      // as ClassCastException here.
      return new FragmentNewTargetBinding((FrameLayout) rootView, targetContainer, loadingView);
    }
    // id holds whichever lookup broke out of the block, turned into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
