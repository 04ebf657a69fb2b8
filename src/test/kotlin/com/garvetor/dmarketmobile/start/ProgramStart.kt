package com.garvetor.dmarketmobile.start

import android.app.Application
import android.app.Service
import android.content.ComponentName
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import androidx.work.Configuration
import androidx.work.WorkManager
import androidx.work.impl.WorkManagerImpl
import app.di2.NetworkModule
import app.centrifugo.BaseCentrifugoClient
import app.ixberio.BalanceDmcFragment
import app.itemview.ItemPagingAdapter
import app.login.LoginViewState
import app.remoteconfig.ConfigSyncStatus
import app.remoteconfig.RemoteConfigSynchronizer
import config.RemoteConfigKey
import app.remote.endpoint.BaseApiEndpoint
import app.user.UserRepository
import backend.BackendStandIn
import com.braze.Braze
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import items.ItemsFragment
import items.ItemsSource
import com.garvetor.dmarketmobile.R
import com.garvetor.dmarketmobile.databinding.FragmentBalanceBinding
import com.garvetor.dmarketmobile.databinding.FragmentHome2Binding
import com.garvetor.dmarketmobile.presentation.fragment.home2.Home2Fragment
import com.garvetor.dmarketmobile.databinding.FragmentIxbeRioBinding
import com.garvetor.dmarketmobile.databinding.FragmentItemsBinding
import com.garvetor.dmarketmobile.databinding.FragmentLoginBinding
import com.garvetor.dmarketmobile.databinding.FragmentPaymentMethodBinding
import com.garvetor.dmarketmobile.databinding.FragmentUsdActionBinding
import com.garvetor.dmarketmobile.databinding.ViewItemUsdActionMethodWideBinding
import com.garvetor.dmarketmobile.presentation.activity.main.MainActivity
import com.garvetor.dmarketmobile.presentation.fragment.account.AccountFragment
import com.garvetor.dmarketmobile.presentation.fragment.login.LoginFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.context.GlobalContext
import org.koin.core.scope.Scope
import org.koin.core.scope.ScopeCallback
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.io.File
import java.time.Duration
import kotlin.concurrent.thread

/**
 * The program's start as the tests and the start command run it: the backend stand-in on this
 * machine (the app's base URL and Firebase's Installations and Remote Config point at it), then
 * MainActivity, whose looper runs until a screen is shown.
 */
object ProgramStart {

    /** A new stand-in (with an empty store) for each test class that starts one. */
    var backend = BackendStandIn()
        private set

    fun startBackend() {
        val google = backend.store
        backend = BackendStandIn()
        // FirebaseApp is static in the test JVM, so its installation outlives a test class's stand-in;
        // the new stand-in knows it, as Google's one service would.
        backend.store.installations.putAll(google.installations)
        backend.store.installationTokens.putAll(google.installationTokens)
        System.setProperty(NetworkModule.ENVIRONMENT_URL, backend.start())
        System.setProperty(BaseApiEndpoint.CDN_URL, backend.baseUrl)
        System.setProperty(BaseCentrifugoClient.REALTIME_URL, backend.realtime.url)
        GoogleServicesRedirect.pointAt(backend.baseUrl)
    }

    fun stopBackend() {
        backend.stop()
        System.clearProperty(NetworkModule.ENVIRONMENT_URL)
        System.clearProperty(BaseApiEndpoint.CDN_URL)
        System.clearProperty(BaseCentrifugoClient.REALTIME_URL)
    }

