/*
 * Starts the app process and links its services together. onCreate starts Koin first, because
 * every later step resolves its objects through get. It then runs the stored-version check before
 * the notification-channel and tracking steps, which take its result. Braze is configured last,
 * and it routes push opens and in-app clicks through openUrl: deep links the matcher accepts go to
 * MainActivity, and any other URL opens in the browser.
 */
package com.garvetor.dmarketmobile

import android.app.Application
import android.content.Intent
import android.os.Build
import androidx.core.content.edit
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import app.coroutines.isDebug
import app.coroutines.isInternal
import app.coroutines.isProduction
import app.coroutines.isPublicBuild
import app.coroutines.isTest
import app.coroutines.ApplicationStateHelper
import com.braze.Braze
import com.braze.BrazeActivityLifecycleCallbackListener
import com.braze.configuration.BrazeConfig
import com.braze.enums.BrazePushEventType
import com.braze.models.inappmessage.IInAppMessage
import com.braze.models.inappmessage.MessageButton
import com.braze.ui.inappmessage.BrazeInAppMessageManager
import com.braze.ui.inappmessage.listeners.DefaultInAppMessageManagerListener
import com.garvetor.dmarketmobile.analytics.gtm.AbstractTagProvider
import com.garvetor.dmarketmobile.presentation.activity.main.MainActivity
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.imagepipeline.core.DownsampleMode
import com.facebook.imagepipeline.core.ImagePipelineConfig
import com.facebook.imagepipeline.decoder.ImageDecoderConfig
import com.facebook.soloader.nativeloader.NativeLoader
import com.facebook.soloader.nativeloader.SystemDelegate
import com.google.firebase.Firebase
import com.google.firebase.crashlytics.crashlytics
import db.AppSharedPreferencesProvider
import debug.DebugTools
import deeplink.DeepLinkMatcher
import app.di.ConfigModule
import app.di.KoinModules
import app.di.ModuleDefinitions
import app.di.ViewModelFactories
import app.di.dispatcherModule
import app.di.executorModule
import app.di.repositoryModule
import app.di.serviceModule
import app.tempimages.FileManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import app.logging.TelemetryController
import app.notification.channels.NotificationChannelId
import app.notification.channels.NotificationGroup
import org.koin.android.ext.android.get
import org.koin.android.ext.koin.androidContext
import org.koin.android.ext.koin.androidFileProperties
import org.koin.android.ext.koin.androidLogger
import org.koin.androidx.fragment.koin.fragmentFactory
import org.koin.core.context.startKoin
import org.koin.core.logger.Level
import app.di2.createPaymentModuleFor
import remoteconfig.RemoteConfigManager
import app.remoteconfig.manager.RemoteConfigManager as RemoteConfigSyncManager
import app.scope.appScope
import com.jakewharton.threetenabp.AndroidThreeTen
import slideup.SlideUpViewWrapperFactory
import app.filter.stickers2.stickersFilterModule
import app.image2.SvgUtils
import app.user.UserRepository
import app.user.UserManager
import app.centrifugo.AlvaRioManager
import app.di.ALVARIO_MANAGER_MARKETPLACE
import app.di.ALVARIO_MANAGER_CRAFT
import app.scope.AppCoroutineScope
import org.koin.core.qualifier.named
import util.openUrlInBrowser
import util.startIntent
import util.toUriOrNull
import com.facebook.imagepipeline.core.ExecutorSupplier

class GarvetorApplication: Application() {
    override fun onCreate() {
        // The steps below depend on their order. Nothing may call get before
        // startDependencyInjection, and isNewVersion must be computed before the two steps that
        // take it.
        super.onCreate()

        TelemetryController.instance.logger
            .i("Application has been started: isProduction = ${isProduction}, isDebug = ${isDebug}")

        startDependencyInjection()
        val isNewVersion = checkNewVersion()
        initGoogleTagManager()
        initDebugTools()
        initPlatformComponents(isNewVersion)
        setTrackingEnabled(isNewVersion)
        initLoggerTag()
        initAppComponents()
        registerLifecycleObserver()
        initFresco()

        runStartupTask()

        configureBraze()
    }

