@file:JvmName("RepositoryModule")

package app.di

import app.events2.Cache
import app.session3.PushNotificationEventsReceiver
import app.session3.SharedEventChannel
import app.scope.AppCoroutineScope
import eventbus.EventBus
import eventbus.ScreenCommandsConsumer
import eventbus.ScreenCommandsProducer
import kotlin.reflect.KClass

val repositoryModule: Ei.a_2 = Ki.b_2.b(false, { module: Ei.a_2 -> declareRepositoryModule(module) }, 1, null)

private fun declareRepositoryModule(module: Ei.a_2) {
    // event bus singleton, also bound to its command interfaces
    val eventBusDefinition: (Ji.b_2, Gi.a_2) -> EventBus = { scope, parameters -> createEventBus(scope, parameters) }
    val scopeRegistry = Ii.d_2.e
    val eventBusScopeQualifier: Hi.c_2 = scopeRegistry.a()
    val kind = zi.e_2.Singleton
    val eventBusSecondaryTypes: List<KClass<*>> = emptyList()
    val eventBusBean = zi.b_2(eventBusScopeQualifier, EventBus::class, null, eventBusDefinition, kind, eventBusSecondaryTypes)
    val eventBusFactory = Ci.e_2(eventBusBean)
    module.f(eventBusFactory)
    if (module.e()) {
        module.h(eventBusFactory)
    }
    // The two interface classes are passed here, not through eventBusSecondaryTypes, which stays
    // empty. HomeViewModel takes a ScreenCommandsConsumer, and no other declaration in these files
    // names that type.
    Ki.a_2.b(
        zi.f_2(module, eventBusFactory),
        arrayOf<KClass<*>>(ScreenCommandsProducer::class, ScreenCommandsConsumer::class)
    )

    // shared event channel singleton, also bound to its receiver interfaces
    val channelDefinition: (Ji.b_2, Gi.a_2) -> SharedEventChannel = { scope, parameters -> createEventChannel(scope, parameters) }
    val channelScopeQualifier: Hi.c_2 = scopeRegistry.a()
    val channelSecondaryTypes: List<KClass<*>> = emptyList()
    val channelBean = zi.b_2(channelScopeQualifier, SharedEventChannel::class, null, channelDefinition, kind, channelSecondaryTypes)
    val channelFactory = Ci.e_2(channelBean)
    module.f(channelFactory)
    if (module.e()) {
        module.h(channelFactory)
    }
    // Cache and PushNotificationEventsReceiver are listed the same way, next to the single
    // SharedEventChannel definition.
    Ki.a_2.b(
        zi.f_2(module, channelFactory),
        arrayOf<KClass<*>>(Cache::class, PushNotificationEventsReceiver::class)
    )
}

/**
 * EventBus needs AppCoroutineScope, while SharedEventChannel below takes nothing from scope.
 */
private fun createEventBus(scope: Ji.b_2, parameters: Gi.a_2): EventBus {
    return EventBus(scope.c<AppCoroutineScope>(AppCoroutineScope::class, null, null))
}

private fun createEventChannel(scope: Ji.b_2, parameters: Gi.a_2): SharedEventChannel {
    return SharedEventChannel()
}
