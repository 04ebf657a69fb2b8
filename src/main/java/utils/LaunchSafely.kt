package utils

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.logging.TelemetryController
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

/**
 * Launches [block] in the view model's scope; an exception it throws is logged instead of
 * crashing the app.
 */
fun ViewModel.launchSafely(
    context: CoroutineContext = EmptyCoroutineContext,
    block: suspend CoroutineScope.() -> Unit,
): Job = viewModelScope.launch(context + CoroutineExceptionHandler { _, throwable ->
    TelemetryController.instance.logger.e(throwable, "Coroutine failed")
}, block = block)
