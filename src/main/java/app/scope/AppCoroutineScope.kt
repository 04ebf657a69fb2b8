/*
 * Exposes a fixed coroutine context as a scope, so everything launched through it shares that
 * context.
 */
package app.scope

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.CoroutineContext

class AppCoroutineScope(
    private val context: CoroutineContext,
) : CoroutineScope {

    override val coroutineContext: CoroutineContext
        get() = context
}
