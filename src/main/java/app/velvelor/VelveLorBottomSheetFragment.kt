/*
 * Shows a page-viewing conversation extension inside a bottom sheet, driven by a view model that
 * exists only after the credentials in the fragment arguments have loaded a Messaging instance.
 * onCreate starts a coroutine that parses the credentials, loads messaging, injects dependencies
 * and creates the view model. onViewCreated waits for that job before wiring the view, so every
 * later step relies on that order. Page states from the view model become renderings with a load
 * status and theme colors, UI callbacks go back as actions, and a Dismiss event closes the sheet.
 * Any failure along the way logs and finishes the host activity.
 */
package app.velvelor

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import backpress.OnBackCallback
import chat.MessagingTheme
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import config.ColorScheme
import config.MessagingSettings
import defaultmessaging.DefaultMessaging
import dialogs.configureBottomSheet
import extensionui.VelveLorRendering
import extensionui.LoadStatus
import featureflags.FeatureFlagManager
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import logging.MessageLogger
import messaging.core.MessagingFeature
import messagingui.R
import sdk.AuthConfig
import sdk.LoadResult
import sdk.MessagingSdk
import setup.MessagingThemeFactory
import setup.loadMessaging
import zendesk.ui.android.conversation.conversationextension.ConversationExtensionView

internal class VelveLorBottomSheetFragment : BottomSheetDialogFragment() {

    companion object {

        /**
         * Builds the fragment with its inputs in the arguments Bundle, so they are still there
         * when the system recreates the fragment. loadCredentials and onCreate read them back
         * under the same keys.
         */
        fun newInstance(
            velveLorUrl: String,
            credentials: String,
        ): VelveLorBottomSheetFragment =
            VelveLorBottomSheetFragment().apply {
                arguments = Bundle().apply {
                    putString(
                        ARG_CONVERSATION_EXTENSION_URL,
                        velveLorUrl
                    )
                    putString(
                        ARG_CREDENTIALS,
                        credentials
                    )
                }
            }

        private const val ARG_CONVERSATION_EXTENSION_URL =
            "VelveLorBottomSheetFragment.ARG_CONVERSATION_EXTENSION_URL"
        private const val ARG_CREDENTIALS =
            "VelveLorBottomSheetFragment.ARG_CREDENTIALS"
    }


    /**
     * Set only by the injection in bindMessaging. When messaging is not a DefaultMessaging, this
     * and the other injected fields stay unset.
     */
    @Inject
    lateinit var velveLorViewModelFactory: GuideArticleViewerViewModelFactory

    /**
     * Assigned at the end of bindMessaging, after injection has succeeded. The isInitialized
     * checks in onCreate and onViewCreated use this to tell whether loading failed.
     */
    private lateinit var velveLorViewModel: VelveLorViewModel

    @Inject
    lateinit var userLightColors: ColorScheme

    @Inject
    lateinit var userDarkColors: ColorScheme

    @Inject
    lateinit var messagingSettings: MessagingSettings

    @Inject
    lateinit var featureFlagManager: FeatureFlagManager

    private lateinit var velveLorView: ConversationExtensionView
    /**
     * The job handles let onViewCreated cancel earlier collectors before it starts new ones, and
     * let onDestroy stop them.
     */
    private var stateJob: Job? = null
    private var eventsJob: Job? = null
    private var credentialsJob: Job? = null

    /**
     * Gives the first rendering an IDLE status and the default theme colors, before any page state
     * arrives. It attaches the same callbacks as renderState, so the view reacts to input from the
     * start.
     */
    private val renderingTransform: (VelveLorRendering) -> VelveLorRendering = {
        it.toBuilder()
            .state { it ->
                it.copy(
                    lifecycleState =
                    LoadStatus.IDLE,
                    primaryColor =
                    MessagingTheme.defaultTheme().primaryColor,
                    surfaceColor =
                    MessagingTheme.defaultTheme().surfaceColor,
                    onSurfaceColor =
                    MessagingTheme.defaultTheme().onSurfaceColor,
                    primaryIconColor =
                    MessagingTheme.defaultTheme().primaryColor,
                    secondaryIconColor =
                    MessagingTheme.defaultTheme().iconColor,
                    strokeColor =
                    MessagingTheme.defaultTheme().strokeColor,
                    messageTextColor =
                    MessagingTheme.defaultTheme().onSurfaceColor,
                    sdkVersion = "2.21.0",
                )
            }
            .onLinkClicked(onLinkClicked)
            .onReloadRequested(onReloadRequested)
            .onRetryRequested(onRetryRequested)
            .onErrorRetryRequested(onRetryRequested)
            .onDismissRequested(onDismissRequested)
            .onTextSubmitted(onTextSubmitted)
            .onLoginRequested(onLoginRequested)
            .onCloseRequested(onCloseRequested)
            .build()
    }

