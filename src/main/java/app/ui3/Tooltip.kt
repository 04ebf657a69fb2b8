package app.ui3

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView
import app.filter.label.TextState
import app.util.TextBinder

/**
 * Shows [text] in a popup under [anchor]; a touch outside the popup closes it.
 */
fun Context.showTooltip(anchor: View, text: TextState) {
    val textView = TextView(this)
    TextBinder.bindText(textView, text)
    PopupWindow(
        textView,
        ViewGroup.LayoutParams.WRAP_CONTENT,
        ViewGroup.LayoutParams.WRAP_CONTENT,
        true,
    ).apply {
        isOutsideTouchable = true
        showAsDropDown(anchor)
    }
}