    override fun onTrimMemory(level: Int) {
        super.onTrimMemory(level)
        // Fresco's memory caches are cleared only at these two levels. Any other level, such as
        // TRIM_MEMORY_UI_HIDDEN or TRIM_MEMORY_COMPLETE, leaves them as they are.
        if (level == TRIM_MEMORY_RUNNING_LOW || level == TRIM_MEMORY_BACKGROUND) {
            Fresco.getImagePipeline().clearMemoryCaches()
        }
    }

    /**
     * Returns true for any non-blank URL, whether it opened as a deep link or in the browser, so
     * callers treat it as handled. Null, "" or "   " give false and open nothing.
     */
    private fun openUrl(url: String?): Boolean =
        if (!url.isNullOrBlank()) {
            // A URL that cannot be parsed gives null here and falls through to the browser branch.
            val uri = url.toUriOrNull()

            if (uri != null && get<DeepLinkMatcher>().matches(uri)) {
                val mainActivityIntent = Intent(applicationContext, MainActivity::class.java).apply {
                    // NEW_TASK is needed to start an activity from the application context.
                    // REORDER_TO_FRONT brings an existing MainActivity forward instead of stacking
                    // a new one.
                    flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_REORDER_TO_FRONT
                    // The URL travels as a string extra under LAUNCH_URL_INTENT_EXTRA for
                    // MainActivity to read.
                    putExtra(LAUNCH_URL_INTENT_EXTRA, url)
                }

                startIntent(mainActivityIntent)
            } else {
                openUrlInBrowser(url)
            }

            true
        } else {
            false
        }

    private fun initAppComponents() {
        // Loads the time-zone data that the ThreeTen date-time classes need before they are used.
        AndroidThreeTen.init(this)
        // The in-app defaults, then the first sync: the maintenance, update and games checks wait for it.
        get<RemoteConfigSyncManager>().sync(force = false)
        // The marketplace and craft (opened packs) realtime channels follow the signed-in user from the start.
        (get<UserRepository>() as UserManager).listenRealtime(
            get<AlvaRioManager>(named(ALVARIO_MANAGER_MARKETPLACE)), get<AlvaRioManager>(named(ALVARIO_MANAGER_CRAFT)), get<AppCoroutineScope>()
        )
    }

