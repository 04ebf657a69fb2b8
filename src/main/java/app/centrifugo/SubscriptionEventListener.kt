/*
 * Adapts Centrifuge subscription callbacks for one channel. Publication payloads go to
 * eventHandler while the socket message handling toggle is on, and every other event only logs the
 * channel name.
 */
package app.centrifugo

import app.logging.TelemetryBootstrap
import app.logging.TelemetryController
import io.github.centrifugal.centrifuge.JoinEvent
import io.github.centrifugal.centrifuge.LeaveEvent
import io.github.centrifugal.centrifuge.PublicationEvent
import io.github.centrifugal.centrifuge.SubscribedEvent
import io.github.centrifugal.centrifuge.SubscribingEvent
import io.github.centrifugal.centrifuge.Subscription
import io.github.centrifugal.centrifuge.SubscriptionErrorEvent
import io.github.centrifugal.centrifuge.UnsubscribedEvent
import feature.toggles.FeatureToggle
import feature.toggles.FeatureToggleManager

class SubscriptionEventListener(
    private val featureToggleManager: FeatureToggleManager,
    private val eventHandler: (ByteArray) -> Unit,
) : io.github.centrifugal.centrifuge.SubscriptionEventListener() {

    /**
     * Read once, on the first publication, and cached for the life of this listener, so later
     * toggle changes do not affect it.
     */
    private val socketHandlingEnabled: Boolean by lazy {
        featureToggleManager.isEnabled(FeatureToggle.SOCKET_MESSAGE_HANDLING)
    }

    /**
     * Logged at info level with only the channel; the error event's details are not recorded.
     */
    override fun onError(sub: Subscription, event: SubscriptionErrorEvent) {
        TelemetryController.instance.logger.i("channel = ${sub.channel}")
    }

    override fun onJoin(sub: Subscription, event: JoinEvent) {
        TelemetryController.instance.logger.d("channel = ${sub.channel}")
    }

    override fun onLeave(sub: Subscription, event: LeaveEvent) {
        TelemetryController.instance.logger.d("channel = ${sub.channel}")
    }

    override fun onPublication(sub: Subscription, event: PublicationEvent) {
        // With the toggle off, publications are discarded without any log line.
        if (socketHandlingEnabled) {
            TelemetryController.instance.logger.d("channel = ${sub.channel}")
            // A publication with null data reaches no handler.
            event.data?.also { eventHandler(it) }
        }
    }

    override fun onSubscribed(sub: Subscription, event: SubscribedEvent) {
        TelemetryController.instance.logger.d("channel = ${sub.channel}")
    }

    /**
     * Each lifecycle callback logs at debug level and changes no state.
     */
    override fun onSubscribing(sub: Subscription, event: SubscribingEvent) {
        TelemetryController.instance.logger.d("channel = ${sub.channel}")
    }

    override fun onUnsubscribed(sub: Subscription, event: UnsubscribedEvent) {
        TelemetryController.instance.logger.d("channel = ${sub.channel}")
    }
}
