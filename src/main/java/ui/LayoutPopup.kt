package ui

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow

/**
 * Shows the layout in a popup below the anchor view, after [configure] has set it up; a tap outside
 * closes it.
 */
fun Context.showPopup(
    anchor: View,
    layoutRes: Int,
    configure: PopupWindow.() -> Unit = {},
): PopupWindow {
    val popup = PopupWindow(
        LayoutInflater.from(this).inflate(layoutRes, null, false),
        ViewGroup.LayoutParams.WRAP_CONTENT,
        ViewGroup.LayoutParams.WRAP_CONTENT,
        true
    )
    popup.isOutsideTouchable = true
    popup.configure()
    popup.showAsDropDown(anchor)
    return popup
}
