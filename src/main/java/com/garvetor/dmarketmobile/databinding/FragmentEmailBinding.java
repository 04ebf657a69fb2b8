/*
 * Holds typed references to the root and twelve child views of the fragment_email layout, among
 * them two check boxes, a text input with its TextInputLayout, a scroll view and a loading view.
 * inflate creates the tree from the layout, optionally adds it to a parent, then hands it to bind.
 * bind can also be called directly on a tree that was inflated elsewhere. It looks up the ids in a
 * fixed order and throws on the first missing one, so a binding exists only with every field set.
 */
package com.garvetor.dmarketmobile.databinding;

import app.resources3.ResourceIds;
import app.resources3.LayoutIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.garvetor.dmarketmobile.presentation.view.ActionBarView;
import com.garvetor.dmarketmobile.presentation.view.LoadingView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentEmailBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to ConstraintLayout; it is not looked up by id and is reachable
   * only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ActionBarView actionBar;

  @NonNull
  public final AppCompatCheckBox rememberCheckBox;

  @NonNull
  public final ConstraintLayout containerLayout;

  @NonNull
  public final MaterialButton submitButton;

  @NonNull
  public final TextInputEditText emailInput;

  @NonNull
  public final AppCompatTextView helperText;

  @NonNull
  public final TextInputLayout inputLayout;

  @NonNull
  public final LoadingView loadingView;

  @NonNull
  public final AppCompatCheckBox consentCheckBox;

  @NonNull
  public final ScrollView scrollView;

  /**
   * Typed as a plain TextView, unlike the AppCompatTextView fields, so only TextView members are
   * available without a further cast.
   */
  @NonNull
  public final TextView messageText;

  @NonNull
  public final AppCompatTextView footerText;

  /**
   * Only bind calls this, and only once all twelve lookups have produced a view.
   */
  private FragmentEmailBinding(@NonNull ConstraintLayout rootView, @NonNull ActionBarView actionBar,
      @NonNull AppCompatCheckBox rememberCheckBox, @NonNull ConstraintLayout containerLayout,
      @NonNull MaterialButton submitButton, @NonNull TextInputEditText emailInput,
      @NonNull AppCompatTextView helperText, @NonNull TextInputLayout inputLayout,
      @NonNull LoadingView loadingView, @NonNull AppCompatCheckBox consentCheckBox,
      @NonNull ScrollView scrollView, @NonNull TextView messageText,
      @NonNull AppCompatTextView footerText) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.rememberCheckBox = rememberCheckBox;
    this.containerLayout = containerLayout;
    this.submitButton = submitButton;
    this.emailInput = emailInput;
    this.helperText = helperText;
    this.inputLayout = inputLayout;
    this.loadingView = loadingView;
    this.consentCheckBox = consentCheckBox;
    this.scrollView = scrollView;
    this.messageText = messageText;
    this.footerText = footerText;
  }

  /**
   * Short form for a tree that is not yet in any hierarchy: no parent, no attaching.
   */
  @NonNull
  public static FragmentEmailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value the inflated root rather than the parent; the parent,
    // if any, only supplies layout params.
    View root = inflater.inflate(LayoutIds.fragment_email, parent, false);
    // The parent is dereferenced without a null check, so attachToParent true with a null parent
    // throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEmailBinding bind(@NonNull View rootView) {
    // A failed lookup leaves the block with the id that was not found.
    int id;
    // Control leaves this block only through return or break, and every break is preceded by an
    // assignment to id, so the error path below always has a defined id.
    missingId: {
      id = ResourceIds.email_action_bar;
      ActionBarView actionBar = (ActionBarView) ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }

      id = ResourceIds.email_remember_check_box;
      AppCompatCheckBox rememberCheckBox = (AppCompatCheckBox) ViewBindings.findChildViewById(rootView, id);
      if (rememberCheckBox == null) {
        break missingId;
      }

      id = ResourceIds.email_container_layout;
      ConstraintLayout containerLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (containerLayout == null) {
        break missingId;
      }

      id = ResourceIds.email_submit_button;
      MaterialButton submitButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      // A view under this id that is not a TextInputEditText throws ClassCastException, not the
      // missing-view error.
      id = ResourceIds.email_input;
      TextInputEditText emailInput = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (emailInput == null) {
        break missingId;
      }

      id = ResourceIds.email_helper_text;
      AppCompatTextView helperText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (helperText == null) {
        break missingId;
      }

      id = ResourceIds.email_input_layout;
      TextInputLayout inputLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (inputLayout == null) {
        break missingId;
      }

      id = ResourceIds.email_loading_view;
      LoadingView loadingView = (LoadingView) ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = ResourceIds.email_consent_check_box;
      AppCompatCheckBox consentCheckBox = (AppCompatCheckBox) ViewBindings.findChildViewById(rootView, id);
      if (consentCheckBox == null) {
        break missingId;
      }

      id = ResourceIds.email_scroll_view;
      ScrollView scrollView = (ScrollView) ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = ResourceIds.email_message_text;
      TextView messageText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      // Last lookup; reaching the return below means all twelve ids resolved.
      id = ResourceIds.email_footer_text;
      AppCompatTextView footerText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      // This cast requires the layout's top element to be a ConstraintLayout; any other root
      // throws ClassCastException even when every child was found.
      return new FragmentEmailBinding((ConstraintLayout) rootView, actionBar, rememberCheckBox,
          containerLayout, submitButton, emailInput, helperText, inputLayout, loadingView,
          consentCheckBox, scrollView, messageText, footerText);
    }
    // Converts the numeric id of the first failed lookup into its resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Returns the same root bind received, typed as ConstraintLayout.
   */
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
