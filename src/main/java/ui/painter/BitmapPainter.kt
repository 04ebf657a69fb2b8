/*
 * Draws a rectangular region of an ImageBitmap, scaled to whatever size it is drawn at. The
 * constructor checks the source offset and size, and that size becomes the intrinsic size. Alpha
 * and color filter arrive through the Painter hooks, are kept in fields, and are passed straight
 * to drawImage in onDraw. Because both hooks return true, no layer is needed for them. Equality
 * and hashing cover the image, the region and filterQuality, but not alpha or color filter.
 */
package ui.painter

import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.FilterQuality
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.toSize

/**
 * An [ImageBitmap] wrapper that provides basic draw behavior.
 */
class BitmapPainter(
    private val image: ImageBitmap,
    private val srcOffset: IntOffset = IntOffset.Zero,
    private val srcSize: IntSize = IntSize(image.width, image.height)
) : Painter() {

    private var alpha2: Float = 1.0f

    private var colorFilter2: ColorFilter? = null

    internal var filterQuality: FilterQuality = FilterQuality.Low

    /**
     * Runs during construction, so a bad region throws IllegalArgumentException before the painter
     * can be used.
     */
    private val packedSize = checkSize(srcOffset, srcSize)

    private fun checkSize(srcOffset: IntOffset, srcSize: IntSize): IntSize {
        // Offset and size must be non-negative, and the size can be no larger than the image. For
        // example, on a 100x80 image a srcSize of 120x80 fails.
        require(
            srcOffset.x >= 0 &&
                srcOffset.y >= 0 &&
                srcSize.width >= 0 &&
                srcSize.height >= 0 &&
                srcSize.width <= image.width &&
                srcSize.height <= image.height
        )
        return srcSize
    }

    /**
     * For example, a srcSize of 40x30 gives Size(40f, 30f).
     */
    override val intrinsicSize: Size
        get() = packedSize.toSize()

    /**
     * Returning true tells Painter that alpha is handled in onDraw, so it does not draw through a
     * layer.
     */
    override fun applyAlpha(alpha: Float): Boolean {
        this.alpha2 = alpha
        return true
    }

    override fun applyColorFilter(colorFilter: ColorFilter?): Boolean {
        this.colorFilter2 = colorFilter
        return true
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BitmapPainter) return false

        if (image != other.image) return false
        if (srcOffset != other.srcOffset) return false
        if (srcSize != other.srcSize) return false
        if (filterQuality != other.filterQuality) return false

        return true
    }

    override fun hashCode(): Int {
        var result = image.hashCode()
        result = 31 * result + srcOffset.hashCode()
        result = 31 * result + srcSize.hashCode()
        result = 31 * result + filterQuality.hashCode()
        return result
    }

    /**
     * The target size is rounded to whole pixels: a 99.5x20.4 draw area gives dstSize 100x20.
     */
    override fun DrawScope.onDraw() {
        drawImage(
            image,
            srcOffset,
            srcSize,
            dstSize = IntSize(Math.round(size.width),
                Math.round(size.height)),
            alpha = alpha2,
            colorFilter = colorFilter2,
            filterQuality = filterQuality
        )
    }

    override fun toString(): String {
        return "BitmapPainter(" +
            "image=$image, " +
            "srcOffset=$srcOffset, " +
            "srcSize=$srcSize, " +
            "filterQuality=$filterQuality" +
            ")"
    }
}
