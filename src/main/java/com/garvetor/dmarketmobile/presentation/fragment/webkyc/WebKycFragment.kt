/*
 * Hosts a KYC web page in a WebView and connects its page, permission, camera and file-chooser
 * callbacks to WebKycViewModel, which receives the navigation argument kycType. WebView clients,
 * activity result launchers and the back and retry handlers only forward raw signals to the view
 * model. The view model answers through onEvent with events that load URLs, launch pickers, show
 * dialogs or snackbars, or close the screen, and through LoadingState, which drives the loading
 * overlay. Dialogs are found by fixed tags so they are not duplicated, and the snackbar is matched
 * by the two companion-object ids.
 */
package com.garvetor.dmarketmobile.presentation.fragment.webkyc

import androidx.navigation.fragment.NavHostFragment
import android.Manifest
import android.graphics.Bitmap
import android.net.Uri
import android.net.http.SslError
import android.os.Bundle
import android.view.View
import android.webkit.CookieManager
import android.webkit.PermissionRequest
import android.webkit.SslErrorHandler
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.StringRes
import androidx.core.content.res.ResourcesCompat
import androidx.navigation.fragment.navArgs
import by.kirich1409.viewbindingdelegate.viewBinding
import com.garvetor.dmarketmobile.databinding.FragmentWebKycBinding
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import alert.AlertDialogFragment
import app.coroutines.clientHeaders
import app.coroutines.isDebug
import app.args.CameraCaptureEvent
import app.args.ClearEvent
import app.args.CloseEvent
import app.args.DialogRequestIds
import app.args.DialogRequestIdsWithCode
import app.args.LoadingState
import app.args.NavArgsBase
import app.args.OpenFileChooserEvent
import app.args.OpenSettingsEvent
import app.args.OpenUrlEvent
import app.args.ResetEvent
import app.args.ShowLoadErrorEvent
import app.args.ShowLoadingEvent
import app.args.ShowMessageEvent
import app.args.TemporaryFileEvent
import app.args.WebKycFragmentArgs
import app.args.WebKycViewModel
import app.mvi2.BaseViewModelFragment
import app.viewmodel2.BackPressHandler
import app.resources3.DrawableRes
import com.garvetor.dmarketmobile.R
import app.analytics.events.FavoriteSelectionListener
import app.analytics.events.MessageType
import app.analytics.events.SnackbarAction
import app.analytics.events.SnackbarData
import app.analytics.events.AnalyticsTracker
import extensions.findListener
import app.resources3.ColorResources
import ui.animateVisibility
import util.openAppSettings
import app.util.hideKeyboard

