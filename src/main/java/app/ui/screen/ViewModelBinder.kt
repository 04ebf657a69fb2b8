package app.ui.screen

import androidx.compose.runtime.Composable
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.repeatOnLifecycle
import app.ui.fragment.ComposeScreenFragment
import app.ui.viewmodel.ScreenViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.flow.Flow
import androidx.lifecycle.compose.LocalLifecycleOwner

/**
 * ViewModel를 Composable에 연결하는 유틸리티
 *
 * ViewModel의 state, event, action을 연결하고 관리합니다.
 */
object ViewModelBinder {
    /**
     * ViewModel을 Composable에 바인딩합니다.
     *
     * @param viewModel ViewModel 인스턴스
     * @param createAction Action 채널 생성 함수
     * @param content UI 렌더링 함수
     */
    @Composable
    fun <STATE : Any, EVENT : Any, ACTION : Any> bindViewModel(
        viewModel: ScreenViewModel<STATE, EVENT, ACTION>,
        createAction: () -> Channel<ACTION> = { createActionChannel<ACTION>() },
        content: @Composable (STATE, Flow<EVENT>, SendChannel<ACTION>) -> Unit,
    ) {
        val lifecycleOwner = LocalLifecycleOwner.current
        // StateFlow를 Compose State로 변환 (자동 Lifecycle 처리)
        val stateProvider =
            viewModel.stateFlow().collectAsState(
                context = Dispatchers.Main.immediate,
            )
        // Event Flow를 Lifecycle 연동
        val eventFlow =
            remember(viewModel.eventFlow(), lifecycleOwner) {
                // Keyed on the flow and owner so the wrapper isn't rebuilt on recomposition; it
                // collects upstream only while the lifecycle is at least STARTED.
                viewModel.eventFlow().flowWithLifecycle(lifecycleOwner.lifecycle)
            }
        // Action 채널 설정
        val actionChannel = remember { createAction() }
        // Hands the remembered channel to the view model.
        LaunchedEffect(
            "registerActionChannelEffect",
        ) {
            viewModel.attachActionChannel(actionChannel)
        }
        // Reading value here recomposes this call whenever the state changes.
        content(stateProvider.value, eventFlow, actionChannel)
    }

    /**
     * Action을 처리하는 채널 생성
     */
    private fun <ACTION : Any> createActionChannel(): Channel<ACTION> {
        // Sends suspend only once the default-sized buffer fills, not until each action is
        // received.
        return Channel<ACTION>(Channel.BUFFERED)
    }

    /**
     * Event를 수집합니다.
     */
    @Composable
    fun <EVENT : Any> collectEvents(
        eventFlow: Flow<EVENT>,
        minState: Lifecycle.State = Lifecycle.State.STARTED,
        collector: suspend (EVENT) -> Unit,
    ) {
        val lifecycleOwner = LocalLifecycleOwner.current
        LaunchedEffect(
            "registerOnEventEffect",
        ) {
            // Collection starts each time the lifecycle reaches minState and is cancelled when it
            // falls below.
            lifecycleOwner.repeatOnLifecycle(minState) {
                eventFlow.collect(collector)
            }
        }
    }

    /**
     * 편의 함수: Fragment에서 Compose View 생성 및 ViewModel 연결
     */
    fun <VM : ScreenViewModel<S, E, A>, A : Any, S : Any, E : Any> createComposeView(fragment: ComposeScreenFragment<VM, A, S, E>): ComposeView {
        return ComposeView(fragment.requireContext()).apply { setContent {
            MaterialTheme {
                bindViewModel(fragment.viewModel()) { state, event, action ->
                    fragment.Content(state, event, action)
                }
            }
        } }
    }

    /**
     * Hands each event of [eventsFlow] to [onEvent] while the screen is at least started.
     */
    @Composable
    operator fun <EVENT : Any> invoke(
        eventsFlow: Flow<EVENT>,
        onEvent: (EVENT) -> Unit,
    ) {
        collectEvents(eventsFlow) { onEvent(it) }
    }
}
