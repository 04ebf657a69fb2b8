/*
 * Runs a login through an external sign-in provider inside a WebView, with ExternalLoginViewModel
 * making every decision. WebView callbacks (page finished, load errors, URL overrides) and button
 * presses go to the view model. It answers with LoginEvent effects that load URLs, run JavaScript
 * in the page, show an email code dialog or leave for the email, email verification or two-factor
 * screens. State updates render the title, error panel and loading overlay. The WebView's own
 * state is written to the fragment bundle and restored when the view is recreated.
 */
package com.garvetor.dmarketmobile.presentation.fragment.externallogin

import android.annotation.SuppressLint
import android.net.http.SslError
import android.os.Bundle
import android.view.View
import android.webkit.CookieManager
import android.webkit.SslErrorHandler
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.core.content.res.ResourcesCompat
import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs

import by.kirich1409.viewbindingdelegate.viewBinding

import app.mvi2.ViewEvent
import app.mvi2.ViewModelFragment
import app.mvi2.ViewState
import ui.animateVisibility
import app.util.hideKeyboard
import app.util.navigateIfCurrentDestinationMatches
import util.showEmailCodeDialog
import app.viewmodel2.BackPressHandler

import auth.signin.ExternalLoginArgs
import auth.signin.ExternalLoginViewState
import auth.signin.AddEmailEvent
import auth.signin.EmailLogin
import auth.signin.EmailWithCode
import auth.signin.LoginEvent
import auth.signin.NavigateBackEvent
import auth.signin.NavigateUpEvent
import auth.signin.OpenUrl
import auth.signin.ProviderAuthResult
import auth.signin.ScriptInjection
import auth.signin.SignInWithProvider

import com.garvetor.dmarketmobile.databinding.FragmentExternalLoginBinding
import com.garvetor.dmarketmobile.presentation.fragment.email.EmailScreenType
import com.garvetor.dmarketmobile.presentation.fragment.emailverification.EmailVerificationScreenType

import balance.BalanceNavigator
import app.mvi2.resolveViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import com.garvetor.dmarketmobile.R
import app.resources3.ColorResources

