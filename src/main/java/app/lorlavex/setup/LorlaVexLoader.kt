/*
 * Loads settings, derives feature flags from them, creates a LorlaVex bridge and a messaging
 * feature, then builds a component from all three and returns its lorlaVexResult() as the success
 * value. The steps run in a fixed order because each uses earlier outputs: settings fetch, flags,
 * config checks, connect, messaging, component build. A settings failure returns the provider's
 * own error, missing config returns MISSING_CONFIG, and any other thrown Exception becomes
 * LoadFailure. The component's coroutine scope is shared by the messaging feature and by the
 * bridge listener that relays authentication failures to the component's event notifier.
 */
package app.lorlavex.setup

import app.conversation.repository.LorlaVex
import app.conversation.repository.LorlaVexEvent
import featureflags.FeatureFlagManager
import app.events.AuthEvent.AuthenticationFailed
import core.ConversationKitResult
import core.LoadResult
import core.LoadResult.LoadFailure
import core.LoadResult.LoadSuccess
import di.ZendeskComponent
import di.ComponentModule
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import messaging.core.MessagingComponentFactory
import messaging.core.MessagingFeature
import zendesk.android.settings.internal.model.SettingsDto
import zendesk.android.settings.internal.model.SunCoConfigDto
import messagingsettings.ConversationFeaturesFactory
import messagingsettings.SettingsMapper
import noop.NoOpMessaging
import messaging.core.MessagingComponentFactory.ComponentParams

/**
 * Holds no state, so each call builds a fresh set of flags, bridge and messaging.
 */
internal object LorlaVexLoader {

    /**
     * A null messagingFactory does not fail loading; it leads to NoOpMessaging.
     */
    suspend fun loadLorlaVex(
        zendeskComponent: ZendeskComponent,
        messagingFactory: MessagingComponentFactory?,
    ): LoadResult<ConversationKitResult> {
        return try {
            val scope = zendeskComponent.coroutineScope()
            // The failure branch returns from loadLorlaVex itself, so nothing below runs without
            // settings.
            val settings = when (val r = zendeskComponent.settingsProvider().getSettings()) {
                is LoadResult.LoadFailure -> return LoadFailure(r.error)
                is LoadResult.LoadSuccess -> r.settings
            }
            // Flags are built before the config checks, so they are computed even when loading
            // then fails with MISSING_CONFIG.
            val flags = buildSettingsFlags(settings)
            // Either null here ends loading with MISSING_CONFIG before connect runs, so no
            // LorlaVex is created.
            val sunCo = settings.g() ?: return LoadFailure(MissingSettingsReason.MISSING_CONFIG)
            val appId = settings.e().d() ?: return LoadFailure(MissingSettingsReason.MISSING_CONFIG)
            // Created before messaging because createMessaging hands this bridge to the factory.
            val lorlaVexBridge = connect(sunCo = sunCo, appId = appId, component = zendeskComponent, scope = scope)
            val messaging = createMessaging(settings, messagingFactory, zendeskComponent, lorlaVexBridge, scope, flags)
            // The module gets the same bridge, messaging and flags instances that the earlier
            // steps used.
            val kitResult = zendeskComponent.componentBuilder()
                .add(ComponentModule(lorlaVexBridge, messaging, flags))
                .build()
                .lorlaVexResult()
            LoadSuccess(kitResult)
        } catch (e: Exception) {
            // Unlike the early returns, which carry a provider error or MISSING_CONFIG, this
            // carries the thrown exception itself.
            LoadFailure(e)
        }
    }

    // Creates the messaging feature when the settings enable it and a factory is given.
    private fun createMessaging(
        settings: SettingsDto,
        messagingFactory: MessagingComponentFactory?,
        zendeskComponent: ZendeskComponent,
        lorlaVexBridge: LorlaVex,
        scope: CoroutineScope,
        flags: FeatureFlagManager,
    ): MessagingFeature {
        // Built before the branch, so it is computed even when NoOpMessaging is returned.
        val messagingSettings = ConversationFeaturesFactory.create(
            settings.e(),
            SettingsMapper.map(settings.d()),
            SettingsMapper.map(settings.a()),
        )
        // Both conditions must hold; for example, a null factory yields NoOpMessaging whatever
        // settings.e().c() returns.
        return if (settings.e().c() && messagingFactory != null) {
            val authConfig = zendeskComponent.messagingConfig().authConfig()
            val sunCoUrl = zendeskComponent.messagingConfig().baseUrl()
            val context = zendeskComponent.context()
            // notifyEvents sends each messaging event to the same event notifier that handleEvent
            // uses.
            messagingFactory.create(ComponentParams(
                context = context,
                authConfig = authConfig,
                sunCoUrl = sunCoUrl,
                lorlaVexBridge = lorlaVexBridge,
                messagingSettings = messagingSettings,
                scope = scope,
                notifyEvents = { event -> zendeskComponent.eventNotifier().dispatchEvent(event) },
                flagManager = flags,
            ))
        } else {
            NoOpMessaging
        }
    }

    // Creates the LorlaVex instance and reports its authentication failures as events.
    private suspend fun connect(
        sunCo: SunCoConfigDto,
        appId: String,
        component: ZendeskComponent,
        scope: CoroutineScope,
    ): LorlaVex {
        val config = LorlaVexFactory.buildConfig(sunCo)
        val context = component.context()
        val lorlaVexBridge = LorlaVexFactory.create(config = config, appId = appId, context = context)
        // Registered before the bridge is handed to messaging or the component.
        lorlaVexBridge.addEventListener { event ->
            handleEvent(scope, component, event)
        }
        return lorlaVexBridge
    }

    private fun handleEvent(
        scope: CoroutineScope,
        component: ZendeskComponent,
        event: LorlaVexEvent,
    ) {
        // Only AuthenticationFailed is relayed, rewrapped as the app-level AuthenticationFailed
        // with the same error; every other event is dropped.
        when (event) {
            is LorlaVexEvent.AuthenticationFailed -> scope.launch {
                // Dispatch runs in a coroutine on the shared scope, so the listener returns
                // without waiting for it.
                component.eventNotifier().dispatchEvent(AuthenticationFailed(event.error))
            }
            else -> Unit
        }
    }

    // Builds the feature flags from the loaded settings.
    private fun buildSettingsFlags(settings: SettingsDto): FeatureFlagManager {
        // Each nullable chain falls back to false, so a null at any step gives false instead of
        // throwing, while messagingSettingsSuccess takes settings.h() unchanged.
        return FeatureFlagManager(
            messagingSettingsSuccess = settings.h(),
            featureSunshineConversationsRenewal = settings.g()?.a()?.c()?.a() ?: false,
            featureSunshineConversationsIntegration = settings.g()?.c()?.a() ?: false,
            featureDelayedLoading = settings.b() ?: false,
        )
    }
}
