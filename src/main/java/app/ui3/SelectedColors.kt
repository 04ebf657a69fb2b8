package app.ui3

import android.content.res.ColorStateList

/** Text colour selectedColor while the view is selected, defaultColor otherwise. */
fun createSelectedColorStateList(defaultColor: Int, selectedColor: Int): ColorStateList =
    ColorStateList(
        arrayOf(intArrayOf(android.R.attr.state_selected), intArrayOf()),
        intArrayOf(selectedColor, defaultColor),
    )
