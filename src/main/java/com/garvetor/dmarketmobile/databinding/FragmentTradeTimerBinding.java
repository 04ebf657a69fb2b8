/*
 * Binds the trade timer fragment layout: action button, titles, timer texts, two groups, a scroll
 * view, a loading view, footer texts and bot-info texts. inflate creates the layout, and bind
 * resolves twenty children by ID in a fixed order. bind breaks to a shared error that names the
 * first missing child. The footer layout is not looked up but is the root itself. The constructor
 * takes twenty-two arguments in an order unlike the field order, and bind passes them
 * positionally, so adding or moving a view means keeping bind, the constructor signature and the
 * assignments in step.
 */
package com.garvetor.dmarketmobile.databinding;

import app.resources3.LayoutIds;
import app.resources3.ResourceIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.garvetor.dmarketmobile.presentation.view.LoadingView;
import com.google.android.material.button.MaterialButton;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentTradeTimerBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final ConstraintLayout bodyLayout;

  public final MaterialButton actionButton;

  public final LinearLayoutCompat detailsLayout;

  public final AppCompatTextView footerTextOne;

  public final AppCompatTextView footerTextThree;

  public final AppCompatTextView footerTextTwo;

  /**
   * This is the same object as the root: bind assigns the cast root here, so footerLayout and
   * getRoot return one instance.
   */
  public final ConstraintLayout footerLayout;

  /**
   * Group is a ConstraintLayout helper that applies visibility to the views it references. It is
   * found and required like any other child.
   */
  public final Group timerGroup;

  /**
   * Typed as plain View, so no cast is done and a view of any class with this ID is accepted.
   */
  public final View dividerView;

  public final AppCompatTextView hintText;

  public final LoadingView loadingView;

  public final ScrollView scrollView;

  public final AppCompatTextView statusText;

  public final AppCompatTextView subtitleText;

  public final AppCompatTextView timeLabel;

  public final AppCompatTextView timeValue;

  public final AppCompatTextView titleText;

  /**
   * A second Group, separate from timerGroup. Both are required, so a layout lacking either one
   * fails bind.
   */
  public final Group tradeTimerBotInfoViewsGroup;

  public final AppCompatTextView tradeTimerBotInfoName;

  public final AppCompatTextView tradeTimerBotInfoLevelValue;

  public final AppCompatTextView tradeTimerBotInfoRegistrationDate;

  /**
   * Parameter order follows the lookup order in bind, not the field declaration order. The two
   * must stay in step because arguments are passed positionally and many of them share the type
   * AppCompatTextView, so a swap would compile and quietly cross fields.
   */
  private FragmentTradeTimerBinding(ConstraintLayout rootView, MaterialButton actionButton,
      AppCompatTextView titleText, AppCompatTextView subtitleText, View dividerView,
      AppCompatTextView timeLabel, AppCompatTextView timeValue, AppCompatTextView statusText,
      AppCompatTextView hintText, Group timerGroup, ConstraintLayout bodyLayout,
      LinearLayoutCompat detailsLayout, ScrollView scrollView, LoadingView loadingView,
      ConstraintLayout footerLayout, AppCompatTextView footerTextOne, AppCompatTextView footerTextTwo,
      AppCompatTextView footerTextThree, Group tradeTimerBotInfoViewsGroup,
      AppCompatTextView tradeTimerBotInfoName, AppCompatTextView tradeTimerBotInfoLevelValue,
      AppCompatTextView tradeTimerBotInfoRegistrationDate) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.dividerView = dividerView;
    this.timeLabel = timeLabel;
    this.timeValue = timeValue;
    this.statusText = statusText;
    this.hintText = hintText;
    this.timerGroup = timerGroup;
    this.bodyLayout = bodyLayout;
    this.detailsLayout = detailsLayout;
    this.scrollView = scrollView;
    this.loadingView = loadingView;
    this.footerLayout = footerLayout;
    this.footerTextOne = footerTextOne;
    this.footerTextTwo = footerTextTwo;
    this.footerTextThree = footerTextThree;
    this.tradeTimerBotInfoViewsGroup = tradeTimerBotInfoViewsGroup;
    this.tradeTimerBotInfoName = tradeTimerBotInfoName;
    this.tradeTimerBotInfoLevelValue = tradeTimerBotInfoLevelValue;
    this.tradeTimerBotInfoRegistrationDate = tradeTimerBotInfoRegistrationDate;
  }

  public static FragmentTradeTimerBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only supplies layout params at inflation. Attaching is a separate addView call, so
   * attachToParent true requires a non-null parent.
   */
  public static FragmentTradeTimerBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.fragmentTradeTimer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentTradeTimerBinding bind(View rootView) {
    // Holds the ID of the lookup in progress, so the shared error path can name the view that was
    // missing. For example, if the first thirteen lookups succeed and footerTextOne is missing, id
    // holds tradeTimerFooterTextOne at the break, and that resource name appears in the message.
    int id;
    missingId: {
      id = ResourceIds.tradeTimerActionButton;
      MaterialButton actionButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = ResourceIds.tradeTimerTitleText;
      AppCompatTextView titleText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ResourceIds.tradeTimerSubtitleText;
      AppCompatTextView subtitleText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = ResourceIds.tradeTimerDividerView;
      // No cast is needed because the field is a plain View; only the null check applies.
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      id = ResourceIds.tradeTimerTimeLabel;
      AppCompatTextView timeLabel = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (timeLabel == null) {
        break missingId;
      }

      id = ResourceIds.tradeTimerTimeValue;
      AppCompatTextView timeValue = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (timeValue == null) {
        break missingId;
      }

      id = ResourceIds.tradeTimerStatusText;
      AppCompatTextView statusText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = ResourceIds.tradeTimerHintText;
      AppCompatTextView hintText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (hintText == null) {
        break missingId;
      }

      id = ResourceIds.tradeTimerGroup;
      // The cast precedes the null check, so a view with this ID that is not a Group throws
      // ClassCastException rather than the missing-view error.
      Group timerGroup = (Group) ViewBindings.findChildViewById(rootView, id);
      if (timerGroup == null) {
        break missingId;
      }

      id = ResourceIds.tradeTimerBodyLayout;
      ConstraintLayout bodyLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (bodyLayout == null) {
        break missingId;
      }

      id = ResourceIds.tradeTimerDetailsLayout;
      LinearLayoutCompat detailsLayout = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
      if (detailsLayout == null) {
        break missingId;
      }

      id = ResourceIds.tradeTimerScrollView;
      ScrollView scrollView = (ScrollView) ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = ResourceIds.tradeTimerLoadingView;
      LoadingView loadingView = (LoadingView) ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      // Taken from the root without a lookup and without touching id. If the root is not a
      // ConstraintLayout, the cast throws here, before the footer texts are searched.
      ConstraintLayout footerLayout = (ConstraintLayout) rootView;

      id = ResourceIds.tradeTimerFooterTextOne;
      AppCompatTextView footerTextOne = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (footerTextOne == null) {
        break missingId;
      }

      id = ResourceIds.tradeTimerFooterTextTwo;
      AppCompatTextView footerTextTwo = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (footerTextTwo == null) {
        break missingId;
      }

      id = ResourceIds.tradeTimerFooterTextThree;
      AppCompatTextView footerTextThree = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (footerTextThree == null) {
        break missingId;
      }

      id = ResourceIds.tradeTimerBotInfoViewsGroup;
      Group tradeTimerBotInfoViewsGroup = (Group) ViewBindings.findChildViewById(rootView, id);
      if (tradeTimerBotInfoViewsGroup == null) {
        break missingId;
      }

      id = ResourceIds.tradeTimerBotInfoName;
      AppCompatTextView tradeTimerBotInfoName = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tradeTimerBotInfoName == null) {
        break missingId;
      }

      id = ResourceIds.tradeTimerBotInfoLevelValue;
      AppCompatTextView tradeTimerBotInfoLevelValue = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tradeTimerBotInfoLevelValue == null) {
        break missingId;
      }

      id = ResourceIds.tradeTimerBotInfoRegistrationDate;
      AppCompatTextView tradeTimerBotInfoRegistrationDate = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tradeTimerBotInfoRegistrationDate == null) {
        break missingId;
      }

      // Argument order must match the constructor signature exactly. The root is cast again for
      // the rootView field, giving the same instance as footerLayout.
      return new FragmentTradeTimerBinding((ConstraintLayout) rootView, actionButton, titleText,
          subtitleText, dividerView, timeLabel, timeValue, statusText, hintText, timerGroup,
          bodyLayout, detailsLayout, scrollView, loadingView, footerLayout, footerTextOne,
          footerTextTwo, footerTextThree, tradeTimerBotInfoViewsGroup, tradeTimerBotInfoName,
          tradeTimerBotInfoLevelValue, tradeTimerBotInfoRegistrationDate);
    }
    // getResourceName resolves the ID to its full resource name. If these resources do not know
    // the ID, it throws Resources.NotFoundException instead of the NullPointerException below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