    private fun configureBraze() {
        // Picks the Braze key and the messaging sender key from the build flags. A release
        // internal build returns early, so Braze, its push and in-app handling and its user sync
        // are never set up. Any other flag combination throws and aborts onCreate.
        val (brazeApiKey, firebaseCloudMessagingSenderIdKey) = when {
            isDebug && isProduction -> {
                getString(R.string.key_braze_production_dev) to getString(R.string.key_firebase_cloud_messaging_dev)
            }
            isDebug && isInternal -> {
                getString(R.string.key_braze_test_dev) to getString(R.string.key_firebase_cloud_messaging_test)
            }
            !isDebug && isProduction -> {
                getString(R.string.key_braze_production) to getString(R.string.key_firebase_cloud_messaging_prod)
            }
            !isDebug && isInternal -> return
            else -> error("Unsupported flavor: production")
        }

        val brazeConfig = BrazeConfig.Builder()
            .setApiKey(brazeApiKey)
            .setCustomEndpoint(getString(R.string.key_braze_sdk_endpoint))
            .setFirebaseCloudMessagingSenderIdKey(firebaseCloudMessagingSenderIdKey)
            .setIsFirebaseCloudMessagingRegistrationEnabled(false)
            .setHandlePushDeepLinksAutomatically(false)
            .apply {
                // The icon is passed to Braze by its resource entry name. If the lookup throws,
                // the failure is logged and sent to Crashlytics, and the config is built without a
                // small icon.
                runCatching {
                    resources.getResourceEntryName(R.drawable.stat_notification_logo)
                }.onSuccess { setSmallNotificationIcon(it) }
                    .onFailure {
                        TelemetryController.instance.logger.d(it)
                        Firebase.crashlytics.recordException(it)
                    }
            }
            .build()

        Braze.configure(this, brazeConfig)

        Braze.getInstance(this).subscribeToPushNotificationEvents { brazePushEvent ->
            if (brazePushEvent.eventType == BrazePushEventType.NOTIFICATION_OPENED) {
                openUrl(brazePushEvent.notificationPayload.deeplink)
            }
        }

        val inAppMessageManager = BrazeInAppMessageManager.getInstance()
        inAppMessageManager.ensureSubscribedToInAppMessageEvents(this)
        // Pass in the custom slideup wrapper factory
        inAppMessageManager.setCustomInAppMessageViewWrapperFactory(SlideUpViewWrapperFactory())
        // Pass in the custom listener
        inAppMessageManager.setCustomInAppMessageManagerListener(object : DefaultInAppMessageManagerListener() {
            override fun onInAppMessageButtonClicked(inAppMessage: IInAppMessage, button: MessageButton): Boolean {
                // Returning true tells the manager that the click was handled. A false result,
                // which comes from a missing or blank URI, leaves Braze's default handling in
                // place.
                val isConsumed = openUrl(button.uri?.toString())

                if (isConsumed) {
                    // A handled click hides the current message and resets the manager, so that a
                    // later message can be shown.
                    inAppMessageManager.apply {
                        hideCurrentlyDisplayingInAppMessage(false)
                        resetAfterInAppMessageClose()
                    }
                }

                return isConsumed
            }

            override fun onInAppMessageClicked(inAppMessage: IInAppMessage): Boolean {
                val isConsumed = openUrl(inAppMessage.uri?.toString())

                if (isConsumed) {
                    inAppMessageManager.apply {
                        hideCurrentlyDisplayingInAppMessage(false)
                        resetAfterInAppMessageClose()
                    }
                }

                return isConsumed
            }
        })

        // The listener gets Braze's activity callbacks, but the in-app message manager is not
        // registered through it.
        registerActivityLifecycleCallbacks(BrazeActivityLifecycleCallbackListener(registerInAppMessageManager = false))

        // Every non-null KYC state makes its user the current Braze user and sets that user's
        // email. Null emissions are skipped, so Braze keeps the last user.
        get<UserRepository>()
            .observeKycState()
            .filterNotNull()
            .onEach { user ->
                Braze.getInstance(this).run {
                    changeUser(user.id)
                    currentUser?.setEmail(user.email)
                }
            }
            .flowOn(Dispatchers.IO)
            .launchIn(appScope())
    }

    private fun initLoggerTag() {
        // Crash collection is enabled only when isPublicBuild is true.
        Firebase.crashlytics
            .setCrashlyticsCollectionEnabled(isPublicBuild)
    }

    private fun runStartupTask(): Unit =
        get<FileManager>().clearTemporaryImages()

    private fun initFresco() {
        // Registers SVG as an extra format so that the pipeline can detect and decode it with
        // SvgUtils' checker and decoder.
        val imageDecoderConfig = ImageDecoderConfig.newBuilder()
            .addDecodingCapability(
                SvgUtils.svgFormat,
                SvgUtils.SvgFormatChecker(),
                SvgUtils.SvgDecoder()
            )
            .build()

        val draweeConfigBuilder = ImagePipelineConfig.newBuilder(this)
            .setImageDecoderConfig(imageDecoderConfig)
            .setExecutorSupplier(get<ExecutorSupplier>())
            .setDownsampleMode(DownsampleMode.AUTO)

        try {
            // The native library is loaded before initialize: the image pipeline that initialize builds stays
            // the process's one (Fresco.shutDown keeps it), so a pipeline built with native code would take the
            // fallback's requests too. The loader is set up as initialize sets it up.
            NativeLoader.initIfUninitialized(SystemDelegate())
            com.facebook.imagepipeline.nativecode.ImagePipelineNativeLoader.load()
            Fresco.initialize(this, draweeConfigBuilder.build())
        } catch (e: UnsatisfiedLinkError) {
            TelemetryController.instance.logger.e(e, "Error occurred while loading Fresco native libraries, using Fresco without native code")

            // No pipeline is built yet; the one initialize below builds it from the same builder without native code.
            Fresco.shutDown()

            // buffer memory chunks instead of native ones
            draweeConfigBuilder
                .experiment()
                .setNativeCodeDisabled(true)
                .setExperimentalMemoryType(1L)

            Fresco.initialize(this, draweeConfigBuilder.build())
        }
    }

