/*
 * Shows an article in a bottom sheet whose content is driven by a view model. When attached, the
 * fragment reads its credentials argument, initializes messaging, injects its dependencies and
 * builds the view model. Any failure in those steps logs a message and finishes the host activity.
 * Once the view model exists, it dispatches Init and LoadUrl for the article argument. While
 * started, it collects events, which become loading, success or failure renderings of the viewer,
 * and effects, which open links, share or close; viewer callbacks and back presses flow back as
 * actions.
 */
package app.guide

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.actionbutton.factory.ActionButtonFactory
import articles.ArticleRendering
import articles.ArticleState
import chat.MessagingTheme
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import extensions.disableDragging
import javax.inject.Inject
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import links.ActionIds
import logging.MessageLogger
import messaging.core.MessagingFeature
import messagingui.R
import backpress.OnBackCallback
import runtime.DefaultMessaging
import sdk.AuthConfig
import sdk.ConversationKitResult
import sdk.LoadResult
import settings.ColorScheme
import settings.MessagingSettings
import setup.createMessagingTheme
import setup.initialize
import zendesk.ui.android.conversation.articleviewer.ArticleViewer
import zendesk.ui.android.conversation.articleviewer.articlecontent.b_2

/**
 * Must be built through newInstance so both string arguments exist; without them the host activity
 * is finished.
 */
internal class GuideArticleViewerBottomSheetFragment : BottomSheetDialogFragment() {

    /**
     * Filled by the inject call in initViewModel, so it must not be read before messaging has been
     * resolved.
     */
    @Inject
    lateinit var guideArticleViewerViewModelFactory: GuideArticleViewerViewModelFactory
    /**
     * Assigned only when messaging resolves to DefaultMessaging; onAttach checks isInitialized to
     * learn whether resolution failed.
     */
    private lateinit var guideArticleViewerViewModel: GuideArticleViewerViewModel
    private lateinit var articleViewer: ArticleViewer

    /**
     * Both colour schemes share one type, so they reach createMessagingTheme by position only:
     * light first, then dark.
     */
    @Inject
    lateinit var userLightColors: ColorScheme

    @Inject
    lateinit var userDarkColors: ColorScheme

    @Inject
    lateinit var messagingSettings: MessagingSettings

    @Inject
    lateinit var messagingHelper: ActionButtonFactory

    /**
     * Passed along with the article HTML into the content built in showSuccess.
     */
    @Inject
    lateinit var baseUrl: String

    /**
     * Enabled from creation, so it takes every back press on the dialog and hands the decision to
     * the view model as a Back action; it is removed in onDestroy.
     */
    private val backPressedCallback = object : OnBackCallback(true) {
        override fun handleOnBackPressed() {
            guideArticleViewerViewModel.dispatch(GuideArticleViewerAction.Back)
        }
    }

    /**
     * Given to the viewer only in the failed rendering, so retry is offered only after an error.
     */
    private val retryAction = { guideArticleViewerViewModel.dispatch(GuideArticleViewerAction.Retry) }

    /**
     * Wired only into the success rendering, where article content and its links exist.
     */
    private val articleLinkHandler: (ActionIds) -> Unit = { articleLink ->
        guideArticleViewerViewModel.dispatch(GuideArticleViewerAction.LinkClick(articleLink))
    }

    /**
     * Header actions other than the three matched values are ignored.
     */
    private val headerActionHandler: (zendesk.ui.android.conversation.articleviewer.articleheader.b_2.a_2) -> Unit =
        { headerAction: zendesk.ui.android.conversation.articleviewer.articleheader.b_2.a_2 ->
            when (headerAction) {
                zendesk.ui.android.conversation.articleviewer.articleheader.b_2.a_2.CLOSE -> S()
                zendesk.ui.android.conversation.articleviewer.articleheader.b_2.a_2.BACK -> guideArticleViewerViewModel.dispatch(GuideArticleViewerAction.Back)
                zendesk.ui.android.conversation.articleviewer.articleheader.b_2.a_2.SHARE -> guideArticleViewerViewModel.dispatch(GuideArticleViewerAction.Share)
                else -> Unit
            }
        }

