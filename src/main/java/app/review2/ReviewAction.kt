/*
 * Models the outcomes of a review prompt as a closed hierarchy whose subtypes each fix two flags,
 * feedbackAllowed and inAppReviewAllowed. Launch actions either run a flow on an Activity or open
 * a store URL, feedback actions carry a rate or feedback config, and NotNow is one shared
 * instance. Callers can read the flags without checking the concrete type.
 */
package app.review2

import android.app.Activity
import com.garvetor.dmarketmobile.remote.config.api.model.ReviewConfig

sealed class ReviewAction(
    val feedbackAllowed: Boolean,
    val inAppReviewAllowed: Boolean
) {
    sealed class ReviewLaunch(
        feedbackAllowed: Boolean,
        inAppReviewAllowed: Boolean,
    ) : ReviewAction(
        feedbackAllowed = feedbackAllowed,
        inAppReviewAllowed = inAppReviewAllowed,
    ) {

        class LaunchFlow(
            val reviewFlowLauncher: (Activity) -> Unit,
        ) : ReviewLaunch(
            feedbackAllowed = true,
            inAppReviewAllowed = false,
        )

        /**
         * The only subtype with inAppReviewAllowed set to true.
         */
        class OpenStore(
            val targetUrl: String
        ) : ReviewLaunch(
            feedbackAllowed = true,
            inAppReviewAllowed = true,
        )
    }

    sealed class ReviewFeedback(
        feedbackAllowed: Boolean,
        inAppReviewAllowed: Boolean,
    ) : ReviewAction(
        feedbackAllowed = feedbackAllowed,
        inAppReviewAllowed = inAppReviewAllowed,
    ) {

        /**
         * The only subtype with feedbackAllowed set to false.
         */
        class RateFeedback(
            val rateConfig: ReviewConfig.RateConfig
        ) : ReviewFeedback(
            feedbackAllowed = false,
            inAppReviewAllowed = false,
        )

        class FeedbackForm(
            private val feedbackConfig: ReviewConfig.FeedbackConfig,
            val feedbackEnabled: Boolean,
        ) : ReviewFeedback(
            feedbackAllowed = true,
            inAppReviewAllowed = false,
        )
    }

    object NotNow : ReviewAction(
        feedbackAllowed = true,
        inAppReviewAllowed = false,
    )
}
