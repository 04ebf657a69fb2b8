/*
 * Binds the include_usa_citizenship_quiz layout's root ConstraintLayout to its no and yes buttons,
 * icon, quiz card and question text. The inflate overloads inflate the layout and pass it to bind.
 * bind looks up five children by id and throws a NullPointerException naming the first absent one.
 * It then builds the binding, using the root itself for contentLayout.
 */
package com.garvetor.dmarketmobile.databinding;

import app.resources3.LayoutIds;
import app.resources3.ResourceIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class IncludeUsaCitizenshipQuizBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton buttonNo;

  @NonNull
  public final MaterialButton buttonYes;

  /**
   * Not found by id: bind sets it to the root, so contentLayout and getRoot() are the same view.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final AppCompatImageView ivIcon;

  @NonNull
  public final CardView quizCardView;

  @NonNull
  public final TextView tvQuestion;

  /**
   * contentLayout is the last parameter even though it is declared third among the fields.
   */
  private IncludeUsaCitizenshipQuizBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton buttonNo, @NonNull MaterialButton buttonYes,
      @NonNull AppCompatImageView ivIcon, @NonNull CardView quizCardView,
      @NonNull TextView tvQuestion, @NonNull ConstraintLayout contentLayout) {
    this.rootView = rootView;
    this.buttonNo = buttonNo;
    this.buttonYes = buttonYes;
    this.contentLayout = contentLayout;
    this.ivIcon = ivIcon;
    this.quizCardView = quizCardView;
    this.tvQuestion = tvQuestion;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeUsaCitizenshipQuizBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeUsaCitizenshipQuizBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here; attaching happens below and needs a
    // non-null parent.
    View root = inflater.inflate(LayoutIds.include_usa_citizenship_quiz, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeUsaCitizenshipQuizBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // The lookup order is buttonNo, buttonYes, ivIcon, quizCardView, then tvQuestion; the earliest
    // missing one is the one reported.
    missingId: {
      id = ResourceIds.buttonNo;
      MaterialButton buttonNo = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (buttonNo == null) {
        break missingId;
      }

      id = ResourceIds.buttonYes;
      MaterialButton buttonYes = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (buttonYes == null) {
        break missingId;
      }

      id = ResourceIds.ivIcon;
      AppCompatImageView ivIcon =
          (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = ResourceIds.quizCardView;
      CardView quizCardView = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (quizCardView == null) {
        break missingId;
      }

      id = ResourceIds.tvQuestion;
      TextView tvQuestion = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvQuestion == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here, after all the id
      // lookups have passed.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      return new IncludeUsaCitizenshipQuizBinding((ConstraintLayout) rootView, buttonNo, buttonYes,
          ivIcon, quizCardView, tvQuestion, contentLayout);
    }
    // The missing view is named with getResourceName's package:type/entry string.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
