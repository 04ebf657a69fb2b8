/*
 * Binds the fragment_web_kyc layout's root ConstraintLayout to its action bar, loading view and
 * web view, so callers get typed references instead of repeated id lookups. Both inflate overloads
 * inflate the layout and pass the root to bind. bind resolves each required child by id, stops at
 * the first one it cannot find and throws a NullPointerException naming it, and otherwise builds
 * the binding. All references are final and set once in the private constructor, so one instance
 * stays tied to the view tree it was built from.
 */
package com.garvetor.dmarketmobile.databinding;

import app.resources3.LayoutIds;
import app.resources3.ResourceIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.garvetor.dmarketmobile.presentation.view.ActionBarView;
import com.garvetor.dmarketmobile.presentation.view.LoadingView;
import com.garvetor.dmarketmobile.presentation.view.LollipopWorkaroundWebView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentWebKycBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ActionBarView actionBar;

  @NonNull
  public final LoadingView loadingView;

  @NonNull
  public final LollipopWorkaroundWebView webView;

  /**
   * Private so the only way to get an instance is through bind, which has already checked that
   * each view exists.
   */
  private FragmentWebKycBinding(@NonNull ConstraintLayout rootView,
      @NonNull ActionBarView actionBar, @NonNull LoadingView loadingView,
      @NonNull LollipopWorkaroundWebView webView) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.loadingView = loadingView;
    this.webView = webView;
  }

  @NonNull
  public static FragmentWebKycBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater gets false, so the parent only supplies layout parameters; the view is added by
   * hand when attachToParent is true, which makes a non-null parent a precondition in that case.
   */
  @NonNull
  public static FragmentWebKycBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.fragment_web_kyc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWebKycBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // Any failed lookup breaks out of this block to the error path below; the return inside it
    // runs only when all three views were found.
    missingId: {
      id = ResourceIds.webKycActionBar;
      ActionBarView actionBar = (ActionBarView) ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }

      id = ResourceIds.loadingView;
      LoadingView loadingView = (LoadingView) ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = ResourceIds.webView;
      LollipopWorkaroundWebView webView =
          (LollipopWorkaroundWebView) ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // If the view handed to bind is not a ConstraintLayout, this cast throws ClassCastException
      // instead of the NullPointerException below.
      return new FragmentWebKycBinding((ConstraintLayout) rootView, actionBar, loadingView,
          webView);
    }
    // getResourceName turns the numeric id into its full package:type/entry name so the message
    // says which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
