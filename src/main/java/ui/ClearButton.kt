package ui

import android.view.View
import android.widget.EditText
import androidx.core.widget.doAfterTextChanged

/**
 * Shows [clearView] while the field holds text (animated while [isAnimated] says so) and clears
 * the field when it is tapped.
 */
fun EditText.bindClearButton(clearView: View, isAnimated: () -> Boolean) {
    clearView.visibility = if (text.isNullOrEmpty()) View.GONE else View.VISIBLE
    doAfterTextChanged { animateVisibility(isAnimated(), clearView, !it.isNullOrEmpty()) }
    clearView.setOnClickListener { setText("") }
}
