/*
 * Fills its whole draw area with one color. It has no intrinsic size, so it fits any bounds. Alpha
 * and color filter are stored and passed to drawRect rather than applied through a layer.
 */
package ui.painter

import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.drawscope.DrawScope

/**
 * A [Painter] that draws a solid color.
 *
 * @param color The color to draw.
 */
class ColorPainter(color: Color) : Painter() {

    /**
     * Unspecified means layouts give this painter no preferred size of its own.
     */
    override val intrinsicSize: Size = Size.Unspecified

    private val color = color

    private var alpha3: Float = 1.0f

    private var colorFilter3: ColorFilter? = null

    override fun applyAlpha(alpha: Float): Boolean {
        alpha3 = alpha
        return true
    }

    override fun applyColorFilter(colorFilter: ColorFilter?): Boolean {
        colorFilter3 = colorFilter
        return true
    }

    override fun DrawScope.onDraw() = drawRect(color = color, alpha = alpha3,
        colorFilter = colorFilter3)

    /**
     * Equality depends only on color; the current alpha and filter are ignored.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ColorPainter) return false

        if (color != other.color) return false

        return true
    }

    override fun hashCode(): Int {
        return color.hashCode()
    }

    override fun toString(): String {
        return "ColorPainter(color=$color)"
    }
}