    /**
     * Always reports true, even for a null URL, which is simply not dispatched.
     */
    private val urlHandler: (String?) -> Boolean = { url: String? ->
        url?.let {
            guideArticleViewerViewModel.dispatch(GuideArticleViewerAction.LoadUrl(it))
        }
        true
    }

    /**
     * Starting rendering before any view model event: idle status, default theme colours, close
     * shown and back hidden, with header and URL callbacks but neither retry nor article-link
     * callbacks.
     */
    private val renderingMapper: (ArticleRendering) -> ArticleRendering = { articleViewerRendering ->
        articleViewerRendering
            .toBuilder()
            .updateState {
                it.copy(
                    status = b_2.b_3.IDLE,
                    textColor = MessagingTheme.DEFAULT.onBackgroundColor,
                    backgroundColor = MessagingTheme.DEFAULT.backgroundColor,
                    iconColor = MessagingTheme.DEFAULT.primaryColor,
                    titleColor = MessagingTheme.DEFAULT.onBackgroundColor,
                    buttonColor = MessagingTheme.DEFAULT.actionColor,
                    buttonTextColor = MessagingTheme.DEFAULT.onActionColor,
                    showBackButton = false,
                    showCloseButton = true,
                    loadingColor = MessagingTheme.DEFAULT.onBackgroundColor,
                    errorColor = MessagingTheme.DEFAULT.primaryColor,
                    isFullScreen = false,
                )
            }
            .onHeaderActionClicked(headerActionHandler)
            .onUrlClicked(urlHandler)
            .build()
    }

    /**
     * Registers the back callback with the dialog's dispatcher, then looks up the viewer in the
     * inflated layout and applies the starting rendering.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (b0() as BottomSheetDialog).onBackPressedDispatcher.addCallback(backPressedCallback)

        articleViewer = view.findViewById(R.id.zma_article_viewer)
        articleViewer.a(renderingMapper)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment system adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_article_viewer, container, false)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Launched from onAttach so messaging setup starts before the view exists; the viewer is
        // only touched by events collected while started, which comes after onViewCreated.
        lifecycleScope.launch {
            lifecycle.repeatOnLifecycle(Lifecycle.State.CREATED) {
                resolveMessaging()
                // Messaging could not be resolved and finishWithError() already ran
                if (!::guideArticleViewerViewModel.isInitialized) return@repeatOnLifecycle

                // A missing article URL finishes the host activity even though messaging resolved.
                arguments?.getString(ARG_ARTICLE_URL)?.let { url ->
                    guideArticleViewerViewModel.dispatch(
                        GuideArticleViewerAction.Init(createUiConfig())
                    )
                    guideArticleViewerViewModel.dispatch(GuideArticleViewerAction.LoadUrl(url))
                    // Collection pauses when the fragment stops and restarts on each start; events
                    // and effects run as two coroutines so neither blocks the other.
                    lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                        launch { collectEvents() }
                        launch { collectEffects(context) }
                    }
                } ?: run {
                    finishWithError()
                }
            }
        }
    }

    override fun onStart() {
        super.onStart()
        V()?.disableDragging()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Detaches the back callback so the dispatcher no longer holds this fragment.
        backPressedCallback.remove()
    }

    private fun createUiConfig() = createMessagingTheme(
        requireContext(),
        messagingSettings,
        userLightColors,
        userDarkColors
    )

    /**
     * Only a DefaultMessaging supplies the component. Injection must come first because the
     * factory passed to ViewModelProvider is one of the injected fields. Any other messaging type
     * finishes the host activity and leaves the view model unset.
     */
    private fun initViewModel(messaging: MessagingFeature) {
        (messaging as? DefaultMessaging)?.let {
            it.messagingComponent().guideArticleViewerComponent().create(this, arguments).inject(this)

            // A provider keyed on this fragment returns the stored instance if one already exists,
            // so the view model survives configuration changes.
            guideArticleViewerViewModel = ViewModelProvider(
                this,
                guideArticleViewerViewModelFactory
            ).get(GuideArticleViewerViewModel::class.java)
        } ?: run {
            finishWithError()
            return
        }
    }

