/*
 * Hands out one lazily built scope shared by all callers, whichever Application receives the call.
 */
package app.scope

import android.app.Application
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

fun Application.appScope(): AppCoroutineScope = lazyScope.value

private val lazyScope = lazy {
    // SupervisorJob stops one failing child from cancelling its siblings, and uncaught failures go
    // to the logging handler.
    AppCoroutineScope(SupervisorJob() + Dispatchers.Main.immediate + LoggingExceptionHandler(CoroutineExceptionHandler))
}
