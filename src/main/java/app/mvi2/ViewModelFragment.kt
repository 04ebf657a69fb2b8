/*
 * Binds a fragment screen to a BaseViewModel: lifecycle callbacks are forwarded to the store, and
 * the store's state and event LiveData are observed on the view lifecycle. States flow through
 * onStateChanged, which remembers the last one and passes previous and current to
 * onStateTransition and so to renderState; events go through dispatchEvent to handleEvent. The
 * store's saved Parcelable is written under one bundle key in onSaveInstanceState and handed back
 * in onCreate. A BackPressHandler subclass gets a back callback that is enabled only between
 * onResume and onPause.
 */
package app.mvi2

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.activity.addCallback
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.transition.TransitionInflater
import app.viewmodel2.BackPressHandler
import app.viewmodel2.ViewModelStoreHost
import java.util.LinkedList

/**
 * A subclass supplies the view model by overriding viewModel or ownViewModelStore and reacts
 * through handleEvent and renderState; a layoutId of -1 gives a screen with no view.
 */
abstract class ViewModelFragment<S : ViewState, E : ViewEvent>(
    private val layoutId: Int,
    destinationId: Int = -1,
    private val transitionEnabled: Boolean = false
) : Fragment(layoutId), ViewModelStoreHost {

    /** The navigation destination id of this screen; -1 when it has none. */
    val layoutVariant: Int = destinationId

    /**
     * Events that arrive while the fragment is not added wait here in arrival order until onAttach
     * runs them and empties the list.
     */
    private val pendingActions by lazy {
        LinkedList<Runnable>()
    }

    /**
     * Built on first access, which is in onResume. When this is a BackPressHandler, the callback
     * is registered on the activity dispatcher with the fragment as its lifecycle owner; otherwise
     * null is cached, and both enable toggles do nothing.
     */
    private val backCallback by lazy {
        if (this is BackPressHandler) {
            requireActivity().onBackPressedDispatcher.addCallback(this) { handleBackPress(this) }
        } else {
            null
        }
    }

    /**
     * Last state passed to onStateTransition; reset in onDestroyView so the first state shown on a
     * new view arrives with previous null.
     */
    private var viewState: S? = null

    private var sharedElementTransitionsEnabled: Boolean = true

    open val enterTransitionId: Int? = null
    open val returnTransitionId: Int? = null

    /**
     * When true, a state equal to the last one is skipped; a subclass may return false to render
     * every emission.
     */
    protected open val isStateSyncEnabled: Boolean = true

    override val isViewModelEnabled: Boolean
        get() = transitionEnabled

    override val parentViewModelStore: BaseViewModel<*, *>
        get() = super.parentViewModelStore as BaseViewModel<*, *>

    /**
     * The view model this screen renders. A screen overrides either this or [ownViewModelStore];
     * each one reads the other.
     */
    @Suppress("UNCHECKED_CAST")
    open val viewModel: BaseViewModel<out S, out E>
        get() = ownViewModelStore as BaseViewModel<out S, out E>

    override val ownViewModelStore: Any
        get() = viewModel

    private val store: BaseViewModel<*, *>
        get() = ownViewModelStore as BaseViewModel<*, *>

    protected open fun handleEvent(event: E) {
        // override in subclass
    }

    /** Called with each new state; by default it hands the state to [renderState]. */
    protected open fun onStateTransition(previous: S?, current: S) {
        renderState(previous, current)
    }

    protected open fun renderState(previous: S?, current: S) {
        // override in subclass
    }

    /**
     * If the handler consumes the press, nothing else happens. Otherwise the press is sent on to
     * the activity dispatcher with this callback disabled, so the next enabled callback or the
     * default back action handles it instead of this one.
     */
    private fun handleBackPress(onBack: OnBackPressedCallback) {
        val backPressHandler = this as BackPressHandler
        if (backPressHandler.onBackPressed()) return

        with(onBack) {
            isEnabled = false
            requireActivity().onBackPressedDispatcher.onBackPressed()
            // Re-enabled so the following press reaches the handler again.
            isEnabled = true
        }
    }

    private fun dispatchEvent(event: E) {
        if (!isAdded) {
            // Replayed in onAttach once the fragment is attached.
            pendingActions += Runnable { handleEvent(event) }
        } else {
            handleEvent(event)
        }
    }

    /**
     * With sync on, a state A followed by an equal A renders once, and A then B calls
     * onStateTransition(A, B); with sync off, each emission is rendered.
     */
    private fun onStateChanged(state: S) {
        if (!isStateSyncEnabled || viewState != state) {
            val previousViewState = viewState
            viewState = state
            onStateTransition(previousViewState, state)
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // Runs queued events in order before the list is cleared, so each is handled once.
        for (action in pendingActions) {
            action.run()
        }
        pendingActions.clear()

        // Shared-element transitions are inflated only when at least one id is given; each id sets
        // only its own transition.
        if (sharedElementTransitionsEnabled && (enterTransitionId != null || returnTransitionId != null)) {
            val inflater = TransitionInflater.from(context)

            enterTransitionId?.let { transition ->
                sharedElementEnterTransition = inflater.inflateTransition(transition)
            }

            returnTransitionId?.let { transition ->
                sharedElementReturnTransition = inflater.inflateTransition(transition)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        with(store) {
            // On first creation there is no bundle, so the store receives null.
            restoreState(savedInstanceState?.getParcelable(KEY_VIEW_MODEL_STATE))
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val layoutResId = layoutId
        // -1 means no layout, so no view is created and onViewCreated is not reached.
        return if (layoutResId != -1) {
            inflater.inflate(layoutResId, container, false)
        } else {
            null
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Cleared with the view so a recreated view is rendered in full from a null previous
        // state.
        viewState = null
    }

    override fun onPause() {
        super.onPause()

        with(store) {
            onPause()
        }

        // Disabled while paused so back presses reach other callbacks.
        backCallback?.isEnabled = false
    }

    override fun onStart() {
        super.onStart()

        with(store) {
            onStart()
        }
    }

    override fun onResume() {
        super.onResume()

        with(store) {
            onResume()
        }

        backCallback?.isEnabled = true
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)

        with(store) {
            // Nothing is written when the store returns null, and onCreate then restores null.
            saveState()?.let {
                outState.putParcelable(KEY_VIEW_MODEL_STATE, it)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Observing with the view lifecycle owner detaches both observers when the view is
        // destroyed; on a new view, LiveData delivers its latest value again.
        @Suppress("UNCHECKED_CAST")
        (store.viewState as LiveData<S>).observe(viewLifecycleOwner) { onStateChanged(it) }
        @Suppress("UNCHECKED_CAST")
        (store.eventLiveData as LiveData<E>).observe(viewLifecycleOwner) { dispatchEvent(it) }

        with(store) {
            // Called after both observers are in place, so anything the store emits from here
            // reaches this screen.
            onViewAttached()
        }
    }

    companion object {
        private const val KEY_VIEW_MODEL_STATE = "view_model_state"
    }
}
