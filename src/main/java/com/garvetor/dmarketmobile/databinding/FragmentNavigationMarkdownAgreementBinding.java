/*
 * Wraps a layout that is a single FragmentContainerView with no children to look up. bind casts
 * the given root and stores that one view in both the private root field and the public
 * agreementContainer field, so getRoot and agreementContainer return the same object.
 */
package com.garvetor.dmarketmobile.databinding;

import app.resources3.LayoutIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;

import androidx.viewbinding.ViewBinding;

public final class FragmentNavigationMarkdownAgreementBinding implements ViewBinding {
  private final FragmentContainerView rootContainer;

  public final FragmentContainerView agreementContainer;

  private FragmentNavigationMarkdownAgreementBinding(@NonNull FragmentContainerView rootContainer,
      @NonNull FragmentContainerView agreementContainer) {
    this.rootContainer = rootContainer;
    this.agreementContainer = agreementContainer;
  }

  @Override
  @NonNull
  public FragmentContainerView getRoot() {
    return rootContainer;
  }

  @NonNull
  public static FragmentNavigationMarkdownAgreementBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNavigationMarkdownAgreementBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.fragmentNavigationMarkdownAgreement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNavigationMarkdownAgreementBinding bind(@NonNull View rootView) {
    // The NonNull annotation is not enforced at runtime, so this check makes a null argument fail
    // with a named NullPointerException before any cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No child lookup is done: the container is rootView itself, and a root that is not a
    // FragmentContainerView fails here with ClassCastException.
    FragmentContainerView agreementContainer = (FragmentContainerView) rootView;

    return new FragmentNavigationMarkdownAgreementBinding((FragmentContainerView) rootView,
        agreementContainer);
  }
}
