/*
 * Connects a BaseViewModel to the activity lifecycle. onCreate restores the saved parcelable,
 * subscribes to the state and event LiveData with the activity as owner, and then calls
 * onViewReady. Pause, resume and save are forwarded to the same store. States and events reach
 * subclasses only through onState and onEvent, and the saved state is written and read under one
 * bundle key.
 */
package app.mvi2

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import app.viewmodel2.ViewModelStoreHost

abstract class BaseViewModelActivity(
    private val layoutResId: Int,
    private val backEnabled: Boolean
) : AppCompatActivity(layoutResId), ViewModelStoreHost {

    companion object;

    override val isViewModelEnabled: Boolean
        get() = backEnabled

    /** The view model this activity renders. */
    abstract val viewModel: BaseViewModel<*, *>

    override val ownViewModelStore: Any
        get() = viewModel

    /**
     * The cast throws ClassCastException if ownViewModelStore is overridden to return something
     * that is not a BaseViewModel.
     */
    private val store: BaseViewModel<*, *>
        get() = ownViewModelStore as BaseViewModel<*, *>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Restored before the observers and onViewReady; on a first launch the bundle is null, so
        // null is passed.
        store.restoreState(savedInstanceState?.getParcelable("view_model_state"))
        @Suppress("UNCHECKED_CAST")
        (store.stateLiveData() as LiveData<ViewState>).observe(this, Observer {
            dispatchState(it)
        })
        @Suppress("UNCHECKED_CAST")
        (store.eventLiveData() as LiveData<ViewEvent>).observe(this, Observer {
            dispatchEvent(it)
        })
        store.onViewReady()
    }

    override fun onPause() {
        super.onPause()
        store.onPause()
    }

    override fun onResume() {
        super.onResume()
        store.onResume()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        store.saveState()?.let { parcelable ->
            outState.putParcelable("view_model_state", parcelable)
        }
    }

    private fun dispatchState(state: ViewState) {
        onState(state)
    }

    private fun dispatchEvent(event: ViewEvent) {
        onEvent(event)
    }

    protected abstract fun onState(viewState: ViewState)

    protected abstract fun onEvent(viewEvent: ViewEvent)
}
