/*
 * Runs a password-reset screen where the user types an email. View listeners pass text changes,
 * focus changes, keyboard actions, touches and clicks to ForgotPasswordViewModel. The view model
 * answers in two ways: renderState receives the error and loading state, and handleEvent receives
 * one-off events. handleEvent then navigates on to email verification with the typed email, pops
 * back, shows or hides an error snackbar through the router, or sends the current text again. The
 * listener bodies live as companion extension functions, and a one-shot layout listener decides
 * whether the shadow above the submit button is shown.
 */
package com.garvetor.dmarketmobile.presentation.fragment.forgotpassword

import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import app.viewmodel2.BackPressHandler
import app.resources3.ColorResources
import com.garvetor.dmarketmobile.databinding.FragmentForgotPasswordBinding
import com.garvetor.dmarketmobile.presentation.fragment.emailverification.EmailVerificationScreenType
import forgotpassword.DismissErrorEvent
import forgotpassword.EmailInputDoneEvent
import app.forgotpassword.EmailSentEvent
import app.forgotpassword.ForgotPasswordEvent
import app.forgotpassword.ForgotPasswordViewModel
import app.forgotpassword.ForgotPasswordViewState
import forgotpassword.NavigateBackEvent
import forgotpassword.ShowErrorEvent
import app.mvi2.ViewModelFragment
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.resources3.DrawableRes
import app.resources3.LayoutIds
import app.resources3.ResourceIds
import app.resources3.ResourceIds2
import app.analytics.events.AnalyticsTracker
import app.analytics.events.MessageType
import app.analytics.events.SnackbarData
import app.ui3.TextWatcherAdapter
import ui.animateVisibility
import ui.applyHintColor
import app.util.hideKeyboard
import app.util.isScrollableVertically
import app.util.navigateIfCurrentDestinationMatches
import app.mvi2.resolveViewModel
import by.kirich1409.viewbindingdelegate.viewBinding