    private val onLinkClicked: (String?) -> Unit = {
        velveLorViewModel.dispatch(
            WebViewAction.UpdateTitleAction(it)
        )
    }
    private val onReloadRequested: () -> Unit = {
        velveLorViewModel.dispatch(WebViewAction.ClearCacheAction)
    }
    private val onRetryRequested: () -> Unit = {
        velveLorViewModel.dispatch(WebViewAction.GoBackAction)
    }
    private val onLoginRequested: () -> Unit = {
        velveLorViewModel.dispatch(WebViewAction.GoForwardAction)
    }
    private val onDismissRequested: () -> Unit = {
        velveLorViewModel.dispatch(WebViewAction.StopLoadingAction)
    }
    private val onTextSubmitted: (String) -> Unit = {
        velveLorViewModel.dispatch(
            WebViewAction.UpdateUrlAction(it)
        )
    }
    private val onCloseRequested: () -> Unit = {
        velveLorViewModel.dispatch(WebViewAction.ReloadAction)
    }

    /**
     * Runs until its job is cancelled. Dismiss is the only event handled, and it closes this
     * sheet.
     */
    private suspend fun collectEvents() {
        velveLorViewModel.events.collect { velveLorEvent ->
            when (velveLorEvent) {
                AsyncHandler.Dismiss -> dismiss()
            }
        }
    }

    /**
     * Reads the URL already held in the current state and asks the view model to load it. It then
     * renders each state as it arrives, for example LoadingState and then SuccessState, which
     * gives LOADING and then SUCCESS. IdleState leaves the current rendering unchanged.
     */
    private suspend fun loadVelveLor() {
        val url = velveLorViewModel.uiState.value.url
        velveLorViewModel.dispatch(WebViewAction.LoadAction(url))
        velveLorViewModel.uiState.collect { state ->
            when (state) {
                is PageState.ErrorState -> {
                    renderState(state, LoadStatus.FAILED)
                }

                is PageState.IdleState -> {
                    // do nothing
                }

                is PageState.LoadingState -> {
                    renderState(state, LoadStatus.LOADING)
                }

                is PageState.SuccessState -> {
                    renderState(state, LoadStatus.SUCCESS)
                }
            }
        }
    }

