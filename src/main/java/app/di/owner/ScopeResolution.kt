package app.di.owner

import android.content.ComponentCallbacks
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.component.KoinComponent
import org.koin.core.context.GlobalContext
import org.koin.core.scope.Scope

/**
 * Components implementing KoinComponent supply their own Koin; all others use the global one. Both
 * give its root scope.
 */
@OptIn(KoinInternalApi::class)
fun ComponentCallbacks.getScope(): Scope = if (this is KoinComponent) {
    getKoin().scopeRegistry.rootScope
} else {
    GlobalContext.get().scopeRegistry.rootScope
}
