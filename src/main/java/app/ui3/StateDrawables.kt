package app.ui3

import android.graphics.drawable.Drawable
import android.graphics.drawable.StateListDrawable

/** The state set of a pressed view. */
val pressedStateSet: IntArray = intArrayOf(android.R.attr.state_pressed)

/** Shows checkedDrawable while the view is selected or checked, defaultDrawable otherwise. */
fun createCheckedStateDrawable(checkedDrawable: Drawable, defaultDrawable: Drawable): Drawable =
    StateListDrawable().apply {
        addState(intArrayOf(android.R.attr.state_selected), checkedDrawable)
        addState(intArrayOf(android.R.attr.state_checked), checkedDrawable)
        addState(intArrayOf(), defaultDrawable)
    }