    /** Lets the main looper run until [done] holds or twenty seconds pass (a 2-core machine is slow). */
    fun runUntil(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 20_000
        while (!done() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Like [runUntil], but moves the main looper's clock on, so a delay on the main thread ends. */
    fun runClockUntil(done: () -> Boolean) = runUntil {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
        done()
    }

    /** Taps [view] as a user can: it must be shown, laid out at least 48 dp each way. */
    fun tap(view: View) {
        assertTappable(view)
        view.performClick()
    }

    /** Fails unless [view] is shown, laid out at least 48 dp each way, as a user's tap needs. */
    fun assertTappable(view: View) {
        shadowOf(Looper.getMainLooper()).idle()
        val least = (48 * view.resources.displayMetrics.density).toInt()
        val name = runCatching { view.resources.getResourceEntryName(view.id) }.getOrDefault(view.javaClass.simpleName)
        assertTrue("$name is not shown", view.isShown)
        assertTrue("$name is ${view.width}x${view.height} px, under 48 dp", view.width >= least && view.height >= least)
    }

    /** Hands [view] one touch event at ([x], [y]) in its own coordinates (by default half its height). */
    fun touch(view: View, action: Int, x: Float, y: Float = view.height / 2f) {
        val now = SystemClock.uptimeMillis()
        MotionEvent.obtain(now, now, action, x, y, 0).apply { view.dispatchTouchEvent(this) }.recycle()
    }

    /** Measures and lays out [list] at the screen's width and as tall as its rows need (a sell row alone is a screen high), so its rows are views. */
    fun layOut(list: RecyclerView): RecyclerView = list.apply {
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20_000, View.MeasureSpec.AT_MOST))
        layout(0, 0, measuredWidth, measuredHeight)
    }

    /**
     * Starts MainActivity and runs until [shown] holds; with [configFetched] the stand-in's Remote
     * Config template is fetched and active before the start, for a test whose home reads it at once.
     * The test's stopProgram (stopKoin closes the root scope first) destroys the activity, so its
     * screens and their work end with the test instead of running on into the next test's program.
     */
    fun startActivity(configFetched: Boolean = false, shown: (MainActivity) -> Boolean): ActivityController<MainActivity> {
        freshRemoteConfig(configFetched)
        bindSessionService()
        renewWorkManager()
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        @OptIn(KoinInternalApi::class)
        GlobalContext.get().scopeRegistry.rootScope.registerCallback(object : ScopeCallback {
            override fun onScopeClose(scope: Scope) {
                controller.close()
                awaitBrazeThread()
            }
        })
        runUntil { shown(controller.get()) }
        return controller
    }

    /**
     * Braze is static in the test JVM: its instance and its one background thread outlive each test's
     * Application. Closing the activity ends Braze's session on that thread with a SharedPreferences
     * apply(), which Robolectric makes wait for the write; Robolectric's reset after the test drops the
     * writes still queued, so an apply caught by it waits for ever and holds the thread, and with it
     * every later Braze call that waits for an answer (the push token work's registeredPushToken). A call
     * that waits for an answer runs after the tasks queued before it, so the session's end is written
     * before the test ends (at most 20 s, as runUntil).
     */
    private fun awaitBrazeThread() {
        val braze = Braze.getInstance(ApplicationProvider.getApplicationContext())
        thread(isDaemon = true) { braze.registeredPushToken }.join(20_000)
    }

    /**
     * FirebaseApp is static in the test JVM, so Remote Config would keep the template an earlier test
     * fetched (and its fetch time, which holds off the next fetch for an hour); each start begins as
     * a fresh install does and fetches the template of this test's stand-in. With [fetched], the
     * Application's own start sync has ended first (else it could activate after the reset, or the
     * reset wipe what it activated while its SYNCED status lets home read the config at once); the
     * in-app defaults the start set are set again and the template is fetched and active before the
     * activity starts.
     */
    fun freshRemoteConfig(fetched: Boolean = false) {
        val sync = GlobalContext.getOrNull()?.getOrNull<RemoteConfigSynchronizer>()?.stateFlow
        if (fetched) runUntil { sync == null || sync.value == ConfigSyncStatus.SYNCED || sync.value == ConfigSyncStatus.ERROR }
        val reset = FirebaseRemoteConfig.getInstance().reset()
        runUntil { reset.isComplete }
        if (!fetched) return
        val defaults = FirebaseRemoteConfig.getInstance().setDefaultsAsync(RemoteConfigKey.defaultValues())
        runUntil { defaults.isComplete }
        val fetch = FirebaseRemoteConfig.getInstance().fetchAndActivate()
        runUntil { fetch.isComplete }
    }

