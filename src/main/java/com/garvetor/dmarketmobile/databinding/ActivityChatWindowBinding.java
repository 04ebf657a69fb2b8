/*
 * Turns the activity_chat_window layout into a typed holder whose root is itself a
 * FragmentContainerView. Both inflate overloads create the view and pass it to bind, which casts
 * the root and stores it in rootView and fragmentContainer, so the two fields hold the same object
 * and getRoot returns it.
 */
package com.garvetor.dmarketmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentContainerView;

import androidx.viewbinding.ViewBinding;

import app.resources3.LayoutIds;

public final class ActivityChatWindowBinding implements ViewBinding {
  private final FragmentContainerView rootView;

  public final FragmentContainerView fragmentContainer;

  private ActivityChatWindowBinding(FragmentContainerView rootView,
      FragmentContainerView fragmentContainer) {
    this.rootView = rootView;
    this.fragmentContainer = fragmentContainer;
  }

  public static ActivityChatWindowBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityChatWindowBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached and added afterwards, so a given parent still supplies
    // layout params; attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(LayoutIds.activity_chat_window, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityChatWindowBinding bind(View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // There is no child lookup: the container is the root, and a root of another type throws
    // ClassCastException here.
    FragmentContainerView fragmentContainer = (FragmentContainerView) rootView;

    return new ActivityChatWindowBinding((FragmentContainerView) rootView, fragmentContainer);
  }

  @Override
  public FragmentContainerView getRoot() {
    return rootView;
  }
}
