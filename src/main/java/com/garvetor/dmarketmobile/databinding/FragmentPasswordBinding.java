/*
 * Binds the views of the fragment_password layout, which has a ConstraintLayout root, into one
 * object of final fields. Callers either inflate the layout with one of the inflate overloads,
 * which end in bind, or pass an inflated root straight to bind. bind resolves fourteen required
 * children one by one and throws if any is absent. It then hands them all to the private
 * constructor, so every field of a returned binding refers to a view in that same tree. The
 * password inputs, labels, layouts and toggle buttons come in pairs for the new password and its
 * repeat.
 */
package com.garvetor.dmarketmobile.databinding;

import app.resources3.LayoutIds;
import app.resources3.ResourceIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.garvetor.dmarketmobile.presentation.view.ActionBarView;
import com.garvetor.dmarketmobile.presentation.view.CheckableAppCompatImageButton;
import com.garvetor.dmarketmobile.presentation.view.LoadingView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentPasswordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ActionBarView actionBar;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final AppCompatTextView hintText;

  @NonNull
  public final LoadingView loadingView;

  @NonNull
  public final TextInputEditText newPasswordInput;

  @NonNull
  public final AppCompatTextView newPasswordLabel;

  @NonNull
  public final TextInputLayout newPasswordLayout;

  @NonNull
  public final TextInputEditText newPasswordRepeatInput;

  @NonNull
  public final AppCompatTextView newPasswordRepeatLabel;

  @NonNull
  public final TextInputLayout newPasswordRepeatLayout;

  @NonNull
  public final MaterialButton nextButton;

  @NonNull
  public final CheckableAppCompatImageButton passwordToggleButton;

  @NonNull
  public final CheckableAppCompatImageButton repeatPasswordToggleButton;

  @NonNull
  public final ScrollView scrollView;

  /**
   * Parameters follow the field order, which differs from the lookup order in bind. The call at
   * the end of bind passes them by position, so the call and this signature must change together
   * when a view is added or removed.
   */
  private FragmentPasswordBinding(@NonNull ConstraintLayout rootView,
      @NonNull ActionBarView actionBar, @NonNull ConstraintLayout contentLayout,
      @NonNull AppCompatTextView hintText, @NonNull LoadingView loadingView,
      @NonNull TextInputEditText newPasswordInput, @NonNull AppCompatTextView newPasswordLabel,
      @NonNull TextInputLayout newPasswordLayout,
      @NonNull TextInputEditText newPasswordRepeatInput,
      @NonNull AppCompatTextView newPasswordRepeatLabel,
      @NonNull TextInputLayout newPasswordRepeatLayout, @NonNull MaterialButton nextButton,
      @NonNull CheckableAppCompatImageButton passwordToggleButton,
      @NonNull CheckableAppCompatImageButton repeatPasswordToggleButton,
      @NonNull ScrollView scrollView) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.contentLayout = contentLayout;
    this.hintText = hintText;
    this.loadingView = loadingView;
    this.newPasswordInput = newPasswordInput;
    this.newPasswordLabel = newPasswordLabel;
    this.newPasswordLayout = newPasswordLayout;
    this.newPasswordRepeatInput = newPasswordRepeatInput;
    this.newPasswordRepeatLabel = newPasswordRepeatLabel;
    this.newPasswordRepeatLayout = newPasswordRepeatLayout;
    this.nextButton = nextButton;
    this.passwordToggleButton = passwordToggleButton;
    this.repeatPasswordToggleButton = repeatPasswordToggleButton;
    this.scrollView = scrollView;
  }

  @NonNull
  public static FragmentPasswordBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here. The returned view is the inflated layout
    // itself, never the parent.
    View root = inflater.inflate(LayoutIds.fragment_password, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent has to be non-null because it is dereferenced here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPasswordBinding bind(@NonNull View rootView) {
    // The id of each lookup is kept so a missing view can be reported by its resource name.
    int id;
    // Each failed lookup breaks straight to the throw, and id still holds the id that failed. For
    // example, if both the loading view and the hint text are missing, the loading view id is
    // reported, because it is looked up earlier.
    missingId: {
      id = ResourceIds.password_action_bar;
      // The generic lookup casts the found view to the declared type at this assignment. A view of
      // a different class with this id therefore fails with ClassCastException instead of reaching
      // the null check.
      ActionBarView actionBar = ViewBindings.<ActionBarView>findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }

      id = ResourceIds.password_content_layout;
      ConstraintLayout contentLayout = ViewBindings.<ConstraintLayout>findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      // Looked up third although it is the eleventh constructor argument; the lookup order decides
      // only which missing id gets reported first.
      id = ResourceIds.password_next_button;
      MaterialButton nextButton = ViewBindings.<MaterialButton>findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      id = ResourceIds.password_loading_view;
      LoadingView loadingView = ViewBindings.<LoadingView>findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = ResourceIds.password_new_password_input;
      TextInputEditText newPasswordInput = ViewBindings.<TextInputEditText>findChildViewById(rootView, id);
      if (newPasswordInput == null) {
        break missingId;
      }

      id = ResourceIds.password_new_password_label;
      AppCompatTextView newPasswordLabel = ViewBindings.<AppCompatTextView>findChildViewById(rootView, id);
      if (newPasswordLabel == null) {
        break missingId;
      }

      id = ResourceIds.password_new_password_layout;
      TextInputLayout newPasswordLayout = ViewBindings.<TextInputLayout>findChildViewById(rootView, id);
      if (newPasswordLayout == null) {
        break missingId;
      }

      id = ResourceIds.password_new_password_repeat_input;
      TextInputEditText newPasswordRepeatInput = ViewBindings.<TextInputEditText>findChildViewById(rootView, id);
      if (newPasswordRepeatInput == null) {
        break missingId;
      }

      id = ResourceIds.password_new_password_repeat_label;
      AppCompatTextView newPasswordRepeatLabel = ViewBindings.<AppCompatTextView>findChildViewById(rootView, id);
      if (newPasswordRepeatLabel == null) {
        break missingId;
      }

      id = ResourceIds.password_new_password_repeat_layout;
      TextInputLayout newPasswordRepeatLayout = ViewBindings.<TextInputLayout>findChildViewById(rootView, id);
      if (newPasswordRepeatLayout == null) {
        break missingId;
      }

      id = ResourceIds.password_scroll_view;
      ScrollView scrollView = ViewBindings.<ScrollView>findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      // The two toggle buttons share one class and differ only by id, so swapping these ids would
      // bind each toggle to the other field without any error.
      id = ResourceIds.password_password_toggle_button;
      CheckableAppCompatImageButton passwordToggleButton = ViewBindings.<CheckableAppCompatImageButton>findChildViewById(rootView, id);
      if (passwordToggleButton == null) {
        break missingId;
      }

      id = ResourceIds.password_repeat_password_toggle_button;
      CheckableAppCompatImageButton repeatPasswordToggleButton = ViewBindings.<CheckableAppCompatImageButton>findChildViewById(rootView, id);
      if (repeatPasswordToggleButton == null) {
        break missingId;
      }

      id = ResourceIds.password_hint_text;
      AppCompatTextView hintText = ViewBindings.<AppCompatTextView>findChildViewById(rootView, id);
      if (hintText == null) {
        break missingId;
      }

      // The root cast is not covered by the null checks: a root that is not a ConstraintLayout
      // throws ClassCastException here, after every child was found.
      return new FragmentPasswordBinding((ConstraintLayout) rootView, actionBar, contentLayout,
          hintText, loadingView, newPasswordInput, newPasswordLabel, newPasswordLayout,
          newPasswordRepeatInput, newPasswordRepeatLabel, newPasswordRepeatLayout, nextButton,
          passwordToggleButton, repeatPasswordToggleButton, scrollView);
    }
    // Reached only by a break, with id naming the first absent view. getResourceName gives the
    // full package:type/entry form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static FragmentPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is detached and has no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @Override
  public ConstraintLayout getRoot() {
    // Narrows the return type of the ViewBinding interface method, so callers get the
    // ConstraintLayout without a cast.
    return rootView;
  }
}
