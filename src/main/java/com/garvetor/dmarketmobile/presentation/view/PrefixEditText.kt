/*
 * Draws a fixed prefix string in front of the edited text while the field has text or focus. The
 * editor's own drawing is shifted right by the prefix width. The prefix width is measured lazily
 * in onMeasure. Changing the prefix resets that width to 0 and requests a layout, so the next
 * measure pass recomputes it.
 */
package com.garvetor.dmarketmobile.presentation.view

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import com.google.android.material.textfield.TextInputEditText
import kotlin.properties.Delegates

/**
 * EditText with settable prefix of symbols that is showed before others symbols
 * while the field has text or focus
 * */
class PrefixEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : TextInputEditText(context, attrs, defStyleAttr) {

    private var prefixWidth: Float = 0f
    private var prefixText: String by Delegates.observable("") { _, oldValue, newValue ->
        if (oldValue != newValue) {
            // getTextWidths writes one width per character, so the buffer is resized to match the
            // new prefix.
            charWidths = FloatArray(newValue.length)
            prefixWidth = 0f
            requestLayout()
            invalidate()
        }
    }
    private var charWidths = FloatArray(0)

    override fun onDraw(canvas: Canvas) {
        // A width of 0 means the prefix has not been measured yet, so it is skipped until
        // onMeasure has run.
        val needPrefix = prefixWidth > 0 && prefixText.isNotEmpty() &&
                (!text.isNullOrEmpty() || isFocused)

        if (needPrefix) {
            canvas.save()
            // The shift applies only to the editor's own drawing. After restore, the prefix is
            // drawn in untranslated coordinates at the start padding, on the first line's
            // baseline, which getLineBounds returns.
            canvas.translate(prefixWidth, 0f)
        }
        super.onDraw(canvas)
        if (needPrefix) {
            canvas.restore()
            canvas.drawText(
                prefixText,
                compoundPaddingStart.toFloat(),
                getLineBounds(0, null).toFloat(),
                paint
            )
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        if (prefixWidth == 0f && prefixText.isNotEmpty()) {
            paint.getTextWidths(prefixText, charWidths)
            prefixWidth = charWidths.sum()
        }
    }

    fun setPrefix(prefix: String) {
        prefixText = prefix
    }
}
