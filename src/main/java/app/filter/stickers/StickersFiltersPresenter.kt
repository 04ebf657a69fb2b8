/*
 * Connects one FilterViewModel to a StickersFiltersView through coroutines in the view's lifecycle
 * scope: view actions flow into the feature, and the feature's state and emitted actions flow back
 * to the view. getLoaders exposes the same feature.
 */
package app.filter.stickers

import androidx.lifecycle.coroutineScope
import app.filter3.FilterViewModel
import app.filter.action.StickersFiltersAction
import app.mvp.CloseableViewModel
import com.garvetor.dmarketmobile.presentation.fragment.filter.stickers_filters.StickersFiltersView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

class StickersFiltersPresenter(private val stickersFiltersFeature: FilterViewModel) : CloseableViewModel<StickersFiltersView>() {
    /**
     * A one-item list, built once, which getLoaders returns.
     */
    private val features = listOf(stickersFiltersFeature)

    override fun getLoaders(): List<FilterViewModel> {
        return features
    }

    // Forwards view actions to the feature and feeds its state and events back to the view
    fun observeView(view: StickersFiltersView) {
        view.lifecycle.coroutineScope.launch {
            // handleAction runs on IO, off the main thread; receiveAsFlow hands each channel
            // element to one collector only.
            launch(Dispatchers.IO) {
                view.actionChannel.receiveAsFlow().collect {
                    stickersFiltersFeature.handleAction(it)
                }
            }

            launch(Dispatchers.Main.immediate) {
                // collectLatest cancels an unfinished handleState when a newer state arrives.
                stickersFiltersFeature.stateFlow.collectLatest {
                    view.handleState(it)
                }
            }

            launch(Dispatchers.Main) {
                stickersFiltersFeature.actionFlow.collect {
                    // Each emitted action is cast to StickersFiltersAction; any other type makes
                    // the cast throw.
                    view.handleEvent(it as StickersFiltersAction)
                }
            }
        }
    }

    /**
     * Every accept call starts a fresh set of three collectors.
     */
    override fun accept(view: StickersFiltersView) {
        observeView(view)
    }
}
