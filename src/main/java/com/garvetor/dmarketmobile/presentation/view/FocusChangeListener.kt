/*
 * Wraps the edit text's earlier focus listener: each focus change goes to that listener first,
 * then the layout's label is re-placed with animation.
 */
package com.garvetor.dmarketmobile.presentation.view

import android.view.View
import android.widget.EditText
import utils.hideKeyboard

internal class FocusChangeListener(
    private val text: EditText,
    private val listener: View.OnFocusChangeListener?,
    private val layout: CenteredTextInputLayout
) : View.OnFocusChangeListener {

    override fun onFocusChange(view: View, hasFocus: Boolean) {
        listener?.onFocusChange(view, hasFocus)
        // Emptiness is read at the moment of the change; any text gives zero bottom padding,
        // whether focused or not.
        CenteredTextInputLayout.placeLabelFor(layout, hasFocus, !text.text.isNullOrEmpty(), true)
        if (!hasFocus) text.context.hideKeyboard(text)
    }
}
