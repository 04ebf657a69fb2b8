package app.remoteconfig.api

import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Live updates of the remote config: while subscribed, values the backend changes are pushed into
 * the flows handed out by [getObservableValueByKey].
 */
interface RemoteConfigManager {

    fun subscribe()

    fun unsubscribe()

    /**
     * The flow starts from [valueSupplier]'s current value; the supplier is run again whenever the
     * key is updated.
     */
    fun <T> getObservableValueByKey(key: String, valueSupplier: () -> T): MutableStateFlow<T>
}
