/*
 * Drives a web-based KYC screen by asking the KYC repository for a provider URL and deciding, for
 * each WebView navigation, whether it is a deep link, a close signal, or a provider page that
 * needs session cookies set before it opens. Results reach the view through stateLiveData, which
 * holds loading visibility, and eventLiveData, which carries one-shot events. WebView callbacks
 * come in through onUrlLoading, onPageStarted, onSslError, onWebPermissionRequest and
 * showFileChooser, and the view reports back through onPermissionResult, onCameraCaptureResult,
 * onFileChooserResult and dialog clicks. The upload flow keeps filePathCallback, fileChooserIntent
 * and temporaryImageUri across these calls, and a pending web camera request takes priority over
 * the upload capture when a permission result arrives. saveState and restoreState keep only the
 * KYC URL and the page-started flag, and the flow restarts when either is missing.
 */
package app.args

import alert.ActionIds
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.webkit.CookieManager
import android.webkit.PermissionRequest
import android.webkit.SslErrorHandler
import android.webkit.ValueCallback
import androidx.lifecycle.viewModelScope
import app.coroutines.isDebug
import app.coroutines.CoroutineDispatchers
import app.coroutines.ResultHandler
import deeplink.DeepLinkManager
import deeplink.DeepLinkMatcher
import app.logging.TelemetryBootstrap
import app.mvi2.BaseViewModel
import app.payment2.KycRepository
import app.resources3.ResourceIds2
import util.toUriOrNull
import com.garvetor.dmarketmobile.model.KycType
import kotlin.properties.Delegates
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * webUrl is used only to derive webUri, whose host identifies the root URL that closes the screen.
 */
