/*
 * Reads and writes the user's review state through the REST client, sending environmentVersion and
 * a token loaded from the user repository with each call. Reads map the response with the review
 * config's source configs and default config, and writes turn a non-2xx response into
 * HttpException.
 */
package app.repository

import app.market.model.UserLocalReview
import app.market.model.UserReviewSourceInfo
import app.review.ReviewConfigProvider
import app.user.UserRepository
import com.garvetor.dmarketmobile.data.rest.GarvetorRestApi
import com.garvetor.dmarketmobile.data.rest.entity.UserLocalReviewEntity
import com.garvetor.dmarketmobile.data.rest.entity.UserReviewSourceInfoEntity
import retrofit2.HttpException

class UserReviewRepository(
    private val environmentVersion: String,
    private val garvetorRestApi: GarvetorRestApi,
    private val userManager: UserRepository,
    private val reviewConfigHolder: ReviewConfigProvider,
) {

    /**
     * A token failure propagates; the review config is read again on each call.
     */
    suspend fun fetchUserReviewInfo() = garvetorRestApi.getUserReviewInfo(environmentVersion, userManager.loadSettings())
        .toModel(reviewConfigHolder.sourceConfigs, reviewConfigHolder.defaultConfig())

    suspend fun putUserLocalReview(localReview: UserLocalReview) {
        val response = garvetorRestApi.putUserLocalReview(
            environmentVersion,
            userManager.loadSettings(),
            localReview.id,
            UserLocalReviewEntity.modelToEntity(localReview)
        )
        // Writes return nothing; only the status is checked, and a failure throws HttpException
        // carrying the response.
        if (!response.isSuccessful) {
            throw HttpException(response)
        }
    }

    /**
     * The source id is sent as the id argument next to the converted entity.
     */
    suspend fun putUserReviewSourceInfo(sourceInfo: UserReviewSourceInfo) {
        val response = garvetorRestApi.putUserReviewSourceInfo(
            environmentVersion,
            userManager.loadSettings(),
            sourceInfo.reviewSourceId,
            UserReviewSourceInfoEntity.modelToEntity(sourceInfo)
        )
        if (!response.isSuccessful) {
            throw HttpException(response)
        }
    }

}
