/*
 * A clickable text span without underline whose color depends on a pressed flag set from outside;
 * a click cancels the widget's pending input events and then runs the supplied function.
 */
package app.ui3

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View

class TouchableSpan(
    private val normalColor: Int,
    private val pressedColor: Int,
    private val onClickFunction: () -> Unit
) :
    ClickableSpan() {
    private var pressed = false

    override fun onClick(widget: View) {
        widget.cancelPendingInputEvents()
        onClickFunction()
    }

    fun setPressed(pressed: Boolean) {
        this.pressed = pressed
    }

    override fun updateDrawState(ds: TextPaint) {
        super.updateDrawState(ds)
        ds.isUnderlineText = false
        ds.color = if (pressed) pressedColor else normalColor
    }
}
