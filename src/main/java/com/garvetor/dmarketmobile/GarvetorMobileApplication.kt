/*
 * Sets up process-wide services when the application starts and routes opened push notifications.
 * onCreate runs the init steps in a fixed order, and the Koin container is started first. Later
 * steps resolve their objects from it through ComponentInjection: session tracking, image loading,
 * background sync, the lifecycle observer and sync scheduling. BuildEnvironment flags decide which
 * steps do extra work: debug builds get log formatters, Stetho and verbose OneSignal logs, while
 * Crashlytics collection and periodic sync run only outside debug. A notification's launch URL is
 * first tried as an in-app deep link to MainActivity, and if that fails it is passed to
 * ContextNavigator.openUrl.
 */
package com.garvetor.dmarketmobile

import android.app.Application
import android.content.Intent
import android.os.Bundle

import androidx.core.net.toUri
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ProcessLifecycleOwner

import appmodules.appModule
import appmodules.dataModule
import appmodules.domainModule
import appmodules.networkModule
import appmodules.repositoryModule
import appmodules.viewModelModule

import auth.AuthTokenState

import background.BackgroundSync

import com.garvetor.dmarketmobile.presentation.activity.main.MainActivity
import com.facebook.stetho.Stetho
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.onesignal.OSNotificationOpenedResult
import com.onesignal.OneSignal

import datetime.Instant
import datetime.LocalDateTime
import datetime.ZoneId

import datetimeformat.DateTimeFormatter

import deeplink.DeepLinkType

import environment.AppVisibilityListener
import environment.BuildEnvironment

import imageloading.ImageLoader

import imaging.ImageHttpClient
import imaging.ImagePipelineSettings

import injection.ComponentInjection

import injectionandroid.androidContext
import injectionandroid.androidLogger
import injectionandroid.workManagerFactory

import injectionlogger.LogLevel

import injectionstart.startKoin

import java.util.Locale

import logging.Logger
import logging.LoggerSettings
import logging.ValueFormatter

import navigation.ContextNavigator

import session.SessionTracker

import startup.AuxiliaryModules

import sync.SyncScheduler

class GarvetorMobileApplication : Application() {

    companion object {
        /**
         * Created on first use and then reused for every token state that gets formatted;
         * Locale.US keeps the digits and separators the same whatever the device locale is.
         */
        private val tokenExpirationFormatter = lazy {
            DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss", Locale.US)
        }

        private fun resolveTokenExpirationFormatter() = tokenExpirationFormatter.value

        /**
         * Renders a pair for log output, e.g. Pair(1, "x") becomes (1 -> x).
         */
        private fun Pair<*, *>.pairToString() = "($first -> $second)"

        /**
         * Renders each key with its value in keySet order, e.g. a bundle holding a=1 and b=2 gives
         * { (a -> 1) (b -> 2)}, and an empty bundle gives {}.
         */
        private fun Bundle.bundleToString() =
            "{${keySet().joinToString(separator = "") { " ($it -> ${get(it)})" }}}"
    }

    override fun onCreate() {
        super.onCreate()
        Logger.info("Application has been started: isProduction = ${BuildEnvironment.isProduction()}, isDebug = ${BuildEnvironment.isDebug()}")
        // Must run before any step below that calls ComponentInjection.getContainer, since those
        // lookups read the container started here.
        initKoin()
        initLogging()
        initCrashlytics()
        initStetho()
        initAuxiliaryModules()
        registerLifecycleObserver()
        initBackgroundSync()
        initFresco()
        initSessionTracking()
        scheduleSync()
        initOneSignal()
    }

