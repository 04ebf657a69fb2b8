/*
 * Drives a wallet-based login screen by turning wallet AuthState changes and button clicks into
 * view events. On creation it publishes a step state, asks the interactor to connect a wallet and
 * routes every reported AuthState through onLoginStatus. onLoginStatus maps each state to a
 * ScreenStateEvent that switches the shown screen. A token state starts an exchange whose
 * callbacks end in an OpenScreenEvent, a ConnectAccountEvent or the FAIL screen. Clicks fetch
 * MetaMask URIs and then emit a connect or sign event followed by a progress screen. The requested
 * flag is shared by the success, error and cancel paths, so setConnectionEnabled runs at most once
 * per view model.
 */
package app.dravovan

import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.viewModelScope
import app.coroutines.ResultHandler
import app.coroutines.UnitCallbacks
import app.market.model.BlockchainChallenge
import app.market.model.AuthResult
import app.mvi2.BaseViewModel
import app.payment2.TradeSessionManager
import app.resources3.TextResources
import app.walletconnect.AuthState
import blockchain.connect.BlockchainConnectListener
import com.garvetor.dmarketmobile.presentation.fragment.dravovan.DravoVanScreen
import com.garvetor.dmarketmobile.presentation.fragment.dravovan.DravoVanScreenType

internal class DravoVanViewModel(
    private val screenType: DravoVanScreenType,
    private val interactor: TradeSessionManager
) : BaseViewModel<DravoVanState, LoginEvent>(), BlockchainConnectListener {
    /**
     * Set by the first requestLogin call and never cleared, so every later call does nothing.
     */
    private var requested = false
    /**
     * Challenge from the most recent ChallengeState.
     */
    private var pendingSignature: BlockchainChallenge? = null

    init {
        // The step counter starts at 0; updateScreenState later sets it to 1 when the SIGN screen
        // is shown.
        stateLiveData().value = DravoVanState(steps = TextResources.blockchainLoginSteps, completed = 0)
        interactor.connectWallet(viewModelScope)
        interactor.observeWalletEvents(viewModelScope) { state -> onLoginStatus(state) }
    }

    // The sign step's screen (BlockchainConnectScreen.NonceScreen) reports its button as a
    // connect click, the connect step's screen (DefaultScreen) as a back click.
    override fun onConnectClick() {
        launchMetaMaskSign()
    }

    override fun onBackClick() {
        launchMetaMaskConnect()
    }

    fun onCancelAction() {
        cancelLogin()
    }

    fun onRetryClick() {
        error("Not supported")
    }

    fun onCloseClick() {
        error("Not supported")
    }

    fun onHelpClick() {
        error("Not supported")
    }

    fun onTermsClick() {
        error("Not supported")
    }

    fun onPrivacyClick() {
        error("Not supported")
    }

    fun onOpenAccount() {
        error("Not supported")
    }

    fun onRestore() {
        error("Not supported")
    }

    fun onSkip() {
        error("Not supported")
    }

    fun onTimeout(timeout: Long) {
        error("Not supported")
    }

    fun onCancelClick() {
        cancelLogin()
    }

    /**
     * Only CONNECT and SIGN move the counter, to 0 and 1. Progress and fail screens leave it
     * unchanged. Nothing changes while the state LiveData holds no value.
     */
    fun updateScreenState(screen: DravoVanScreen) {
        when (screen) {
            DravoVanScreen.CONNECT -> stateLiveData().let { liveData ->
                liveData.value?.let { liveData.value = it.copy(completed = 0) }
            }

            DravoVanScreen.SIGN -> stateLiveData().let { liveData ->
                liveData.value?.let { liveData.value = it.copy(completed = 1) }
            }

            DravoVanScreen.PROGRESS,
            DravoVanScreen.FAIL,
            DravoVanScreen.CONNECT_PROGRESS,
            DravoVanScreen.SIGN_PROGRESS,
            DravoVanScreen.LOGIN_PROGRESS -> Unit
        }
    }

    fun retryLogin() {
        cancelLogin()
    }

    // The interactor is told the outcome only once per screen.
    private fun requestLogin(enabled: Boolean) {
        if (!requested) {
            requested = true
            interactor.setConnectionEnabled(enabled)
        }
    }

    /**
     * Success of the CONNECT exchange emits the same OpenScreenEvent(null) as cancelLogin, but it
     * does not call requestLogin.
     */
    private fun handleConnectResult() {
        eventLiveData().value = OpenScreenEvent(null)
    }

    /**
     * The throwable is not inspected. Any failure shows FAIL and re-enables the connection, unless
     * requestLogin has already run.
     */
    private fun handleError(error: Throwable?) {
        emitFailure()
        requestLogin(true)
    }

    /**
     * Only Success counts as a login. TwoFAVerify and IpConfirmation are handled exactly like
     * Failure and lead to the FAIL screen. ConnectAccountEvent carries true only when screenType
     * is CONNECT.
     */
    private fun handleLoginResult(result: AuthResult) {
        when (result) {
            is AuthResult.Success -> {
                requestLogin(false)
                eventLiveData().value = ConnectAccountEvent(screenType == DravoVanScreenType.CONNECT)
            }
            is AuthResult.TwoFAVerify,
            is AuthResult.IpConfirmation,
            is AuthResult.Failure -> handleError(null)
        }
    }

    private fun onLoginStatus(status: AuthState) {
        when (status) {
            is AuthState.IdleState -> {
                // An idle wallet state is shown as a failure. A FailedState instead returns to
                // CONNECT.
                emitFailure()
            }
            is AuthState.ChallengeState -> {
                pendingSignature = status.authChallenge
                // The challenge nonce reaches the SIGN screen through the "arg_nonce" extra.
                eventLiveData().value = ScreenStateEvent(
                    screen = DravoVanScreen.SIGN,
                    flags = FragmentTransaction.TRANSIT_FRAGMENT_FADE,
                    extras = bundleOf("arg_nonce" to status.authChallenge.nonce)
                )
            }
            is AuthState.PendingState -> {
                eventLiveData().value = ScreenStateEvent(
                    screen = DravoVanScreen.PROGRESS,
                    flags = FragmentTransaction.TRANSIT_FRAGMENT_FADE
                )
            }
            is AuthState.TokenState -> {
                eventLiveData().value = ScreenStateEvent(
                    screen = DravoVanScreen.LOGIN_PROGRESS,
                    flags = FragmentTransaction.TRANSIT_FRAGMENT_FADE
                )
                // The screen type picks the exchange. CONNECT ends in handleConnectResult with no
                // result value. SIGN_IN and SIGN_UP end in handleLoginResult, which receives an
                // AuthResult.
                when (screenType) {
                    DravoVanScreenType.CONNECT -> interactor.launchExchangeToken(
                        exchangeToken = status.exchangeToken,
                        scope = viewModelScope,
                        launchHandler = UnitCallbacks(
                            onSuccess = ::handleConnectResult,
                            onError = ::handleError
                        )
                    )

                    DravoVanScreenType.SIGN_IN,
                    DravoVanScreenType.SIGN_UP -> interactor.fetchExchangeToken(
                        exchangeToken = status.exchangeToken,
                        scope = viewModelScope,
                        asyncHandler = ResultHandler(
                            onSuccess = { handleLoginResult(it as AuthResult) },
                            onError = ::handleError
                        )
                    )
                }
            }
            is AuthState.FailedState -> {
                eventLiveData().value = ScreenStateEvent(
                    screen = DravoVanScreen.CONNECT,
                    flags = FragmentTransaction.TRANSIT_FRAGMENT_FADE
                )
            }
        }
    }

    private fun emitFailure() {
        eventLiveData().value = ScreenStateEvent(
            screen = DravoVanScreen.FAIL,
            flags = FragmentTransaction.TRANSIT_FRAGMENT_FADE
        )
    }

    private fun launchMetaMaskConnect() {
        // Only a success callback is given here. On success, onConnectUris emits the links.
        interactor.fetchMetamaskUris(
            scope = viewModelScope,
            asyncHandler = ResultHandler.create { uris ->
                onConnectUris(uris as TradeSessionManager.MetamaskUris)
            }
        )
    }

    private fun onConnectUris(uris: TradeSessionManager.MetamaskUris) {
        eventLiveData().value = MetaMaskConnectEvent(
            wcUri = uris.wcUri,
            metamaskWcUri = uris.metamaskWcUri,
            playMarketUri = uris.playMarketUri,
            packageName = uris.packageName
        )
        // This event is posted after the MetaMaskConnectEvent, so the view gets the links before
        // it switches to CONNECT_PROGRESS.
        eventLiveData().value = ScreenStateEvent(
            screen = DravoVanScreen.CONNECT_PROGRESS,
            flags = FragmentTransaction.TRANSIT_FRAGMENT_FADE
        )
    }

    private fun cancelLogin() {
        // If a login outcome was already reported, this only emits the event.
        requestLogin(true)
        val hookEvent = OpenScreenEvent(null)
        eventLiveData().value = hookEvent
    }

    private fun launchMetaMaskSign() {
        interactor.fetchMetamaskUris(
            scope = viewModelScope,
            asyncHandler = ResultHandler.create { uris ->
                onSignUris(uris as TradeSessionManager.MetamaskUris)
            }
        )
    }

    private fun onSignUris(uris: TradeSessionManager.MetamaskUris) {
        // The interactor's session is cleared before the sign event is emitted.
        interactor.clearSession()

        eventLiveData().value = MetaMaskSignEvent(
            playMarketUri = uris.playMarketUri,
            packageName = uris.packageName
        )
        // Flags are 0 here, while every other screen switch in this class uses the fade
        // transition.
        eventLiveData().value = ScreenStateEvent(
            screen = DravoVanScreen.SIGN_PROGRESS,
            flags = 0
        )
    }

    companion object {
    }
}
