/*
 * Builds analytics events for a review prompt and its positive, neutral and negative branches,
 * each with at most one parameter. The default methods let implementers inherit them unchanged.
 */
package analytics3

import analytics.event.AnalyticsEvent
import androidx.core.os.bundleOf
import app.review2.NotificationType
import app.review2.ReviewPlatform

interface ReviewEvents {
    // region review
    fun reviewRequested(
        reviewCause: NotificationType,
    ) = AnalyticsEvent(
        name = "review_requested",
        parameters = bundleOf(
            "trigger_source" to reviewCause.analyticsValue,
        ),
    )

    /**
     * Entered and message-sent events carry only a name, with no parameter bundle.
     */
    fun reviewPositiveFlowEntered() = AnalyticsEvent(
        name = "review_positive_flow_entered",
    )

    /**
     * Records which review platform was used by storing its id under external_source.
     */
    fun reviewPositiveFlowSuccess(
        reviewSource: ReviewPlatform,
    ) = AnalyticsEvent(
        name = "review_positive_flow_success",
        parameters = bundleOf(
            "external_source" to reviewSource.id,
        ),
    )

    fun reviewNeutralFlowEntered() = AnalyticsEvent(
        name = "review_neutral_flow_entered",
    )

    fun reviewNeutralMessageSentSuccess() = AnalyticsEvent(
        name = "review_neutral_message_sent_success",
    )

    fun reviewNegativeFlowEntered() = AnalyticsEvent(
        name = "review_negative_flow_entered",
    )

    fun reviewNegativeMessageSentSuccess() = AnalyticsEvent(
        name = "review_negative_message_sent_success",
    )
    // endregion
}
