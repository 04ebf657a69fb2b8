/*
 * Receives Firebase Cloud Messaging pushes and token refreshes, logging each message and letting
 * Braze handle its own pushes first. Other messages are parsed from their data map into a
 * PushEvent and built into a notification by one of two factories, chosen by event kind and the
 * "silent" flag. Once a notification is shown, a matching in-app event is emitted on the IO
 * dispatcher. Dependencies are pulled from Koin lazily, on first property access. A refreshed
 * token is queued for registration only while push is enabled in settings.
 */
package com.garvetor.dmarketmobile.presentation.push_notifications

import Sc.NotificationShower
import Tb.EventTracker
import Vb.EventFlowHolder
import Vb.P2pCreatedEvent
import Vb.P2pUpdatedEvent
import Vb.SteamTradeCanceledEvent
import Wb.DefaultNotificationFactory
import Wb.P2pNotificationFactory
import Xb.PushEvent
import Yb.RemoteDataReader
import Z6.PushSettings
import com.braze.push.BrazeFirebaseMessagingService
import com.garvetor.dmarketmobile.data.work.RegisterPushNotificationsTokenWork
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import d6.Notifier
import dc.AnalyticsEvents
import h7.AppLogger
import m6.AnalyticsTracker
import o6.AnalyticsSource
import org.koin.core.component.KoinComponent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

class GarvetorFirebaseMessagingService : FirebaseMessagingService(), RemoteDataReader, KoinComponent {

    private val notifierLazy: Lazy<Notifier> = lazy { getKoin().get() }
    private val settingsLazy: Lazy<PushSettings> = lazy { getKoin().get() }
    private val analyticsLazy: Lazy<AnalyticsTracker> = lazy { getKoin().get() }
    private val eventTrackerLazy: Lazy<EventTracker> = lazy { getKoin().get() }
    private val eventFlowLazy: Lazy<EventFlowHolder> = lazy { getKoin().get() }

    private val settings: PushSettings by settingsLazy
    /**
     * The Notifier instance serves as the coroutine scope that launchEventSend launches its work
     * in.
     */
    private val coroutineScope: Notifier by notifierLazy
    private val analytics: AnalyticsTracker by analyticsLazy
    private val eventTracker: EventTracker by eventTrackerLazy
    private val eventFlowHolder: EventFlowHolder by eventFlowLazy

    /**
     * A getter, so the holder is asked for a collector on every access rather than once.
     */
    private val eventCollector: FlowCollector<Any?> get() = eventFlowHolder.collector()

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        super.onMessageReceived(remoteMessage)

        AppLogger.d("From: ${remoteMessage.from}")

        // Any priority other than PRIORITY_HIGH, including unknown values, is logged as NORMAL.
        val priority = when (remoteMessage.priority) {
            RemoteMessage.PRIORITY_HIGH -> "HIGH"
            else -> "NORMAL"
        }
        AppLogger.d("Priority: $priority")
        AppLogger.d("Data: ${remoteMessage.data}")

        // The app builds its own notification only when Braze reports the message is not its own;
        // the Boolean result of showNotificationFromMessage is discarded.
        val isBrazeMessage = handleBrazeMessage(remoteMessage)
        if (!isBrazeMessage) {
            showNotificationFromMessage(remoteMessage)
        }
    }

    override fun onNewToken(token: String) {
        super.onNewToken(token)

        AppLogger.d("New FCM Token: $token")
        // With push disabled, the new token is only logged and never registered.
        if (settings.isPushEnabled) {
            RegisterPushNotificationsTokenWork.enqueue(applicationContext, token)
        }
    }

    private fun handleBrazeMessage(remoteMessage: RemoteMessage): Boolean {
        // Every message's data is tracked, whether or not Braze then claims it.
        eventTracker.track(remoteMessage.data)
        return BrazeFirebaseMessagingService.handleBrazeRemoteMessage(this, remoteMessage)
    }

    private fun showNotificationFromMessage(remoteMessage: RemoteMessage): Boolean {
        // A message with no data shows nothing and emits no event.
        if (remoteMessage.data.isEmpty()) return false // Skip empty messages
        val eventType = getStringValue(remoteMessage.data, "eventName")
            ?.let { PushEvent.fromName(it) }

        // This is null when the key is absent. A Transaction then shows nothing because it needs
        // an explicit false, while a Feed event still shows because only an explicit true
        // suppresses it.
        val silent = getBooleanValue(remoteMessage.data, "silent")

        val (notification, notificationId) = when {
            eventType is PushEvent.Transaction && silent == false -> {
                val feedRowId = getStringValue(remoteMessage.data, "feedRowId")
                // The notification id is the hash of feedRowId; without one it is null and becomes
                // 0 at show time.
                Pair(P2pNotificationFactory.create(this, remoteMessage, eventType), feedRowId?.hashCode())
            }

            eventType is PushEvent.Feed && silent != true -> {
                // Only a SteamTradeCanceled event that also passed the Feed check reaches this
                // delivery-confirm tracking.
                if (eventType is PushEvent.SteamTradeCanceled) {
                    analytics.trackEvent(
                        AnalyticsSource.FIREBASE,
                        AnalyticsEvents.INSTANCE.trackDeliveryConfirm(),
                    )
                }
                val nf = Pair(DefaultNotificationFactory.create(this@GarvetorFirebaseMessagingService, remoteMessage, eventType), eventType.idHash())
                nf
            }

            else -> {
                Pair(null, null)
            }
        }


        // Events are emitted only after a notification was actually built and shown.
        return notification?.let {
            NotificationShower.show(it, this, notificationId ?: 0)
            launchEventSend(remoteMessage, eventType)
            true
        } ?: false
    }


    private fun launchEventSend(remoteMessage: RemoteMessage, eventType: PushEvent?) {
        coroutineScope.launch(Dispatchers.IO) {
            // Event types without a branch here emit nothing.
            when (eventType) {
                PushEvent.P2pCreated -> {
                    AppLogger.d("Send on create p2p transaction event")
                    eventCollector.emit(P2pCreatedEvent)
                }

                // A P2pUpdated push without feedRowId emits no event.
                PushEvent.P2pUpdated -> getStringValue(remoteMessage.data, "feedRowId")?.let {
                    AppLogger.d("Send on update p2p transaction event")
                    eventCollector.emit(P2pUpdatedEvent(it))
                }

                PushEvent.SteamTradeCanceled -> {
                    AppLogger.d("Send SteamTradeCanceledEvent")
                    eventCollector.emit(SteamTradeCanceledEvent)
                }

                null -> AppLogger.d("Unknown event type")

            }
        }
    }

}
