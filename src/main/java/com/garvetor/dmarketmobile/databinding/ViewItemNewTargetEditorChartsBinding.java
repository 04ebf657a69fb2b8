/*
 * Binds a chart layout: a ConstraintLayout root containing a ChartView, a MaterialButton, a
 * TabLayout and a constraint Barrier. Either inflate overload ends in bind, which resolves the
 * four children in that order and throws a NullPointerException naming the first ID it cannot
 * find. The single-argument inflate passes a null parent and no attachment, so the view comes back
 * unattached.
 */
package com.garvetor.dmarketmobile.databinding;

import app.resources3.ResourceIds;
import app.resources3.LayoutIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.garvetor.dmarketmobile.presentation.view.ChartView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewItemNewTargetEditorChartsBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final ChartView chartView;

  public final MaterialButton tabButton;

  public final TabLayout tabLayout;

  public final Barrier barrier;

  private ViewItemNewTargetEditorChartsBinding(ConstraintLayout rootView, ChartView chartView,
      MaterialButton tabButton, TabLayout tabLayout, Barrier barrier) {
    this.rootView = rootView;
    this.chartView = chartView;
    this.tabButton = tabButton;
    this.tabLayout = tabLayout;
    this.barrier = barrier;
  }

  public static ViewItemNewTargetEditorChartsBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    int layoutId = LayoutIds.view_item_new_target_editor_charts;
    View view = inflater.inflate(layoutId, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  public static ViewItemNewTargetEditorChartsBinding bind(View rootView) {
    int id;
    // Each step sets id first and then looks the child up; a null result breaks out of the
    // labelled block with id still naming the absent view, so the code after the block can report
    // it.
    missingId: {
      id = ResourceIds.chart_view;
      ChartView chartView = (ChartView) ViewBindings.findChildViewById(rootView, id);
      if (chartView == null) {
        break missingId;
      }

      id = ResourceIds.chart_tab_button;
      MaterialButton tabButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (tabButton == null) {
        break missingId;
      }

      id = ResourceIds.chart_tab_layout;
      TabLayout tabLayout = (TabLayout) ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = ResourceIds.chart_barrier;
      // The Barrier is a layout helper rather than a drawn view, but it is still required here: a
      // layout without it fails binding just like one missing the chart.
      Barrier barrier = (Barrier) ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      // The root is cast without any lookup, so a root that is not a ConstraintLayout fails with a
      // ClassCastException only after all four children were found.
      return new ViewItemNewTargetEditorChartsBinding((ConstraintLayout) rootView, chartView,
          tabButton, tabLayout, barrier);
    }
    String resourceName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }

  public static ViewItemNewTargetEditorChartsBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