    private fun initOneSignal() {
        if (BuildEnvironment.isDebug()) {
            OneSignal.setLogLevel(
                OneSignal.LOG_LEVEL.VERBOSE,
                OneSignal.LOG_LEVEL.NONE
            )
        }
        // The handler is registered before setAppId and initWithContext, so it is already in place
        // when the SDK is initialized.
        OneSignal.setNotificationOpenedHandler(this::onNotificationOpened)

        // The app id comes from one of four string resources, picked first by debug versus release
        // and then by production versus internal flavor. Any other flavor makes error throw an
        // IllegalStateException, which aborts onCreate.
        val appId = when {
            BuildEnvironment.isDebug() -> when {
                BuildEnvironment.isProduction() -> getString(R.string.one_signal_production_debug_app_id)
                BuildEnvironment.isInternal() -> getString(R.string.one_signal_internal_debug_app_id)
                else -> error("Unsupported flavor: production")
            }
            else -> when {
                BuildEnvironment.isProduction() -> getString(R.string.one_signal_production_app_id)
                BuildEnvironment.isInternal() -> getString(R.string.one_signal_internal_app_id)
                else -> error("Unsupported flavor: production")
            }
        }
        OneSignal.setAppId(appId)
        OneSignal.initWithContext(this)
    }

    private fun onNotificationOpened(event: OSNotificationOpenedResult) {
        Logger.debug("on notification opened: ${event.notification.launchURL}")
        val url = event.notification.launchURL
        // Null or blank URLs are ignored; a URL that is not a supported deep link is passed to the
        // external opener instead.
        if (!url.isNullOrBlank() && !tryOpenDeepLink(url)) {
            ContextNavigator.openUrl(this, url)
        }
    }

    private fun tryOpenDeepLink(url: String): Boolean {
        // A parse failure becomes null rather than an exception, so what happens to an unparseable
        // URL depends on DeepLinkType.isSupported.
        val uri = try {
            url.toUri()
        } catch (e: Throwable) {
            null
        }
        if (!DeepLinkType.isSupported(uri)) return false
        val intent = Intent(
            /* packageContext = */
            applicationContext,
            /* cls = */
            MainActivity::class.java
        )
            .apply {
                // NEW_TASK is required because the activity is started from the application
                // context rather than from an activity; REORDER_TO_FRONT brings an already running
                // MainActivity forward instead of stacking another one.
                flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_REORDER_TO_FRONT
                // MainActivity receives the raw URL under the launchUrl extra.
                putExtra("launchUrl", url)
            }
        ContextNavigator.startActivitySafely(this, intent)
        return true
    }

    private fun initSessionTracking() {
        Logger.trace()
        ComponentInjection.getContainer(this).get<SessionTracker>(SessionTracker::class, null, null)
            .start()
    }

    private fun initFresco() {
        Logger.trace()
        val httpClient: ImageHttpClient =
            ComponentInjection.getContainer(this).get(ImageHttpClient::class, null, null)
        // The builder is kept unbuilt so the fallback path can reuse the same HTTP client setting
        // and add further options.
        val config = ImagePipelineSettings.newBuilder(this)
            .setHttpClient(httpClient)
        // If the native libraries cannot be loaded, the loader that was just initialized is shut
        // down and initialized again with native code disabled.
        try {
            ImageLoader.initialize(this, config.build())
            com.facebook.imagepipeline.nativecode.a_2.a()
        } catch (e: UnsatisfiedLinkError) {
            Logger.warning(e, "Error occurred while loading Fresco native libraries, using Fresco without native code")
            ImageLoader.shutDown()
            ImageLoader.initialize(
                this,
                config.experiments()
                    .setNativeCodeDisabled(true)
                    .experiments()
                    .setMemoryType(1L)
                    .build()
            )
        }
    }

    private fun initKoin() {
        Logger.trace()
        startKoin {
            androidContext(this@GarvetorMobileApplication)
            // Koin's Android logger is attached only in debug builds, and only at ERROR level.
            if (BuildEnvironment.isDebug()) {
                androidLogger(LogLevel.ERROR)
            }
            workManagerFactory()
            modules(
                listOf(
                    appModule(),
                    dataModule(),
                    domainModule(),
                    viewModelModule(),
                    repositoryModule(),
                    networkModule()
                )
            )
        }
    }