class ForgotPasswordFragment :
    ViewModelFragment<ForgotPasswordViewState, ForgotPasswordEvent>(
        layoutId = LayoutIds.fragment_forgot_password,
    ),
    BackPressHandler {

    override val viewModel: ForgotPasswordViewModel by viewModel()

    /**
     * The binding comes from the fragment's root view through FragmentBindingFactory, so it can
     * only be read while that view exists.
     */
    private val binding: FragmentForgotPasswordBinding by viewBinding(FragmentBindingFactory())

    /**
     * The lookup is lazy, so it runs on the first snackbar call. If it yields null, every snackbar
     * show and hide is skipped.
     */
    private val router by lazy { resolveRouter() }

    private fun showErrorSnackbar() {
        router?.showSnackbar(
            SnackbarData(
                id = "forgot_password_error",
                type = MessageType.ERROR,
                messageResourceId = ResourceIds2.forgot_password_error,
                iconBackgroundResourceId = ColorResources.error_icon_background,
                iconResourceId = DrawableRes.ic_error,
            ),
        )
    }

    private fun dismissErrorSnackbar() {
        router?.hideSnackbar(id = "forgot_password_error")
    }

    override fun onBackPressed(): Boolean {
        viewModel.onScreenShown()
        return true
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(binding) {
            contentContainer.setOnTouchListener { _, event -> onTouch(event) }
            actionBar.imageButtonView.setOnClickListener { onBackButtonClick() }
            emailInput.addTextChangedListener(TextWatcherAdapter.ofTextChanged { sequence, _, _, _ ->
                onEmailTextChanged(sequence)
            })

            // Saves any focus listener already set on the input, so the new listener calls it
            // first instead of replacing it.
            val onFocusChangeListener = emailInput.onFocusChangeListener
            emailInput.setOnFocusChangeListener { v, hasFocus ->
                onEmailFocusChanged(onFocusChangeListener, v, hasFocus)
            }

            emailInput.setOnEditorActionListener { _, actionId, _ ->
                onEditorAction(actionId)
            }

            // The listener removes itself after its first call, so the shadow is decided once for
            // each view creation.
            scrollView.addOnLayoutChangeListener(ScrollShadowLayoutListener(binding))

            submitButton.setOnClickListener { onSubmitClick() }
        }
    }

    override fun handleEvent(event: ForgotPasswordEvent) {
        when (event) {
            is EmailSentEvent -> {
                // The keyboard is hidden before leaving the screen, so it does not stay open over
                // the next destination.
                hideKeyboard()
                // Navigation is guarded by a check on the current destination, so the action is
                // only taken from this screen.
                findNavController().navigateIfCurrentDestinationMatches(
                    ResourceIds.forgot_password_destination,
                    ForgotPasswordFragmentDirections.actionForgotPasswordToEmailVerification(
                        type = EmailVerificationScreenType.PASSWORD_RESET,
                        email = event.email,
                    ),
                )
            }

            is NavigateBackEvent -> {
                hideKeyboard()
                findNavController().popBackStack()
            }

            is ShowErrorEvent -> showErrorSnackbar()
            is DismissErrorEvent -> dismissErrorSnackbar()
            is EmailInputDoneEvent -> {
                hideKeyboard()
                // Sends the input's current text, not any value carried by the event, through the
                // same path a focus loss uses.
                viewModel.onEmailChanged(binding.emailInput.text.toString())
            }
        }
    }

    override fun renderState(oldState: ForgotPasswordViewState?, newState: ForgotPasswordViewState) {
        with(binding) {
            // Any non-null resource counts as an error. For example, null switches the hint color
            // back and hides titleText.
            val hasError = newState.emailErrorResId != null
            inputLayout.applyHintColor(isError = hasError)

            with(titleText) {
                // The text is only replaced when an error exists, so the previous message stays in
                // place while the view animates out.
                newState.emailErrorResId?.let(::setText)
                animateVisibility(isResumed, this, newState.emailErrorResId != null, false)
            }
            animateVisibility(isResumed, loadingView, newState.loadingShown)
        }
    }

    companion object {

        private fun ForgotPasswordFragment.resolveRouter() =
            resolveViewModel(AnalyticsTracker::class) as AnalyticsTracker?

        private fun ForgotPasswordFragment.onSubmitClick() {
            with(binding) {
                viewModel.onSubmitClicked(emailInput.text.toString())
            }
        }

        /**
         * Only IME_ACTION_GO submits and returns true to consume the action. Any other action
         * returns false, so the editor's default handling still runs.
         */
        private fun ForgotPasswordFragment.onEditorAction(actionId: Int): Boolean {
            return if (actionId == EditorInfo.IME_ACTION_GO) {
                with(binding) {
                    viewModel.onSubmitClicked(emailInput.text.toString())
                }
                true
            } else {
                false
            }
        }

        private fun ForgotPasswordFragment.onEmailFocusChanged(
            listener: View.OnFocusChangeListener?,
            view: View,
            hasFocus: Boolean,
        ) {
            listener?.onFocusChange(view, hasFocus)

            // On focus loss the text is sent, except while the fragment is being removed, so
            // leaving the screen does not send the email.
            if (!hasFocus && !isRemoving) {
                viewModel.onEmailChanged(binding.emailInput.text.toString())
            }
        }

        /**
         * Every text change reports the whole current text together with the input's current focus
         * state.
         */
        private fun ForgotPasswordFragment.onEmailTextChanged(sequence: CharSequence?) {
            with(binding) {
                viewModel.onEmailFocusChanged(
                    hasFocus = emailInput.hasFocus(),
                    input = sequence.toString(),
                )
            }
        }

        private fun ForgotPasswordFragment.onBackButtonClick() {
            viewModel.onCloseClicked()
        }

        private fun ForgotPasswordFragment.onTouch(event: MotionEvent): Boolean {
            // Only ACTION_DOWN is reported, so one gesture produces one call. The false return
            // leaves the touch unconsumed, so the container's normal touch handling still runs.
            if (event.action == MotionEvent.ACTION_DOWN) {
                viewModel.onHelpClicked()
            }
            return false
        }
    }

    private class ScrollShadowLayoutListener(private val binding: FragmentForgotPasswordBinding) :
        View.OnLayoutChangeListener {

        override fun onLayoutChange(
            v: View,
            left: Int,
            top: Int,
            right: Int,
            bottom: Int,
            oldLeft: Int,
            oldTop: Int,
            oldRight: Int,
            oldBottom: Int,
        ) {
            // Removing the listener first makes this a one-time check; later size changes, such as
            // the keyboard opening, do not update the divider.
            v.removeOnLayoutChangeListener(this)

            val divider = binding.divider
            val scrollView = binding.scrollView

            // The shadow above the button is only shown when the content can scroll.
            if (scrollView.isScrollableVertically()) {
                divider.visibility = View.VISIBLE
            } else {
                divider.visibility = View.GONE
            }
        }
    }

    /**
     * The viewBinding delegate uses this as its factory. requireView means it only works once the
     * fragment has a view.
     */
    private class FragmentBindingFactory : (Fragment) -> FragmentForgotPasswordBinding {
        override fun invoke(fragment: Fragment) = FragmentForgotPasswordBinding.bind(fragment.requireView())
    }
}
