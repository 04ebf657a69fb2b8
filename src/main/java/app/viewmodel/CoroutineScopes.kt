/*
 * Builds a closeable scope on Dispatchers.Main.immediate, or on no dispatcher when reaching the
 * main dispatcher throws either caught error.
 */
package app.viewmodel

import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

internal object CoroutineScopes {
    @JvmStatic
    fun createMainScope(): CloseableCoroutineScope {
        val context = try {
            Dispatchers.Main.immediate
        } catch (_: NotImplementedError) {
            EmptyCoroutineContext
        } catch (_: IllegalStateException) {
            EmptyCoroutineContext
        }

        // SupervisorJob keeps one failing child from cancelling its siblings.
        return CloseableCoroutineScope(context + SupervisorJob())
    }
}