    /**
     * Stops at the first failure. Missing arguments, a missing credentials string, an unparseable
     * credentials string or a load failure each call finishWithError and return without a view
     * model.
     */
    private suspend fun resolveMessaging() {
        val context = requireContext()
        val args = arguments ?: run {
            finishWithError()
            return
        }
        val contextUrl = args.getString(ARG_CREDENTIALS) ?: run {
            finishWithError()
            return
        }
        val authConfig = AuthConfig.parse(contextUrl) ?: run {
            finishWithError()
            return
        }

        // Suspends until initialization completes; success hands the messaging instance to
        // initViewModel.
        when (val result = ConversationKitResult.initialize(context, authConfig)) {
            is LoadResult.LoadSuccess -> initViewModel(result.value)
            is LoadResult.LoadFailure -> finishWithError()
        }
    }

    /**
     * If no activity is attached, only the log line happens.
     */
    private fun finishWithError() {
        MessageLogger.d("GuideArticleFrag", "Unable to show the article viewer screen without a Messaging instance.")
        activity?.finish()
    }

    /**
     * Failure rendering in the state's theme with a retry callback. Back appears only when history
     * is non-empty: a history of one entry shows it, while an empty one hides it.
     */
    private fun showFailed(state: MessagingState.Error) {
        articleViewer.a { articleViewerRendering: ArticleRendering ->
            articleViewerRendering.toBuilder()
                .updateState {
                    it.copy(
                        status = b_2.b_3.FAILED,
                        textColor = state.messagingTheme.onBackgroundColor,
                        backgroundColor = state.messagingTheme.backgroundColor,
                        iconColor = state.messagingTheme.primaryColor,
                        titleColor = state.messagingTheme.onBackgroundColor,
                        buttonColor = state.messagingTheme.actionColor,
                        buttonTextColor = state.messagingTheme.onActionColor,
                        showBackButton = state.history.isNotEmpty(),
                        showCloseButton = true,
                        loadingColor = state.messagingTheme.onBackgroundColor,
                        errorColor = state.messagingTheme.primaryColor,
                        isFullScreen = false,
                    )
                }
                .onHeaderActionClicked(headerActionHandler)
                .onUrlClicked(urlHandler)
                .onRetryClicked(retryAction)
                .build()
        }
    }

    /**
     * Only this rendering carries article content, attachments and the article-link callback. The
     * content combines the parsed URL, title, HTML body and injected base URL.
     */
    private fun showSuccess(state: MessagingState.SuccessGuideArticle) {
        articleViewer.a { articleViewerRendering: ArticleRendering ->
            articleViewerRendering
                .toBuilder()
                .updateState { articleViewerRenderingConfig: ArticleState ->
                    articleViewerRenderingConfig.copy(
                        articleContent = b_2.a_2(
                            Uri.parse(state.url),
                            state.title,
                            state.htmlBody,
                            baseUrl
                        ),
                        status = b_2.b_3.SUCCESS,
                        textColor = state.messagingTheme.onBackgroundColor,
                        backgroundColor = state.messagingTheme.backgroundColor,
                        iconColor = state.messagingTheme.primaryColor,
                        titleColor = state.messagingTheme.onBackgroundColor,
                        buttonColor = state.messagingTheme.actionColor,
                        buttonTextColor = state.messagingTheme.onActionColor,
                        showBackButton = state.history.isNotEmpty(),
                        showCloseButton = true,
                        attachments = state.attachments,
                        loadingColor = state.messagingTheme.onBackgroundColor,
                        errorColor = state.messagingTheme.primaryColor,
                        isFullScreen = false,
                    )
                }
                .onHeaderActionClicked(headerActionHandler)
                .onUrlClicked(urlHandler)
                .onArticleLinkClicked(articleLinkHandler)
                .build()
        }
    }
    /**
     * Each effect goes to an EffectCollector bound to the context received in onAttach.
     */
    private suspend fun collectEffects(context: Context) {
        guideArticleViewerViewModel.effects.collect(EffectCollector(context))
    }

