package app.velvelor

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import chat.MessagingTheme
import app.velvelor.PageState.ErrorState
import app.velvelor.PageState.IdleState
import app.velvelor.PageState.LoadingState
import app.velvelor.PageState.SuccessState
import app.velvelor.WebViewAction.ClearCacheAction
import app.velvelor.WebViewAction.GoBackAction
import app.velvelor.WebViewAction.GoForwardAction
import app.velvelor.WebViewAction.LoadAction
import app.velvelor.WebViewAction.RefreshThemeAction
import app.velvelor.WebViewAction.ReloadAction
import app.velvelor.WebViewAction.StopLoadingAction
import app.velvelor.WebViewAction.UpdateTitleAction
import app.velvelor.WebViewAction.UpdateUrlAction
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch

/**
 * ViewModel for the [VelveLorBottomSheetFragment] extension
 *
 * @property state Holds the current [PageState].
 * @property uiState Holds the state flow for listening to state changes
 * @property eventChannel Holds the [Channel] for sending events to the [VelveLorBottomSheetFragment].
 */
class VelveLorViewModel(
    savedStateHandle: SavedStateHandle,
    initialState: PageState = IdleState(
        emptyList(),
        savedStateHandle.get<String>("VelveLorBottomSheetFragment.ARG_CONVERSATION_EXTENSION_URL") ?: "",
        MessagingTheme.createDefault(),
        ""
    )
) : ViewModel() {

    private val state = MutableStateFlow<PageState>(
        initialState
    )
    /**
     * Follows state only while collected (WhileSubscribed); with no collector, uiState.value keeps
     * the last value it saw.
     */
    val uiState = state.asStateFlow()
        .stateIn(
            scope = viewModelScope,
            started = SharingStarted.WhileSubscribed(),
            initialValue = state.value
        )

    /**
     * Default rendezvous channel: send suspends until a collector receives, so sends run in
     * viewModelScope. Each event reaches one collector only.
     */
    private val eventChannel = Channel<AsyncHandler.Event?>()
    val events = eventChannel.receiveAsFlow()


    /**
     * Handles input from the UI.
     *
     * @param action Describes the user action from the UI.
     */
    fun dispatch(action: WebViewAction) {
        // Effects follow the action docs rather than the names: ReloadAction goes back,
        // StopLoadingAction reloads, and GoForwardAction marks the page loaded.
        when (action) {
            ReloadAction -> popExtension()
            is LoadAction -> selectExtension(action)
            is RefreshThemeAction -> {
                // PageState does not override equals, so every update emits a new state; this
                // check avoids an emission when the theme is unchanged.
                if(action.theme != state.value.theme) {
                    state.update { it.copy(theme = action.theme) }
                }
            }
            // The URL equals the current one, so selectExtension never pushes it onto the
            // backstack.
            StopLoadingAction -> dispatch(LoadAction(state.value.url))
            is UpdateTitleAction -> state.update { it.copy(title = action.title ?: "") }
            // Keeps the backstack and URL and clears the title.
            ClearCacheAction -> state.update { ErrorState(it.backStack, it.url, it.theme, "") }
            GoBackAction -> viewModelScope.launch {
                eventChannel.send(AsyncHandler.Event)
            }
            is UpdateUrlAction -> dispatch(LoadAction(action.url))
            GoForwardAction -> state.update {
                SuccessState(
                    it.backStack,
                    it.url,
                    it.theme,
                    it.title
                )
            }
        }
    }

    /**
     * Pops the last page navigated to off the backstack and loads it.
     * If the backstack is empty, an event is sent instead.
     */
    private fun popExtension() {
        state.value.backStack.lastOrNull()?.let { url ->
            val backStack = state.value.backStack.dropLast(1)
            // Switching to IdleState first makes isLoaded false, so the popped URL is not pushed
            // back. Example: Success([a, b], c) becomes Loading([a], b).
            state.update { IdleState(backStack, url, it.theme, it.title) }
            dispatch(LoadAction(url))
        } ?: viewModelScope.launch {
            eventChannel.send(AsyncHandler.Event)
        }

    }

    /**
     * Loads a [LoadAction.url] in the WebView. Maintains a backstack of loaded pages.
     * The current URL is only pushed when its page has loaded and it differs from the new URL.
     *
     * @param action The [LoadAction] containing the URL to load.
     */
    private fun selectExtension(action: LoadAction) {
        // Example: Success([], a) with Load(b) gives Loading([a], b). Loading([], a) with Load(b)
        // gives Loading([], b), and the unloaded a is dropped.
        state.update {
            LoadingState(
                if(isLoaded(it) && it.url != action.url)
                    it.backStack + it.url
                else
                    it.backStack,
                action.url,
                it.theme,
                it.title
            )
        }
    }

    /**
     * Only SuccessState counts, so Idle, Loading and Error URLs never enter the backstack.
     */
    private fun isLoaded(it: PageState) = it is SuccessState
}
