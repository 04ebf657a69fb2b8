package app.events2

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import androidx.core.os.bundleOf
import alert.ActionIds
import androidx.lifecycle.viewModelScope
import api.AppUpdateController
import app.analytics2.EventRouter
import app.mvi2.BaseViewModel
import app.payment2.AuthSession
import app.remoteconfig.ConfigSyncStatus
import app.remoteconfig.RemoteConfigSyncTrigger
import app.remoteconfig.RemoteConfigSynchronizer
import balance.BalanceNavigator
import eventbus.Home2ScreenSelectCommand
import eventbus.ScreenCommandsConsumer
import eventbus.ScreenCommandsProducer
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.garvetor.dmarketmobile.presentation.fragment.changepassword.ChangePasswordScreenType
import navigation2.Destination
import com.garvetor.dmarketmobile.R
import games.GamesManager
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import maintenance.MaintenanceType
import model.UpdateState

/**
 * View model of MainActivity: it starts the remote config sync and shows the main screen once the
 * config is there (or the error overlay when the sync fails), drives the in-app update flow, brings
 * the main screen forward for home screen commands, and hands deep links to the auth session.
 */
class HomeViewModel(
    private val authSession: AuthSession,
    private val appUpdateController: AppUpdateController,
    private val gamesManager: GamesManager,
    private val eventRouter: EventRouter,
    private val screenCommandsConsumer: ScreenCommandsConsumer,
    private val remoteConfigSynchronizer: RemoteConfigSynchronizer,
    private val remoteConfigSyncTrigger: RemoteConfigSyncTrigger,
    private val screenCommandsProducer: ScreenCommandsProducer,
) : BaseViewModel<MainViewState, MainEvent>(), BalanceNavigator, ActionIds {

    init {
        viewState.value = MainViewState()

        remoteConfigSynchronizer.stateFlow
            .onEach(::onConfigSyncStatus)
            .launchIn(viewModelScope)

        appUpdateController.updateFlow
            .onEach(::onUpdateState)
            .launchIn(viewModelScope)

        // The update check of this version (AppUpdateManagerImpl answers on updateFlow).
        appUpdateController.checkForUpdate("2.1.39")

        // The signed-in user: a soft-banned one gets the soft-ban overlay, one whose agreements are
        // not confirmed the terms-of-use prompt.
        authSession.observeUser(viewModelScope) { user ->
            viewState.updateState { it.copy(isSoftBanEnabled = user?.isSoftBanned == true) }
            if (user != null && !user.agreementsIsConfirmed) sendEvent(ShowTermsOfUsePromptEvent)
        }

        // Maintenance from the remote config (UserSessionCoordinator.observeMaintenance observes MaintenanceManager2).
        authSession.observeMaintenance(viewModelScope) { maintenance ->
            val type = if (maintenance.isTemporary) MaintenanceType.TEMPORARY else MaintenanceType.USE_WEB_VERSION
            sendEvent(ShowMaintenanceEvent(type, maintenance.url))
        }

        viewModelScope.launch {
            screenCommandsConsumer.collect { command ->
                // The home screen handles the command; it has to be on top for that.
                if (command is Home2ScreenSelectCommand) {
                    sendEvent(NavigateToMainEvent)
                }
            }
        }

        // A password-recovery link (from the reset mail) opens the change-password screen in its reset mode with the link's key.
        authSession.observeBackStack(viewModelScope) { backStack ->
            backStack.filterIsInstance<Destination.PasswordRecovery>().firstOrNull()?.let { link ->
                openFromLink(R.id.changePasswordFragment, bundleOf("screen_type" to ChangePasswordScreenType.Reset(link.recoveryKey)))
            }
            // An e-mail confirmation link (?email-verification-success=) opens the logged-out prompt in its e-mail confirm variant.
            backStack.filterIsInstance<Destination.SignInAfterEmailConfirm>().firstOrNull()?.let { link ->
                openFromLink(R.id.loggedOutPromptFragment, bundleOf("screenType" to com.garvetor.dmarketmobile.presentation.fragment.loggedoutprompt.LoggedOutPromptScreenType.Variant.EmailConfirm(link.isSuccess)))
            }
            // An IP confirmation link (?authResult=IPConfirmationRequired&resultHash=, the new-IP mail's) opens the logged-out
            // prompt in its IP confirm variant, which confirms the address with the hash and signs the user in.
            backStack.filterIsInstance<Destination.SignInWithIpConfirm>().firstOrNull()?.let { link ->
                openFromLink(R.id.loggedOutPromptFragment, bundleOf("screenType" to com.garvetor.dmarketmobile.presentation.fragment.loggedoutprompt.LoggedOutPromptScreenType.Variant.IpConfirm(link.resultHash)))
            }
        }

        requestSync()
    }

    /** Opens a link's screen [destinationId] with [bundle] as its arguments, as a global action from wherever the user is. */
    private fun openFromLink(destinationId: Int, bundle: Bundle) {
        val directions = object : NavDirections {
            override val actionId = destinationId
            override val arguments = bundle
        }
        sendEvent(NavigateToGlobalActionEvent(destinationId, false, directions))
    }

    /** The result of the in-app update flow started with the launcher from [registerUpdateLauncher]. */
    fun onUpdateResult(result: ActivityResult) {
        appUpdateController.onActivityResult(result)
    }

    fun registerUpdateLauncher(launcher: ActivityResultLauncher<IntentSenderRequest>) {
        appUpdateController.startUpdateFlow(launcher)
    }

    /**
     * The update dialogs' buttons (MainActivity shows them with these request ids): OK opens the
     * update's page; after a failed in-app update, exit closes the app and try again restarts the flow.
     */
    override fun onDialogButtonClicked(requestId: String, buttonId: String, bundle: Bundle?) {
        when {
            requestId == UPDATE_REQUEST_ID && buttonId == "positive" -> bundle?.getString(KEY_UPDATE_URL)?.let { sendEvent(OpenUrlEvent(it)) }
            requestId == UPDATE_ERROR_REQUEST_ID && buttonId == "positive" -> sendEvent(CloseScreenEvent)
            requestId == UPDATE_ERROR_REQUEST_ID -> sendEvent(RegisterUpdateLauncherEvent)
        }
    }

    /** "Try again" on the no-connection overlay: reloads the games and syncs the config again. */
    fun requestRetry() {
        gamesManager.refresh()
        requestSync()
    }

    /** "Try again" on the error overlay: hides it and syncs the config again. */
    fun resetAndSync() {
        viewState.updateState { it.copy(isErrorEnabled = false) }
        requestSync()
    }

    /**
     * A deep link arrives either as the intent's data or as the raw url in the "launchUrl" extra.
     */
    fun onNewIntent(activity: Activity, intent: Intent?) {
        intent ?: return
        val uri = intent.data ?: intent.getStringExtra(LAUNCH_URL_INTENT_EXTRA)?.let(Uri::parse)
        uri?.let(authSession::handleDeepLink)
        // A tapped push notification names its screen in the "navigation_extra_key" extra.
        when (intent.getStringExtra(NAVIGATION_INTENT_EXTRA)) {
            "navigate_to_p2p_transactions" -> viewModelScope.launch {
                screenCommandsProducer.emit(Home2ScreenSelectCommand("navigation_destination_history_p2p_transactions"))
            }
            "navigate_to_trade_scam_warning" -> navigateTo(R.id.tradeScamWarningFragment)
            "navigate_to_blockchain_transaction_confirmation" -> navigateTo(R.id.blockchainTransactionConfirmationFragment)
        }
    }

    private fun navigateTo(destinationId: Int) {
        sendEvent(NavigateToGlobalActionEvent(destinationId, true, ActionOnlyNavDirections(destinationId)))
    }

    /** A screen hosted by the activity goes up from [destination], handing [result] to the one below. */
    override fun navigate(destination: Int, result: Bundle) {
        sendEvent(NavigateUpWithResultEvent(destination, result))
    }

    private fun requestSync() {
        viewModelScope.launch {
            remoteConfigSyncTrigger.requestSync()
        }
    }

    private fun onConfigSyncStatus(status: ConfigSyncStatus) {
        when (status) {
            ConfigSyncStatus.SYNCED -> {
                viewState.updateState { it.copy(isErrorEnabled = false) }
                sendEvent(ShowMainFragmentEvent)
            }
            ConfigSyncStatus.ERROR -> viewState.updateState { it.copy(isErrorEnabled = true) }
            else -> Unit
        }
    }

    private fun onUpdateState(state: UpdateState) {
        when (state) {
            is UpdateState.InternalUpdateRequest -> sendEvent(RegisterUpdateLauncherEvent)
            is UpdateState.ExternalUpdateRequest -> sendEvent(
                ShowUpdateErrorMessageEvent(
                    requestId = UPDATE_REQUEST_ID,
                    data = bundleOf(KEY_UPDATE_URL to state.updateUrl),
                    isForceUpdate = state.isForce,
                ),
            )
            is UpdateState.InternalUpdateError -> sendEvent(ShowUpdateErrorEvent(UPDATE_ERROR_REQUEST_ID))
            is UpdateState.UpdateDownloaded -> appUpdateController.completeUpdate()
            else -> Unit
        }
    }

    private companion object {
        const val LAUNCH_URL_INTENT_EXTRA = "launchUrl"
        const val NAVIGATION_INTENT_EXTRA = "navigation_extra_key"
        const val UPDATE_REQUEST_ID = "UPDATE_REQUEST"
        const val UPDATE_ERROR_REQUEST_ID = "UPDATE_ERROR_REQUEST"
        const val KEY_UPDATE_URL = "update_url"
    }
}
