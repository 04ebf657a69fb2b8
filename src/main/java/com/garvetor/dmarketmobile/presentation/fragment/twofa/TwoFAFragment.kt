/*
 * Hosts a two-factor setup flow as child fragments in twoFaFragmentContainer. Each child is tagged
 * and back-stacked under its TwoFAScreen name. The view model's effects drive the flow:
 * ScreenEffect swaps the child, EnableEffect pops the child back stack, error effects show, hide
 * or forward errors, and NavigateBackEffect leaves via navigation. The fragment reports the active
 * screen back to the view model when a child resumes, when the action-bar button is tapped and
 * when back is pressed, working out that screen from the current child's tag.
 */
package com.garvetor.dmarketmobile.presentation.fragment.twofa

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import androidx.navigation.fragment.findNavController
import app.viewmodel2.BackPressHandler
import by.kirich1409.viewbindingdelegate.viewBinding
import com.garvetor.dmarketmobile.R
import com.garvetor.dmarketmobile.databinding.FragmentTwoFaBinding
import app.mvi2.resolveViewModel
import app.resources3.ColorResources
import app.mvi2.ViewModelFragment
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.analytics.events.AnalyticsTracker
import app.analytics.events.FavoriteSelectionListener
import app.analytics.events.MessageType
import app.analytics.events.SnackbarAction
import app.analytics.events.SnackbarData
import app.twofa.EnableEffect
import app.twofa.Effect
import app.twofa.ErrorEffect
import app.twofa.LoadingEffect
import app.twofa.NavigateBackEffect
import app.twofa.ScreenEffect
import app.twofa.ShowErrorEffect
import app.twofa.TwoFAUiState
import app.twofa.TwoFAViewModel
import app.twofa2.TwoFaCodeFragment
import app.twofa2.TwoFaScreenType
import app.twofa.result.TwoFaResultFragment
import twofa.TwoFaSetupFragment
import ui.ErrorDisplayable
import ui.animateVisibility
import app.util.findChildFragment
import app.util.getArg

