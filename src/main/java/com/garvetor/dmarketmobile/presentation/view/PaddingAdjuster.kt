package com.garvetor.dmarketmobile.presentation.view

import android.widget.EditText

/**
 * Sets the bottom padding of the edit text: zero when it is focused or has text,
 * otherwise a padding that centers the text vertically in the layout.
 */
internal class PaddingAdjuster(
    private val text: EditText,
    private val layout: CenteredTextInputLayout,
    animate: Boolean,
    private val hasFocus: Boolean,
    private val hasText: Boolean
) : Runnable {

    override fun run() {
        // Example: height 120, baseline 40 and bottom padding 8 give (120 - 40) / 2 - 8 = 32.
        val padding: Int = if (hasFocus || hasText) 0 else
            (layout.height - text.baseline) / 2 - layout.paddingBottom
        text.setPadding(text.paddingLeft, text.paddingTop, text.paddingRight, padding)
    }
}