class WebKycFragment : BaseViewModelFragment<LoadingState, NavArgsBase>(R.layout.fragment_web_kyc, backEnabled = true),
    BackPressHandler,
    FavoriteSelectionListener {

    /**
     * Read lazily, so the navigation arguments must be present when ownViewModel is first touched,
     * because kycType goes to the view model factory through parametersOf.
     */
    private val viewModelDelegate = navArgs<WebKycFragmentArgs>()
    private val ownViewModel: WebKycViewModel by viewModel { parametersOf(viewModelDelegate.value.kycType) }
    override val ownViewModelStore: Any
        get() = ownViewModel
    private val binding: FragmentWebKycBinding by viewBinding(FragmentWebKycBinding::bind)
    /**
     * Looked up once on first use, and null when no enclosing AnalyticsTracker exists, in which
     * case snackbar show and hide calls do nothing; LazyThreadSafetyMode.NONE assumes main-thread
     * access only.
     */
    private val router: AnalyticsTracker? by lazy(LazyThreadSafetyMode.NONE) { findListener(AnalyticsTracker::class) }

    /**
     * Launchers are registered as fields so registration happens during fragment construction,
     * before the fragment is started; this one reports the granted boolean for the CAMERA
     * permission requested on CameraCaptureEvent.
     */
    private val cameraPermissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) {
            ownViewModel.onPermissionResult(it)
        }

    /**
     * TakePicture writes the photo into the Uri passed to launch on TemporaryFileEvent and returns
     * true only if an image was saved.
     */
    private val storagePermissionLauncher =
        registerForActivityResult(ActivityResultContracts.TakePicture()) {
            ownViewModel.onCameraCaptureResult(it)
        }

    /**
     * parseResult turns the result code and returned intent into the Uri array the WebView
     * expects, null when the chooser was cancelled.
     */
    private val fileChooserLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            val result = WebChromeClient.FileChooserParams.parseResult(it.resultCode, it.data)
            ownViewModel.onFileChooserResult(result)
        }

    /**
     * The tag lookup keeps a second prompt from stacking on one already showing; the request and
     * button ids let the answer be matched back to this prompt, with camera as the positive choice
     * and gallery as the negative.
     */
    private fun showFileOptionPrompt(requestId: String, positiveButtonId: String, negativeButtonId: String) {
        val tag = "FILE_OPTION_PROMPT_DIALOG"
        if (childFragmentManager.findFragmentByTag(tag) == null) {
            AlertDialogFragment.builder()
                .setRequestId(requestId)
                .setPositiveButtonId(positiveButtonId)
                .setPositiveButtonText(getString(R.string.kyc_camera))
                .setNegativeButtonId(negativeButtonId)
                .setNegativeButtonText(getString(R.string.kyc_gallery))
                .show(childFragmentManager, tag)
        }
    }

    /**
     * Same single-instance guard as the file prompt; the positive button is labelled Settings and
     * the negative Cancel, and the message comes from the event's code.
     */
    private fun showStoragePermissionError(
        requestId: String,
        positiveButtonId: String,
        negativeButtonId: String,
        @StringRes messageResourceId: Int,
    ) {
        val tag = "STORAGE_PERMISSION_ERROR"
        if (childFragmentManager.findFragmentByTag(tag) == null) {
            AlertDialogFragment.builder()
                .setRequestId(requestId)
                .setTitle(getString(R.string.kyc_error))
                .setMessage(getString(messageResourceId))
                .setPositiveButtonId(positiveButtonId)
                .setPositiveButtonText(getString(R.string.settings))
                .setNegativeButtonId(negativeButtonId)
                .setNegativeButtonText(getString(R.string.cancel))
                .show(childFragmentManager, tag)
        }
    }

    private fun showWebKycError(@StringRes errorResourceId: Int) {
        // With no parent AnalyticsTracker, the router is null and the error is not shown. Because
        // closeOnSwipe is false, the snackbar stays until ClearEvent dismisses it or retry is
        // tapped.
        router?.showSnackbar(
            SnackbarData(
                id = WEB_KYC_ERROR,
                type = MessageType.ERROR,
                messageResourceId = errorResourceId,
                iconBackgroundResourceId = ColorResources.snackbar_error_background,
                iconResourceId = DrawableRes.ic_snackbar_error,
                snackbarAction = SnackbarAction(WEB_KYC_RETRY, DrawableRes.ic_snackbar_retry),
                closeOnSwipe = false,
            ),
        )
    }

    /**
     * No request or button ids are set, so the single button only closes the dialog.
     */
    private fun showFileChooserError() {
        val tag = "WEBVIEW_FILE_CHOOSER_ERROR_DIALOG"
        if (childFragmentManager.findFragmentByTag(tag) == null) {
            AlertDialogFragment.builder()
                .setTitle(getString(R.string.webview_kyc_file_error_title))
                .setMessage(getString(R.string.webview_kyc_file_error_message))
                .setPositiveButtonText(getString(R.string.webview_kyc_file_error_action))
                .show(childFragmentManager, tag)
        }
    }

    /**
     * Removes the snackbar by the same WEB_KYC_ERROR id used when showing it.
     */
    private fun dismissWebKycError() {
        router?.apply {
            hideSnackbar(WEB_KYC_ERROR)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // binding is only usable while a view exists, and onSaveInstanceState can run after the
        // view is destroyed.
        if (view != null) {
            binding.webView.saveState(outState)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.actionBar.imageButtonView.setOnClickListener(::onBackClicked)

        binding.webView.apply {
            setBackgroundColor(ResourcesCompat.getColor(resources, R.color.background_web_kyc, null))
            WebView.setWebContentsDebuggingEnabled(isDebug)
            // JavaScript and file and content access are enabled for the KYC page, DOM storage is
            // off, media may autoplay, mixed content is blocked and the HTTP cache is bypassed.
            settings.apply {
                javaScriptEnabled = true
                allowFileAccess = true
                allowContentAccess = true
                domStorageEnabled = false
                mediaPlaybackRequiresUserGesture = false
                mixedContentMode = WebSettings.MIXED_CONTENT_NEVER_ALLOW
                cacheMode = WebSettings.LOAD_NO_CACHE
            }

            // Each WebView callback forwards only what the view model needs: the URL, a failure
            // signal or the SSL handler.
            webViewClient = object : WebViewClient() {

                override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                    super.onPageStarted(view, url, favicon)
                    ownViewModel.onPageStarted(url)
                }

                override fun onReceivedError(view: WebView?, errorCode: Int, description: String?, failingUrl: String?) {
                    super.onReceivedError(view, errorCode, description, failingUrl)
                    ownViewModel.onPageLoadFailed()
                }

                override fun onReceivedSslError(view: WebView?, handler: SslErrorHandler?, error: SslError?) {
                    super.onReceivedSslError(view, handler, error)
                    ownViewModel.onSslError(handler)
                }

                // Returning true stops the WebView from loading the URL itself; otherwise the
                // default handling decides.
                override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest): Boolean {
                    return if (ownViewModel.onUrlLoading(request.url.toString())) {
                        true
                    } else {
                        super.shouldOverrideUrlLoading(view, request)
                    }
                }
            }

            webChromeClient = object : WebChromeClient() {

                // Null requests are dropped; granting or denying a non-null request is left to the
                // view model.
                override fun onPermissionRequest(request: PermissionRequest?) {
                    request?.let(ownViewModel::onWebPermissionRequest)
                }

                override fun onShowFileChooser(
                    webView: WebView?,
                    filePathCallback: ValueCallback<Array<Uri>>?,
                    fileChooserParams: FileChooserParams?,
                ): Boolean {
                    // Returning true tells the WebView the app owns filePathCallback; the callback
                    // is handed over only when both it and the intent built from the params are
                    // non-null.
                    val intent = fileChooserParams?.createIntent()
                    ownViewModel.apply {
                        if (filePathCallback != null && intent != null) {
                            showFileChooser(filePathCallback, intent)
                        }
                    }
                    return true
                }
            }
            // Cache and history are cleared first, then saved state is restored, so a recreated
            // view gets its saved back list back while a fresh one starts empty.
            clearCache(true)
            clearHistory()
            if (savedInstanceState != null) {
                restoreState(savedInstanceState)
            }
        }
    }

    override fun onBackPressed(): Boolean {
        // System back is always consumed here; the view model gets canGoBack, and going back in
        // the page happens only through ShowLoadingEvent in onEvent.
        ownViewModel.onLoadingVisibilityChanged(binding.webView.canGoBack())
        return true
    }

    override fun onStateTransition(oldState: LoadingState?, newState: LoadingState) {
        renderState(oldState, newState)
    }

    /**
     * Every view-model event maps to exactly one UI action; with(binding) requires the view to
     * exist when an event arrives.
     */
    override fun onEvent(event: NavArgsBase) {
        with(binding) {
            when (event) {
                is OpenUrlEvent -> {
                    // The client headers go with this top-level load, and third-party cookies are
                    // enabled for this WebView before the request starts.
                    val headers = clientHeaders
                    val url = event.url
                    CookieManager.getInstance().setAcceptThirdPartyCookies(webView, true)
                    webView.loadUrl(url, headers)
                }
                is CloseEvent -> {
                    hideKeyboard()
                    NavHostFragment.findNavController(this@WebKycFragment).popBackStack()
                }
                is OpenSettingsEvent -> context?.openAppSettings()
                is OpenFileChooserEvent -> fileChooserLauncher.launch(event.intent)
                is TemporaryFileEvent -> storagePermissionLauncher.launch(event.temporaryFileUri)
                is CameraCaptureEvent -> cameraPermissionLauncher.launch(Manifest.permission.CAMERA)
                is ShowLoadingEvent -> webView.goBack()
                is ShowLoadErrorEvent -> showFileChooserError()
                is ShowMessageEvent -> {
                    // The keyboard is hidden before the error snackbar so it is not covered.
                    hideKeyboard()
                    showWebKycError(event.messageResourceId)
                }
                is ClearEvent -> dismissWebKycError()
                is ResetEvent -> hideKeyboard()
                is DialogRequestIds -> showFileOptionPrompt(event.requestId, event.positiveId, event.negativeId)
                is DialogRequestIdsWithCode -> showStoragePermissionError(event.requestId, event.positiveId, event.negativeId, event.code)
            }
        }
    }

    /**
     * Only the retry action of the KYC error snackbar restarts loading, and other snackbar ids or
     * actions are ignored.
     */
    override fun onSnackbarAction(id: String, actionId: String) {
        if (id == WEB_KYC_ERROR && actionId == WEB_KYC_RETRY) {
            ownViewModel.startLoading()
        }
    }

    override fun onSnackbarDismissed(id: String) = Unit

    /**
     * Only newState matters: loadingView follows its isVisible flag, and isResumed is passed along
     * with it.
     */
    private fun renderState(oldState: LoadingState?, newState: LoadingState) {
        with(binding) {
            animateVisibility(isResumed, loadingView, newState.isVisible)
        }
    }

    /**
     * The toolbar back button asks the view model to reload the KYC flow instead of leaving the
     * screen, unlike system back handled in onBackPressed.
     */
    private fun onBackClicked(it: View) {
        ownViewModel.reloadKyc()
    }

    companion object {
        /**
         * These ids tie the snackbar built in showWebKycError to the checks in dismissWebKycError
         * and onSnackbarAction, so all three must stay equal.
         */
        private const val WEB_KYC_ERROR = "web_kyc_error"
        private const val WEB_KYC_RETRY = "web_kyc_retry"
    }
}
