package com.garvetor.dmarketmobile.presentation.fragment.externallogin

import android.net.Uri
import androidx.lifecycle.viewModelScope
import app.filter.label.TextState
import app.market.model.AuthResult
import app.market.model.TransferMode
import app.mvi2.BaseViewModel
import app.mvi2.ViewEvent
import app.mvi2.ViewState
import app.repository.MarketService
import app.resources3.ResourceIds2
import app.user.UserRepository
import auth.signin.EmailLogin
import auth.signin.ExternalLoginViewState
import auth.signin.NavigateUpEvent
import auth.signin.OpenUrl
import auth.signin.ProviderAuthResult
import auth.signin.SignInWithProvider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Runs the external sign-in of [type]'s provider in the screen's web view: opens the backend's
 * sign-in link, and when the provider's page redirects back with an authorization result and its
 * hash, exchanges the hash for a session (or the 2FA / IP-confirmation step).
 */
class ExternalLoginViewModel(
    private val type: ExternalLoginScreenType,
    private val repository: MarketService,
    private val userManager: UserRepository
) : BaseViewModel<ViewState, ViewEvent>() {

    private val currentState: ExternalLoginViewState?
        get() = state.value as ExternalLoginViewState?

    init {
        state.value = ExternalLoginViewState(
            titleTextState = TextState.StringRes(type.signInProvider.nameResourceId),
            errorTextState = null,
            isErrorButtonShown = false,
            isErrorSupportButtonShown = false,
            isLoadingShown = true
        )
        startLogin()
    }

    private fun startLogin() {
        viewModelScope.launch {
            try {
                // A signed-in user's link carries the account's merge hash, so the provider account is linked to it.
                val hash = if (userManager.isLoggedIn() && type.signInFlow != TransferMode.P2P) userManager.getSocialAccountMergeHash() else null
                val url = repository.signIn(type.signInProvider, hash) as String
                events.value = OpenUrl(url, emptyMap())
            } catch (e: Exception) {
                showError()
            }
        }
    }

    /** The action bar's back button. */
    fun onRetryClicked() {
        events.value = NavigateUpEvent
    }

    /** The error's retry button: the sign-in page is opened again. */
    fun restartLogin() {
        currentState?.let { state.value = it.copy(errorTextState = null, isErrorButtonShown = false, isLoadingShown = true) }
        startLogin()
    }

    /** The error's support button; it is never shown on this screen, so there is nothing to load. */
    fun loadSupportData() {
    }

    /** A page has finished loading: the loading view goes. */
    fun injectSteamScript() {
        currentState?.takeIf { it.isLoadingShown }?.let { state.value = it.copy(isLoadingShown = false) }
    }

    /** The page could not be loaded. */
    fun onStopLogin() = showError()

    /** The page's certificate was refused. */
    fun onAppBackgrounded() = showError()

    /** Back leaves the screen unless a sign-in is being completed. */
    fun onRetryIfNotLoading() {
        if (currentState?.isLoadingShown != true) {
            events.value = NavigateUpEvent
        }
    }

    /**
     * Intercepts the provider's redirect back to the backend: an error parameter shows the error, an
     * authorization result with its hash completes the sign-in. Any other page is loaded as it is.
     */
    fun handleRedirectUrl(url: String): Boolean {
        val provider = type.signInProvider
        val uri = Uri.parse(url)
        if (!uri.isHierarchical) return false
        if (provider.errorQueryParameterNames.any { !uri.getQueryParameter(it).isNullOrEmpty() }) {
            showError()
            return true
        }
        val resultType = uri.getQueryParameter(provider.authorizationResultTypeQueryParameterName) ?: return false
        val resultHash = uri.getQueryParameter(provider.resultHashQueryParameterName) ?: return false
        currentState?.let { state.value = it.copy(isLoadingShown = true) }
        viewModelScope.launch {
            val result = try {
                withContext(Dispatchers.IO) { userManager.changeAddress(resultType, resultHash, provider.id) }
            } catch (e: Exception) {
                null
            }
            when (result) {
                is AuthResult.Success -> events.value = SignInWithProvider(
                    isConfirmed = true,
                    isLinking = type is ExternalLoginScreenType.Connect || type is ExternalLoginScreenType.Link,
                    signInProvider = provider
                )
                is AuthResult.TwoFAVerify -> events.value = ProviderAuthResult(provider, result.resultHash)
                is AuthResult.IpConfirmation -> events.value = EmailLogin(result.email)
                else -> showError()
            }
        }
        return true
    }

    private fun showError() {
        currentState?.let {
            state.value = it.copy(
                errorTextState = TextState.StringRes(ResourceIds2.genericError),
                isErrorButtonShown = true,
                isLoadingShown = false
            )
        }
    }
}