    /**
     * The manifest's androidx.startup provider initialises WorkManager once per sandbox (its
     * AppInitializer and WorkManager are static), so each later test's Application would find the
     * first test's; WorkManager is initialised anew for the Application that runs now, naming its
     * process as the default one (Robolectric's application info names none, and WorkManager then
     * runs no work in this process).
     */
    fun renewWorkManager() {
        val application = ApplicationProvider.getApplicationContext<Application>()
        val current = WorkManagerImpl.getInstance()
        if (current?.applicationContext === application && current.configuration.defaultProcessName != null) return
        WorkManagerImpl::class.java.getDeclaredField("sDefaultInstance").apply { isAccessible = true }.set(null, null)
        WorkManagerImpl.setDelegate(null)
        WorkManager.initialize(application, Configuration.Builder().setDefaultProcessName(Application.getProcessName()).build())
    }

    /**
     * Firebase Sessions binds a service of the app's own process at the start; Robolectric
     * answers such a binding with no binder, so the binding is completed with the service's own.
     */
    fun bindSessionService() {
        val application = ApplicationProvider.getApplicationContext<Application>()
        @Suppress("UNCHECKED_CAST")
        val serviceClass = Class.forName("com.google.firebase.sessions.SessionLifecycleService") as Class<Service>
        val intent = Intent(application, serviceClass)
        val binder = Robolectric.buildService(serviceClass, intent).create().get().onBind(intent)
        shadowOf(application).boundServiceConnections
            .filter { it.javaClass.name.startsWith("com.google.firebase.sessions.") }
            .forEach { it.onServiceConnected(ComponentName(application, serviceClass), binder) }
    }

    /**
     * Opens the graph's login screen, enters [email] and [password] and submits; runs until the
     * screen has handled the stand-in's answer (its loading view is gone, or the next screen shows).
     */
    fun logIn(activity: MainActivity, email: String, password: String) {
        navHost(activity)!!.navController.navigate(R.id.loginFragment)
        runUntil { shownScreen(activity) is LoginFragment }
        val screen = shownScreen(activity) as LoginFragment
        FragmentLoginBinding.bind(screen.requireView()).run {
            emailInput.setText(email)
            passwordInput.setText(password)
            submitButton.performClick()
        }
        runUntil { shownScreen(activity) !== screen || (screen.viewModel.state.value as LoginViewState?)?.isLoadingShown != true }
    }

    /** Starts the program, signs in through the login screen and waits for home and the signed-in user. */
    fun signIn(email: String, password: String): ActivityController<MainActivity> {
        val controller = startActivity { shownScreen(it) != null }
        val navController = navHost(controller.get())!!.navController
        logIn(controller.get(), email, password)
        val users = GlobalContext.get().get<UserRepository>()
        runUntil { navController.currentDestination?.id == R.id.home2Fragment && users.isLoggedIn() }
        assertTrue(users.isLoggedIn())
        return controller
    }

    /** Signs in ([signIn]) and chooses home's items tab, the bottom navigation's first entry; returns the home screen. */
    fun openItemsTab(email: String, password: String): Home2Fragment {
        val activity = signIn(email, password).get()
        runUntil { (shownScreen(activity) as? Home2Fragment)?.view != null }
        val home = shownScreen(activity) as Home2Fragment
        FragmentHome2Binding.bind(home.requireView()).home2BottomNavigation
            .findViewById<View>(R.id.bottom_navigation_first_container).performClick()
        return home
    }

    /**
     * Starts the program and signs in ([signIn]), then [opens][open] a screen through the app's navigation and waits until [destination] shows.
     */
    fun signInAndOpen(email: String, password: String, destination: Int, open: (NavController) -> Unit): MainActivity {
        val activity = signIn(email, password).get()
        val navController = navHost(activity)!!.navController
        open(navController)
        runUntil { navController.currentDestination?.id == destination && shownScreen(activity)?.view != null }
        assertEquals(destination, navController.currentDestination?.id)
        return activity
    }

    /** Signs in and opens the USD deposit's method list: the wallet's balance, its coin tab, the tab's action button. */
    fun openUsdDeposit(email: String, password: String): ActivityController<MainActivity> {
        val controller = signIn(email, password)
        val activity = controller.get()
        val nav = navHost(activity)!!.navController
        nav.navigate(R.id.action_home_to_wallet)
        runUntil { nav.currentDestination?.id == R.id.fragment_balance && shownScreen(activity)?.view != null }
        FragmentBalanceBinding.bind(shownScreen(activity)!!.requireView()).viewPager.currentItem = 1
        val coinTab = { shownScreen(activity)!!.childFragmentManager.fragments.firstOrNull { it is BalanceDmcFragment && it.view != null } }
        runUntil { coinTab() != null }
        FragmentIxbeRioBinding.bind(coinTab()!!.requireView()).actionButton.performClick()
        runUntil { nav.currentDestination?.id == R.id.usdActionFragment && shownScreen(activity)?.view != null }
        return controller
    }

