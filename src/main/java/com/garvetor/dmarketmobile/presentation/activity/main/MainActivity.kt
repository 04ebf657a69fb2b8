/*
 * Hosts the app's main screen. Events from HomeViewModel arrive through onEvent and are dispatched
 * by MainEvent subtype in handleMainEvent, which turns them into fragment transactions, navigation
 * calls, dialogs and snackbars. State is rendered only as the visibility of the soft-ban and error
 * overlays. User input flows back to the view model: retry buttons, new intents and update-flow
 * results. The navigation host fragment is added on request, so every navigation path goes through
 * getNavController, which yields null until that host exists. Update and terms dialogs are found
 * again by fixed tags, so a second show request is dropped while one is present.
 */
package com.garvetor.dmarketmobile.presentation.activity.main

import alert.AlertDialogFragment
import android.content.Intent
import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import androidx.activity.addCallback
import androidx.annotation.StringRes
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import androidx.navigation.NavController
import androidx.navigation.findNavController
import androidx.navigation.fragment.NavHostFragment
import androidx.activity.result.contract.ActivityResultContracts
import androidx.transition.AutoTransition
import androidx.transition.TransitionManager
import app.coroutines.ApplicationStateHelper
import balance.BalanceView
import by.kirich1409.viewbindingdelegate.viewBinding
import com.braze.ui.inappmessage.BrazeInAppMessageManager
import com.garvetor.dmarketmobile.databinding.ActivityMainBinding
import maintenance.MaintenanceFragment
import maintenance.MaintenanceType
import app.events2.CloseScreenEvent
import app.events2.DismissTermsOfUsePromptEvent
import app.events2.DismissUpdateDialogEvent
import app.events2.HideMaintenanceEvent
import app.events2.HideSnackbarEvent
import app.events2.HomeViewModel
import app.events2.MainEvent
import app.events2.MainViewState
import app.events2.NavigateToGlobalActionEvent
import app.events2.NavigateToMainEvent
import app.events2.NavigateUpWithResultEvent
import app.events2.OpenUrlEvent
import app.events2.RegisterUpdateLauncherEvent
import app.events2.ShowMainFragmentEvent
import app.events2.ShowMaintenanceEvent
import app.events2.ShowSnackbarEvent
import app.events2.ShowSoftBanEvent
import app.events2.ShowTermsOfUsePromptEvent
import app.events2.ShowUpdateErrorEvent
import app.events2.ShowUpdateErrorMessageEvent
import app.mvi2.BaseViewModelActivity
import app.mvi2.ViewEvent
import app.mvi2.ViewState
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.resources3.LayoutIds
import com.garvetor.dmarketmobile.R
import app.resources3.ResourceIds2
import app.analytics.events.FavoriteSelectionListener
import app.analytics.events.AnalyticsTracker
import app.analytics.events.SnackbarData
import app.analytics.events.dismiss
import app.analytics.events.showSnackbarView
import startup.AppInitializer
import app.logging.TelemetryBootstrap
import termsofuse.prompt.TermsOfUsePromptDialogFragment
import app.ui3.createClickListener
import ui.fadeOutView
import ui.showSoftBanDialog
import app.util.DialogUtils
import app.ui.widget.SnackbarView
import kotlin.time.Duration

/**
 * Implementing AnalyticsTracker is what makes showSnackbar and hideSnackbar overrides, letting
 * other code drive this activity's snackbar.
 */
class MainActivity : BaseViewModelActivity(LayoutIds.activity_main2, true), AnalyticsTracker {
    /**
     * The delegate binds lazily on first access, so the views are reached only from onCreate
     * onward.
     */
    private val binding by viewBinding(ActivityMainBinding::bind)

    override val viewModel: HomeViewModel by viewModel()

    private val applicationStateHelper: ApplicationStateHelper by inject()
    /**
     * Holds the snackbar now on screen. It is passed as previousView so each new snackbar replaces
     * it, and it is reset to null by the dismiss callback.
     */
    private var snackbarView: SnackbarView? = null

