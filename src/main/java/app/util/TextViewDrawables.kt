package app.util

import android.graphics.drawable.Drawable
import android.widget.TextView

/** Sets the compound drawables at their own size, by relative side; sides left out are cleared. */
fun TextView.setDrawables(
    start: Drawable? = null,
    top: Drawable? = null,
    end: Drawable? = null,
    bottom: Drawable? = null,
) {
    setCompoundDrawablesRelativeWithIntrinsicBounds(start, top, end, bottom)
}
