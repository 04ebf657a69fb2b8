package app.mvi2

import android.app.Dialog
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.s_2
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Observer
import app.lazyutil.createLazy
import app.resources2.ResourceIds
import app.viewmodel2.BackPressHandler
import app.viewmodel2.ViewModelStoreHost
import app.windowutil.WindowHelper
import backpress.OnBackCallback
import backpressowner.addCallback

abstract class BaseViewModelFragment(
    private val layoutResId: Int,
    private val hasDialogStyle: Boolean = false,
    private val backEnabled: Boolean = false
) : DialogFragment(layoutResId), ViewModelStoreHost {

    companion object;

    private var currentState: ViewState? = null

    private var stateAttached: Boolean = false

    override fun isViewModelEnabled(): Boolean = backEnabled

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        super.onCreateDialog(savedInstanceState)
            .also {
                // The fragment view may still be null here, so the helper receives a nullable
                // view.
                setupDialogWindow(it, view)
            }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        getOwnViewModelStore().restoreState(savedInstanceState?.getParcelable("view_model_state"))
        if (hasDialogStyle) {
            setStyle(STYLE_NO_TITLE, ResourceIds.dialogTheme)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // With no last state, the first state on a recreated view always passes the equality check
        // and arrives with a null old state.
        currentState = null
    }

    override fun onPause() {
        super.onPause()
        getOwnViewModelStore().onPause()
        backPressCallback?.isEnabled = true
    }

    override fun onResume() {
        super.onResume()
        getOwnViewModelStore().onResume()
        backPressCallback?.isEnabled = true
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        getOwnViewModelStore().saveState()?.let { parcelable ->
            outState.putParcelable("view_model_state", parcelable)
        }
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        // Bound to the view lifecycle, so observers are dropped with the view and added again when
        // it is recreated.
        getOwnViewModelStore().stateLiveData().observe(this.viewLifecycleOwner, Observer {
            handleState(it)
        })
        getOwnViewModelStore().eventLiveData().observe(this.viewLifecycleOwner, Observer {
            handleEvent(it)
        })
        getOwnViewModelStore().onViewReady()
    }

    // Only created when this fragment handles back presses and its dialog has a dispatcher.
    private val backPressCallback by createLazy {
        val dialog = dialog()
        if (this is BackPressHandler && dialog is s_2) {
            // Registered against viewLifecycleOwner, so this must first be read while a view
            // exists.
            dialog.onBackPressedDispatcher.addCallback(this@BaseViewModelFragment.viewLifecycleOwner) {
                handleBackPress(dialog, this)
            }
        } else {
            null
        }
    }

    protected open fun onStateChanged(state: ViewState) {
        // override in subclass
    }

    protected open fun notifyStateChanged(oldState: ViewState?, newState: ViewState) {
        onStateChanged(newState)
    }

    protected open fun isStateReady(): Boolean {
        return stateAttached
    }

    protected abstract fun onEvent(viewEvent: ViewEvent)

    private fun setupDialogWindow(dialog: Dialog, fragmentView: View?) {
        WindowHelper.configure(dialog.window, fragmentView)
    }

    private fun dialog() = V()

    private fun handleBackPress(dialog: Dialog, callback: OnBackCallback) {
        val isHandled = (this as BackPressHandler).onBackPressed()
        if (isHandled.not()) {
            // Disabling the callback first keeps the re-dispatched press from coming back here, so
            // it reaches the next handler; it is re-enabled afterwards.
            callback.isEnabled = false
            // Request the back press handling again.
            (dialog as s_2).onBackPressedDispatcher.onBackPressed()
            callback.isEnabled = true
        }
    }

    private fun handleState(state: ViewState) {
        // While isStateReady is false every emission is passed on; once it is true, a state equal
        // to the last one is skipped.
        if (!isStateReady() || currentState != state) {
            val prevState = currentState
            currentState = state
            notifyStateChanged(prevState, state)
        }
    }

    private fun handleEvent(viewEvent: ViewEvent) {
        onEvent(viewEvent)
    }
}
