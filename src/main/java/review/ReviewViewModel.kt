/*
 * Forwards each review action to the ReviewRequester and then posts the events the fragments react
 * to. Every submission ends with ReviewCompletedEvent.
 */
package review

import app.mvi2.BaseViewModel
import app.mvi2.ViewState
import app.payment2.ReviewRequester

internal class ReviewViewModel(
    private val interactor: ReviewRequester,
) : BaseViewModel<ViewState, ReviewEvent>() {

    fun submitRating(rating: Int, maxRating: Int) {
        interactor.submitRating(rating, maxRating)
        viewEvents().post(ReviewCompletedEvent)
    }

    fun submitMessage(message: String) {
        interactor.sendMessage(message)
        viewEvents().post(ReviewCompletedEvent)
    }

    fun submitTrustpilotLink(targetUrl: String) {
        interactor.requestReview()
        // The URL event is posted before completion so the link is opened before the fragment
        // dismisses.
        viewEvents().post(OpenUrlEvent(targetUrl = targetUrl))
        viewEvents().post(ReviewCompletedEvent)
    }
}
