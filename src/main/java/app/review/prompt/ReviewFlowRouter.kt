/*
 * Picks which review step to offer a user, based on the source's configs and the state of their
 * local review, and reports it through a callback that gets null when there is nothing to show.
 * dispatch routes each call to exactly one handler or to a direct null result. The rate and
 * feedback handlers have default implementations that subclasses may override, while each subclass
 * must supply launchReview.
 */
package app.review.prompt

import app.market.model.UserLocalReview
import app.market.model.UserReviewSourceInfo
import app.review2.ReviewAction

abstract class ReviewFlowRouter {

    fun dispatch(
        sourceInfo: UserReviewSourceInfo,
        localReview: UserLocalReview,
        resultHandler: (ReviewAction?) -> Unit
    ) {
        // Rating comes first, then feedback for non-positive reviews, then the review itself for positive ones.
        when {
            // While a rate config exists, a review without a valid rate goes to rating whatever
            // its sentiment.
            sourceInfo.hasRateConfig && !localReview.isValidRate ->
                handleRate(sourceInfo, localReview, resultHandler)
            // Feedback is asked for only once: a non-positive review that already has feedback
            // falls through to the last branch and gets null.
            sourceInfo.hasFeedbackConfig && !localReview.isPositive && localReview.feedback == null -> {
                when {
                    localReview.isNegative -> handleFeedbackPrompt(sourceInfo, localReview, resultHandler)
                    localReview.isNeutral -> handleFeedbackSurvey(sourceInfo, localReview, resultHandler)
                    else -> resultHandler(null)
                }
            }
            localReview.isPositive -> launchReview(sourceInfo, localReview, resultHandler)
            else -> resultHandler(null)
        }
    }

    protected open fun handleFeedbackPrompt(
        sourceInfo: UserReviewSourceInfo,
        localReview: UserLocalReview,
        resultHandler: (ReviewAction?) -> Unit
    ) {
        // Negative reviews get the form with feedbackEnabled false and neutral ones get it with
        // true; a null feedbackConfig gives the handler null.
        resultHandler(
            sourceInfo.config.feedbackConfig?.let { config ->
                ReviewAction.ReviewFeedback.FeedbackForm(
                    feedbackConfig = config,
                    feedbackEnabled = false
                )
            }
        )
    }

    protected open fun handleFeedbackSurvey(
        sourceInfo: UserReviewSourceInfo,
        localReview: UserLocalReview,
        resultHandler: (ReviewAction?) -> Unit
    ) {
        resultHandler(
            sourceInfo.config.feedbackConfig?.let { config ->
                ReviewAction.ReviewFeedback.FeedbackForm(
                    feedbackConfig = config,
                    feedbackEnabled = true
                )
            }
        )
    }

    /**
     * A null rateConfig gives the handler null instead of a RateFeedback action.
     */
    protected open fun handleRate(
        sourceInfo: UserReviewSourceInfo,
        localReview: UserLocalReview,
        resultHandler: (ReviewAction?) -> Unit
    ) {
        resultHandler(
            sourceInfo.config.rateConfig?.let { config ->
                ReviewAction.ReviewFeedback.RateFeedback(rateConfig = config)
            }
        )
    }

    protected abstract fun launchReview(
        sourceInfo: UserReviewSourceInfo,
        localReview: UserLocalReview,
        resultHandler: (ReviewAction?) -> Unit
    )
}
