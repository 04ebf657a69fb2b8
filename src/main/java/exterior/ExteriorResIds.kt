package exterior

import com.garvetor.dmarketmobile.R

/**
 * The resources of an exterior (wear) value of the target constructor, matched without regard to case,
 * spaces or dashes ("Field-Tested", "field tested"); an unknown value gets the exterior property's own.
 */
private fun key(exterior: String) = exterior.lowercase().filter { it.isLetter() }

/** The float resource (read with ResourcesCompat.getFloat) of an exterior value's place on the wear scale (FN, MW, FT, WW, BS). */
fun getExteriorShortResId(exterior: String): Int = when (key(exterior)) {
    "factorynew" -> R.dimen.exterior_float_fn
    "minimalwear" -> R.dimen.exterior_float_mw
    "fieldtested" -> R.dimen.exterior_float_ft
    "wellworn" -> R.dimen.exterior_float_ww
    "battlescarred" -> R.dimen.exterior_float_bs
    else -> R.dimen.exterior_float_unknown
}

/** The float interval text of an exterior value. */
fun getExteriorStringResId(exterior: String): Int = when (key(exterior)) {
    "factorynew" -> R.string.exterior_interval_fn
    "minimalwear" -> R.string.exterior_interval_mw
    "fieldtested" -> R.string.exterior_interval_ft
    "wellworn" -> R.string.exterior_interval_ww
    "battlescarred" -> R.string.exterior_interval_bs
    else -> R.string.exterior_interval_unknown
}

/** The float (wear) range of an exterior value; an unknown or absent one spans the whole scale. */
fun getWearRangeForExterior(exterior: String?): ClosedFloatingPointRange<Double> = when (key(exterior.orEmpty())) {
    "factorynew" -> 0.0..0.07
    "minimalwear" -> 0.07..0.15
    "fieldtested" -> 0.15..0.38
    "wellworn" -> 0.38..0.45
    "battlescarred" -> 0.45..1.0
    else -> 0.0..1.0
}
