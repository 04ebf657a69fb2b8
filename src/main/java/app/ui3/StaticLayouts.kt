package app.ui3

import android.text.Layout
import android.text.StaticLayout
import android.text.TextPaint

/** Lays the text out in lines of the given width, each line placed by the alignment. */
fun CharSequence.staticLayout(paint: TextPaint, width: Int, alignment: Layout.Alignment): StaticLayout =
    StaticLayout.Builder.obtain(this, 0, length, paint, width.coerceAtLeast(0))
        .setAlignment(alignment)
        .build()