    private fun initBackgroundSync() {
        Logger.trace()
        ComponentInjection.getContainer(this).get<BackgroundSync>(BackgroundSync::class, null, null)
            .start()
    }

    private fun initLogging() {
        // In release builds the logger is configured as disabled, with no tag, call-site output or
        // custom formatters.
        LoggerSettings.builder()
            .enabled(BuildEnvironment.isDebug())
            .apply {
                if (BuildEnvironment.isDebug()) {
                    tag("StoreClient")
                    showCallSite(true)
                    // These formatters replace the default rendering of pairs, bundles and token
                    // states in log messages with the companion helpers and tokenStateToString.
                    addFormatter(Pair::class.java, ValueFormatter.of { pair: Pair<*, *> -> pair.pairToString() })
                    addFormatter(Bundle::class.java, ValueFormatter.of { bundle: Bundle -> bundle.bundleToString() })
                    addFormatter(AuthTokenState::class.java, ValueFormatter.of { tokenState: AuthTokenState -> tokenState.tokenStateToString() })
                }
            }
            .let { Logger.configure(it.build()) }
    }

    private fun initCrashlytics() {
        Logger.trace()
        // Crash collection is off for debug builds and on for all others.
        FirebaseCrashlytics
            .getInstance()
            .setCrashlyticsCollectionEnabled(/* enabled = */
                !BuildEnvironment.isDebug()
            )
    }

    private fun initStetho() {
        Logger.trace()
        if (BuildEnvironment.isDebug()) {
            Stetho.initializeWithDefaults(this)
        }
    }

    private fun initAuxiliaryModules() {
        Logger.trace()
        AuxiliaryModules.init(this)
    }

    private fun registerLifecycleObserver() {
        Logger.trace()
        ProcessLifecycleOwner.get()
            .lifecycle
            .addObserver(object : LifecycleObserver {
                // Resolved when the observer object is built, at registration time, which is why
                // this step must come after initKoin.
                private val visibilityListener: AppVisibilityListener =
                    ComponentInjection.getContainer(this@GarvetorMobileApplication)
                        .get(AppVisibilityListener::class, null, null)

                @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
                fun onEnterBackground() {
                    Logger.trace()
                    visibilityListener.onAppBackground()
                }

                @OnLifecycleEvent(Lifecycle.Event.ON_START)
                fun onEnterForeground() {
                    Logger.trace()
                    visibilityListener.onAppForeground()
                }
            })
    }

    private fun AuthTokenState.tokenStateToString(): String {
        // Both timestamps are read as epoch seconds and shown in the device's zone, e.g. 0 in a
        // UTC zone formats as 1970-01-01 00:00:00.
        val authorizationExpiration = LocalDateTime.ofInstant(
            Instant.ofEpochSecond(authorizationTokenExpiration),
            ZoneId.systemDefault()
        )
        val refreshTokenExpiration = LocalDateTime.ofInstant(
            Instant.ofEpochSecond(refreshTokenExpirationTimestamp),
            ZoneId.systemDefault()
        )
        return buildString {
            append("{ ")
            append("authorizationTokenExpiration")
            append(" = ")
            append(authorizationExpiration.format(resolveTokenExpirationFormatter()))
            append(", ")
            append("refreshTokenExpirationTimestamp")
            append(" = ")
            append(refreshTokenExpiration.format(resolveTokenExpirationFormatter()))
            append(" }")
        }
    }

    private fun scheduleSync() {
        Logger.trace()
        // Periodic sync is scheduled only for release builds of the production flavor; debug
        // builds and the internal flavor skip it.
        if (!BuildEnvironment.isDebug() && BuildEnvironment.isProduction()) {
            val syncScheduler: SyncScheduler =
                ComponentInjection.getContainer(this).get(SyncScheduler::class, null, null)
            syncScheduler.schedule()
        }
    }
}
