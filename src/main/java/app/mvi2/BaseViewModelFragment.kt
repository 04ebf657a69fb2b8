/*
 * Base dialog fragment that links a BaseViewModel to the fragment and view lifecycles and passes
 * its output through overridable hooks. State is restored in onCreate and LiveData is observed per
 * view in onViewCreated. Each accepted state runs notifyStateChanged, onStateTransition,
 * onStateChanged and renderState in turn, while events run onEvent and then handleEvent. viewModel
 * and ownViewModelStore default to each other, so a subclass must override one of them or reading
 * either recurses without end.
 */
package app.mvi2

import android.app.Dialog
import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.activity.addCallback
import androidx.appcompat.app.AppCompatDialog
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import com.garvetor.dmarketmobile.R
import app.viewmodel2.BackPressHandler
import app.viewmodel2.ViewModelStoreHost
import app.window.WindowHelper

abstract class BaseViewModelFragment<S : ViewState, E : ViewEvent>(
    private val layout: Int,
    private val hasDialogStyle: Boolean = false,
    private val backEnabled: Boolean = false
) : DialogFragment(layout), ViewModelStoreHost {

    companion object;

    /**
     * Last state passed on for the current view; cleared in onDestroyView so the first state
     * delivered to a recreated view is always treated as a change.
     */
    private var currentState: S? = null

    private var stateAttached: Boolean = false

    override val isViewModelEnabled: Boolean
        get() = backEnabled

    /**
     * The view model this fragment renders. A fragment overrides either this or
     * [ownViewModelStore]; each one reads the other.
     */
    @Suppress("UNCHECKED_CAST")
    open val viewModel: BaseViewModel<out S, out E>
        get() = ownViewModelStore as BaseViewModel<out S, out E>

    override val ownViewModelStore: Any
        get() = viewModel

    private val store: BaseViewModel<*, *>
        get() = ownViewModelStore as BaseViewModel<*, *>

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        super.onCreateDialog(savedInstanceState)
            .also {
                setupDialogWindow(it, view)
            }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        store.restoreState(savedInstanceState?.getParcelable("view_model_state"))
        if (hasDialogStyle) {
            // setStyle takes effect here because onCreate runs before the dialog is built in
            // onCreateDialog.
            setStyle(STYLE_NO_TITLE, R.style.dialogTheme)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        currentState = null
    }

    override fun onPause() {
        super.onPause()
        store.onPause()
        backPressCallback?.isEnabled = false
    }

    override fun onResume() {
        super.onResume()
        store.onResume()
        // The first read here creates the lazy callback, so it is bound to the view lifecycle
        // current at that first resume; from then on it is enabled only between onResume and
        // onPause.
        backPressCallback?.isEnabled = true
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        store.saveState()?.let { parcelable ->
            outState.putParcelable("view_model_state", parcelable)
        }
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        // Observers are tied to viewLifecycleOwner, so they go away with the view and are added
        // again for each new view, and LiveData redelivers its latest value to the new observer.
        @Suppress("UNCHECKED_CAST")
        (store.stateLiveData() as LiveData<S>).observe(this.viewLifecycleOwner, Observer {
            handleState(it)
        })
        @Suppress("UNCHECKED_CAST")
        (store.eventLiveData() as LiveData<E>).observe(this.viewLifecycleOwner, Observer {
            dispatchEvent(it)
        })
        store.onViewReady()
    }

    // Only created when this fragment handles back presses and its dialog has a dispatcher.
    private val backPressCallback by lazy {
        val dialog = dialog()
        if (this is BackPressHandler && dialog is AppCompatDialog) {
            // Inside the lambda, this is the OnBackPressedCallback, which is why the fragment's
            // lifecycle owner is qualified.
            dialog.onBackPressedDispatcher.addCallback(this@BaseViewModelFragment.viewLifecycleOwner) {
                handleBackPress(dialog, this)
            }
        } else {
            null
        }
    }

    protected open fun onStateChanged(state: S) {
        renderState(state)
    }

    protected open fun renderState(state: S) {
        // override in subclass
    }

    protected open fun onStateTransition(oldState: S?, newState: S) {
        onStateChanged(newState)
    }

    protected open fun notifyStateChanged(oldState: S?, newState: S) {
        onStateTransition(oldState, newState)
    }

    protected open fun isStateReady(): Boolean {
        return stateAttached
    }

    protected open fun onEvent(viewEvent: E) {
        handleEvent(viewEvent)
    }

    protected open fun handleEvent(event: E) {
        // override in subclass
    }

    private fun setupDialogWindow(dialog: Dialog, fragmentView: View?) {
        WindowHelper.configure(dialog.window, fragmentView)
    }

    private fun dialog() = dialog

    private fun handleBackPress(dialog: Dialog, callback: OnBackPressedCallback) {
        // When the handler returns false, the callback is switched off so that re-dispatching
        // reaches the next enabled callback or the dialog's own back handling instead of coming
        // back here without end. It is then switched on again for the next press.
        val isHandled = (this as BackPressHandler).onBackPressed()
        if (isHandled.not()) {
            callback.isEnabled = false
            // Request the back press handling again.
            (dialog as AppCompatDialog).onBackPressedDispatcher.onBackPressed()
            callback.isEnabled = true
        }
    }

    private fun handleState(state: S) {
        // Every state passes while isStateReady() is false; once it returns true, a state equal to
        // currentState is dropped, so A followed by an equal A renders only the first A.
        if (!isStateReady() || currentState != state) {
            val prevState = currentState
            currentState = state
            notifyStateChanged(prevState, state)
        }
    }

    private fun dispatchEvent(viewEvent: E) {
        onEvent(viewEvent)
    }
}
