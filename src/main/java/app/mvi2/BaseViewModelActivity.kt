package app.mvi2

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import app.viewmodel2.ViewModelStoreHost

abstract class BaseViewModelActivity(
    private val layoutResId: Int,
    private val backEnabled: Boolean
) : AppCompatActivity(layoutResId), ViewModelStoreHost {

    companion object;

    override fun isViewModelEnabled(): Boolean = backEnabled

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Restored before observers attach and before onViewReady; the key must match the one
        // written in onSaveInstanceState.
        getOwnViewModelStore().restoreState(savedInstanceState?.getParcelable("view_model_state"))
        // Observers follow the activity lifecycle, so they receive nothing after it is destroyed.
        getOwnViewModelStore().stateLiveData().observe(this, Observer {
            dispatchState(it)
        })
        getOwnViewModelStore().eventLiveData().observe(this, Observer {
            dispatchEvent(it)
        })
        getOwnViewModelStore().onViewReady()
    }

    override fun onPause() {
        super.onPause()
        getOwnViewModelStore().onPause()
    }

    override fun onResume() {
        super.onResume()
        getOwnViewModelStore().onResume()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // saveState may return null; then nothing is written and the next restoreState receives
        // null.
        getOwnViewModelStore().saveState()?.let { parcelable ->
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
