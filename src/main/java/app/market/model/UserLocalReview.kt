package app.market.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class UserLocalReview(
    val id: String,
    val rate: Int?,
    val rateBase: Int?,
    val ratePercentage: Float?,
    val feedback: String?,
    val updateTimeMillis: Long,
    val neutralBottomLinePercent: Float,
    val positiveBottomLinePercent: Float,
) : Parcelable {

    /**
     * isPositive, isNeutral and isNegative are all false when ratePercentage is null.
     */
    val isPositive: Boolean
        get() = ratePercentage != null && ratePercentage >= positiveBottomLinePercent

    /**
     * Subtracting 0.01 keeps neutral from overlapping positive. With bounds 40 and 70, neutral
     * covers 40 to 69.99 and positive starts at 70.
     */
    val isNeutral: Boolean
        get() = ratePercentage != null &&
            ratePercentage in neutralBottomLinePercent..(positiveBottomLinePercent - 0.01F)

    val isNegative: Boolean
        get() = ratePercentage != null && ratePercentage < neutralBottomLinePercent

    val isValidRate: Boolean
        get() = rate != null &&
            rateBase != null &&
            ratePercentage != null &&
            rate > 0 &&
            rateBase > 0 &&
            ratePercentage > 0f
}
