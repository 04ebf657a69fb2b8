/*
 * Binds the statistics tab layout: a ConstraintLayout root holding a TextView label and a
 * SquareAtLeastTextView value. inflate creates the view tree and passes it to bind. bind looks up
 * both children by resource id and throws a NullPointerException naming the first id it cannot
 * find.
 */
package com.garvetor.dmarketmobile.databinding;

import app.resources3.ResourceIds;
import app.resources3.LayoutIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.garvetor.dmarketmobile.presentation.view.SquareAtLeastTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewItemStatisticsCustomTabBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView labelText;

  @NonNull
  public final SquareAtLeastTextView valueText;

  private ViewItemStatisticsCustomTabBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView labelText, @NonNull SquareAtLeastTextView valueText) {
    this.rootView = rootView;
    this.labelText = labelText;
    this.valueText = valueText;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewItemStatisticsCustomTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewItemStatisticsCustomTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only for layout parameters. If attachToParent is true and parent is null,
    // the call fails at addView.
    View root = inflater.inflate(LayoutIds.viewItemStatisticsCustomTab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewItemStatisticsCustomTabBinding bind(@NonNull View rootView) {
    // id always holds the id being looked up, so after a break it names the missing child. The
    // value is checked before the label, so if both are absent the value id is reported.
    int id;
    missingId: {
      id = ResourceIds.statisticsTabValueText;
      SquareAtLeastTextView valueText = ViewBindings.findChildViewById(rootView, id);
      if (valueText == null) {
        break missingId;
      }

      id = ResourceIds.statisticsTabLabelText;
      TextView labelText = ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      return new ViewItemStatisticsCustomTabBinding((ConstraintLayout) rootView, labelText,
          valueText);
    }
    // getResourceName turns the numeric id into its package:type/name form for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
