package app.review

import app.review2.NotificationType
import app.review2.ReviewAction
import kotlinx.coroutines.flow.Flow

/**
 * Decides when the user is asked to rate the app and drives the rating flow.
 */
interface ReviewManager {
    val reviewEvents: Flow<ReviewAction>

    suspend fun requestReview()

    suspend fun updateReviewSource(feedback: String)

    suspend fun handleReviewEvent(notificationType: NotificationType)

    suspend fun reportProgress(value: Int, base: Int)
}
