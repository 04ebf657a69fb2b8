/*
 * Crops a bitmap to a centered circle whose diameter is the shorter side. An opaque anti-aliased
 * disc is drawn first, then the source is drawn with SRC_IN, so it shows only inside the disc.
 * Equality and hashing depend only on the type, so any two instances count as the same
 * transformation.
 */
package app.image.transform

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import coil.size.Size
import coil.transform.Transformation

class CircleCropTransformation : Transformation {
    override val cacheKey: String = CircleCropTransformation::class.java.name

    override suspend fun transform(input: Bitmap, targetSize: Size): Bitmap {
        // anti-alias and bitmap filtering
        val paint = Paint(Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG)
        // For a 200x100 input, size is 100 and r is 50.
        val size = minOf(input.width, input.height)
        val r = (size / 2f)
        // A HARDWARE config cannot back a Canvas, so that case and a null config fall back to
        // ARGB_8888.
        val output = (input.config?.takeIf { it != Bitmap.Config.HARDWARE } ?: Bitmap.Config.ARGB_8888).let { Bitmap.createBitmap(size, size, it) }
        val canvas = Canvas(output)
        canvas.drawCircle(r, r, r, paint)
        paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_IN)
        // For 200x100, left is 50-100=-50 and top is 0, which centers the crop.
        val left = (r - (input.width / 2f))
        val top = (r - (input.height / 2f))
        canvas.drawBitmap(input, left, top, paint)
        return output
    }

    override fun equals(other: Any?) = other is CircleCropTransformation

    override fun hashCode(): Int {
        return CircleCropTransformation::class.java.hashCode()
    }
}
