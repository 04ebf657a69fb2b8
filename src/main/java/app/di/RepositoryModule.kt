package app.di

import app.session3.PushEventBus
import app.session3.PushNotificationEventsReceiver
import app.session3.SharedEventChannel
import app.scope.AppCoroutineScope
import eventbus.EventBus
import eventbus.ScreenCommandsConsumer
import eventbus.ScreenCommandsProducer
import org.koin.core.module.Module
import org.koin.core.scope.Scope
import org.koin.dsl.binds
import org.koin.dsl.module

val repositoryModule: Module = module {
    // event bus singleton, also bound to its command interfaces. HomeViewModel takes a
    // ScreenCommandsConsumer, and no other declaration in these files names that type.
    single<EventBus> { createEventBus() } binds arrayOf(ScreenCommandsProducer::class, ScreenCommandsConsumer::class)

    // shared event channel singleton, also bound to its receiver interfaces: PushEventBus and
    // PushNotificationEventsReceiver resolve to the same SharedEventChannel.
    single<SharedEventChannel> { createEventChannel() } binds arrayOf(PushEventBus::class, PushNotificationEventsReceiver::class)
}

/**
 * EventBus needs AppCoroutineScope, while SharedEventChannel below takes nothing from scope.
 */
private fun Scope.createEventBus(): EventBus {
    return EventBus(get<AppCoroutineScope>())
}

private fun createEventChannel(): SharedEventChannel {
    return SharedEventChannel()
}
