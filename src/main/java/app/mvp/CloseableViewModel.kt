/*
 * A view-model base that starts every feature store when a view attaches, then passes the view to
 * accept. When the view model is cleared, it closes its closeables in insertion order and empties
 * the set.
 */
package app.mvp

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.channel.LifecycleChannelHolder
import app.channels.ValueSink
import app.mvi.FeatureStore
import java.io.Closeable
import kotlinx.coroutines.Dispatchers

abstract class CloseableViewModel<V : LifecycleChannelHolder> : ViewModel(), ValueSink<V> {
    private val closeables: MutableSet<Closeable> = LinkedHashSet()

    abstract fun getLoaders(): List<FeatureStore<*, *, *>>

    // Starts every store in the view model scope on the IO dispatcher
    private fun launchAll() {
        for (store in getLoaders()) {
            store.start(viewModelScope, Dispatchers.IO)
        }
    }

    /**
     * Each call runs start on every store again. Stores are started before accept receives the
     * view.
     */
    open fun attachView(view: V) {
        launchAll()
        accept(view)
    }

    override fun onCleared() {
        super.onCleared()
        closeables.forEach { it.close() }
        closeables.clear()
    }
}