    /**
     * The Activity Result API requires registration before the activity starts, so this runs as a
     * field initializer. The view model gets the launcher only after it asks with
     * RegisterUpdateLauncherEvent, and every result goes back to viewModel.onUpdateResult.
     */
    private val updateLauncher = registerForActivityResult(
        ActivityResultContracts.StartIntentSenderForResult()
    ) { result ->
        viewModel.onUpdateResult(result)
    }

    /**
     * The callback is added without a lifecycle owner, so this reference is kept for onDestroy to
     * remove it.
     */
    private var backCallback: OnBackPressedCallback? = null

    /**
     * The cast throws ClassCastException for any event that is not a MainEvent.
     */
    override fun onEvent(event: ViewEvent) {
        handleMainEvent(event as MainEvent)
    }

    /**
     * As with events, any state that is not a MainViewState fails the cast.
     */
    override fun onState(state: ViewState) {
        renderState(state as MainViewState)
    }

    /**
     * AppInitializer runs before super.onCreate, so its setup is in place before the base
     * activity's creation work and any fragment restoration.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        AppInitializer.initialize(this)
        super.onCreate(savedInstanceState)
        TelemetryBootstrap.instance.telemetryController.log(null)
        binding.noConnectionFake.button.setOnClickListener(
            createClickListener {
                viewModel.requestRetry()
            },
        )
        binding.mainErrorTryAgainButton.setOnClickListener {
            viewModel.resetAndSync()
        }

        // After recreation from saved state the launch intent is not handed over again, so it
        // reaches the view model once per fresh start.
        if (savedInstanceState == null) {
            viewModel.onNewIntent(this, intent)
        }

        if (backCallback == null) {
            // If a nav controller exists but its current destination is not the graph's start,
            // this press is consumed with no action here.
            backCallback = onBackPressedDispatcher.addCallback {
                getNavController()?.let {
                    val currentDestination = it.currentDestination

                    // Leave the app only from the start destination of the graph
                    if (currentDestination != null && it.graph.startDestinationId == currentDestination.id) {
                        applicationStateHelper.reset()
                        finish()
                    }
                } ?: run {
                    applicationStateHelper.reset()
                    finish()
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Without removal the dispatcher would keep the callback, and with it this activity, after
        // destruction.
        backCallback?.remove()
        backCallback = null
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)

        viewModel.onNewIntent(this, intent)
    }

    /**
     * Registration is paired with onResume, so in-app messages can appear only while this activity
     * is resumed.
     */
    override fun onPause() {
        super.onPause()
        BrazeInAppMessageManager.getInstance().unregisterInAppMessageManager(this)
    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)

        val maintenanceWrapper = binding.maintenanceFragmentContainerView
        // A maintenance screen shown on start (MaintenanceManager2 replays its last value) is committed by now, not yet run.
        supportFragmentManager.executePendingTransactions()

        // The wrapper's visibility is made to match whether a maintenance fragment is actually
        // attached.
        if (getMaintenanceFragment() != null) {
            maintenanceWrapper.isVisible = true
        } else {
            maintenanceWrapper.isGone = true
        }

        // The background is turned on only when a restored navigation host already exists. A new
        // host turns it on in showMainFragment.
        if (getNavController() != null) {
            binding.mainBackgroundView.isVisible = true
        }