    private suspend fun collectEvents() {
        // Any other state, Idle included, leaves the viewer unchanged, since the else branch only
        // evaluates a type check.
        guideArticleViewerViewModel.events.collect { event ->
            when (event) {
                is MessagingState.SuccessGuideArticle -> showSuccess(event)
                is MessagingState.Error -> showFailed(event)
                is MessagingState.Loading -> showLoading(event)
                else -> event is MessagingState.Idle
            }
        }
    }

    /**
     * Matches the failed rendering but with loading status and no retry callback, so the header
     * stays usable while a page loads.
     */
    private fun showLoading(state: MessagingState.Loading) {
        articleViewer.a { articleViewerRendering: ArticleRendering ->
            articleViewerRendering
                .toBuilder()
                .updateState {
                    it.copy(
                        status = b_2.b_3.LOADING,
                        textColor = state.messagingTheme.onBackgroundColor,
                        backgroundColor = state.messagingTheme.backgroundColor,
                        iconColor = state.messagingTheme.primaryColor,
                        titleColor = state.messagingTheme.onBackgroundColor,
                        buttonColor = state.messagingTheme.actionColor,
                        buttonTextColor = state.messagingTheme.onActionColor,
                        showBackButton = state.history.isNotEmpty(),
                        showCloseButton = true,
                        loadingColor = state.messagingTheme.onBackgroundColor,
                        errorColor = state.messagingTheme.primaryColor,
                        isFullScreen = false,
                    )
                }
                .onHeaderActionClicked(headerActionHandler)
                .onUrlClicked(urlHandler)
                .build()
        }
    }

    /**
     * Turns one-off effects into Android actions: opening a URL externally, sharing text or
     * closing.
     */
    private inner class EffectCollector(private val context: Context) : FlowCollector<AsyncHandler> {
        override suspend fun emit(value: AsyncHandler) {
            when (value) {
                is AsyncHandler.Open -> {
                    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(value.url))
                    // Checking for a handling activity first avoids ActivityNotFoundException;
                    // with none, the effect is only logged.
                    if (intent.resolveActivity(context.packageManager) != null) {
                        startActivity(intent)
                    } else {
                        MessageLogger.d("GuideArticleFrag", "Unable to find an activity for $value")
                    }
                }
                is AsyncHandler.Share -> shareUrl(value.text)
                AsyncHandler.Close -> S()
            }
        }
    }

    /**
     * Sends the text as a plain-text ACTION_SEND through a system chooser, so the user picks the
     * receiving app.
     */
    private fun shareUrl(url: String) {
        val share = Intent()
        share.action = Intent.ACTION_SEND
        share.putExtra(Intent.EXTRA_TEXT, url)
        share.type = "text/plain"
        startActivity(Intent.createChooser(share, ""))
    }

    /**
     * Bundle keys shared by newInstance, which writes them, and onAttach and resolveMessaging,
     * which read them.
     */
    companion object {
        private val ARG_CREDENTIALS = "GuideArticleViewerBottomSheetFragment.ARG_CREDENTIALS"
        private val ARG_ARTICLE_URL = "GuideArticleViewerBottomSheetFragment.ARG_GUIDE_ARTICLE_URL"

        /**
         * onAttach later parses credentials with AuthConfig.parse and loads guideArticleUrl as the
         * first page.
         */
        fun newInstance(guideArticleUrl: String, credentials: String) =
            GuideArticleViewerBottomSheetFragment().apply {
                arguments = Bundle().apply {
                    putString(ARG_ARTICLE_URL, guideArticleUrl)
                    putString(ARG_CREDENTIALS, credentials)
                }
            }
    }
}