class ExternalLoginFragment :
    ViewModelFragment<ViewState, ViewEvent>(R.layout.fragment_external_login), BackPressHandler {
    /**
     * The view model takes args.screenType as its parameter, so the navigation arguments are read
     * when the view model is first accessed.
     */
    override val ownViewModelStore: ExternalLoginViewModel by viewModel { parametersOf(args.screenType) }
    private val binding by viewBinding(FragmentExternalLoginBinding::bind)
    private val args by navArgs<ExternalLoginArgs>()
    /**
     * Resolved once, on first use. When it is null, the SignInWithProvider branch pops the back
     * stack instead of handing over a result.
     */
    private val resultNavigator by lazy { resolveViewModel(BalanceNavigator::class) as BalanceNavigator? }

    private fun onBackButtonClicked(view: View) {
        ownViewModelStore.onRetryClicked()
    }

    /**
     * The error panel's retry restarts the whole login flow in the view model, not just the failed
     * page.
     */
    private fun onRetryButtonClicked(view: View) {
        ownViewModelStore.restartLogin()
    }

    private fun onSupportButtonClicked(view: View) {
        ownViewModelStore.loadSupportData()
    }

    override fun handleEvent(event: ViewEvent) {
        // Every event is cast to LoginEvent, so any other ViewEvent reaching this fragment throws
        // ClassCastException.
        handleEffect(event as LoginEvent)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.actionBar.imageButtonView.setOnClickListener(::onBackButtonClicked)

        // JavaScript and DOM storage are enabled because page scripts arrive later as
        // ScriptInjection events run through evaluateJavascript.
        binding.webView.run {
            setBackgroundColor(ResourcesCompat.getColor(resources, ColorResources.background_opaque, null))
            settings.apply {
                @SuppressLint("SetJavaScriptEnabled")
                javaScriptEnabled = true
                domStorageEnabled = true
            }
            webViewClient = object : WebViewClient() {
                override fun onPageFinished(view: WebView?, url: String?) {
                    super.onPageFinished(view, url)
                    // Runs after every finished page. The view model may answer with a
                    // ScriptInjection event, which handleEffect evaluates in this WebView.
                    ownViewModelStore.injectSteamScript()
                }

                override fun onReceivedError(
                    view: WebView?,
                    errorCode: Int,
                    description: String?,
                    failingUrl: String?
                ) {
                    super.onReceivedError(view, errorCode, description, failingUrl)
                    ownViewModelStore.onStopLogin()
                }

                override fun onReceivedSslError(view: WebView?, handler: SslErrorHandler?, error: SslError?) {
                    super.onReceivedSslError(view, handler, error)
                    ownViewModelStore.onAppBackgrounded()
                }

                // The view model's Boolean is returned as is: true makes the WebView skip loading
                // this URL, false lets it load normally.
                override fun shouldOverrideUrlLoading(view: WebView?, url: String): Boolean =
                    ownViewModelStore.handleRedirectUrl(url)
            }
            // Lets pages in this WebView set and send third-party cookies.
            CookieManager.getInstance().setAcceptThirdPartyCookies(this, true)
            // Cache and history are cleared before restoreState runs, so a restored back/forward
            // list is not wiped afterwards.
            clearCache(true)
            clearHistory()
            // On first creation the bundle is null and the WebView starts empty.
            savedInstanceState?.run(::restoreState)
        }

        binding.externalLoginErrorButton.setOnClickListener(::onRetryButtonClicked)
        binding.externalLoginErrorSupportButton.setOnClickListener(::onSupportButtonClicked)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // This callback can run while the fragment has no view. Reading binding then would fail,
        // so the WebView is saved only while a view exists.
        if (view != null) {
            binding.webView.saveState(outState)
        }
    }

    /**
     * Always consumes the back press. Whether anything happens is left to the view model, which
     * checks its loading state.
     */
    override fun onBackPressed(): Boolean {
        ownViewModelStore.onRetryIfNotLoading()
        return true
    }

    /**
     * oldState is null on the first render; both states are cast to ExternalLoginViewState.
     */
    override fun onStateTransition(oldState: ViewState?, newState: ViewState) =
        renderState(oldState as ExternalLoginViewState?, newState as ExternalLoginViewState)

    /**
     * Used as a when expression, so every LoginEvent subtype reaching here must be one of these
     * branches or the call fails at runtime.
     */
    protected fun handleEffect(event: LoginEvent) = when (event) {
        is NavigateBackEvent -> hideKeyboard()

        is NavigateUpEvent ->
            hideKeyboard().also {
                // The keyboard is hidden first, then this screen is popped.
                findNavController().popBackStack()
            }

        is OpenUrl -> binding.webView.loadUrl(event.url, event.headers)

        is ScriptInjection -> binding.webView.evaluateJavascript(event.js, null)

        is EmailLogin -> {
            hideKeyboard().also {
                findNavController().navigateIfCurrentDestinationMatches(
                    R.id.externalLoginDestination,
                    ExternalLoginDirections.toEmailVerification(EmailVerificationScreenType.CONFIRM_LOGIN, event.email)
                )
            }
        }

        is AddEmailEvent -> {
            hideKeyboard().also {
                findNavController().navigateIfCurrentDestinationMatches(
                    R.id.externalLoginDestination,
                    ExternalLoginDirections.toEmail(EmailScreenType.ADD_EMAIL)
                )
            }
        }

        is ProviderAuthResult -> {
            hideKeyboard().also {
                findNavController().navigateIfCurrentDestinationMatches(
                    R.id.externalLoginDestination,
                    ExternalLoginDirections.toTwoFaVerification(event.signInProvider, null, event.resultHash)
                )
            }
        }

        is EmailWithCode -> {
            hideKeyboard()
            // context is null while the fragment is detached, and then no dialog is shown.
            context?.showEmailCodeDialog(
                getString(R.string.emailCodeMessage),
                event.email,
                event.code
            )
        }

        is SignInWithProvider -> {
            hideKeyboard()
            // Hands the result to a parent navigator if there is one, otherwise just leaves the screen
            resultNavigator?.navigate(
                R.id.externalLoginDestination,
                bundleOf(
                    "is_external_login_successful" to event.isConfirmed,
                    "is_connect_account" to event.isLinking,
                    "sign_in_provider" to event.signInProvider
                )
            ) ?: findNavController()
                .popBackStack()
        }
    }

    protected fun renderState(oldState: ExternalLoginViewState?, newState: ExternalLoginViewState) {
        // The title is applied on every state. Error text is applied only when present, so the old
        // text stays in the view while the panel is hidden.
        newState.titleTextState.applyTo(binding.actionBar.titleView)

        newState.errorTextState?.applyTo(binding.externalLoginErrorTextView)

        // The error panel's visibility follows errorTextState alone. Its retry and support buttons
        // have their own flags, so either can be hidden while the panel shows.
        animateVisibility(isResumed, binding.externalLoginErrorLayout, newState.errorTextState != null)
        animateVisibility(isResumed, binding.externalLoginErrorButton, newState.isErrorButtonShown)
        animateVisibility(isResumed, binding.externalLoginErrorSupportButton, newState.isErrorSupportButtonShown)

        // The stub and the loading view share one flag, so they always appear and disappear
        // together.
        animateVisibility(isResumed, binding.externalLoginStubView, newState.isLoadingShown)
        animateVisibility(isResumed, binding.externalLoginLoadingView, newState.isLoadingShown)
    }
}
