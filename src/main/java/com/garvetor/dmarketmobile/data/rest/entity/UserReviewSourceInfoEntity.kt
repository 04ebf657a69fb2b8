/*
 * Moshi-mapped record of a user's progress on one review source, converted both ways with
 * UserReviewSourceInfo. The entity keeps only the source's id, so toModel needs the platform and
 * config passed back in. modelToEntity copies the model's fields and supplies the update time when
 * the model has none.
 */
package com.garvetor.dmarketmobile.data.rest.entity

import app.market.model.UserReviewSourceInfo
import app.review2.ReviewPlatform
import app.util.isTrue
import com.garvetor.dmarketmobile.remote.config.api.model.ReviewConfig
import com.squareup.moshi.Json

data class UserReviewSourceInfoEntity(
    @Json(name = "id") val id: String,
    @Json(name = "attemptsToPass") val attemptsToPass: Int?,
    @Json(name = "isPassed") val isPassed: Boolean?,
    @Json(name = "relatedLocalReviewId") val relatedLocalReviewId: String?,
    @Json(name = "updateTimeMillis") val updateTimeMillis: Long,
) {
    /**
     * The entity stores only the source id, so the caller supplies the platform and config. A
     * missing attempt count becomes 0 and a missing pass flag false.
     */
    fun toModel(
        reviewSource: ReviewPlatform.ReviewPlatformBase,
        config: ReviewConfig.SourceConfig,
    ): UserReviewSourceInfo =
        UserReviewSourceInfo(
            reviewSource = reviewSource,
            attemptsToPass = attemptsToPass ?: 0,
            isPassed = isPassed.isTrue(),
            relatedLocalReviewId = relatedLocalReviewId,
            updateTimeMillis = updateTimeMillis,
            config = config,
        )

    companion object {
        // A model with no update time is stamped with the current wall-clock time, so every entity
        // carries a timestamp. The platform and config are reduced to the platform's id and must
        // be supplied again to toModel.
        fun modelToEntity(model: UserReviewSourceInfo): UserReviewSourceInfoEntity =
            UserReviewSourceInfoEntity(
                id = model.reviewSource.id,
                attemptsToPass = model.attemptsToPass,
                isPassed = model.isPassed,
                relatedLocalReviewId = model.relatedLocalReviewId,
                updateTimeMillis = model.updateTimeMillis ?: System.currentTimeMillis(),
            )
    }
}
