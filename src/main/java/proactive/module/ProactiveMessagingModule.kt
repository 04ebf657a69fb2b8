/*
 * Builds the dependencies for proactive messaging: a service interface made by Retrofit, a clock
 * function and conversation storage. The methods do not depend on each other.
 */
package proactive.module

import android.content.Context
import retrofit2.Retrofit
import settings.ComponentSettings
import storage.ComponentConfig
import storage.ConversationStorage
import storage.StorageFactory
import zendesk.android.internal.proactivemessaging.ProactiveMessagingService

class ProactiveMessagingModule {

    fun createProactiveMessagingService(
        retrofit: Retrofit
    ): ProactiveMessagingService = retrofit.create(ProactiveMessagingService::class.java)

    /**
     * The lambda reads the clock each time it is called, so callers get the current time and not
     * the time the provider was made.
     */
    fun timeProvider(): () -> Long = { System.currentTimeMillis() }

    /**
     * Every call passes the same fixed storage name and default ComponentSettings.
     */
    fun createComponent(context: Context): ConversationStorage =
        StorageFactory.create(
            "zendesk.android.internal.proactivemessaging",
            context,
            ComponentConfig.ConfigBuilder(ComponentSettings()),
        )

    companion object
}
