/*
 * Drives the support prompt screen. It reads a Zendesk configuration from remote config, and only
 * when one is present does it watch the interactor's user session. Each non-null user marks live
 * chat as available in the view state, then starts a chain of callbacks: Zendesk initialization,
 * conversation tags, a JWT fetched from the interactor, and finally Zendesk login. A failure at
 * any step logs the error and sets liveChatState to null, and a null user does the same.
 * Separately, the public actions emit one-off events for opening live chat, submitting the form
 * and loading support data.
 */
package com.garvetor.dmarketmobile.presentation.fragment.support.prompt

import config.RemoteConfig
import util.BigDecimalUtils
import events.LiveChatEvent
import events.SupportEvent
import events.NoSupportEvent
import events.SubmitSuccess
import events.SupportDataLoaded
import android.content.Context
import androidx.lifecycle.viewModelScope
import app.coroutines.ResultHandler
import app.coroutines.UnitCallbacks
import app.logging.TelemetryController
import app.market.model.SupportData
import app.market.model.User2 as User
import app.mvi2.BaseViewModel
import app.payment2.SupportActions
import com.garvetor.dmarketmobile.remote.config.api.model.ZendeskConfig
import zendesk.android.Zendesk
import zendesk.android.ZendeskUser
import zendesk.messaging.android.DefaultMessagingFactory

class SupportPromptViewModel(
    private val interactor: SupportActions,
    remoteConfig: RemoteConfig,
    context: Context,
) : BaseViewModel<SupportViewState, SupportEvent>() {
    /**
     * This is null when remote config yields no Zendesk config or fails. Every live-chat path
     * checks it, so without a config the feature stays off.
     */
    private val zendeskConfig: ZendeskConfig?

    private var user: User? = null

    init {
        zendeskConfig = remoteConfig.getConfig(BigDecimalUtils()).getOrNull()
        // This seeds the initial state so the copy() calls below find a non-null value. Without
        // it, their let blocks would skip every update.
        viewState.setValue(SupportViewState())
        // Because the observer is registered only inside this check, the !! in onSessionReady
        // always sees a non-null config.
        if (zendeskConfig != null) {
            interactor.observe(viewModelScope) { user ->
                onSessionReady(this, context, user)
            }
        }
    }

    private fun onSessionReady(
        viewModel: SupportPromptViewModel,
        context: Context,
        user: User?
    ) {
        viewModel.user = user
        // An empty LiveChatState is set before Zendesk is ready, so live chat counts as available
        // while initialization and login are pending. A later error reverts it to null.
        if (user != null) {
            viewModel.viewState.value?.let {
                viewModel.viewState.setValue(it.copy(
                    liveChatState = SupportViewState.LiveChatState()
                ))
            }
            viewModel.initZendesk(context, viewModel.zendeskConfig!!)
        } else {
            viewModel.viewState.value?.let {
                viewModel.viewState.setValue(it.copy(
                    liveChatState = null
                ))
            }
        }
    }

    private fun initZendesk(
        context: Context,
        zendeskConfig: ZendeskConfig
    ) {
        // This passes the application context rather than the caller's. Success continues with
        // session setup, and failure clears live chat.
        Zendesk.initialize(
            context.applicationContext,
            zendeskConfig.channelKey,
            { zendesk ->
                configureZendeskSession(zendeskConfig, this, zendesk)
            },
            { throwable ->
                handleInitError(this, throwable)
            },
            DefaultMessagingFactory()
        )
    }

    private fun configureZendeskSession(
        zendeskConfig: ZendeskConfig,
        viewModel: SupportPromptViewModel,
        zendesk: Zendesk
    ) {
        // The tags come from the same config and are set before the token is requested.
        zendesk.messaging.setConversationTags(zendeskConfig.tags)
        // The success value arrives untyped and is cast to String, so a non-String result would
        // throw ClassCastException inside the callback.
        viewModel.interactor.launchRepositoryAsync(
            viewModelScope,
            ResultHandler(
                onSuccess = { jwtToken ->
                    authenticateZendesk(zendesk, viewModel, jwtToken as String)
                },
                onError = { throwable ->
                    handleTokenError(viewModel, throwable)
                },
            )
        )
    }

    private fun authenticateZendesk(
        zendesk: Zendesk,
        viewModel: SupportPromptViewModel,
        jwtToken: String
    ) {
        // On login success only the Zendesk user is logged. The view state stays as onSessionReady
        // left it.
        zendesk.loginUser(
            jwtToken, { zendeskUser ->
                logZendeskUser(zendeskUser)
            },
            { throwable ->
                handleAuthError(viewModel, throwable)
            }
        )
    }

    private fun logZendeskUser(zendeskUser: ZendeskUser) {
        TelemetryController.getLogger().log(zendeskUser.toString())
    }

    /**
     * This shares its recovery with the token and login handlers: log the error, then set
     * liveChatState to null. If no state exists yet, nothing is updated.
     */
    private fun handleInitError(
        viewModel: SupportPromptViewModel,
        throwable: Throwable
    ) {
        TelemetryController.getLogger().error(throwable)
        viewModel.viewState.value?.let {
            viewModel.viewState.setValue(it.copy(
                liveChatState = null
            ))
        }
    }

    private fun handleTokenError(
        viewModel: SupportPromptViewModel,
        throwable: Throwable
    ) {
        TelemetryController.getLogger().error(throwable)
        viewModel.viewState.value?.let {
            viewModel.viewState.setValue(it.copy(
                liveChatState = null
            ))
        }
    }

    private fun handleAuthError(
        viewModel: SupportPromptViewModel,
        throwable: Throwable
    ) {
        TelemetryController.getLogger().error(throwable)
        viewModel.viewState.value?.let {
            viewModel.viewState.setValue(it.copy(
                liveChatState = null
            ))
        }
    }

    fun requestLiveChat() {
        // Without a Zendesk config, no LiveChatEvent is sent and the request is ignored.
        if (zendeskConfig != null) {
            events.setValue(LiveChatEvent)
        }
    }

    fun submitSupportForm(value: String) {
        // Only success is handled here. SubmitSuccess is emitted once the interactor reports the
        // operation finished, and failures produce no event.
        interactor.copyToClipboard(
            value,
            viewModelScope,
            UnitCallbacks.ofSuccess({ emitSubmitSuccess(this) })
        )
    }

    private fun emitSubmitSuccess(viewModel: SupportPromptViewModel) {
        viewModel.events.setValue(SubmitSuccess)
    }

    fun loadSupportData() {
        // Success turns SupportData into a SupportDataLoaded event carrying the email address and
        // body. Errors are only logged, and onCompletion sends NoSupportEvent.
        interactor.launchSupportDataAsync(
            viewModelScope, ResultHandler(
                onSuccess = { supportData -> onSupportDataLoaded(this, supportData as SupportData) },
                onError = { throwable ->
                    onSupportDataError(
                        throwable
                    )
                },
                onCompletion = { emitNoSupport(this) }
            )
        )
    }

    private fun onSupportDataLoaded(
        viewModel: SupportPromptViewModel,
        supportData: SupportData
    ) {
        TelemetryController.getLogger().logFormat("Support data: $supportData")
        viewModel.events.setValue(SupportDataLoaded(
            recipient = supportData.emailAddress,
            body = supportData.emailBody
        ))
    }

    private fun onSupportDataError(throwable: Throwable) {
        TelemetryController.getLogger().errorFormat(throwable, "Cannot get support data")
    }

    private fun emitNoSupport(viewModel: SupportPromptViewModel) {
        viewModel.events.setValue(NoSupportEvent)
    }
}
