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
     * Neutral stops just below the positive bound, so the two never overlap. With bounds 40 and 70,
     * neutral covers 40 up to but not including 70, and positive starts at 70.
     */
    val isNeutral: Boolean
        get() = ratePercentage != null &&
            ratePercentage >= neutralBottomLinePercent &&
            ratePercentage < positiveBottomLinePercent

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
