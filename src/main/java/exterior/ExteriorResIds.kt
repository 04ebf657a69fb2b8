package exterior

import com.garvetor.dmarketmobile.R

/**
 * The resources of an exterior (wear) value of the target constructor, matched without regard to case,
 * spaces or dashes ("Field-Tested", "field tested"); an unknown value gets the exterior property's own.
 */
private fun key(exterior: String) = exterior.lowercase().filter { it.isLetter() }

/** The short wear badge (FN, MW, FT, WW, BS) of an exterior value. */
fun getExteriorShortResId(exterior: String): Int = when (key(exterior)) {
    "factorynew" -> R.drawable.ic_exterior_short_fn
    "minimalwear" -> R.drawable.ic_exterior_short_mw
    "fieldtested" -> R.drawable.ic_exterior_short_ft
    "wellworn" -> R.drawable.ic_exterior_short_ww
    "battlescarred" -> R.drawable.ic_exterior_short_bs
    else -> R.drawable.ic_target_property_exterior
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
