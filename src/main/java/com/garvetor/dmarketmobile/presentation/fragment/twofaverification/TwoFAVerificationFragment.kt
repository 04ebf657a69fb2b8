/*
 * Shows the two-factor code entry screen and passes user input to TwoFAVerificationViewModel,
 * which is built from the sign-in provider, email and result hash in the navigation arguments.
 * Listeners set in onViewCreated send digit-only code strings and clicks to the view model. The
 * base class then hands each new view state to onStateTransition, which draws the loading and
 * error UI, and each one-off TwoFAState event to handleEvent. That method shows an error snackbar,
 * moves focus away from the input, or navigates. Back presses are always consumed and handed to
 * the view model.
 */
package com.garvetor.dmarketmobile.presentation.fragment.twofaverification

import android.os.Bundle
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.analytics.events.AnalyticsTracker
import app.analytics.events.MessageType
import app.analytics.events.SnackbarData
import app.mvi2.ViewModelFragment
import app.resources3.DrawableRes
import app.resources3.LayoutIds
import app.resources3.ResourceIds
import app.resources3.ResourceIds2
import app.ui3.GroupingTextWatcher
import ui.animateVisibility
import ui.applyHintColor
import app.util.hideKeyboard
import app.util.navigateIfCurrentDestinationMatches
import app.viewmodel2.BackPressHandler
import by.kirich1409.viewbindingdelegate.viewBinding
import com.garvetor.dmarketmobile.databinding.FragmentTwoFaVerificationBinding
import com.garvetor.dmarketmobile.presentation.fragment.emailverification.EmailVerificationScreenType
import app.mvi2.resolveViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import app.resources3.ColorResources
import twofa2.EventNavigateBack
import twofa2.EventNavigateHome
import twofa2.TwoFAEmailState
import twofa2.EventNavigateUp
import twofa2.EventShowError
import twofa2.TwoFAState
import twofa2.TwoFAVerificationFragmentArgs
import twofa2.TwoFAVerificationViewModel
import twofa2.TwoFAVerificationViewState

class TwoFAVerificationFragment(
) : ViewModelFragment<TwoFAVerificationViewState, TwoFAState>(LayoutIds.fragmentTwoFaVerification), BackPressHandler {
    private val navArgs by navArgs<TwoFAVerificationFragmentArgs>()
    /**
     * Koin passes these three values as positional parameters, so their order must match the view
     * model's definition; navArgs is read only when the view model is first accessed.
     */
    override val viewModel: TwoFAVerificationViewModel by viewModel<TwoFAVerificationViewModel> {
        parametersOf(navArgs.signInProvider, navArgs.email, navArgs.resultHash)
    }
    private val binding by viewBinding(FragmentTwoFaVerificationBinding::bind)
    /**
     * Resolved on first use; when it yields null, the safe call in handleEvent means
     * EventShowError shows nothing.
     */
    private val snackbarHost by lazy {
        resolveViewModel(AnalyticsTracker::class) as AnalyticsTracker?
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.run {
            actionBar.imageButtonView.setOnClickListener {
                viewModel.onBackClick()
            }
            // Each ACTION_DOWN on the content clears the pending event, and returning false leaves
            // the touch unconsumed so child views still receive it.
            contentLayout.setOnTouchListener { _, event ->
                if (event.action == MotionEvent.ACTION_DOWN) viewModel.resetEvent()
                false
            }

            // The callback drops every non-digit, so text such as "123 456" reaches the view model
            // as "123456", and null text becomes an empty string.
            codeInput.addTextChangedListener(
                GroupingTextWatcher(codeInput) { s: CharSequence?, _: Int, _: Int, _: Int ->
                    viewModel.onCodeChanged(s?.toString()?.filter(Char::isDigit) ?: "")
                }
            )
            // Only IME_ACTION_GO is handled and consumed by returning true; any other action
            // returns false so the keyboard's default handling still runs.
            codeInput.setOnEditorActionListener { _: TextView?, actionId: Int, _: KeyEvent? ->
                if (actionId == EditorInfo.IME_ACTION_GO) {
                    viewModel.submitCode(codeInput.text?.toString()?.filter(Char::isDigit) ?: "")
                    return@setOnEditorActionListener true
                }
                false
            }
            // The resend button submits the current digit-filtered code, exactly as the GO action
            // does.
            resendButton.setOnClickListener {
                viewModel.submitCode(codeInput.text?.toString()?.filter(Char::isDigit) ?: "")
            }
            confirmButton.setOnClickListener {
                viewModel.onCloseClick()
            }
        }
    }

    override fun onStateTransition(oldState: TwoFAVerificationViewState?, newState: TwoFAVerificationViewState) {
        renderState(oldState, newState)
    }

    override fun handleEvent(event: TwoFAState) {
        when (event) {
            is EventShowError -> snackbarHost?.showSnackbar(
                SnackbarData(
                    "two_fa_verification_error",
                    MessageType.ERROR,
                    ResourceIds2.twoFaVerificationError,
                    null,
                    ColorResources.error,
                    DrawableRes.errorIcon
                )
            )

            is EventNavigateHome -> {
                // The home direction is built with only navigationDestination set, so game_id,
                // title and the option arguments arrive as null.
                findNavController().navigateIfCurrentDestinationMatches(
                    currentId = ResourceIds.twoFaVerificationFragment,
                    TwoFAVerificationDirections.homeAction(
                        navigationDestination = "navigation_destination_market_all_items"
                    )
                )
            }

            is EventNavigateBack -> {
                // No navigation happens here; hiding the keyboard and moving focus to the content
                // layout takes focus off the code field.
                hideKeyboard()
                binding.contentLayout.requestFocus()
            }

            is EventNavigateUp -> findNavController().navigateUp()

            is TwoFAEmailState -> {
                // The keyboard is hidden before email verification opens in CONFIRM_LOGIN mode
                // with the email carried by the event.
                hideKeyboard()
                findNavController().navigateIfCurrentDestinationMatches(
                    currentId = ResourceIds.twoFaVerificationFragment,
                    TwoFAVerificationDirections.emailVerificationAction(
                        EmailVerificationScreenType.CONFIRM_LOGIN,
                        event.email
                    )
                )
            }
        }

    }

    /**
     * Always returns true, so the default back behaviour never runs and any navigation depends on
     * what the view model emits after onRetryClick.
     */
    override fun onBackPressed(): Boolean {
        viewModel.onRetryClick()
        return true
    }

    /**
     * The error resource id drives both the hint colour and the label, so a null id clears the
     * error look and hides the label together.
     */
    override fun renderState(oldState: TwoFAVerificationViewState?, newState: TwoFAVerificationViewState) {
        val errorMessageId = newState.errorMessageResourceId
        binding.run {
            animateVisibility(
                isResumed,
                loadingView,
                newState.isLoadingShown
            )
            codeInputLayout.applyHintColor(errorMessageId != null)
            codeLabel.run {
                // The text changes only when there is an error, so the old message stays visible
                // while the label animates out.
                if (errorMessageId != null) setText(errorMessageId)
                animateVisibility(isResumed, this, errorMessageId != null, false)
            }
        }
    }

    companion object {
    }
}