    private fun initGoogleTagManager() {
        AbstractTagProvider.initialize(this)
    }

    private fun initDebugTools() {
        if (isTest) {
            DebugTools.initLocalStethoDebugging()
        }
    }

    private fun startDependencyInjection() =
        startKoin {
            // Koin's own logging is turned on only in debug builds, and only for errors.
            if (isDebug) {
                androidLogger(Level.ERROR)
            }

            androidContext(this@GarvetorApplication.applicationContext)
            // Loads Koin properties from the app's assets.
            androidFileProperties()
            // MainActivity's AppInitializer sets up Koin's fragment factory, which needs this definition.
            fragmentFactory()

            modules(
                KoinModules.appModule,
                dispatcherModule,
                ViewModelFactories.module,
                ModuleDefinitions.module,
                serviceModule,
                executorModule,
                repositoryModule,
                stickersFilterModule,
                ConfigModule().createPaymentModuleFor()
            )
        }

    private fun registerLifecycleObserver() {
        ProcessLifecycleOwner.get().lifecycle.addObserver(object : DefaultLifecycleObserver {
            // The helper is resolved once, when the observer is created at registration.
            private val stateHelper = this@GarvetorApplication.get<ApplicationStateHelper>()

            // The process lifecycle reaches onStart when the first activity starts, and onStop
            // some time after the last activity stops. These are the foreground and background
            // signals.
            override fun onStart(owner: LifecycleOwner) {
                stateHelper.onForeground()
            }

            override fun onStop(owner: LifecycleOwner) {
                stateHelper.onBackground()
            }
        })
    }

    private fun initPlatformComponents(isNewVersion: Boolean) {
        // Notification channels and groups exist only from API 26. They are registered again on
        // each debug launch, but in other builds only on the first launch of a new version code.
        if ((isDebug || isNewVersion) && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationGroup.registrar(this)
            NotificationChannelId.register(this)
        }
    }

    private fun setTrackingEnabled(isNewVersion: Boolean) {
        // Tracking is on for every launch, not only the first launch of a version.
        val isTrackingEnabled = true

        // Passes the flag to the remote-config manager, which switches analytics collection.
        get<RemoteConfigManager>().setAnalyticsEnabled(isTrackingEnabled)
    }

    private fun checkNewVersion(): Boolean {
        val appSharedPreferences = get<AppSharedPreferencesProvider>()

        // With no stored value the default is -1, so on a fresh install any version code counts as
        // new.
        val savedValue = appSharedPreferences.preferences.getInt(APP_VERSION_CODE_KEY, -1)

        // For example, a stored 25070100 against the current code gives true and stores the new
        // code. The same code gives false. A lower current code also gives false and leaves the
        // stored value as it is.
        val isNewVersion = APP_VERSION_CODE > savedValue

        if (isNewVersion) {
            // The edit extension applies the change asynchronously.
            appSharedPreferences.preferences.edit {
                putInt(APP_VERSION_CODE_KEY, APP_VERSION_CODE)
            }
        }

        return isNewVersion
    }

    companion object {
        /**
         * The intent extra key under which openUrl hands a deep-link URL to MainActivity.
         */
        private const val LAUNCH_URL_INTENT_EXTRA = "launchUrl"
        private const val APP_VERSION_CODE_KEY = "app_version_code"
        /**
         * This is compared numerically with the stored value; only a larger number counts as a new
         * version.
         */
        private const val APP_VERSION_CODE = 25070101
    }
}
