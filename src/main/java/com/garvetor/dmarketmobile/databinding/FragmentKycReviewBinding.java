/*
 * Binds the KYC review layout, a ConstraintLayout root, to typed fields for an action bar, an
 * action button, title and description text, and a document card with an image. inflate creates
 * the tree and passes its root to bind. bind finds the six views by id in a fixed order and builds
 * the holder only when all are present. A missing one raises a NullPointerException that names its
 * resource.
 */
package com.garvetor.dmarketmobile.databinding;

import app.resources3.LayoutIds;
import app.resources3.ResourceIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.garvetor.dmarketmobile.presentation.view.ActionBarView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentKycReviewBinding implements ViewBinding {
  /**
   * Root of the tree, returned by getRoot. It is never looked up by id, since findChildViewById
   * does not match the root itself.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ActionBarView actionBar;

  @NonNull
  public final MaterialButton actionButton;

  @NonNull
  public final AppCompatTextView descriptionTextView;

  /**
   * The card and the image are bound as separate fields. The lookup searches whole subtrees, so a
   * view nested inside another bound view is still found.
   */
  @NonNull
  public final MaterialCardView documentCardView;

  @NonNull
  public final AppCompatImageView documentImageView;

  @NonNull
  public final AppCompatTextView titleTextView;

  private FragmentKycReviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ActionBarView actionBar, @NonNull MaterialButton actionButton,
      @NonNull AppCompatTextView descriptionTextView,
      @NonNull MaterialCardView documentCardView, @NonNull AppCompatImageView documentImageView,
      @NonNull AppCompatTextView titleTextView) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.actionButton = actionButton;
    this.descriptionTextView = descriptionTextView;
    this.documentCardView = documentCardView;
    this.documentImageView = documentImageView;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentKycReviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent, so the root is neither attached nor given a container's layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentKycReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it returns the review layout's root rather than
    // parent. Attaching happens below when requested.
    View root = inflater.inflate(LayoutIds.fragment_kyc_review, parent, false);
    if (attachToParent) {
      // parent must be non-null if attachToParent is true, or this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentKycReviewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    missingId: {
      id = ResourceIds.kycReviewActionBar;
      // Each lookup returns null when no descendant has the id, and the null check sends control
      // to the error path.
      ActionBarView actionBar = ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }

      id = ResourceIds.kycReviewActionButton;
      MaterialButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = ResourceIds.kycReviewDescriptionTextView;
      AppCompatTextView descriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (descriptionTextView == null) {
        break missingId;
      }

      id = ResourceIds.kycReviewDocumentCardView;
      // Typed as MaterialCardView. The generic lookup casts its result to the declared type, so a
      // view of another class under this id fails with ClassCastException rather than returning
      // null.
      MaterialCardView documentCardView = ViewBindings.findChildViewById(rootView, id);
      if (documentCardView == null) {
        break missingId;
      }

      id = ResourceIds.kycReviewDocumentImageView;
      AppCompatImageView documentImageView = ViewBindings.findChildViewById(rootView, id);
      if (documentImageView == null) {
        break missingId;
      }

      id = ResourceIds.kycReviewTitleTextView;
      AppCompatTextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // Reached only after all six lookups succeed. The root cast then requires a
      // ConstraintLayout.
      return new FragmentKycReviewBinding((ConstraintLayout) rootView, actionBar, actionButton,
          descriptionTextView, documentCardView, documentImageView, titleTextView);
    }
    // The reported id is the first missing one in check order. For example, if the description and
    // the title are both absent, the description's id appears, because the title lookup is never
    // reached.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
