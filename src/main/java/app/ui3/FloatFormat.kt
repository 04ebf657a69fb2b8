package app.ui3

import kotlin.math.roundToInt

/**
 * The slider value as field text: a whole number when [asInt], else the float as it is ("12.5").
 */
fun Float.formatFloatOrInt(asInt: Boolean): String = if (asInt) roundToInt().toString() else toString()
