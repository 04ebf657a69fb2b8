/*
 * Binds the chart item layout, whose root is a ViewFlipper, to typed fields. Callers then reach
 * its two chart views, two buttons, tab strip, barrier and four text views without repeated
 * lookups. The inflate overloads inflate the layout and hand the result to bind. bind looks up
 * each child by ID in a fixed order and throws on the first one absent. The root itself is exposed
 * twice, through getRoot and through chartFlipper.
 */
package com.garvetor.dmarketmobile.databinding;

import app.resources3.LayoutIds;
import app.resources3.ResourceIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.constraintlayout.widget.Barrier;

import com.garvetor.dmarketmobile.presentation.view.AreaChartView;
import com.garvetor.dmarketmobile.presentation.view.ChartView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewItemChartBinding implements ViewBinding {
  /**
   * Same object as chartFlipper; getRoot returns it with its concrete ViewFlipper type.
   */
  private final ViewFlipper rootView;

  public final AreaChartView areaChartView;

  /**
   * Not looked up as a child: bind stores the root view here, so this field and getRoot are one
   * instance.
   */
  public final ViewFlipper chartFlipper;

  public final ChartView chartView;

  public final TextView changeText;

  public final TextView dateText;

  public final MaterialButton periodButton;

  public final TextView priceText;

  public final MaterialButton rangeButton;

  public final TabLayout tabLayout;

  public final Barrier barrier;

  public final TextView volumeText;

  /**
   * Only bind calls this, after every child argument has been checked non-null; the root and
   * chartFlipper arguments are the same cast view.
   */
  private ViewItemChartBinding(ViewFlipper rootView, ChartView chartView, MaterialButton periodButton, TabLayout tabLayout, Barrier barrier, AreaChartView areaChartView, MaterialButton rangeButton, TextView priceText, TextView changeText, TextView volumeText, TextView dateText, ViewFlipper chartFlipper) {
    this.rootView = rootView;
    this.chartView = chartView;
    this.periodButton = periodButton;
    this.tabLayout = tabLayout;
    this.barrier = barrier;
    this.areaChartView = areaChartView;
    this.rangeButton = rangeButton;
    this.priceText = priceText;
    this.changeText = changeText;
    this.volumeText = volumeText;
    this.dateText = dateText;
    this.chartFlipper = chartFlipper;
  }

  /**
   * Passes the parent but forces attachToRoot to false, so the parent can supply layout params
   * without the inflater attaching the view. Attaching is then done by hand only when asked. A
   * null root with attachToRoot true fails at addView with a NullPointerException.
   */
  public static ViewItemChartBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    View v = inflater.inflate(LayoutIds.view_item_chart, root, false);
    if(attachToRoot) {
      root.addView(v);
    }
    return bind(v);
  }

  public static ViewItemChartBinding bind(View rootView) {
    // Holds the ID of the lookup in progress, so after a break it names the view that was not
    // found.
    int id;
    // Each failed lookup breaks out of this block to the error path; reaching the return means all
    // ten children were found. For example, if chart_view is found but chart_period_button is not,
    // id still holds chart_period_button. The remaining lookups are skipped and the exception
    // names that resource.
    missingId: {
      id = ResourceIds.chart_view;
      // The cast throws ClassCastException if a view with this ID exists but is of another type.
      ChartView chartView = (ChartView) ViewBindings.findChildViewById(rootView, id);
      if (chartView == null) {
        break missingId;
      }

      id = ResourceIds.chart_period_button;
      MaterialButton periodButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (periodButton == null) {
        break missingId;
      }

      id = ResourceIds.chart_tab_layout;
      TabLayout tabLayout = (TabLayout) ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = ResourceIds.chart_barrier;
      Barrier barrier = (Barrier) ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = ResourceIds.chart_area_view;
      AreaChartView areaChartView = (AreaChartView) ViewBindings.findChildViewById(rootView, id);
      if (areaChartView == null) {
        break missingId;
      }

      id = ResourceIds.chart_range_button;
      MaterialButton rangeButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (rangeButton == null) {
        break missingId;
      }

      id = ResourceIds.chart_price_text;
      TextView priceText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      id = ResourceIds.chart_change_text;
      TextView changeText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (changeText == null) {
        break missingId;
      }

      id = ResourceIds.chart_volume_text;
      TextView volumeText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (volumeText == null) {
        break missingId;
      }

      id = ResourceIds.chart_date_text;
      TextView dateText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      // The flipper is the root itself rather than a child, so no lookup or null check is made. A
      // root that is not a ViewFlipper throws ClassCastException here.
      ViewFlipper chartFlipper = (ViewFlipper) rootView;

      return new ViewItemChartBinding((ViewFlipper) rootView, chartView, periodButton, tabLayout,
          barrier, areaChartView, rangeButton, priceText, changeText, volumeText, dateText,
          chartFlipper);
    }
    // Runs only when a required child is missing; it turns the numeric ID into its resource name
    // for a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Inflates without a parent, so the root gets no parent-derived layout params and stays
   * detached.
   */
  public static ViewItemChartBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @Override
  public ViewFlipper getRoot() {
    return rootView;
  }
}