class TwoFAFragment : ViewModelFragment<TwoFAUiState, Effect>(
    layoutId = R.layout.fragment_two_fa
),
    BackPressHandler,
    FavoriteSelectionListener {
    override val viewModel by viewModel<TwoFAViewModel>()

    private val binding by viewBinding(FragmentTwoFaBinding::bind)
    /**
     * This main-looper handler defers each screen switch to a later message, outside the effect
     * dispatch that asked for it.
     */
    private val handler by lazy { Handler(Looper.getMainLooper()) }
    /**
     * The snackbar host is resolved lazily and may be null. In that case showError and
     * dismissError do nothing.
     */
    private val errorSnackbar by lazy {
        resolveViewModel(AnalyticsTracker::class) as AnalyticsTracker?
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The callback is registered in onCreate with recursive set to false, so it fires only for
        // direct children. Untagged children are ignored, and unknown tags become SETUP through
        // fromName.
        childFragmentManager.registerFragmentLifecycleCallbacks(
            object : FragmentManager.FragmentLifecycleCallbacks() {
                override fun onFragmentResumed(fm: FragmentManager, f: Fragment) {
                    val tag = f.tag ?: return
                    viewModel.setLoadingForScreen(TwoFAScreen.fromName(tag))
                }
            },
            false
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.actionBar.imageButtonView.setOnClickListener {
            viewModel.onScreenVisible(currentScreen)
        }
    }

    /**
     * Always returns true, so this fragment consumes every back press. The fragment itself
     * navigates only in response to effects in handleEvent.
     */
    override fun onBackPressed(): Boolean {
        viewModel.onScreenActive(currentScreen)

        return true
    }

    override fun handleEvent(event: Effect) {
        when (event) {
            is ScreenEffect -> showScreenDelayed(event.screen, event.extras)
            is EnableEffect -> childFragmentManager.popBackStack()
            is ShowErrorEffect -> showError(event.hasRetry)
            is LoadingEffect -> dismissError()
            is ErrorEffect -> (currentFragment as? ErrorDisplayable)
                ?.showErrorType(event.errorType)
            is NavigateBackEffect -> findNavController().popBackStack()
        }
    }

    override fun renderState(
        fromState: TwoFAUiState?,
        toState: TwoFAUiState
    ) {
        with(binding) {
            actionBar.setImageButtonViewVisibility(toState.isBackButtonVisible)
            animateVisibility(isResumed, progressView, toState.isModalLoading)
            animateVisibility(isResumed, loadingView, toState.isLoading)
        }
    }

    /**
     * Only the retry action on this fragment's own error snackbar triggers a refresh. Other ids
     * and actions are ignored.
     */
    override fun onAction(id: String, actionId: String) {
        if (id == ERROR_SNACKBAR_ID && actionId == "retry") {
            viewModel.refresh()
        }
    }

    override fun onDismiss(id: String) {
        // not handled
    }

    private val currentFragment: Fragment?
        get() = findChildFragment(R.id.twoFaFragmentContainer)

    /**
     * With no child, or an untagged child, the empty name maps to SETUP.
     */
    private val currentScreen: TwoFAScreen
        get() = TwoFAScreen.fromName(currentFragment?.tag ?: "")

    private fun showScreenDelayed(
        screen: TwoFAScreen,
        extras: Bundle?
    ) {
        // The conditions short-circuit in order, so the back stack is popped only when neither
        // manager has saved state. Flag 0 pops the entries above the entry with this name and
        // keeps it on top, and a successful pop counts as showing the screen.
        handler.post {
            // Skip when the screen is already shown, state is saved or the screen is restored from the back stack
            if (currentFragment?.tag == screen.name ||
                isStateSaved ||
                childFragmentManager.isStateSaved ||
                childFragmentManager.popBackStackImmediate(screen.name, 0)
            ) {
                return@post
            }

            // The when is exhaustive over all five screens. SETUP and ENABLE read a "secret"
            // string from extras, while the other three need no extras.
            val fragment = when (screen) {
                TwoFAScreen.SETUP -> TwoFaSetupFragment.newInstance(extras.getArg<String>("secret"))
                TwoFAScreen.ENABLE ->
                    TwoFaCodeFragment.create(TwoFaScreenType.Enable(extras.getArg<String>("secret")))
                TwoFAScreen.DISABLE ->
                    TwoFaCodeFragment.create(TwoFaScreenType.DefaultScreen)
                TwoFAScreen.ENABLED -> TwoFaResultFragment.newInstance(true)
                TwoFAScreen.DISABLED -> TwoFaResultFragment.newInstance(false)
            }

            with(childFragmentManager.beginTransaction()) {
                setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
                // The tag and the back-stack name are both screen.name, which lets
                // currentFragment, currentScreen and popBackStackImmediate find this entry later.
                replace(R.id.twoFaFragmentContainer, fragment, screen.name)
                addToBackStack(screen.name)
                commit()
                // Running the commit now makes currentFragment return the new child as soon as
                // this block ends, instead of at some later frame.
                childFragmentManager.executePendingTransactions()
            }
        }
    }

    private fun showError(hasRetry: Boolean) {
        // Builds an error snackbar under ERROR_SNACKBAR_ID, whose action is RETRY when hasRetry is
        // true and CLOSE otherwise.
        val snackbar = errorSnackbar ?: return
        val data = SnackbarData(
            ERROR_SNACKBAR_ID,
            MessageType.ERROR,
            R.string.server_error_title,
            null,
            ColorResources.error,
            R.drawable.ic_error,
            if (hasRetry) SnackbarAction.RETRY else SnackbarAction.CLOSE,
            false
        )
        snackbar.showSnackbar(data)
    }

    private fun dismissError() {
        val snackbar = errorSnackbar ?: return
        snackbar.hideSnackbar(ERROR_SNACKBAR_ID)
    }

    companion object {
        /**
         * The same id is used to show the snackbar, to hide it and to match its actions in
         * onAction.
         */
        private const val ERROR_SNACKBAR_ID = "two_fa_error"
    }
}
