package extensions

import android.widget.TextView
import androidx.annotation.StringRes
import app.ui.textstyle.TextState

/**
 * Shows the text state in the text view; null clears the text.
 */
fun TextView.setText(textState: TextState?) {
    if (textState == null) text = null else textState.applyTo(this)
}

/**
 * Shows the string resource in the text view; null clears the text.
 */
fun TextView.setText(@StringRes resId: Int?) {
    if (resId == null) text = null else setText(resId)
}