    /** From the USD deposit's list ([openUsdDeposit]) deposits [amount] with the card [method] through its payment method form; runs until the transaction screen shows. */
    fun depositByCard(email: String, password: String, method: String, amount: String): ActivityController<MainActivity> {
        val controller = openUsdDeposit(email, password)
        val activity = controller.get()
        val nav = navHost(activity)!!.navController
        val list = FragmentUsdActionBinding.bind(shownScreen(activity)!!.requireView()).itemsRecycler
        val row = { (0 until list.childCount).map { ViewItemUsdActionMethodWideBinding.bind(list.getChildAt(it)) }.firstOrNull { it.priceText.text.toString() == method } }
        runUntil { row() != null }
        row()!!.root.performClick()
        runUntil { nav.currentDestination?.id == R.id.paymentMethodFragment && shownScreen(activity)?.view != null }
        FragmentPaymentMethodBinding.bind(shownScreen(activity)!!.requireView()).run {
            amountInput.setText(amount)
            continueButton.performClick()
        }
        runUntil { nav.currentDestination?.id == R.id.paymentTransactionFragment && shownScreen(activity)?.view != null }
        return controller
    }

    fun navHost(activity: MainActivity): NavHostFragment? =
        activity.supportFragmentManager.findFragmentById(R.id.nav_fragment) as? NavHostFragment

    fun shownScreen(activity: MainActivity): Fragment? =
        navHost(activity)?.childFragmentManager?.primaryNavigationFragment

    fun picture(activity: MainActivity, file: File) {
        file.absoluteFile.parentFile?.mkdirs()
        file.outputStream().use { drawn(activity.window.decorView).compress(Bitmap.CompressFormat.PNG, 100, it) }
    }

    /** What [view] draws, at its size. */
    fun drawn(view: View): Bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888).also { view.draw(Canvas(it)) }

    /** The texts of [view] and the views in it. */
    fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** The colour [view] draws at its centre. */
    fun centrePixel(view: View): Int = drawn(view).getPixel(view.width / 2, view.height / 2)

    /** The first fragment of [type] among [manager]'s fragments and their children. */
    fun findFragment(manager: FragmentManager, type: Class<out Fragment>): Fragment? =
        manager.fragments.firstNotNullOfOrNull { if (type.isInstance(it)) it else findFragment(it.childFragmentManager, type) }

    /** Chooses home's profile tab, the bottom navigation's fifth entry, and waits until it is resumed. */
    fun openProfileTab(activity: MainActivity): AccountFragment {
        shownScreen(activity)!!.requireView().findViewById<View>(R.id.bottom_navigation_fifth_container).performClick()
        runUntil { findFragment(activity.supportFragmentManager, AccountFragment::class.java)?.isResumed == true }
        return findFragment(activity.supportFragmentManager, AccountFragment::class.java) as AccountFragment
    }

    /** The item list of [source] among [manager]'s fragments and their children, once its view stands. */
    fun shownItems(manager: FragmentManager, source: ItemsSource): ItemsFragment? =
        manager.fragments.firstNotNullOfOrNull { fragment: Fragment ->
            (fragment as? ItemsFragment)?.takeIf { it.view != null && it.requireArguments().getParcelable<ItemsSource>("items_source") == source }
                ?: shownItems(fragment.childFragmentManager, source)
        }

    /** The tile of [itemId] in [list], the list laid out by [layOut]. */
    fun shownTile(list: ItemsFragment, itemId: String): View {
        val tiles = layOut(FragmentItemsBinding.bind(list.requireView()).itemsList)
        return tiles.findViewHolderForAdapterPosition(shownIds(list).indexOf(itemId))!!.itemView
    }

    /** The ids of the items the list shows. */
    fun shownIds(list: ItemsFragment): List<String> =
        (FragmentItemsBinding.bind(list.requireView()).itemsList.adapter as ItemPagingAdapter).currentList.orEmpty().map { it.id }
}
