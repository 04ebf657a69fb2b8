package app.util

import android.content.res.Resources

/**
 * This many dp in pixels, at the screen's density.
 */
fun Float.toPx(): Float = this * Resources.getSystem().displayMetrics.density
