package itemclaim

import app.mvi2.ViewEvent

/** Where the item claim screen goes next. */
sealed class ItemClaimDirections : ViewEvent

/** Back to the screen the claim was opened from. */
data object ItemClaimBackDirections : ItemClaimDirections()

/** Opens [url] in the browser, then leaves the screen. */
data class ItemClaimOpenUrlDirections(val url: String) : ItemClaimDirections()
