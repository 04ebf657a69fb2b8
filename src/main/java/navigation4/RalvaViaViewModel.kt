/*
 * Drives a screen where the user enters a Steam API key, a trade URL or both, and may have to tick
 * a ToU checkbox, then saves them through OfferActions. The view state is seeded from
 * RalvaViaScreenParams in init and then kept in step with the user stream from observeUserUpdates.
 * The latest User2 from that stream is also kept, so inputs can be compared with it on save.
 * saveSettings validates the input, picks one interactor call by which enabled fields differ from
 * the saved values, and sends results to handleActionResult and failures to handleError. One-off
 * effects such as loading, errors, closing and URL destinations go out on eventsLiveData, apart
 * from the view state.
 */
package navigation4

import androidx.lifecycle.viewModelScope
import app.coroutines.ResultHandler
import app.logging.TelemetryBootstrap
import app.mvi2.BaseViewModel
import com.garvetor.dmarketmobile.data.rest.entity.GarvetorHttpException
import app.market.model.User2
import app.payment2.OfferActions
import com.garvetor.dmarketmobile.presentation.fragment.ralvavia.RalvaViaScreenParams

class RalvaViaViewModel(
    private val screenParams: RalvaViaScreenParams,
    private val interactor: OfferActions
) : BaseViewModel<RalvaViaViewState, NavigationDestination>() {

    init {
        // Step views show only when both fields are enabled; input values start null until the
        // first user arrives.
        viewStateLiveData.setValue(
            RalvaViaViewState(
                screenParams.actionBarTitleIdRes,
                isLoadingShown = false,
                contentTitleIdRes = screenParams.contentTitleIdRes,
                contentMessageIdRes = screenParams.contentMessageIdRes,
                screenParams.actionButtonTitleIdRes,
                screenParams.isSteamApiKeyEnterEnabled,
                screenParams.isSteamTradeUrlEnterEnabled,
                isSteamApiKeyErrorShown = false,
                isSteamTradeUrlErrorShown = false,
                isStepViewsVisible = screenParams.isSteamApiKeyEnterEnabled && screenParams.isSteamTradeUrlEnterEnabled,
                steamApiKeyValue = null,
                steamTradeUrlValue = null,
                isTouCheckBoxVisible = screenParams.isTouCheckBoxEnabled,
                isTouCheckBoxErrorVisible = false
            )
        )

        // Each user update overwrites both shown values and the cached user that saveSettings
        // compares against.
        interactor.observeUserUpdates(viewModelScope, ::handleUser)
    }

    /**
     * Kotlin runs property initializers in declaration order, so this null assignment runs after
     * the init block above.
     */
    private var user: User2? = null

    private fun clearApiKeyError() {
        val current = viewStateLiveData.value ?: return
        // Pushes a state only when the flag is set, so repeated clears emit nothing.
        if (current.isSteamApiKeyErrorShown) viewStateLiveData.updateViewState { it.copy(isSteamApiKeyErrorShown = false) }
    }

    private fun clearTradeUrlError() {
        val current = viewStateLiveData.value ?: return
        if (current.isSteamTradeUrlErrorShown) viewStateLiveData.updateViewState { it.copy(isSteamTradeUrlErrorShown = false) }
    }

    private fun handleActionResult(actionResult: OfferActions.OfferActionResult) {
        when (actionResult) {
            is OfferActions.OfferActionResult.Idle -> eventsLiveData.setValue(LoadingEvent(true))
            is OfferActions.OfferActionResult.Error -> {
                // Both throwables may be present; each is handled on its own, so both fields can
                // end up flagged and both failures are logged.
                actionResult.steamApiKeyUpdateThrowable?.let { handleError(it, true) }
                actionResult.steamTradeUrlUpdateThrowable?.let { handleError(it, false) }
            }
        }
    }

    private fun handleError(throwable: Throwable, isSteamApiKeyError: Boolean) {
        TelemetryBootstrap.instance.logger.e(throwable, "Could not update steam settings")

        if (throwable is GarvetorHttpException) {
            // A missing error body gives a null code and falls to the generic error.
            when (throwable.garvetorErrorBody?.code) {
                "ValidationError" ->
                    if (isSteamApiKeyError) {
                        viewStateLiveData.updateViewState {
                            it.copy(isLoadingShown = false, isSteamApiKeyErrorShown = true)
                        }
                    } else {
                        viewStateLiveData.updateViewState {
                            it.copy(isLoadingShown = false, isSteamTradeUrlErrorShown = true)
                        }
                    }
                "TradeUrlNotValid" ->
                    viewStateLiveData.updateViewState {
                        it.copy(isLoadingShown = false, isSteamTradeUrlErrorShown = true)
                    }
                else ->
                    showGenericError()
            }
        } else {
            showGenericError()
        }
    }

    /**
     * Hides the in-state loading indicator, then emits a separate error event.
     */
    private fun showGenericError() {
        viewStateLiveData.updateViewState { it.copy(isLoadingShown = false) }
        eventsLiveData.setValue(ShowErrorEvent(true))
    }

    private fun handleUser(user: User2) {
        this.user = user
        viewStateLiveData.updateViewState {
            it.copy(steamApiKeyValue = user.steamApiKey, steamTradeUrlValue = user.steamTradeUrl)
        }
    }

    fun onCloseRequested() {
        eventsLiveData.setValue(CloseEvent)
    }

    fun onClearTradeUrlError() = clearTradeUrlError()

    fun onClearApiKeyError() = clearApiKeyError()

    fun hideLoading() {
        eventsLiveData.setValue(LoadingEvent(false))
    }

    fun requestApiKey() {
        // The result is cast to String, so any other result type throws ClassCastException inside
        // the handler.
        interactor.refreshUser(viewModelScope, ResultHandler.create { eventsLiveData.setValue(UrlDestination(it as String)) })
    }

    fun requestTradeUrl() {
        interactor.updateSteamApiKey(viewModelScope, ResultHandler.create { eventsLiveData.setValue(UrlDestination(it as String)) })
    }

    fun saveSettings(steamApiKey: String, newSteamTradeUrl: String, isTouCheckBoxChecked: Boolean) {
        // Emitted before any check, so it goes out even when validation stops the save.
        eventsLiveData.setValue(ClearResultEvent)

        // The ToU gate runs first; on failure, earlier field error flags are left as they were.
        if (screenParams.isTouCheckBoxEnabled && !isTouCheckBoxChecked) {
            viewStateLiveData.updateViewState { it.copy(isTouCheckBoxErrorVisible = true) }
            return
        }

        // Every enabled value is filled in and equals the saved one: nothing to update
        if ((!screenParams.isSteamApiKeyEnterEnabled || steamApiKey.isNotBlank() && steamApiKey == user?.steamApiKey)
            && (!screenParams.isSteamTradeUrlEnterEnabled || newSteamTradeUrl.isNotBlank() && newSteamTradeUrl == user?.steamTradeUrl)) {
            eventsLiveData.setValue(LoadingEvent(true))
            return
        }

        val savedSteamApiKey = user?.steamApiKey
        val savedTradeUrl = user?.steamTradeUrl
        // A blank input is an error only when nothing is saved yet. For example, with saved key
        // "k", no saved URL, input key "k" and input URL "", the key error is false and the URL
        // error is true.
        val isSteamApiKeyError =
            screenParams.isSteamApiKeyEnterEnabled && (savedSteamApiKey.isNullOrBlank()) && steamApiKey.isBlank()
        val isSteamTradeUrlError =
            screenParams.isSteamTradeUrlEnterEnabled && (savedTradeUrl.isNullOrBlank()) && newSteamTradeUrl.isBlank()

        if (isSteamApiKeyError || isSteamTradeUrlError) {
            viewStateLiveData.updateViewState {
                it.copy(
                    isLoadingShown = false,
                    isSteamApiKeyErrorShown = isSteamApiKeyError,
                    isSteamTradeUrlErrorShown = isSteamTradeUrlError
                )
            }
        } else {
            viewStateLiveData.updateViewState { it.copy(isLoadingShown = true) }

            when {
                // A when takes the first match, so when both enabled values changed, only this
                // combined call runs, and its failure shows the generic error without flagging a
                // field.
                screenParams.isSteamApiKeyEnterEnabled
                        && savedSteamApiKey != steamApiKey
                        && screenParams.isSteamTradeUrlEnterEnabled
                        && savedTradeUrl != newSteamTradeUrl
                -> interactor.updateUserSettings(
                    steamApiKey,
                    newSteamTradeUrl,
                    viewModelScope,
                    ResultHandler({ handleActionResult(it as OfferActions.OfferActionResult) }, { showGenericError() })
                )
                // Reached when the key changed and the URL did not (or is disabled). Failures flag
                // the key field through handleError.
                screenParams.isSteamApiKeyEnterEnabled && savedSteamApiKey != steamApiKey
                -> interactor.updateTradeUrl(
                    steamApiKey,
                    viewModelScope,
                    ResultHandler(
                        { actionResult -> handleActionResult(actionResult as OfferActions.OfferActionResult) },
                        { throwable -> handleError(throwable, true) }
                    )
                )
                // Reached only when the URL changed and the key did not (or is disabled); failures
                // are treated as trade URL errors.
                screenParams.isSteamTradeUrlEnterEnabled && savedTradeUrl != newSteamTradeUrl
                -> interactor.updateTradeUrlById(
                    newSteamTradeUrl,
                    viewModelScope,
                    ResultHandler(
                        { actionResult -> handleActionResult(actionResult as OfferActions.OfferActionResult) },
                        { throwable -> handleError(throwable, false) }
                    )
                )
            }
        }
    }

    fun onSave(steamApiKey: String, newSteamTradeUrl: String, isTouCheckBoxChecked: Boolean) = saveSettings(
        steamApiKey,
        newSteamTradeUrl,
        isTouCheckBoxChecked
    )

    /**
     * Resets only the ToU checkbox error; the field error flags stay as they are.
     */
    fun clearAllErrors(isTouCheckBoxErrorVisible: Boolean) {
        viewStateLiveData.updateViewState {
            it.copy(isTouCheckBoxErrorVisible = false)
        }
    }

    companion object
}
