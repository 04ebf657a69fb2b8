/*
 * Runs an action-driven state pipeline. start launches one job that merges the channels listed by
 * getInitialActions and passes each received action to the use case. Each value the use case emits
 * is folded into state by the reducer, and the result is published on stateFlow. The use case also
 * gets a collector that pushes extra values into actionsChannel, which callers read through
 * actionFlow. close closes every channel recorded in openChannels.
 */
package app.mvi

import app.actions.ChannelAction
import crashreport.crashReporter
import errors.ErrorLogger
import java.io.Closeable
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.trySendBlocking
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.flatMapMerge
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.scan
import kotlinx.coroutines.launch
import app.logging.TelemetryBootstrap
import platform.Platform

abstract class FeatureStore<Action : Any, Result : Any, State : Any>(
        private val useCase: StateReducer<Action, *>,
        private val reducer: Reducer<State, Result>
) : Closeable {

    /**
     *  Инициализация начального состояния
     */
    protected abstract fun getInitialState(): State

    /**
     *  Перечисление всех каналов и действий, которые нужно отправить в канал при запуске FeatureStore
     */
    protected abstract fun getInitialActions(): List<ChannelAction>

    protected abstract suspend fun processAction(action: Action)

    /**
     * Public entry point that only delegates to the subclass's processAction.
     */
    suspend fun handleAction(action: Action) = processAction(action)

    private var job: Job? = null

    /**
     *  Канал действий, в который отправляются все полученные действия
     */
    private val actionsChannel: Channel<Any> = Channel(Channel.BUFFERED)
    /**
     * receiveAsFlow splits values among collectors, so each sent value reaches only one collector
     * of actionFlow.
     */
    val actionFlow: Flow<Any> = actionsChannel.receiveAsFlow()

    /**
     * Lazy, so getInitialState runs on first access instead of during base construction, before
     * subclass fields are set.
     */
    private val mutableStateFlow by lazy { MutableStateFlow(getInitialState()) }
    val stateFlow: StateFlow<State> by lazy { mutableStateFlow.asStateFlow() }

    /**
     * Список открытых каналов, которые будут закрыты с вызовом метода `close`
     */
    private val openChannels: MutableSet<Channel<*>> = mutableSetOf(actionsChannel)

    /**
     * Возвращает объединение всех потоков действий от всех каналов, при этом добавляет все каналы в список открытых
     */
    @Suppress("UNCHECKED_CAST")
    private fun mergeActionFlows(transform: suspend (Action) -> Flow<Any>): Flow<Any> {
        // Every listed channel is collected concurrently, and every action from it is transformed
        // concurrently too, so results from different actions may interleave.
        return getInitialActions().asFlow().flatMapMerge { channelAction ->
            openChannels.add(channelAction.channel)
            // Unchecked cast: the channel's elements are assumed to be Action.
            val actionFlow = (channelAction.channel as Channel<Action>).receiveAsFlow()
            when (channelAction) {
                is ChannelAction.Send -> actionFlow.flatMapMerge(transform = transform)
            }
        }
    }

    override fun close() {
        TelemetryBootstrap.debug("On feature close")

        openChannels.forEach {
            it.close()
        }
    }

    /**
     * Returns false without launching while a job is active; a finished or cancelled job allows
     * another start.
     */
    fun start(scope: CoroutineScope, dispatcher: CoroutineDispatcher): Boolean {
        if (isRunning()) return false

        // trySendBlocking blocks the emitting thread while the buffer is full, and its result is
        // ignored.
        val collector = FlowCollector<Any> { actionsChannel.trySendBlocking(it) }

        // Инициализация Job, которая после стартует слушание всех каналов действий и объединения их Flow
        job = scope.launch(dispatcher) {
            mergeActionFlows { action ->
                TelemetryBootstrap.debug("Action transformer: $action")

                // Wrapping the single action lets catch cover only this action's processing, so
                // one failure does not end the merged flow.
                flowOf(action)
                        .flatMapConcat {
                            useCase.process(action, collector)
                        }
                        .catch { e ->
                            TelemetryBootstrap.error("Action transformer error: $e")
                            // On the JVM the coroutine cancellation type is this class, so
                            // cancellation ends this action's flow without any error reporting.
                            if (e is CancellationException) {
                                return@catch
                            }

                            ErrorLogger.log(e)
                            Platform.crashReporter.report(e)
                            // After logging, the error flow from the use case takes the place of
                            // the failed one.
                            emitAll(useCase.processError(action, collector, e))
                        }
            }
                    .scan(getInitialState()) { acc, stateAction ->
                        TelemetryBootstrap.debug("Scan reduce: $stateAction")
                        @Suppress("UNCHECKED_CAST")
                        reducer.reduce(acc, stateAction as Result)
                    }
                    .collect(mutableStateFlow)
        }

        return true
    }

    /**
     * Also false when start was never called.
     */
    fun isRunning() = job?.isActive == true
}
