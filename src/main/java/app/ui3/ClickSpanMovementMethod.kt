/*
 * Tracks a single pressed TouchableSpan through a touch gesture in a TextView. On down it presses
 * and selects the span, on move it drops the span if the finger leaves it, and on any other action
 * it releases it. The active span is kept between calls, so each gesture's events must reach the
 * same instance in order.
 */
package app.ui3

import android.text.Layout
import android.text.Selection
import android.text.Spannable
import android.text.method.LinkMovementMethod
import android.view.MotionEvent
import android.widget.TextView

class ClickSpanMovementMethod : LinkMovementMethod() {
    private var activeSpan: TouchableSpan? = null

    override fun onTouchEvent(
        widget: TextView,
        buffer: Spannable,
        event: MotionEvent
    ): Boolean {
        // Converts the touch point into layout coordinates by removing the padding and adding the
        // scroll offset.
        val x = event.x.toInt() - widget.totalPaddingLeft + widget.scrollX
        val y = event.y.toInt() - widget.totalPaddingTop + widget.scrollY
        val line = widget.layout.getLineForVertical(y)
        val offset = widget.layout.getOffsetForHorizontal(line, x.toFloat())
        // Touches left of the text or past its last character are consumed without effect unless a
        // span is already pressed, so a press in progress can still be released.
        if ((x < 0 || offset >= widget.text.length) && activeSpan == null) {
            return true
        }
        if (event.action == MotionEvent.ACTION_DOWN)//If Touch down, find the span in the area and press it
        {
            activeSpan = findSpanAt(x, y, widget.layout, buffer)
            activeSpan?.let { span ->
                span.setPressed(true)
                Selection.setSelection(
                    buffer,
                    buffer.getSpanStart(
                        activeSpan
                    ), buffer.getSpanEnd(activeSpan)
                )
            }
        } else if (event.action == MotionEvent.ACTION_MOVE)//If Touch move, remove pressed states if the finger is no longer touching the area
        {
            val currentSpan = findSpanAt(x, y, widget.layout, buffer)
            activeSpan?.let { span ->
                if (currentSpan !== span) {
                    span.setPressed(false)
                    activeSpan = null
                    Selection.removeSelection(buffer)
                }
            }
        } else {
            // Any action other than down or move, such as up or cancel, ends the press; the base
            // class is asked to handle the event only while a span is still pressed.
            activeSpan?.let { span ->
                span.setPressed(false)
                super.onTouchEvent(widget, buffer, event)
            }
            activeSpan = null
            Selection.removeSelection(buffer)
        }
        return true
    }

    private fun findSpanAt(
        x: Int,
        y: Int,
        layout: Layout,
        spannable: Spannable
    ): TouchableSpan? {
        val line = layout.getLineForVertical(y)
        val offset = layout.getOffsetForHorizontal(line, x.toFloat())
        val touchableSpans = spannable.getSpans(
            offset,
            offset, TouchableSpan::class.java
        )
        // The span is accepted only if the offset lies between its start and end, inclusive;
        // otherwise null is returned.
        if ((touchableSpans.isNotEmpty()
                    && offset >= spannable.getSpanStart(touchableSpans.getOrNull(0))
                    && offset <= spannable.getSpanEnd(touchableSpans.getOrNull(0)))
        ) {
            return touchableSpans[0]
        }
        return null
    }
}