    /**
     * Registered on the dialog's dispatcher in onViewCreated, and enabled from construction by the
     * true argument.
     */
    private val backPressedHandler = object : OnBackCallback(true) {
        override fun handleOnBackPressed() {
            velveLorViewModel.dispatch(
                WebViewAction.ReloadAction
            )
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregisters the callback so the dispatcher no longer holds this fragment once it is
        // destroyed.
        backPressedHandler.remove()
        eventsJob?.cancel()
        stateJob?.cancel()
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start. When no dialog exists yet, the safe call skips it.
        dialog?.configureBottomSheet()
    }

    /**
     * Finishes the whole host activity, not only this sheet. If the fragment is detached and
     * activity is null, only the log line runs.
     */
    private fun finishWithError() {
        MessageLogger.d(
            "ConversationExtFrag",
            "Unable to show the Conversation Extension without a Messaging instance."
        )
        activity?.finish()
    }

    /**
     * Credential loading runs as a coroutine, and its job is kept so onViewCreated can join it
     * before touching the view model.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        credentialsJob = lifecycleScope
            .launch {
                loadCredentials()
                // Every failure path in loadCredentials and bindMessaging leaves the view model
                // unassigned, so this stops here after finishWithError has already run.
                if (!::velveLorViewModel.isInitialized) return@launch

                // The URL argument is only checked for null here. The URL that is actually loaded
                // later comes from the view model's state.
                if (arguments?.getString(ARG_CONVERSATION_EXTENSION_URL) != null) {
                    // Passes a theme built from the injected settings and colors. These fields are
                    // known to be set because the view model check above passed, and injection
                    // happens before the view model is assigned.
                    velveLorViewModel.dispatch(
                        WebViewAction.RefreshThemeAction(buildConversationConfig())
                    )
                } else {
                    finishWithError()
                }
            }
    }

    /**
     * Requires an attached context. The injected settings and both color schemes must already be
     * set, or the lateinit access throws.
     */
    private fun buildConversationConfig(): MessagingTheme {
        return MessagingThemeFactory.create(
            context = requireContext(),
            settings = messagingSettings,
            userLightColors = userLightColors,
            userDarkColors = userDarkColors,
        )
    }

    // Resolves the Messaging instance from the credentials passed in the arguments.
    private suspend fun loadCredentials() {

        // Taken before the arguments checks, so this throws if the fragment is not attached at
        // that point.
        val context = requireContext()
        arguments?.let {
            val credentialsString = it.getString(ARG_CREDENTIALS)

            // Each missing or unparsable input ends in finishWithError with no injection, which
            // leaves the view model unassigned.
            if (credentialsString == null) {
                finishWithError()
                return
            }
            val unencryptedCredential = AuthConfig.parse(credentialsString)
            if (unencryptedCredential == null) {
                finishWithError()
                return
            }

            val messagingResult = MessagingSdk.loadMessaging(context, unencryptedCredential)
            when (messagingResult) {
                is LoadResult.LoadFailure -> finishWithError()
                is LoadResult.LoadSuccess -> bindMessaging(messagingResult.value)
            }
        } ?: run {
            finishWithError()
        }
    }

    /**
     * Injection happens only for a DefaultMessaging. Any other MessagingFeature finishes with an
     * error before the view model is touched.
     */
    private fun bindMessaging(messaging: MessagingFeature) {
        if (messaging is DefaultMessaging) {
            messaging.messagingComponent().velveLorComponent()
                .create(fragment = this, bundle = arguments)
                .inject(this)
        } else {
            finishWithError()
            return
        }

        // Through ViewModelProvider, the same owner gets back its existing VelveLorViewModel
        // instead of a new one while its store is kept.
        velveLorViewModel = ViewModelProvider(
            owner =
            this,
            factory =
            velveLorViewModelFactory
        ).get(VelveLorViewModel::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = inflater.inflate(
        R.layout.fragment_conversation_extension, container,
        false
    )

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        lifecycleScope
            .launch {
                // Suspends until credential loading is done, so the view model and injected fields
                // are ready, or known to be missing, before the view is wired.
                credentialsJob?.join()
                if (!::velveLorViewModel.isInitialized) return@launch
                velveLorView = view.findViewById(
                    R.id.conversation_extension
                )

                // Receives renderingTransform, which carries the IDLE default-theme state and the
                // callbacks.
                velveLorView.a(renderingTransform)
                // Cancelling before relaunching keeps one state collector and one event collector
                // even if the view is created again.
                stateJob?.cancel()
                stateJob = launch { loadVelveLor() }
                eventsJob?.cancel()
                eventsJob = launch { collectEvents() }
                (requireDialog() as BottomSheetDialog).onBackPressedDispatcher.addCallback(backPressedHandler)
            }
    }

    /**
     * Rebuilds the rendering from the page state: its theme colors, title and URL, with the given
     * status. The navigation arrow shows only when the feature flag is on and the back stack has
     * entries. With the flag on and an empty back stack, for example, it stays hidden. The
     * callbacks are set again, matching renderingTransform.
     */
    private fun renderState(state: PageState, lifecycleState: LoadStatus) {
        velveLorView.a { rendering ->
            rendering.toBuilder()
                .state { it ->
                    it.copy(
                        lifecycleState = lifecycleState,
                        primaryColor = state.theme.primaryColor,
                        surfaceColor = state.theme.surfaceColor,
                        onSurfaceColor = state.theme.onSurfaceColor,
                        primaryIconColor = state.theme.primaryColor,
                        secondaryIconColor = state.theme.iconColor,
                        strokeColor = state.theme.strokeColor,
                        messageTextColor = state.theme.onSurfaceColor,
                        page = state.title,
                        pageUrl = state.url,
                        sdkVersion = "2.21.0",
                        showNavigationArrow = featureFlagManager.isBackNavigationEnabled() && state.backStack.isNotEmpty(),
                    )
                }
                .onLinkClicked(onLinkClicked)
                .onReloadRequested(onReloadRequested)
                .onRetryRequested(onRetryRequested)
                .onErrorRetryRequested(onRetryRequested)
                .onDismissRequested(onDismissRequested)
                .onTextSubmitted(onTextSubmitted)
                .onLoginRequested(onLoginRequested)
                .onCloseRequested(onCloseRequested)
                .build()
        }
    }
}