        // This covers a host restored from saved state. A newly created host gets its listener in
        // showMainFragment.
        addNavigationListener()
    }

    override fun onResume() {
        super.onResume()

        // Messages are registered only once the main navigation host exists, not over a
        // maintenance-only screen.
        if (supportFragmentManager.findFragmentById(R.id.nav_fragment) != null) {
            BrazeInAppMessageManager.getInstance().registerInAppMessageManager(this)
        }
    }

    protected fun renderState(state: MainViewState) {
        // Visibility changes below are animated, while the navigation host is excluded so its
        // content is not animated with them.
        TransitionManager.beginDelayedTransition(
            binding.mainContainerLayout,
            AutoTransition().excludeTarget(binding.navHostFragmentContainerView, true),
        )

        binding.noConnectionFake.root.isVisible = state.isSoftBanEnabled
        binding.mainErrorLayout.isVisible = state.isErrorEnabled
    }

    protected fun handleMainEvent(event: MainEvent) {
        when (event) {
            is ShowMainFragmentEvent -> {
                showMainFragment()
            }
            is ShowSoftBanEvent -> {
                showSoftBanDialog()
            }
            is NavigateToMainEvent -> {
                navigateToMain()
            }
            is ShowMaintenanceEvent -> {
                showMaintenance(event.maintenanceScreenType, event.maintenanceUrl)
            }
            is HideMaintenanceEvent -> {
                hideMaintenance()
            }
            is NavigateUpWithResultEvent -> {
                navigateUpWithResult(event.currentDestination, event.result)
            }
            is ShowSnackbarEvent -> {
                showSnackbar(event.snackBarData)
            }
            is HideSnackbarEvent -> {
                dismissSnackbar(event.snackbarId, event.duration)
            }
            is RegisterUpdateLauncherEvent -> {
                viewModel.registerUpdateLauncher(updateLauncher)
            }
            is ShowUpdateErrorEvent -> {
                showUpdateError(event.requestId)
            }
            is ShowUpdateErrorMessageEvent -> {
                showUpdateErrorMessage(event.requestId, event.data, event.isForceUpdate)
            }
            is DismissUpdateDialogEvent -> {
                handleDismissUpdateDialog()
            }
            is ShowTermsOfUsePromptEvent -> {
                showTermsOfUse()
            }
            is DismissTermsOfUsePromptEvent -> {
                handleDismissTermsOfUse()
            }
            is OpenUrlEvent -> {
                DialogUtils.openUrl(context = this, url = event.url)
            }
            is CloseScreenEvent -> {
                closeScreen()
            }
            is NavigateToGlobalActionEvent -> {
                // Single-top: when the current destination already has the target id, navigation
                // is skipped so the same screen is not stacked twice.
                if (event.isSingleTop) {
                    val currentId = getNavController()?.currentDestination?.id

                    if (currentId == event.destinationId) {
                        // This returns from handleMainEvent as a whole, and nothing after the when
                        // runs.
                        return
                    }
                }

                getNavController()?.navigate(event.navDirections)
            }
        }
    }

    private fun showMainFragment() {
        // The host is created only once. Repeated ShowMainFragmentEvents while it exists change
        // nothing.
        if (supportFragmentManager.findFragmentById(R.id.nav_fragment) == null) {
            val navHostFragment = NavHostFragment.create(R.xml.nav_graph_main)

            // The host is marked as the primary navigation fragment of the activity's manager, so
            // that manager treats it as the primary fragment.
            supportFragmentManager.beginTransaction()
                .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
                .replace(R.id.nav_fragment, navHostFragment)
                .setPrimaryNavigationFragment(navHostFragment)
                .commit()

            addNavigationListener()
            BrazeInAppMessageManager.getInstance().registerInAppMessageManager(this)

            TransitionManager.beginDelayedTransition(binding.mainContainerLayout)
            binding.mainBackgroundView.isVisible = true
        }
    }

    private fun navigateToMain() {
        getNavController()?.let { navController ->
            if (navController.currentDestination == null || navController.currentDestination?.id != R.id.home2Fragment) {
                navController.popBackStack(R.id.home2Fragment, false)
            }
        }
    }

    private fun showMaintenance(maintenanceScreenType: MaintenanceType, maintenanceUrl: String?) {
        val maintenanceFragment = getMaintenanceFragment() as? MaintenanceFragment

        // An absent fragment gives null, and null != true counts as a mismatch. So a screen is
        // added when none shows, and one that already shows the same type and url is left alone.
        if (maintenanceFragment?.matchesType(maintenanceScreenType, maintenanceUrl) != true) {
            binding.maintenanceFragmentContainerView.isVisible = true

            supportFragmentManager.beginTransaction()
                .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
                .replace(
                    R.id.maintenanceFragmentWrapper,
                    MaintenanceFragment.newInstance(maintenanceScreenType, maintenanceUrl),
                )
                .commit()
        }
    }

    private fun hideMaintenance() {
        // Does nothing when no maintenance fragment is attached. Otherwise it removes the fragment
        // and fades the wrapper out.
        getMaintenanceFragment()?.let { maintenanceFragment ->
            supportFragmentManager.beginTransaction()
                .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
                .remove(maintenanceFragment)
                .commit()

            binding.maintenanceFragmentContainerView.fadeOutView()
        }
    }

    /**
     * A null duration is passed through to dismiss, the same as a navigation-triggered dismissal.
     */
    override fun hideSnackbar(id: String) = dismissSnackbar(id, null)

    /**
     * Dismiss and action callbacks go to the fragment now shown inside the nav host, and only if
     * it implements FavoriteSelectionListener.
     */
    override fun showSnackbar(snackBarData: SnackbarData) {
        snackbarView = showSnackbarView(
            snackBarLayout = binding.snackbarLayout,
            previousView = snackbarView,
            snackBarData = snackBarData,
            onDismiss = { snackbarId ->
                getCurrentFragment()?.let { fragment ->
                    if (fragment is FavoriteSelectionListener) {
                        fragment.onSnackbarDismissed(snackbarId)
                    }
                }
                snackbarView = null
            },
            onAction = { snackbarId, actionId ->
                getCurrentFragment()?.let { fragment ->
                    if (fragment is FavoriteSelectionListener) {
                        fragment.onSnackbarAction(snackbarId, actionId)
                    }
                }
            },
        )
    }

    private fun navigateUpWithResult(currentDestination: Int, result: Bundle) {
        getNavController()?.let { navController ->

            val currentFragment = supportFragmentManager.findFragmentById(R.id.nav_fragment)
            // Screens live in the host's child manager, so results are delivered there. Without a
            // host the activity's own manager is used.
            val fragmentManager = if (currentFragment is NavHostFragment) {
                currentFragment.childFragmentManager
            } else {
                supportFragmentManager
            }

            // A dialog on top: the screen below it gets the result right away
            if (fragmentManager.fragments.size > 1 && fragmentManager.fragments.lastOrNull() is DialogFragment) {
                val previousFragment = fragmentManager.fragments[fragmentManager.fragments.size - 2]
                navController.popBackStack()

                if (previousFragment is BalanceView) {
                    previousFragment.onResult(currentDestination, result)
                }
            } else {
                // Without a dialog the target screen is known only after the pop completes, so a
                // one-shot listener waits for the next back-stack change. It reads the first
                // fragment in the list, then unregisters itself.
                val backStackListener = object : FragmentManager.OnBackStackChangedListener {
                    override fun onBackStackChanged() {
                        val topScreen = fragmentManager.fragments.firstOrNull()

                        if (topScreen is BalanceView) {
                            topScreen.onResult(currentDestination, result)
                        }
                        fragmentManager.removeOnBackStackChangedListener(this)
                    }
                }

                fragmentManager.addOnBackStackChangedListener(backStackListener)
                navController.popBackStack()
            }
        }
    }

    private fun showUpdateError(requestId: String) {
        // This dialog carries no data. Its buttons offer exit as the positive choice and try again
        // as the negative one.
        showUpdateDialog(
            requestId = requestId,
            title = ResourceIds2.string_resources_title_update_error_dialog,
            message = ResourceIds2.string_dynamic_message_need_update_dialog,
            positive = ResourceIds2.string_resources_button_update_exit,
            negative = ResourceIds2.string_resources_button_update_try_again,
            data = null,
        )
    }

    private fun showUpdateErrorMessage(requestId: String, data: Bundle?, isForceUpdate: Boolean) {
        showUpdateDialog(
            requestId = requestId,
            title = ResourceIds2.string_resources_title_update_dialog,
            message = ResourceIds2.string_dynamic_message_update_error_dialog,
            positive = ResourceIds2.string_resources_button_ok,
            negative = if (isForceUpdate) {
                null
            } else {
                ResourceIds2.string_resources_button_cancel
            },
            data = data,
        )
    }

    private fun dismissUpdateDialog() {
        // Does nothing when no dialog is registered under UPDATE_DIALOG.
        getUpdateDialog()?.dismiss()
    }

    private fun dismissSnackbar(snackBarId: String?, duration: Duration?) {
        // The snackbar id and duration are passed on to dismiss together with the view now held.
        dismiss(snackbarView, snackBarId, duration)
    }

    private fun dismissTermsOfUseDialog() {
        getTermsOfUseDialog()?.dismiss()
    }

    private fun showTermsOfUse() {
        showTermsOfUsePrompt()
    }

    private fun handleDismissTermsOfUse() {
        dismissTermsOfUseDialog()
    }

    private fun handleDismissUpdateDialog() {
        dismissUpdateDialog()
    }

    private fun showTermsOfUsePrompt() {
        val existingDialog = getTermsOfUseDialog()

        // The fixed tag keeps at most one terms prompt shown through this method. Repeated
        // requests are ignored while it exists.
        if (existingDialog == null) {
            TermsOfUsePromptDialogFragment.newInstance()
                .show(supportFragmentManager, "TERMS_OF_USE_PROMPT_DIALOG")
        }
    }

    private fun showUpdateDialog(
        requestId: String,
        @StringRes title: Int,
        @StringRes message: Int,
        @StringRes positive: Int,
        @StringRes negative: Int?,
        data: Bundle?,
    ) {
        val existingDialog = getUpdateDialog()

        // While any UPDATE_DIALOG exists, a new request is dropped even if its requestId differs,
        // and the first dialog stays.
        if (existingDialog == null) {
            val builder = AlertDialogFragment.builder()
                .setRequestId(requestId)
                .setTitle(getString(title))
                .setMessage(getString(message))
                .setPositiveButtonText(getString(positive))
                .setNegativeButtonText(negative?.let { getString(negative) })

            if (data != null) {
                builder.setData(data)
            }

            builder.show(supportFragmentManager, "UPDATE_DIALOG")
        }
    }

    private fun addNavigationListener() {
        // Any destination change dismisses the current snackbar. Each call to this method adds
        // another listener to the controller.
        getNavController()?.addOnDestinationChangedListener { _, _, _ ->
            dismiss(snackbarView, null)
        }
    }

    private fun getCurrentFragment(): Fragment? {
        var currentFragment = supportFragmentManager.findFragmentById(R.id.nav_fragment)

        if (currentFragment is NavHostFragment) {
            // This returns the screen shown inside the host, falling back to the host itself when
            // it has no primary child. It is null when no host exists.
            currentFragment = currentFragment.childFragmentManager.primaryNavigationFragment ?: currentFragment
        }

        return currentFragment
    }

    private fun getMaintenanceFragment(): Fragment? {
        return supportFragmentManager.findFragmentById(R.id.maintenanceFragmentWrapper)
    }

    private fun getNavController(): NavController? {
        // findNavController throws when the view or its controller is missing. runCatching turns
        // any such exception into null, which callers treat as having no host yet.
        return runCatching {
            findNavController(R.id.nav_fragment)
        }.getOrNull()
    }

    private fun getTermsOfUseDialog() =
        supportFragmentManager.findFragmentByTag("TERMS_OF_USE_PROMPT_DIALOG") as? DialogFragment

    private fun closeScreen() {
        // Application state is reset before the activity finishes, after any shared-element return
        // transition.
        applicationStateHelper.reset()
        supportFinishAfterTransition()
    }

    private fun getUpdateDialog() =
        supportFragmentManager.findFragmentByTag("UPDATE_DIALOG") as? DialogFragment

    companion object
}
