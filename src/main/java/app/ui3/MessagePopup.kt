/*
 * Builds a popup from an inflated layout and fills its message view with the resolved text. It
 * then shows the popup next to the anchor and returns the window to the caller to dismiss.
 */
package app.ui3

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView
import app.filter.label.TextState
import com.garvetor.dmarketmobile.databinding.ViewPopupBinding

/**
 * Shows the text in a popup by the anchor view (below it, or above it with Gravity.TOP); a tap
 * outside closes it.
 */
fun Context.showMessagePopup(
    anchorView: View,
    textState: TextState,
    gravity: Int = Gravity.BOTTOM,
    yOffset: Int = 0,
    isFocusable: Boolean = true,
    onPopupTextCreated: (TextView) -> Unit = {},
): PopupWindow {
    // The binding is inflated with no parent, so the popup's own size comes only from measuring
    // its content.
    val binding = ViewPopupBinding.inflate(LayoutInflater.from(this))
    binding.message.text = textState.toCharSequence(this)
    // The hook runs before the window is built and measured, so any styling it applies to the text
    // view changes the height used for the upward placement.
    onPopupTextCreated(binding.message)
    val popup = PopupWindow(
        binding.root,
        ViewGroup.LayoutParams.WRAP_CONTENT,
        ViewGroup.LayoutParams.WRAP_CONTENT,
        isFocusable
    )
    popup.isOutsideTouchable = true
    if (gravity == Gravity.TOP) {
        // The window has not laid out its content yet, so the content is measured unconstrained to
        // learn its height first.
        binding.root.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
        // showAsDropDown puts the popup's top at the anchor's bottom. Moving it up by the anchor's
        // height plus the popup's height puts its bottom at the anchor's top, and yOffset lifts it
        // further: anchor 48, popup 100 and yOffset 8 give -156.
        popup.showAsDropDown(anchorView, 0, -(anchorView.height + binding.root.measuredHeight + yOffset))
    } else {
        popup.showAsDropDown(anchorView, 0, yOffset)
    }
    return popup
}
