/*
 * Handles Firebase Cloud Messaging callbacks. On creation it registers the P2P notification
 * channel. For each data message carrying a "code" key it emits a P2P transaction event onto the
 * shared event flow and shows a notification. For a new token it queues registration work when
 * push settings allow. Event emission runs in a coroutine launched on the injected scope, so
 * showing the notification does not wait for it.
 */
package com.garvetor.dmarketmobile.util.fcm

import android.os.Build
import com.garvetor.dmarketmobile.data.work.RegisterPushNotificationsTokenWork
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import di.DependencyComponent
import di.inject
import dispatchers.DispatcherProvider
import events.EventFlowHolder
import events.P2pTransactionCreatedEvent
import events.P2pTransactionUpdatedEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import logging.Logger
import notifications.NotificationChannelType
import notifications.PushNotificationFactory
import qualifiers.named
import settings.PushSettings
import utils.NotificationPresenter
import utils.ValueDecoder

/**
 * Application Firebase Cloud Messaging service.
 */
class GarvetorPushNotificationsService : FirebaseMessagingService(), DependencyComponent {

    private val coroutineScope: CoroutineScope by inject(named("coroutine_scope_application"))

    private val dispatcherProvider: DispatcherProvider by inject()

    private val pushSettings: PushSettings by inject()

    private val eventFlowHolder: EventFlowHolder by inject()

    override fun onCreate() {
        super.onCreate()
        // Notification channels exist only from API 26, so older devices skip channel creation.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannelType.P2P_CHANNEL.createChannel(applicationContext)
        }
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        super.onMessageReceived(remoteMessage)

        Logger.log("From: ${remoteMessage.from}")
        Logger.log(
                "Priority: " + when (remoteMessage.priority) {
                    RemoteMessage.PRIORITY_HIGH -> "HIGH"
                    else -> "NORMAL"
                }
        )

        // Check if message contains a data payload.
        // Currently handle only data messages.
        remoteMessage.data.also { data ->
            Logger.log("Data: $data")
            if (data.isNotEmpty()) {

                // Messages with empty data or without "code" produce neither an event nor a
                // notification.
                if (!data.containsKey("code")) {
                    return
                }
                launchEventHandler(data)

                // the notification id is derived from this tag; a failed decode keeps the raw value
                val tag = data["feedRowId"]
                        ?.let { name: String -> kotlin.runCatching { ValueDecoder.decode(name) }.getOrDefault(name) }
                        ?: "1"

                // When the factory returns null, the event is still emitted but nothing is
                // displayed.
                PushNotificationFactory.create(this, remoteMessage)?.let { notification ->
                    NotificationPresenter.show(notification, this, tag.hashCode())
                }
            }
        }
    }

    override fun onNewToken(token: String) {
        super.onNewToken(token)

        Logger.log("New FCM Token: $token")
        // The token is logged every time but registered only when the settings allow it.
        if (pushSettings.shouldRegisterToken()) {
            RegisterPushNotificationsTokenWork.enqueue(applicationContext, token)
        }
    }

    private fun launchEventHandler(data: kotlin.collections.Map<String, String>) {
        coroutineScope.launch(dispatcherProvider.dispatcher()) {
            // Decoded like feedRowId: if decoding throws, the raw string is compared instead.
            val event = data["eventName"]
                    ?.let { name: String ->
                        kotlin.runCatching { ValueDecoder.decode(name) }.getOrDefault(name)
                    }
            // Unknown event names emit nothing, and a FeedRowUpdated without feedRowId is dropped
            // silently.
            when (event) {
                "FeedRowCreated" -> {
                    Logger.log("Send on create p2p transaction event")
                    eventFlowHolder.eventFlow().emit(P2pTransactionCreatedEvent)
                }
                "FeedRowUpdated" -> data["feedRowId"]
                        ?.let { name: String ->
                            kotlin.runCatching { ValueDecoder.decode(name) }.getOrDefault(name)
                        }
                        ?.also {
                            Logger.log("Send on update p2p transaction event")
                            eventFlowHolder.eventFlow().emit(P2pTransactionUpdatedEvent(it))
                        }
            }
        }
    }
}
