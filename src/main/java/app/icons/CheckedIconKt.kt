/*
 * Builds a white check mark on a 16 by 12 viewport on the first read of FilledIcons.checked, then
 * returns that cached Painter on every later read.
 */
package app.icons

import app.graphics.LineCap
import app.graphics.LineJoin
import app.graphics.SolidBrush
import app.graphics.colorOf
import app.iconstyles.FilledIcons
import app.units.Dimension
import app.vector.Painter
import app.vector.VectorConstants
import app.vector.path

private var _Checked: Painter? = null

val FilledIcons.checked: Painter
    get() {
        if (_Checked != null) return _Checked!!
        val vector = Painter.Builder(
            name = "Filled.Checked",
            defaultWidth = Dimension(16f),
            defaultHeight = Dimension(12f),
            viewportWidth = 16.0f,
            viewportHeight = 12.0f
        ).apply {
            // One white brush both fills and strokes; the 0.5-wide stroke adds 0.25 outside the
            // outline, with round caps and joins.
            path(
                fill = SolidBrush(colorOf(0xFFFFFFFF)),
                stroke = SolidBrush(colorOf(0xFFFFFFFF)),
                strokeLineWidth = 0.5f,
                strokeLineCap = LineCap.Round,
                strokeLineJoin = LineJoin.Round,
                strokeLineMiter = 4.0f,
                pathFillType = VectorConstants.fillType
            ) {
                // Starts at the check's bottom, runs up the short left arm to its rounded end near
                // x 0.5, down to the rounded inner corner near (5.7, 8.3), up the long arm to its
                // rounded end near x 15.5 and back to the start; every curveTo rounds one corner.
                moveTo(6.4214f, 11.2015f)
                curveTo(6.0309f, 11.592f, 5.3977f, 11.592f, 5.0072f, 11.2015f)
                lineTo(0.7071f, 6.9014f)
                curveTo(0.3166f, 6.5109f, 0.3166f, 5.8777f, 0.7071f, 5.4872f)
                lineTo(0.9053f, 5.289f)
                curveTo(1.2954f, 4.8988f, 1.9279f, 4.8984f, 2.3185f, 5.288f)
                lineTo(5.0072f, 7.9692f)
                curveTo(5.3979f, 8.3587f, 6.0303f, 8.3583f, 6.4204f, 7.9682f)
                lineTo(13.679f, 0.7096f)
                curveTo(14.0705f, 0.3181f, 14.7056f, 0.3192f, 15.0957f, 0.7121f)
                lineTo(15.2979f, 0.9158f)
                curveTo(15.6861f, 1.3067f, 15.6849f, 1.9379f, 15.2954f, 2.3275f)
                lineTo(6.4214f, 11.2015f)
                close()
            }
        }.build()
        _Checked = vector
        return vector
    }
