/*
 * Base for dialog fragments shown as a top or bottom sheet, chosen by the dialog type the
 * superclass creates. Sheet behavior is configured only once the dialog is shown, and its slide
 * and hide events go to two overridable hooks. The view model gets a fresh binding in every
 * onViewCreated. A lazily built back-press callback exists only for BackPressHandler fragments and
 * is toggled with resume and pause.
 */
package app.ui.dialog

import android.app.Dialog
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.annotation.CallSuper
import androidx.appcompat.app.AppCompatDialog
import app.channel.LifecycleChannelHolder
import com.garvetor.dmarketmobile.vertical_sheet_dialog.TopSheetBehavior
import com.garvetor.dmarketmobile.vertical_sheet_dialog.SolteDorDialog
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import backpress.v_2
import backpress.y_2
import app.mvp.AutoClosableViewModel
import app.mvp.CloseableViewModel
import sheetdialog.SheetDialogFragment
import sheetdialog.SheetDialogFragment.DialogGravity
import sheetdialog.ViewIds
import app.res.e_2
import app.viewmodel2.BackPressHandler
import app.viewmodel2.ViewModelStoreHost

abstract class BaseSheetDialogFragment<VM : CloseableViewModel, V: LifecycleChannelHolder>(
    contentLayoutId: Int = 0,
    dialogGravity: DialogGravity = DialogGravity.BOTTOM,
    private val isFullHeightMode: Boolean = false
) : SheetDialogFragment(contentLayoutId, dialogGravity), ViewModelStoreHost<VM> {

    // true when the own view model is auto-closable
    private val autoClosable by lazy { getOwnViewModelStore() is AutoClosableViewModel }
    /**
     * Evaluated once, on first access, from the type of the own view model.
     */
    override fun isViewModelEnabled(): Boolean = autoClosable

    /**
     * Set true only in onSheetSlid, when the offset is exactly 1.
     */
    private var isExpanded: Boolean = false

    /**
     * Called from onViewCreated; its result goes straight to the view model's attachView.
     */
    abstract fun createBinding() : LifecycleChannelHolder

    /**
     * First read in onResume, which builds it; stays null unless this fragment is a
     * BackPressHandler and the dialog from V() is an AppCompatDialog.
     */
    private val backCallback: v_2? by lazy {
        val dialog = V()
        if (this is BackPressHandler && dialog is AppCompatDialog) {
            // default-argument form: mask 2 leaves the enabled flag at its default
            y_2.b(dialog.onBackPressedDispatcher, this, false, { callback: v_2 ->
                if (!onBackPressed()) {
                    // Runs only when onBackPressed() returns false, meaning the fragment did not
                    // take the press; the three calls keep this order.
                    callback.j(false)
                    dialog.onBackPressedDispatcher.l()
                    callback.j(true)
                }
            }, 2, null)
        } else null
    }

    @CallSuper
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The sheet view is looked up with findViewById only inside the show listeners, after the
        // dialog is on screen.
        val dialog = super.onCreateDialog(savedInstanceState)

        // Any dialog type other than these two gets no sheet setup, only the soft-input step
        // below; a failing behavior lookup yields null and skips setup.
        when(dialog) {
            is SolteDorDialog -> dialog.setOnShowListener { di ->
                (di as? SolteDorDialog)?.findViewById<View>(ViewIds.topSheet)?.let { view ->
                    runCatching { TopSheetBehavior.from(view) }.getOrNull()?.apply {
                        if (isFullHeightMode) {
                            // Height becomes MATCH_PARENT before the state is set.
                            matchHeightToScreen(view)
                        }
                        // Applies the same four settings, in the same order, as the bottom-sheet
                        // branch.
                        setState(3)
                        setHideable(true)
                        setSkipCollapsed(true)
                        setPeekHeight(0)

                        setTopSheetCallback(object : TopSheetBehavior.TopSheetBehaviorCallback() {
                            override fun onStateChanged(bottomSheet: View, newState: Int) {
                                // Only the hidden state is forwarded; other state changes are
                                // ignored.
                                if (newState == TopSheetBehavior.STATE_HIDDEN) {
                                    onSheetHidden()
                                }
                            }

                            // isShifted is dropped, so top and bottom sheets reach onSheetSlid
                            // with the same arguments.
                            override fun onSlide(bottomSheet: View, slideOffset: Float, isShifted: Boolean?) {
                                onSheetSlid(bottomSheet, slideOffset)
                            }
                        })
                    }
                }
            }
            is BottomSheetDialog -> dialog.setOnShowListener { di ->
                (di as? BottomSheetDialog)?.findViewById<View>(e_2.f)?.let { view ->
                    runCatching { BottomSheetBehavior.q0(view) }.getOrNull()?.apply {
                        if (isFullHeightMode) {
                            matchHeightToScreen(view)
                        }
                        W0(BottomSheetBehavior.STATE_EXPANDED)
                        O0(true)
                        V0(true)
                        R0(0)

                        // The callback passed here forwards to the same two hooks as the top-sheet
                        // branch.
                        c0(object : BottomSheetBehavior.BottomSheetCallback() {
                            override fun onStateChanged(bottomSheet: View, newState: Int) {
                                if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                                    onSheetHidden()
                                }
                            }

                            override fun onSlide(bottomSheet: View, slideOffset: Float) {
                                onSheetSlid(bottomSheet, slideOffset)
                            }
                        })
                    }
                }
            }
        }


        // Applies to any dialog type: in full-height mode the window resizes for the soft
        // keyboard.
        if (isFullHeightMode) {
            dialog.window?.run {
                setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
            }
        }

        return dialog
    }

    @CallSuper
    override fun onResume() {
        super.onResume()
        // The same call is made with false in onPause, so back handling follows the resumed state.
        backCallback?.j(true)
    }

    @CallSuper
    override fun onPause() {
        super.onPause()
        backCallback?.j(false)
    }

    private fun matchHeightToScreen(bottomSheetView: View) {
        // Only the height changes; the existing layout params object keeps its other values.
        val layoutParams: ViewGroup.LayoutParams? = bottomSheetView.layoutParams?.apply {
            this.height = ViewGroup.LayoutParams.MATCH_PARENT
        }
        // Reassigning the params makes the view lay out again with the new height.
        bottomSheetView.layoutParams = layoutParams
    }

    @CallSuper
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A new binding is attached on every onViewCreated, e.g. after the view is recreated.
        getOwnViewModelStore().attachView(createBinding())
    }

    protected open fun onSheetSlid(view: View, slideOffset: Float) {
        // Exact float checks: an offset of 0.5 matches neither branch and does nothing.
        if (slideOffset == 1f) { // isExpanded
            isExpanded = true
        } else if (slideOffset == 0f) { // isCollapsed
            // Reached only at an offset of exactly 0.
            T()
        }
    }

    /**
     * No-op by default; both sheet branches call it when the sheet becomes hidden.
     */
    protected open fun onSheetHidden() {}

}
