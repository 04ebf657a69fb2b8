package ui

import android.app.Activity
import com.garvetor.dmarketmobile.R

/**
 * The width in pixels of one item card: the window's width split into the grid's columns.
 */
fun calculateCardWidthInColumns(activity: Activity): Int =
    activity.resources.displayMetrics.widthPixels / activity.resources.getInteger(R.integer.grid_span_count)
