/*
 * Hosts a view model in a dialog shown as a top or bottom sheet, with the same lifecycle
 * forwarding, state and event observation, and saved-state handling as a full screen. When the
 * dialog built by the parent class is a TopSheetDialog or BottomSheetDialog, a show listener looks
 * up the sheet container, keeps it in contentView and sets up its behavior. That setup covers
 * optional full height, hiding and dragging with zero peek height, and a callback that feeds slide
 * offsets to onSheetSlide and the hidden state to onSheetHidden. Reaching offset 1 marks the sheet
 * expanded, and reaching 0 dismisses it.
 */
package app.mvi2

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.activity.addCallback
import androidx.appcompat.app.AppCompatDialog
import androidx.lifecycle.LiveData
import app.res.BottomSheetIds
import app.resources3.ResourceIds
import app.viewmodel2.BackPressHandler
import app.viewmodel2.ViewModelStoreHost
import app.window.WindowHelper
import com.garvetor.dmarketmobile.presentation.view.coordinatorlayout.TopSheetBehavior
import com.garvetor.dmarketmobile.presentation.view.coordinatorlayout.TopSheetDialog
import com.garvetor.dmarketmobile.presentation.view.coordinatorlayout.SolteDorDialogFragment
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

/**
 * dialogGravity goes to the parent class; style is kept as a public value; fullHeightEnabled makes
 * the sheet container match its parent's height when the sheet is set up.
 */
