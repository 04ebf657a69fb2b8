/*
 * Wires a ChannelView to a FeatureStore inside the view's lifecycle coroutine scope: actions sent
 * on the view's channel are passed to the feature on the IO dispatcher, state emissions are
 * rendered on the main thread, and the feature's action flow reaches the view as events. The three
 * collectors are children of one coroutine, so they stop together when that lifecycle scope is
 * cancelled.
 */
@file:JvmName("FeatureBinder")

package app.feature.bind

import androidx.lifecycle.coroutineScope
import app.channel.ChannelView
import app.mvi.FeatureStore
import app.mvp.CloseableViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

@Suppress("UNCHECKED_CAST")
fun <A : Any, S : Any, E : Any> CloseableViewModel<*>.bind(view: ChannelView<A, S, E>, feature: FeatureStore<A, *, S>) {
    view.lifecycle.coroutineScope.launch {
        launch(Dispatchers.IO) {
            view.actionChannel
                .receiveAsFlow()
                .collect(feature::handleAction)

        }
        launch(Dispatchers.Main.immediate) {
            // collectLatest cancels an unfinished handleState call when a newer state arrives, so
            // only the latest state finishes rendering.
            feature.stateFlow.collectLatest(view::handleState)
        }
        launch(Dispatchers.Main) {
            feature.actionFlow.collect { view.handleEvent(it as E) }
        }
    }
}
