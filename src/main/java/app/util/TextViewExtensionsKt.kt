package app.util

import android.graphics.drawable.Drawable
import android.widget.TextView

/**
 * Sets the compound drawables by side; sides left out are cleared. The drawables keep the bounds
 * they already have.
 */
fun TextView.setCompoundDrawables(
    left: Drawable? = null,
    top: Drawable? = null,
    right: Drawable? = null,
    bottom: Drawable? = null,
) {
    setCompoundDrawables(left, top, right, bottom)
}
