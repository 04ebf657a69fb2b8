package com.garvetor.dmarketmobile.presentation.view

import android.view.View

/**
 * Places the label of the layout once, before its first draw, without animation.
 */
internal class PreDrawRefresher(
    private val view: View,
    private val layout: CenteredTextInputLayout
) : Runnable {

    /**
     * Focus is read from the given view, not the edit text; with no edit text nothing happens.
     */
    override fun run() {
        layout.editText?.let {
            CenteredTextInputLayout.placeLabelFor(layout, view.hasFocus(), !it.text.isNullOrEmpty(), false)
        }
    }
}