abstract class ViewModelSheetDialogFragment<S : ViewState, E : ViewEvent>(
    layoutId: Int,
    dialogGravity: SolteDorDialogFragment.Gravity = SolteDorDialogFragment.Gravity.BOTTOM,
    val style: Int = -1,
    private val transitionEnabled: Boolean = false,
    private val fullHeightEnabled: Boolean = false
) : SolteDorDialogFragment(layoutId, dialogGravity), ViewModelStoreHost {

    /**
     * Built on first access in onResume. It is registered on the dialog's dispatcher only when the
     * sheet is a BackPressHandler and the dialog is an AppCompatDialog; if there is no dialog at
     * that moment, null is cached and the callback is never created later.
     */
    private val backCallback by lazy {
        dialog?.let { dialog ->
            if (this is BackPressHandler && dialog is AppCompatDialog) {
                dialog.onBackPressedDispatcher.addCallback(this) { handleBackPress(dialog, this) }
            } else {
                null
            }
        }
    }

    /**
     * Last state passed to onStateTransition; reset with the view.
     */
    private var viewState: S? = null

    /**
     * The sheet container found when the dialog is shown; it stays null if no container is found.
     */
    private var contentView: View? = null

    /**
     * Off by default here, so every emitted state is rendered, even one equal to the last; a
     * subclass returning true skips equal states.
     */
    protected open val isStateSyncEnabled: Boolean = false

    override val isViewModelEnabled: Boolean
        get() = transitionEnabled

    override val parentViewModelStore: BaseViewModel<*, *>
        get() = super.parentViewModelStore as BaseViewModel<*, *>

    /**
     * The view model this sheet renders. A sheet overrides either this or [ownViewModelStore];
     * each one reads the other.
     */
    @Suppress("UNCHECKED_CAST")
    open val viewModel: BaseViewModel<out S, out E>
        get() = ownViewModelStore as BaseViewModel<out S, out E>

    override val ownViewModelStore: Any
        get() = viewModel

    private val store: BaseViewModel<*, *>
        get() = ownViewModelStore as BaseViewModel<*, *>

    /**
     * Set once the sheet slides fully open and not reset by this class.
     */
    var isExpanded: Boolean = false
        private set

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
     * Offset 1.0 sets isExpanded, offset 0.0 dismisses the dialog, and any value between, such as
     * 0.5, changes nothing. Both compare exact float values, so a slide that never lands exactly
     * on 0.0 does not dismiss.
     */
    protected open fun onSheetSlide(view: View, slideOffset: Float) {
        when (slideOffset) {
            1.0f -> {
                isExpanded = true
            }

            0.0f -> {
                dismiss()
            }
        }
    }

    /**
     * Called when the sheet behavior reports the hidden state; does nothing unless overridden.
     */
    protected open fun onSheetHidden() = Unit

    /**
     * Same pattern as on a full screen, but on the dialog's dispatcher. If the handler declines,
     * the press is re-sent with this callback disabled so another callback or the dialog's default
     * back action handles it; the callback is then re-enabled.
     */
    private fun handleBackPress(dialog: Dialog, onBack: OnBackPressedCallback) {
        val backPressHandler = this as BackPressHandler
        if (backPressHandler.onBackPressed()) return

        with(onBack) {
            isEnabled = false
            (dialog as AppCompatDialog).onBackPressedDispatcher.onBackPressed()
            isEnabled = true
        }
    }

    /**
     * Runs from the show listener; does nothing when the dialog is not a TopSheetDialog or when
     * the container view is absent.
     */
    private fun configureTopSheet(dialog: DialogInterface) {
        val topSheetDialog = if (dialog is TopSheetDialog) dialog else null
        topSheetDialog?.let { topSheetDialog ->
            val bottomSheetContainer = topSheetDialog.findViewById<View>(ResourceIds.topSheetContainer)
            bottomSheetContainer?.let { contentView ->
                this.contentView = contentView

                // A failure to find the behavior leaves the sheet unconfigured instead of breaking
                // the show.
                val sheetBehavior = try {
                    TopSheetBehavior.from(contentView)
                } catch (e: Throwable) {
                    // The view has no top sheet behavior attached.
                    null
                }

                sheetBehavior?.apply {
                    // Stretches the container only when fullHeightEnabled; otherwise its layout
                    // height is left as it is.
                    if (fullHeightEnabled) {
                        setFullHeight(contentView)
                    }

                    state = 3
                    isHideable = true
                    isDraggable = true
                    // Hiding and dragging are allowed with no peek height, so the user can drag
                    // the sheet out of view; the callback below then reports the slide and the
                    // hidden state.
                    peekHeight = 0

                    // Forwards each slide offset to onSheetSlide; the isOpening flag of the top
                    // sheet callback is not used.
                    addBottomSheetCallback(object : TopSheetBehavior.TopSheetCallback() {
                        override fun onSlide(bottomSheet: View, slideOffset: Float, isOpening: Boolean?) {
                            onSheetSlide(bottomSheet, slideOffset)
                        }

                        // This runs only when the sheet reaches the hidden state.
                        override fun onStateChanged(bottomSheet: View, newState: Int) {
                            if (newState == TopSheetBehavior.STATE_HIDDEN) {
                                onSheetHidden()
                            }
                        }
                    })
                }
            }
        }
    }

    /**
     * Bottom-sheet counterpart of configureTopSheet, using the material BottomSheetBehavior and
     * its own container id; it acts only for a BottomSheetDialog that has that container.
     */
    private fun configureBottomSheet(dialog: DialogInterface) {
        val bottomSheetDialog = if (dialog is BottomSheetDialog) dialog else null
        bottomSheetDialog?.let { bottomSheetDialog ->
            val bottomSheetContainer = bottomSheetDialog.findViewById<View>(BottomSheetIds.bottomSheetContainer)
            bottomSheetContainer?.let { contentView ->
                this.contentView = contentView

                // Without a behavior on the container, the sheet is left as it is.
                val sheetBehavior = try {
                    BottomSheetBehavior.from(contentView)
                } catch (e: Throwable) {
                    // The view has no bottom sheet behavior attached.
                    null
                }

                sheetBehavior?.apply {
                    if (fullHeightEnabled) {
                        setFullHeight(contentView)
                    }

                    state = 3
                    isHideable = true
                    isDraggable = true
                    peekHeight = 0

                    // Slide offsets go to the same onSheetSlide as the top sheet, so a fully open
                    // or fully closed bottom sheet is handled alike.
                    addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
                        override fun onSlide(bottomSheet: View, slideOffset: Float) {
                            onSheetSlide(bottomSheet, slideOffset)
                        }

                        // This runs only when the sheet reaches the hidden state.
                        override fun onStateChanged(bottomSheet: View, newState: Int) {
                            if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                                onSheetHidden()
                            }
                        }
                    })
                }
            }
        }
    }

    /**
     * Only the height is changed; if the view has no layout params, null is assigned back and
     * nothing changes.
     */
    private fun setFullHeight(view: View) {
        view.layoutParams = view.layoutParams?.apply {
            height = ViewGroup.LayoutParams.MATCH_PARENT
        }
    }

    /**
     * With sync off (the default here), A followed by an equal A calls onStateTransition twice,
     * first with previous null and then with previous A.
     */
    private fun onStateChanged(state: S) {
        if (!isStateSyncEnabled || viewState != state) {
            val previousViewState = viewState
            viewState = state
            onStateTransition(previousViewState, state)
        }
    }

    /**
     * Events are handled at once, with no queue, since they arrive only through the view lifecycle
     * observer.
     */
    private fun onEventReceived(event: E) {
        handleEvent(event)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        with(store) {
            // On first creation there is no bundle, so the store gets null.
            restoreState(savedInstanceState?.getParcelable(KEY_VIEW_MODEL_STATE))
        }
    }

    /**
     * The show listener is chosen by dialog type, and a dialog of neither type gets no sheet
     * setup; the setup runs each time the dialog is shown, not here.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): AppCompatDialog {
        val dialog = super.onCreateDialog(savedInstanceState) as AppCompatDialog
        if (dialog is TopSheetDialog) {
            dialog.setOnShowListener { configureTopSheet(it) }
        } else if (dialog is BottomSheetDialog) {
            dialog.setOnShowListener { configureBottomSheet(it) }
        }
        // The window is configured here, before the dialog is shown.
        WindowHelper.configure(dialog.window, view)
        return dialog
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Cleared so a recreated view starts from a null previous state.
        viewState = null
    }

    override fun onPause() {
        super.onPause()

        with(store) {
            onPause()
        }

        // Disabled while paused and enabled again in onResume; both toggles do nothing when no
        // callback was built.
        backCallback?.isEnabled = false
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
            // The store's saved state goes under the same key that onCreate reads; nothing is
            // written when it is null.
            saveState()?.let {
                outState.putParcelable(KEY_VIEW_MODEL_STATE, it)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Both observers follow the view lifecycle and are removed when the view is destroyed.
        @Suppress("UNCHECKED_CAST")
        (store.viewState as LiveData<S>).observe(viewLifecycleOwner) { onStateChanged(it) }
        @Suppress("UNCHECKED_CAST")
        (store.eventLiveData as LiveData<E>).observe(viewLifecycleOwner) { onEventReceived(it) }

        with(store) {
            // Told after the observers are attached, so its first emissions reach this sheet.
            onViewAttached()
        }
    }

    companion object {
        private const val KEY_VIEW_MODEL_STATE = "view_model_state"
    }
}
