package util

import app.util.formatDecimal
import java.math.BigDecimal
import java.math.RoundingMode

/** The text laid out left to right even in a right-to-left layout (an LTR isolate around it). */
fun forceLtr(text: String): String = "\u2066$text\u2069"

/** A percent value as text, e.g. 5.5 gives "5.5%" ("5.50%" with indicateOnePoint). */
fun Double.toPercentText(indicateOnePoint: Boolean): String = formatDecimal(this, indicateOnePoint) + "%"

/** The amount rounded half up to cents. */
fun roundPrice(amount: BigDecimal): Double = amount.setScale(2, RoundingMode.HALF_UP).toDouble()
