package com.garvetor.dmarketmobile.presentation.fragment.login

import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import app.viewmodel2.BackPressHandler
import by.kirich1409.viewbindingdelegate.viewBinding
import app.resources3.ColorResources
import com.garvetor.dmarketmobile.databinding.FragmentLoginBinding
import com.garvetor.dmarketmobile.presentation.fragment.emailverification.EmailVerificationScreenType
import app.resources3.FontResources
import lazyutil.createLazy
import login.HideKeyboardEvent
import login.LoginErrorLoggedEvent
import app.login.LoginEvent
import app.login.LoginViewModel
import app.login.LoginViewState
import login.NavigateBackEvent
import app.login.ShowEmailHintEvent
import app.login.ShowEmailNotVerifiedEvent
import login.ShowErrorDialogEvent
import login.ShowErrorMessageEvent
import app.login.ShowLoginResultEvent
import login.ShowRegistrationPromptEvent
import app.mvi2.ViewModelFragment
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.resources3.DrawableRes
import app.resources3.LayoutIds
import app.resources3.ResourceIds
import app.analytics.events.AnalyticsTracker
import app.analytics.events.MessageType
import app.analytics.events.SnackbarData
import app.ui3.TextWatcherAdapter
import ui.animateLoadingVisibility
import ui.animateVisibility
import ui.applyHintColor
import ui.bindPasswordVisibilityToggle
import util.hideKeyboard
import util.navigateIfCurrentDestinationMatches

/**
 * Screen that renders LoginViewState and reacts to one-off LoginEvent values from LoginViewModel.
 * It also takes part in back-press handling.
 */
class LoginFragment : ViewModelFragment<LoginViewState, LoginEvent>(LayoutIds.fragment_login), BackPressHandler {

    override val viewModel: LoginViewModel by viewModel()
    private val binding: FragmentLoginBinding by viewBinding { fragment: Fragment ->
        FragmentLoginBinding.bind(fragment.requireView())
    }
    /**
     * Resolved on first use and may be null. When it is null, every snackbar show or hide call is
     * skipped.
     */
    private val analytics: AnalyticsTracker? by createLazy { resolveViewModel(AnalyticsTracker::class) }

    override fun handleEvent(event: LoginEvent) {
        when (event) {
            is HideKeyboardEvent -> {
                hideKeyboard()
                // Moving focus here takes it away from a focused input, which fires the focus
                // listeners set in onViewCreated.
                binding.contentLayout?.requestFocus()
            }

            is ShowErrorMessageEvent -> {
                // The "login_error" key is the one LoginErrorLoggedEvent passes to hideMessage.
                // When message is non-null it becomes the single format argument.
                analytics?.showMessage(
                    SnackbarData(
                        errorType = "login_error",
                        type = MessageType.ERROR,
                        textId = event.messageResourceId,
                        textArgs = event.message?.let { arrayOf(it) },
                        icon = DrawableRes.ic_error,
                        iconColor = ColorResources.error
                    )
                )
            }

            is LoginErrorLoggedEvent -> {
                analytics?.hideMessage("login_error")
            }

            is NavigateBackEvent -> {
                hideKeyboard()
                findNavController().popBackStack()
            }

            is ShowRegistrationPromptEvent -> {
                hideKeyboard()
                // Every navigation passes ResourceIds.loginFragment as the expected current
                // destination, and the keyboard is hidden first.
                findNavController().navigateIfCurrentDestinationMatches(
                    ResourceIds.loginFragment,
                    LoginFragmentDirections.toRegistrationPrompt()
                )
            }

            is ShowEmailNotVerifiedEvent -> {
                hideKeyboard()
                // SIGN_UP and CONFIRM_LOGIN open the same destination, and only the screen type
                // differs.
                findNavController().navigateIfCurrentDestinationMatches(
                    ResourceIds.loginFragment,
                    LoginFragmentDirections.toEmailVerification(EmailVerificationScreenType.SIGN_UP, event.email)
                )
            }

            is ShowEmailHintEvent -> {
                hideKeyboard()
                findNavController().navigateIfCurrentDestinationMatches(
                    ResourceIds.loginFragment,
                    LoginFragmentDirections.toEmailVerification(EmailVerificationScreenType.CONFIRM_LOGIN, event.email)
                )
            }

            is ShowLoginResultEvent -> {
                hideKeyboard()
                // signInProvider is always null from this screen. Only email and resultHash come
                // from the event.
                findNavController().navigateIfCurrentDestinationMatches(
                    ResourceIds.loginFragment,
                    LoginFragmentDirections.toTwoFAVerification(
                        signInProvider = null,
                        email = event.email,
                        resultHash = event.resultHash
                    )
                )
            }

            is ShowErrorDialogEvent -> {
                hideKeyboard()
                findNavController().navigateIfCurrentDestinationMatches(
                    ResourceIds.loginFragment,
                    LoginFragmentDirections.toErrorDialog()
                )
            }
        }
    }

