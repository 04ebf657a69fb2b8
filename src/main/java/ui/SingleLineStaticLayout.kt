package ui

import android.text.Layout
import android.text.StaticLayout
import android.text.TextPaint
import android.text.TextUtils

/**
 * Lays the text out on one line of the given width; a longer text is cut with an ellipsis at its
 * end.
 */
fun CharSequence.createSingleLineStaticLayout(
    paint: TextPaint,
    width: Int,
    alignment: Layout.Alignment = Layout.Alignment.ALIGN_NORMAL,
): StaticLayout {
    val layoutWidth = width.coerceAtLeast(0)
    return StaticLayout.Builder.obtain(this, 0, length, paint, layoutWidth)
        .setAlignment(alignment)
        .setMaxLines(1)
        .setEllipsize(TextUtils.TruncateAt.END)
        .setEllipsizedWidth(layoutWidth)
        .setIncludePad(false)
        .build()
}

/** The same as [CharSequence.createSingleLineStaticLayout], with the text as first argument. */
@JvmName("createSingleLineStaticLayoutOf")
fun createSingleLineStaticLayout(
    text: CharSequence,
    paint: TextPaint,
    width: Int,
    alignment: Layout.Alignment = Layout.Alignment.ALIGN_NORMAL,
): StaticLayout = text.createSingleLineStaticLayout(paint, width, alignment)
