/*
 * Handles positive reviews with an OpenStore action for the configured externalSourceUrl, and
 * passes null to the handler when no URL is configured.
 */
package app.review.prompt

import app.market.model.UserLocalReview
import app.market.model.UserReviewSourceInfo
import app.review2.ReviewAction

class ExternalSourceReviewHandler : ReviewFlowRouter() {

    override fun launchReview(
        sourceInfo: UserReviewSourceInfo,
        localReview: UserLocalReview,
        resultHandler: (ReviewAction?) -> Unit
    ) {
        resultHandler(
            sourceInfo.config.externalSourceUrl?.let { urlSource ->
                ReviewAction.ReviewLaunch.OpenStore(urlSource)
            }
        )
    }
}