    /**
     * oldState is never read, so every render reapplies every field from newState.
     */
    override fun renderState(oldState: LoginViewState?, newState: LoginViewState) = binding.run {
        loginEmailInputLayout.applyHintColor(newState.emailErrorResourceId != null)
        emailError.also {
            // Text is set only while an error exists. When the error clears, the old text stays on
            // the view while it hides.
            if (newState.emailErrorResourceId != null) it.setText(newState.emailErrorResourceId)
            animateVisibility(isResumed, it, newState.emailErrorResourceId != null, false)
        }

        loginPasswordInputLayout.applyHintColor(newState.passwordErrorResourceId != null)
        passwordError.also {
            if (newState.passwordErrorResourceId != null) it.setText(newState.passwordErrorResourceId)
            animateVisibility(isResumed, it, newState.passwordErrorResourceId != null, false)
        }

        animateLoadingVisibility(isResumed, loginLoadingView, newState.isLoadingShown)
    }

    /**
     * Always returns true, so every back press is reported as handled here.
     */
    override fun onBackPressed(): Boolean {
        viewModel.onScreenResumed()
        return true
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Reads the delegate once so the listeners below capture this instance instead of
        // re-resolving the view.
        val binding = binding

        binding.loginPasswordInputLayout.typeface = ResourcesCompat.getFont(requireContext(), FontResources.inputFont)

        binding.loginShowPasswordImageButton.bindPasswordVisibilityToggle(binding.loginPasswordEditText)
        // Only ACTION_DOWN reaches the view model. Returning false leaves the touch unconsumed, so
        // normal handling continues.
        binding.contentLayout.setOnTouchListener { _, event ->
            if (event.action == MotionEvent.ACTION_DOWN) viewModel.onForgotPasswordClicked()
            false
        }

        binding.actionBar.imageButtonView.setOnClickListener {
            viewModel.onCreateAccountClicked()
        }
        // Runs on every edit with the current focus and both fields' text. start, before and count
        // are ignored.
        binding.emailInput.addTextChangedListener(TextWatcherAdapter.create { s, start, before, count ->
            viewModel.onEmailFocusChanged(
                isFocused = binding.emailInput.hasFocus(),
                email = s.toString(),
                password = binding.loginPasswordEditText.text.toString()
            )
        })

        // setOnFocusChangeListener replaces any existing listener, so it is saved here and still
        // called first. The view model hears only about focus loss, and nothing while the fragment
        // is being removed.
        val emailFocusListener = binding.emailInput.onFocusChangeListener
        binding.emailInput.setOnFocusChangeListener { view, hasFocus ->
            emailFocusListener?.onFocusChange(view, hasFocus)
            if (!hasFocus && !isRemoving) viewModel.onEmailInputChanged(binding.emailInput.text.toString())
        }

        binding.loginPasswordEditText.addTextChangedListener(TextWatcherAdapter.create { s, start, before, count ->
            viewModel.onPasswordFocusChanged(
                isFocused = binding.loginPasswordEditText.hasFocus(),
                email = binding.emailInput.text.toString(),
                password = s.toString()
            )
        })

        // Same chaining as the email field: the earlier listener runs first, and the view model is
        // told only on focus loss while the fragment is not being removed.
        val passwordFocusListener = binding.loginPasswordEditText.onFocusChangeListener
        binding.loginPasswordEditText.setOnFocusChangeListener { view, hasFocus ->
            passwordFocusListener?.onFocusChange(view, hasFocus)
            if (!hasFocus && !isRemoving) viewModel.onPasswordInputChanged(binding.loginPasswordEditText.text.toString())
        }

        // IME_ACTION_GO submits the same values as the button and returns true to consume the
        // action. Other actions return false, leaving default handling in place.
        binding.loginPasswordEditText.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_GO) {
                viewModel.onLoginClicked(
                    binding.emailInput.text.toString(),
                    binding.loginPasswordEditText.text.toString()
                )
                return@setOnEditorActionListener true
            }
            false
        }

        binding.submitButton.setOnClickListener {
            viewModel.onLoginClicked(binding.emailInput.text.toString(), binding.loginPasswordEditText.text.toString())
        }
        binding.titleText.setOnClickListener {
            viewModel.onBackClicked()
        }
    }
}
