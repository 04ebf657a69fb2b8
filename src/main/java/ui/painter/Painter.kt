package ui.painter

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.Paint
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.LayoutDirection

/**
 * Draws into a [DrawScope]. This lets you define a set of drawing
 * operations to be reused across multiple components.
 *
 * Painters are commonly used to contain drawing logic for media such as images.
 */
abstract class Painter {

    private var alpha: Float = 1.0f
    private var colorFilter: ColorFilter? = null
    private var layoutDirection: LayoutDirection = LayoutDirection.Ltr
    private val drawCallback: DrawScope.() -> Unit = { onDraw() }
    private var paint: Paint? = null
    private var useLayer: Boolean = false

    /**
     * Return the intrinsic size of the painter. For example, [ColorPainter] does not have
     * an intrinsic size.
     */
    abstract val intrinsicSize: Size

    /**
     * Applies an alpha used when drawing this [Painter].
     *
     * @return True if alpha was applied and should be considered handled, false if the
     * alpha should be applied through a layer instead.
     */
    protected abstract fun applyAlpha(alpha: Float): Boolean

    /**
     * Applies a [ColorFilter] used when drawing this [Painter].
     *
     * @return True if colorFilter was applied and should be considered handled, false if the
     * colorFilter should be applied through a layer instead.
     */
    protected abstract fun applyColorFilter(colorFilter: ColorFilter?): Boolean

    /**
     * Optional method that is called when the [LayoutDirection] used with drawing
     * this [Painter] changes.
     *
     * @return True if [layoutDirection] was applied and should be considered handled.
     */
    protected open fun onLayoutDirectionChanged(layoutDirection: LayoutDirection): Boolean {
        return false
    }

    /**
     * Created on first need and then reused.
     */
    private fun ensurePaint(): Paint = paint ?: Paint().also { paint = it }

    /**
     * Does nothing when the value is unchanged. When [applyAlpha] returns false, the alpha goes
     * onto the layer paint instead.
     */
    private fun setAlpha(alpha: Float) {
        if (this.alpha != alpha) {
            if (!applyAlpha(alpha)) {
                if (alpha == 1f) {
                    paint?.alpha = alpha
                    useLayer = false
                } else {
                    ensurePaint().alpha = alpha
                    useLayer = true
                }
            }
            this.alpha = alpha
        }
    }

    private fun setColorFilter(colorFilter: ColorFilter?) {
        if (this.colorFilter != colorFilter) {
            if (!applyColorFilter(colorFilter)) {
                if (colorFilter == null) {
                    paint?.colorFilter = null
                    useLayer = false
                } else {
                    ensurePaint().colorFilter = colorFilter
                    useLayer = true
                }
            }
            this.colorFilter = colorFilter
        }
    }

    private fun setLayoutDirection(layoutDirection: LayoutDirection) {
        if (this.layoutDirection != layoutDirection) {
            onLayoutDirectionChanged(layoutDirection)
            this.layoutDirection = layoutDirection
        }
    }

    fun draw(
        drawScope: DrawScope,
        size: Size,
        alpha: Float,
        colorFilter: ColorFilter?
    ) = with(drawScope) {
        setAlpha(alpha)
        setColorFilter(colorFilter)
        // This is the scope's layout direction, since [drawScope] is the innermost receiver inside
        // this block.
        setLayoutDirection(layoutDirection)
        // Inset the right and bottom edges so the drawing area is exactly [size], anchored
        // top-left. For a 100x80 scope and a 60x50 size, dx = 40 and dy = 30.
        val dx = this.size.width - size.width
        val dy = this.size.height - size.height
        drawContext.transform.inset(0.0f, 0.0f, dx, dy)
        try {
            // Zero alpha or an empty size draws nothing, but alpha, filter and direction were
            // still recorded above.
            if (alpha > 0.0f && size.width > 0.0f && size.height > 0.0f) {
                if (useLayer) {
                    val bounds = Rect(Offset.Zero, Size(size.width , size.height))
                    val canvas = drawContext.canvas
                    val layerPaint = ensurePaint()
                    try {
                        // The layer paint carries the alpha or color filter that the subclass
                        // declined to handle.
                        canvas.saveLayer(bounds, layerPaint)
                        onDraw()
                    } finally {
                        canvas.restore()
                    }
                } else {
                    onDraw()
                }
            }
        } finally {
            // Undo the inset even if onDraw throws, so later drawing in this scope sees the
            // original size again.
            drawContext.transform.inset(-0.0f, -0.0f, -dx, -dy)
        }
    }

    /**
     * Draw into the provided [DrawScope]. Subclasses are expected to override
     * this method and draw into the provided scope.
     */
    protected abstract fun DrawScope.onDraw()
}
