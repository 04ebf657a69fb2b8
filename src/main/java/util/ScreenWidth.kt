package util

import android.app.Activity

/**
 * The width of the activity's display in pixels.
 */
fun screenWidth(activity: Activity): Int = activity.resources.displayMetrics.widthPixels
