/*
 * Each method launches a coroutine on applicationScope with the background dispatcher and passes
 * its arguments unchanged to one ReviewManager call. None returns the Job or a result, so callers
 * cannot wait for completion or see failures.
 */
package app.payment2

import app.coroutines.CoroutineDispatchers
import app.review.ReviewManager
import app.scope.AppCoroutineScope
import kotlinx.coroutines.launch

/**
 * Submits reviews and messages through [ReviewManager].
 */
class ReviewRequester(
    private val applicationScope: AppCoroutineScope,
    private val dispatchers: CoroutineDispatchers,
    private val reviewManager: ReviewManager
) {
    fun requestReview() {
        applicationScope.launch(dispatchers.background) {
            reviewManager.requestReview()
        }
    }

    fun submitRating(rating: Int, score: Int) {
        applicationScope.launch(dispatchers.background) {
            reviewManager.reportProgress(rating, score)
        }
    }

    fun sendMessage(message: String) {
        applicationScope.launch(dispatchers.background) {
            reviewManager.updateReviewSource(message)
        }
    }
}