internal class WebKycViewModel(
    private val kycType: KycType,
    private val webKycInteractor: KycRepository,
    private val dispatchers: CoroutineDispatchers,
    private val deepLinkValidator: DeepLinkMatcher,
    private val deepLinkManager: DeepLinkManager,
    webUrl: String
) : BaseViewModel<LoadingState, NavArgsBase>(), ActionIds {

    /**
     * Setting kycUrl re-derives kycUri only when the value changes, and assigning null clears it.
     * kycUri's host is what loadUrlWithCookies treats as the provider host.
     */
    private var kycUrl by Delegates.observable<String?>(null) { _, oldUrl, newUrl ->
        if (oldUrl != newUrl) {
            kycUri = newUrl?.let { Uri.parse(it) }
        }
    }
    private var kycUri: Uri? = null
    /**
     * Set once the repository creates a capture file, then consumed and cleared by
     * onCameraCaptureResult.
     */
    private var temporaryImageUri: Uri? = null
    /**
     * Held from showFileChooser until the storage button is pressed. It is cleared on the camera
     * choice or on errors, so a later storage click then does nothing.
     */
    private var fileChooserIntent: Intent? = null
    /**
     * The WebView's upload callback. Each path that finishes an upload passes it results or null
     * and then drops it.
     */
    private var filePathCallback: ValueCallback<Array<Uri>>? = null
    /**
     * A web camera request waiting for the runtime permission result; onPermissionResult answers
     * it before considering the upload capture.
     */
    private var pendingPermissionRequest: PermissionRequest? = null
    /**
     * Saved with state. If it is false on restore, the flow restarts.
     */
    private var wasPageLoadingStarted = false
    /**
     * Set by showLoadError and cleared when the flow restarts; onResume retries while it is true.
     */
    private var showError = false
    /**
     * Job of the running cookie fetch, reset to null when that fetch completes.
     */
    private var cookieJob: Job? = null

    private val webUri: Uri = Uri.parse(webUrl)

    /**
     * The view model starts with progress hidden, and loading begins only through startLoading or
     * restoreState.
     */
    init {
        stateLiveData.value = hiddenState
    }

    /**
     * Grants every resource the page asked for, or denies the whole request.
     */
    private fun PermissionRequest.grantOrDeny(isGranted: Boolean) {
        if (isGranted) grant(resources) else deny()
    }

    /**
     * Abandons the pending upload, giving the callback null, before showing a dialog with settings
     * and close buttons; errorCode is passed through as the dialog's code.
     */
    private fun showStoragePermissionError(errorCode: Int) {
        fileChooserIntent = null
        filePathCallback?.onReceiveValue(null)
        filePathCallback = null
        eventLiveData.value = DialogRequestIdsWithCode(
            requestId = DIALOG_REQUEST_STORAGE_PERMISSION_ERROR,
            positiveId = BUTTON_ID_GO_TO_SETTINGS,
            negativeId = BUTTON_ID_CLOSE,
            code = errorCode
        )
    }

    /**
     * True for a URL on webUri's host whose path is empty or just "/". With webUri host h, h/
     * matches but h/kyc does not, and any other host never matches. The host comparison is
     * case-sensitive, unlike isProviderHost.
     */
    private fun Uri.isRootUrl() = (path.isNullOrEmpty() || path == "/") && host == webUri.host

    /**
     * Clears the error flag, shows progress, emits ResetEvent and then ClearEvent, and requests a
     * KYC URL from the repository. Success goes to onKycUrlReceived, failure to handleKycUrlError,
     * and progress is hidden on completion.
     */
    private fun startKycFlow() {
        showError = false
        stateLiveData.value = visibleState
        eventLiveData.value = ResetEvent
        eventLiveData.value = ClearEvent
        webKycInteractor.submitKyc(
            viewModelScope,
            kycType,
            ResultHandler(
                onSuccess = { onKycUrlReceived(it as String) },
                onError = { handleKycUrlError(it) },
                onCompletion = { hideProgressFromCallback() }
            )
        )
    }

    /**
     * Records the failure and shows the load error, which sets showError so that onResume retries.
     */
    private fun handleKycUrlError(throwable: Throwable) {
        TelemetryBootstrap.instance.logger.recordException(throwable)
        showLoadError()
    }

    private fun hideProgressFromCallback() {
        stateLiveData.value = hiddenState
    }

    /**
     * A parsable URL with a host always passes the provider check, because kycUri is derived from
     * this same URL, so its cookies are fetched before it opens. A parsable URL without a host is
     * opened at once through OpenUrlEvent, and an unparsable one is stored but not opened.
     */
    private fun onKycUrlReceived(url: String) {
        TelemetryBootstrap.instance.logger.debug("kycUrl = $url")
        val parsedKycUri = url.toUriOrNull()
        // Must run before loadUrlWithCookies, which reads kycUri's host.
        kycUrl = url
        if (parsedKycUri != null && !loadUrlWithCookies(parsedKycUri)) {
            eventLiveData.value = OpenUrlEvent(url)
        }
    }

    /**
     * Configures WebView navigation with user session cookies if the target URL is owned by the
     * current KYC provider. Returns `true` when cookie loading was scheduled and the actual URL
     * will be opened asynchronously by a later [OpenUrlEvent]; returns `false` when the URL must
     * be loaded directly.
     */
    private fun loadUrlWithCookies(uri: Uri): Boolean {
        val urlHost = uri.host
        val kycProviderUrlHost = kycUri?.host
        // Cookies are set only when both hosts are known and the target is the provider host or
        // one of its subdomains.
        if (urlHost != null && kycProviderUrlHost != null && isProviderHost(urlHost, kycProviderUrlHost)) {
            // The result is treated as a map of cookie names to values. A non-map result becomes
            // an empty map, so the URL still opens with no cookies set.
            cookieJob = webKycInteractor.loadKycStatus(
                viewModelScope,
                ResultHandler(
                    onSuccess = { result ->
                        @Suppress("UNCHECKED_CAST")
                        val cookies = result as? Map<String, String> ?: emptyMap()
                        viewModelScope.launch {
                            // Cookies are written on the storage dispatcher, and the URL is
                            // emitted only after withContext returns, so OpenUrlEvent follows
                            // every setCookie call.
                            withContext(dispatchers.storage) {
                                TelemetryBootstrap.instance.logger.debug("User cookies has been retrieved: cookie keys = %s", cookies.keys)
                                val cookieUrl = uri.scheme?.let { "$it://" }.orEmpty() + urlHost

                                // fold threads the same CookieManager through every entry, setting
                                // one "name=value" cookie per map entry.
                                cookies.entries.fold(CookieManager.getInstance()) { manager, cookie ->
                                    manager.setCookie(cookieUrl, "${cookie.key}=${cookie.value}")
                                    manager
                                }
                            }
                            eventLiveData.value = OpenUrlEvent(uri.toString())
                        }
                    },
                    onError = { throwable ->
                        TelemetryBootstrap.instance.logger.error(throwable, "Cannot get user cookies")
                        showLoadError()
                    },
                    onCompletion = {
                        cookieJob = null
                    }
                )
            )
            return true
        }
        return false
    }

    /**
     * Matches case-insensitively either the provider host itself or any subdomain of it. With
     * provider p, "a.p" matches, but "ap" does not, because the suffix includes the leading dot.
     */
    private fun isProviderHost(host: String, providerHost: String): Boolean {
        return host.equals(providerHost, ignoreCase = true) ||
            host.endsWith(".$providerHost", ignoreCase = true)
    }

    /**
     * Sets showError so that the next onResume restarts the flow, then shows the load-error
     * message.
     */
    private fun showLoadError() {
        showError = true
        eventLiveData.value = ShowMessageEvent(ResourceIds2.webKycLoadError)
    }

    /**
     * Reached when no web permission request is pending, so the result applies to the upload
     * capture. If granted, progress shows while the repository produces a capture file Uri. If
     * denied, the upload is abandoned through the permission error dialog.
     */
    private fun handleCameraPermission(isGranted: Boolean) {
        if (isGranted) {
            stateLiveData.value = visibleState
            webKycInteractor.loadKycDocuments(
                viewModelScope,
                ResultHandler(
                    onSuccess = { fileUri ->
                        onTemporaryFileCreated(fileUri as Uri)
                    },
                    onError = { throwable ->
                        onTemporaryFileError(throwable)
                    },
                    onCompletion = {
                        hideProgressForFile()
                    }
                )
            )
        } else {
            showStoragePermissionError(ResourceIds2.webKycPermissionError)
        }
    }

    /**
     * Keeps the Uri so that onCameraCaptureResult can hand it to the WebView, then asks the view
     * to capture into it.
     */
    private fun onTemporaryFileCreated(uri: Uri) {
        TelemetryBootstrap.instance.logger.debug("Temporary image file URI: $uri")
        temporaryImageUri = uri
        eventLiveData.value = TemporaryFileEvent(uri)
    }

    /**
     * Abandons the upload: the callback gets null and the chooser intent is dropped before the
     * error event.
     */
    private fun onTemporaryFileError(throwable: Throwable) {
        TelemetryBootstrap.instance.logger.error(
            throwable,
            "Error occurred while getting temporary image file for image capture"
        )
        fileChooserIntent = null
        filePathCallback?.onReceiveValue(null)
        filePathCallback = null
        eventLiveData.value = ShowLoadErrorEvent
    }

    private fun hideProgressForFile() {
        stateLiveData.value = hiddenState
    }

    /**
     * Routes clicks from the two dialogs this class raises, and clicks with any other request ID
     * are ignored. The camera button drops the stored intent but keeps filePathCallback for the
     * capture result. The storage button opens the stored intent once and clears it.
     */
    override fun onDialogButtonClicked(requestId: String, buttonId: String, bundle: Bundle?) {
        if (requestId == DIALOG_REQUEST_FILE_OPTION_PROMPT) {
            when (buttonId) {
                BUTTON_ID_CAMERA -> {
                    fileChooserIntent = null
                    eventLiveData.value = CameraCaptureEvent
                }
                BUTTON_ID_STORAGE -> {
                    fileChooserIntent?.let {
                        eventLiveData.value = OpenFileChooserEvent(it)
                        fileChooserIntent = null
                    }
                }
                else -> TelemetryBootstrap.instance.logger.warn("Unknown button ID received for alert request ID $DIALOG_REQUEST_FILE_OPTION_PROMPT: $buttonId")
            }
        } else if (requestId == DIALOG_REQUEST_STORAGE_PERMISSION_ERROR) {
            when (buttonId) {
                BUTTON_ID_GO_TO_SETTINGS -> {
                    eventLiveData.value = OpenSettingsEvent
                }
                BUTTON_ID_CLOSE -> {
                    TelemetryBootstrap.instance.logger.debug("Storage permission error dialog was closed")
                }
                else -> TelemetryBootstrap.instance.logger.warn("Unknown button ID received for alert request ID $DIALOG_REQUEST_STORAGE_PERMISSION_ERROR: $buttonId")
            }
        }
    }

    /**
     * Only emits CloseEvent and does not restart the flow itself.
     */
    fun reloadKyc() {
        eventLiveData.value = CloseEvent
    }

    /**
     * Takes and clears the pending web request first, so each result answers at most one request.
     * With nothing pending, the result is treated as the upload camera permission.
     */
    fun onPermissionResult(isGranted: Boolean) {
        TelemetryBootstrap.instance.logger.debug("isGranted = $isGranted")
        val permissionRequest = pendingPermissionRequest
        pendingPermissionRequest = null
        if (permissionRequest != null) {
            permissionRequest.grantOrDeny(isGranted)
        } else {
            handleCameraPermission(isGranted)
        }
    }

    fun onPageStarted(url: String?) {
        TelemetryBootstrap.instance.logger.debug("url = $url")
        // Keeps a restore from restarting the flow.
        wasPageLoadingStarted = true
    }

    fun onPageLoadFailed() {
        showLoadError()
    }

    /**
     * In debug builds SSL errors are ignored and loading proceeds. Otherwise the load error is
     * shown and the handler is neither told to proceed nor to cancel.
     */
    fun onSslError(errorHandler: SslErrorHandler?) {
        if (isDebug) {
            errorHandler?.proceed()
        } else {
            showLoadError()
        }
    }

    fun startLoading() {
        startKycFlow()
    }

    /**
     * Handles a WebView navigation target. Returns:
     * - `true` when the URL was handled here as a close event or deep link
     * - `true` when cookie loading was scheduled and the actual URL will be opened asynchronously
     * - `false` when the caller should load the URL itself
     */
    fun onUrlLoading(url: String?): Boolean {
        TelemetryBootstrap.instance.logger.debug("url = $url")
        // A null or unparsable URL returns false, leaving the WebView to load it.
        val uri = url?.toUriOrNull() ?: return false
        return when {
            // Deep links are checked before the root-URL close signal, and only the remaining URLs
            // go on to the provider cookie check.
            deepLinkValidator.matches(uri) -> {
                deepLinkManager.handle(uri)
                true
            }
            uri.isRootUrl() -> {
                eventLiveData.value = CloseEvent
                true
            }
            else -> loadUrlWithCookies(uri)
        }
    }

    fun showFileChooser(filePathCallback: ValueCallback<Array<Uri>>, fileChooserIntent: Intent) {
        TelemetryBootstrap.instance.logger.debug("fileChooserIntent = $fileChooserIntent")
        this.fileChooserIntent = fileChooserIntent
        // Any earlier callback is answered with null before being replaced, so only one upload is
        // pending at a time.
        this.filePathCallback?.onReceiveValue(null)
        this.filePathCallback = filePathCallback

        eventLiveData.value = DialogRequestIds(
            requestId = DIALOG_REQUEST_FILE_OPTION_PROMPT,
            positiveId = BUTTON_ID_CAMERA,
            negativeId = BUTTON_ID_STORAGE,
        )
    }

    /**
     * Hiding the loader closes the screen only when no state is set or the state shows progress
     * hidden. While startKycFlow or a capture file load is showing progress, hiding does nothing.
     */
    fun onLoadingVisibilityChanged(isVisible: Boolean) {
        if (isVisible) {
            eventLiveData.value = ShowLoadingEvent
        } else {
            val state = stateLiveData.value
            if (state == null || !state.isVisible) {
                eventLiveData.value = CloseEvent
            }
        }
    }

    /**
     * A successful capture with both a stored Uri and a callback delivers a one-element array. A
     * success missing either value delivers null to any callback and shows the error, and a
     * cancelled capture delivers null. In every case both fields are cleared afterwards.
     */
    fun onCameraCaptureResult(isSuccess: Boolean) {
        val callback = filePathCallback
        val imageUri = temporaryImageUri

        if (isSuccess) {
            if (imageUri != null && callback != null) {
                callback.onReceiveValue(arrayOf(imageUri))
            } else {
                callback?.onReceiveValue(null)
                eventLiveData.value = ShowLoadErrorEvent
            }
        } else {
            callback?.onReceiveValue(null)
        }

        temporaryImageUri = null
        filePathCallback = null
    }

    /**
     * Passes the picked Uris, which may be null, to the waiting callback and clears it. A result
     * that arrives with no callback waiting shows the load error instead.
     */
    fun onFileChooserResult(results: Array<Uri>?) {
        val callback = filePathCallback
        if (callback != null) {
            callback.onReceiveValue(results)
            filePathCallback = null
        } else {
            eventLiveData.value = ShowLoadErrorEvent
        }
    }

    fun onWebPermissionRequest(request: PermissionRequest) {
        // Only requests that include video capture are held for the camera permission; any other
        // request is denied at once.
        if (request.resources.contains(PermissionRequest.RESOURCE_VIDEO_CAPTURE)) {
            pendingPermissionRequest = request
            eventLiveData.value = CameraCaptureEvent
        } else {
            request.deny()
        }
    }

    /**
     * Retries the whole flow once the screen resumes after a load error.
     */
    override fun onResume() {
        if (showError) {
            startKycFlow()
        }
    }

    /**
     * Resets the repository's KYC state when this view model is cleared.
     */
    override fun onCleared() {
        webKycInteractor.resetKyc()
        super.onCleared()
    }

    /**
     * Only the URL and the page-started flag are saved; upload state, the pending permission and
     * the error flag are lost.
     */
    override fun saveState(): Parcelable {
        return State(kycUrl = kycUrl, wasPageLoadingStarted = wasPageLoadingStarted)
    }

    /**
     * Assigning kycUrl also rebuilds kycUri. The flow restarts unless a non-blank URL is present
     * and a page had started loading, so a URL restored with the flag false still restarts. A null
     * or foreign state keeps the current values.
     */
    override fun restoreState(state: Parcelable?) {
        if (state is State) {
            kycUrl = state.kycUrl
            wasPageLoadingStarted = state.wasPageLoadingStarted
        }
        TelemetryBootstrap.instance.logger.debug("url = $kycUrl, wasPageLoadingStarted = $wasPageLoadingStarted")
        val kycUrl = this.kycUrl
        if (kycUrl.isNullOrBlank() || !wasPageLoadingStarted) {
            startKycFlow()
        }
    }

    /**
     * writeToParcel and createFromParcel must keep the same order: the URL string first, then the
     * flag as an int. The flag is written as 1 or 0, and any nonzero value reads back as true.
     */
    private data class State(
        val kycUrl: String?,
        val wasPageLoadingStarted: Boolean
    ) : Parcelable {

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(kycUrl)
            dest.writeInt(if (wasPageLoadingStarted) 1 else 0)
        }

        companion object {

            @JvmField
            val CREATOR = object : Parcelable.Creator<State> {

                override fun createFromParcel(parcel: Parcel): State {
                    val url = parcel.readString()
                    val isLoaded = parcel.readInt() != 0
                    return State(
                        url,
                        isLoaded
                    )
                }

                override fun newArray(size: Int): Array<State?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    companion object {
        /**
         * Dialog request and button IDs, which onDialogButtonClicked compares against these exact
         * strings.
         */
        private const val DIALOG_REQUEST_FILE_OPTION_PROMPT = "FILE_OPTION_PROMPT"
        private const val DIALOG_REQUEST_STORAGE_PERMISSION_ERROR = "PERMISSION_ERROR"
        private const val BUTTON_ID_CAMERA = "CAMERA"
        private const val BUTTON_ID_STORAGE = "STORAGE"
        private const val BUTTON_ID_GO_TO_SETTINGS = "GO_TO_SETTINGS"
        private const val BUTTON_ID_CLOSE = "CLOSE"

        /**
         * Two shared LoadingState instances created on first use, so every state update reuses one
         * of them.
         */
        private val hiddenStateLazy = lazy { LoadingState(isVisible = false) }
        private val visibleStateLazy = lazy { LoadingState(isVisible = true) }
        private val hiddenState: LoadingState
            get() = hiddenStateLazy.value
        private val visibleState: LoadingState
            get() = visibleStateLazy.value
    }
}
