/*
 * Identifies a review platform by string id: two known singletons plus a Parcelable catch-all for
 * any other id.
 */
package app.review2

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed class ReviewPlatform(
    open val id: String
) : Parcelable {

    sealed class ReviewPlatformBase(
        id: String
    ) : ReviewPlatform(id)

    @Parcelize
    data object Trustpilot : ReviewPlatformBase(id = "trustpilot")

    @Parcelize
    data object PlayMarket : ReviewPlatformBase(id = "play_market")

    /**
     * This is not a data class, so two instances with the same id are not equal.
     */
    @Parcelize
    class CustomPlatform(override val id: String) : ReviewPlatform(id)

    companion object {
        /**
         * Matches exact ids: "play_market" returns PlayMarket, while "trustpilot_uk" returns a new
         * CustomPlatform.
         */
        fun fromId(id: String): ReviewPlatform = when (id) {
            Trustpilot.id -> Trustpilot
            PlayMarket.id -> PlayMarket
            else -> CustomPlatform(id)
        }
    }
}
