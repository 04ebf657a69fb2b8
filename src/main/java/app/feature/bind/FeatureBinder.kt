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

fun <A, E, S> CloseableViewModel.bind(view: ChannelView<A, E, S>, feature: FeatureStore<A, E, S>) {
    view.lifecycle.coroutineScope.launch {
        launch(Dispatchers.IO) {
            view.actionChannel
                .receiveAsFlow()
                .collect(feature::handleAction)

        }
        launch(Dispatchers.Main.immediate) {
            feature.stateFlow.collectLatest(view::handleState)
        }
        launch(Dispatchers.Main) {
            feature.actionFlow.collect(view::handleEvent)
        }
    }
}
