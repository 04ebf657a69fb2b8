/*
 * Builds the UserReviewInfo model from the stored review JSON and the currently supported
 * review-source configs. toModel first assembles the source list: it converts stored sources whose
 * platform has a supported config, then adds a fresh entry for each configured platform still
 * absent. Each local review is then linked to the source that names it to pick its rating
 * thresholds. Exhausted sources are dropped and the rest are ordered by priority, and the newest
 * stored update time becomes the last-update stamp.
 */
package com.garvetor.dmarketmobile.data.rest.entity

import com.garvetor.dmarketmobile.remote.config.api.model.ReviewConfig
import com.squareup.moshi.Json
import app.market.model.UserReviewInfo
import app.market.model.UserReviewSourceInfo
import app.review2.ReviewPlatform
import app.review2.ReviewPlatform.ReviewPlatformBase
import app.util.nullIfZero
import app.util.orZero

data class UserReviewInfoEntity(
    @Json(name = "localReviews")
    val localReviewList: List<UserLocalReviewEntity>?,
    @Json(name = "reviewSources")
    val reviewSourceInfoList: List<UserReviewSourceInfoEntity>?,
) {
    /**
     * Used when no source list was stored; every configured platform then starts with zero
     * attempts and no linked review.
     */
    private fun createSourcesFromConfig(
        reviewSourceConfigMap: Map<ReviewPlatformBase, ReviewConfig.SourceConfig>,
    ): List<UserReviewSourceInfo> {
        return fillWithSourcesFromConfig(emptyList(), reviewSourceConfigMap)
    }

    // Appends a fresh source for every configured platform not yet present in the list.
    private fun fillWithSourcesFromConfig(
        sources: List<UserReviewSourceInfo>,
        reviewSourceConfigMap: Map<ReviewPlatformBase, ReviewConfig.SourceConfig>,
    ): List<UserReviewSourceInfo> {
        // Presence is checked by platform only, so a stored source always wins over the config
        // entry for the same platform. For example, a config map of A and B with stored sources
        // [B] yields [B, fresh A].
        val newSourcesList = reviewSourceConfigMap
            .filter { configEntry ->
                sources.firstOrNull { it.reviewSource == configEntry.key } == null
            }
            .map { configEntry ->
                UserReviewSourceInfo(
                    reviewSource = configEntry.key,
                    attemptsToPass = 0,
                    isPassed = false,
                    relatedLocalReviewId = null,
                    updateTimeMillis = null,
                    config = configEntry.value
                )
            }

        return sources + newSourcesList
    }

    fun toModel(
        supportedReviewSourceConfigMap: Map<ReviewPlatformBase, ReviewConfig.SourceConfig>,
        defaultConfig: ReviewConfig.DefaultConfig,
    ): UserReviewInfo {
        // A stored source is kept only if its id resolves to a ReviewPlatformBase with an entry in
        // the supported map, so unknown or unconfigured platforms are dropped. A null stored list
        // falls through to createSourcesFromConfig, while an empty one reaches the same result
        // through fillWithSourcesFromConfig.
        val reviewSourceList =
            reviewSourceInfoList
                ?.fold(mutableListOf<UserReviewSourceInfo>()) { acc, reviewSourceEntity ->
                    val reviewSource = ReviewPlatform.fromId(reviewSourceEntity.id)
                            as? ReviewPlatformBase
                    if (reviewSource != null) {
                        supportedReviewSourceConfigMap[reviewSource]
                            ?.let { reviewSourceEntity.toModel(reviewSource, it) }
                            ?.let { acc.add(it) }
                    }

                    acc
                }
                ?.let { sources ->
                    fillWithSourcesFromConfig(sources, supportedReviewSourceConfigMap)
                }
                ?: run {
                    createSourcesFromConfig(supportedReviewSourceConfigMap)
                }

        val reviewLocalList =
            localReviewList
                ?.map { reviewLocalEntity ->
                    reviewLocalEntity.toModel(
                        relatedReviewSourceInfo = reviewSourceList.find {
                            // The null check stops sources without a linked review from matching.
                            // The first match supplies the thresholds.
                            it.relatedLocalReviewId != null &&
                                    it.relatedLocalReviewId == reviewLocalEntity.id
                        },
                        reviewConfigDefault = defaultConfig
                    )
                }
                ?: listOf()

        // Drops sources that are not passed and have used up their attempts.
        val filteredReviewSourceList = reviewSourceList
            .filter {
                // With maxAttempts 3, an unpassed source stays while attemptsToPass is 0 to 2 and
                // disappears at 3. sortedBy is stable, so equal priorities keep their list order.
                it.isPassed || it.attemptsToPass < it.config.maxAttempts
            }
            .sortedBy { it.config.priority }

        // Uses the raw entity lists, so unsupported sources still count. For example, newest
        // review 1200 and newest source 900 give 1200. Missing maxima become 0 through orZero, and
        // a final 0 goes through nullIfZero.
        val lastUpdateMillis =
            localReviewList
                ?.maxOfOrNull { it.updateTimeMillis }
                .orZero()
                .coerceAtLeast(
                    reviewSourceInfoList
                        ?.maxOfOrNull { it.updateTimeMillis }
                        .orZero()
                )
                .nullIfZero()

        // Local reviews are all kept, even when their linked source was filtered out above.
        return UserReviewInfo(
            localReviewList = reviewLocalList,
            requiredReviewSourceInfoList = filteredReviewSourceList,
            lastUpdateTimeMillis = lastUpdateMillis,
        )
    }
}
