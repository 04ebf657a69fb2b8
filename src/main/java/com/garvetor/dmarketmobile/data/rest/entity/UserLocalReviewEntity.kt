/*
 * Converts a stored local review between its JSON entity form and the LocalReview model, in both
 * directions. The entity keeps only the review's own data. The neutral and positive bottom-line
 * percentages exist only on the model, so toModel needs the related source and the default config
 * to supply them.
 */
package com.garvetor.dmarketmobile.data.rest.entity

import com.garvetor.dmarketmobile.remote.config.api.model.ReviewConfig
import com.squareup.moshi.Json
import app.market.model.UserLocalReview as LocalReview
import app.market.model.UserReviewSourceInfo

data class UserLocalReviewEntity(
    @Json(name = "id")
    val id: String,
    @Json(name = "rate")
    val rate: Int?,
    @Json(name = "rateBase")
    val rateBase: Int?,
    @Json(name = "ratePercentage")
    val ratePercentage: Float?,
    @Json(name = "feedback")
    val feedback: String?,
    @Json(name = "updateTimeMillis")
    val updateTimeMillis: Long,
) {
    /**
     * Each threshold comes from the related source's rate config when that chain yields a value,
     * and otherwise from the matching default-config percentage. A review with no linked source
     * always gets the defaults.
     */
    fun toModel(
        relatedReviewSourceInfo: UserReviewSourceInfo?,
        reviewConfigDefault: ReviewConfig.DefaultConfig,
    ): LocalReview {
        return LocalReview(
            id = id,
            rate = rate,
            rateBase = rateBase,
            ratePercentage = ratePercentage,
            feedback = feedback,
            updateTimeMillis = updateTimeMillis,
            neutralBottomLinePercent = relatedReviewSourceInfo?.config?.rateConfig?.neutralBottomLinePercent
                ?: reviewConfigDefault.neutralBottomLineRatePercent,
            positiveBottomLinePercent = relatedReviewSourceInfo?.config?.rateConfig?.positiveBottomLinePercent
                ?: reviewConfigDefault.positiveBottomLineRatePercent,
        )
    }

    companion object {
        /**
         * This is the inverse of toModel: it copies the six stored fields and discards the two
         * bottom-line percentages. A round trip therefore recomputes them from whatever config is
         * next passed to toModel.
         */
        fun modelToEntity(localReview: LocalReview): UserLocalReviewEntity {
            return UserLocalReviewEntity(
                id = localReview.id,
                rate = localReview.rate,
                rateBase = localReview.rateBase,
                ratePercentage = localReview.ratePercentage,
                feedback = localReview.feedback,
                updateTimeMillis = localReview.updateTimeMillis,
            )
        }
    }
}
