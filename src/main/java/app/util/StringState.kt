package app.util

import android.widget.TextView
import app.ui.textstyle.TextState

/** Shows the text state in this view. */
fun TextView.setStringState(textState: TextState) = textState.applyTo(this)
