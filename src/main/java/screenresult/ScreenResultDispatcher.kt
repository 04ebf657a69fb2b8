package screenresult

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow

/**
 * Carries a screen's result to whoever collects [results]; a null result means the screen was left
 * without one.
 */
class ScreenResultDispatcher {

    private val resultFlow = MutableSharedFlow<Any?>(extraBufferCapacity = 1)

    val results: SharedFlow<Any?> get() = resultFlow

    fun dispatch(result: Any?) {
        resultFlow.tryEmit(result)
    }

    companion object {
        val instance = ScreenResultDispatcher()
    }
}
