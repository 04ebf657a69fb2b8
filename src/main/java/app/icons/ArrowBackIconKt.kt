/*
 * Builds a white filled left-arrow icon on a 17 by 17 viewport the first time
 * FilledIcons.arrowBack is read, and keeps it in a file-level variable so later reads return that
 * same Painter.
 */
package app.icons

import app.graphics.SolidBrush
import app.graphics.colorOf
import app.iconstyles.FilledIcons
import app.units.Dimension
import app.vector.Painter
import app.vector.VectorConstants
import app.vector.path

private var _ArrowBack: Painter? = null

val FilledIcons.arrowBack: Painter
    get() {
        if (_ArrowBack != null) return _ArrowBack!!
        val vector = Painter.Builder(
            name = "Filled.ArrowBack",
            defaultWidth = Dimension(17f),
            defaultHeight = Dimension(17f),
            viewportWidth = 17.0f,
            viewportHeight = 17.0f
        ).apply {
            // A single filled path with no stroke, so strokeLineWidth has no visible effect.
            path(
                fill = SolidBrush(colorOf(0xFFFFFFFF)),
                stroke = null,
                strokeLineWidth = 0.0f,
                strokeLineCap = VectorConstants.strokeLineCap,
                strokeLineJoin = VectorConstants.strokeLineJoin,
                strokeLineMiter = 4.0f,
                pathFillType = VectorConstants.fillType
            ) {
                // Runs from the shaft's right end along its top edge, out to the upper barb, to
                // the tip at x 0.9629, back along the lower barb and out along the shaft's bottom
                // edge at y 9.0101, giving a shaft 2 units thick.
                moveTo(16.9629f, 7.0101f)
                horizontalLineTo(4.7929f)
                lineTo(10.3829f, 1.4201f)
                lineTo(8.9629f, 0.0101f)
                lineTo(0.9629f, 8.0101f)
                lineTo(8.9629f, 16.0101f)
                lineTo(10.3729f, 14.6001f)
                lineTo(4.7929f, 9.0101f)
                horizontalLineTo(16.9629f)
                verticalLineTo(7.0101f)
                close()
            }
        }.build()
        _ArrowBack = vector
        return vector
    }
