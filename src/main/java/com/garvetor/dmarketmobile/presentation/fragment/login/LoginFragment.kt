/*
 * Runs the login screen by forwarding text edits, focus changes, touches and clicks to
 * LoginViewModel, then reacting to what the view model sends back. renderState redraws the email
 * and password error labels, their hint colours and the loading view from each LoginViewState.
 * handleEvent turns one-off LoginEvent values into hiding the keyboard, showing or hiding an error
 * snackbar under one shared id, or navigating. All listeners are attached in onViewCreated, and
 * every binding access goes through requireView(), so the view must exist whenever the binding is
 * touched.
 */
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
import app.login.HideKeyboardEvent
import app.login.ClearValidationEvent
import app.login.LoginEvent
import app.login.LoginViewModel
import app.login.LoginViewState
import app.login.NavigateBackEvent
import app.login.ShowEmailHintEvent
import app.login.ShowEmailNotVerifiedEvent
import app.login.NavigateToMainEvent
import app.login.ShowLoginErrorEvent
import app.login.ShowLoginResultEvent
import app.login.ResetFormEvent
import app.mvi2.ViewModelFragment
import app.mvi2.resolveViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.resources3.DrawableRes
import app.resources3.LayoutIds
import app.resources3.MainNavDirections
import app.resources3.ResourceIds
import app.analytics.events.AnalyticsTracker
import app.analytics.events.MessageType
import app.analytics.events.SnackbarData
import app.ui3.TextWatcherAdapter
import ui.animateLoadingVisibility
import ui.animateVisibility
import ui.applyHintColor
import ui.bindPasswordVisibilityToggle
import app.util.hideKeyboard
import app.util.navigateIfCurrentDestinationMatches

/**
 * Overrides handleEvent and renderState from ViewModelFragment, which also receives the layout id.
 * It implements BackPressHandler so back presses can be routed to onBackPressed.
 */
class LoginFragment : ViewModelFragment<LoginViewState, LoginEvent>(LayoutIds.fragment_login), BackPressHandler {

    override val viewModel: LoginViewModel by viewModel()
    /**
     * The binding is built from requireView(), so reading it before onViewCreated or after the
     * view is destroyed throws an IllegalStateException.
     */
    private val binding: FragmentLoginBinding by viewBinding { fragment: Fragment ->
        FragmentLoginBinding.bind(fragment.requireView())
    }
    /**
     * The tracker is looked up on first use and cast to a nullable type. When it resolves to null,
     * every showSnackbar and hideSnackbar call below becomes a no-op through the safe call.
     */
    private val analytics: AnalyticsTracker? by lazy { resolveViewModel(AnalyticsTracker::class) as AnalyticsTracker? }

    override fun handleEvent(event: LoginEvent) {
        when (event) {
            is HideKeyboardEvent -> {
                hideKeyboard()
                // After the keyboard is hidden, focus moves to the content container so neither
                // input stays focused. The safe call skips this when contentLayout is null.
                binding.contentLayout?.requestFocus()
            }

            is ShowLoginErrorEvent -> {
                // The "login_error" key is the one ClearValidationEvent passes to hideSnackbar.
                // When message is non-null it becomes the single format argument.
                analytics?.showSnackbar(
                    SnackbarData(
                        id = "login_error",
                        type = MessageType.ERROR,
                        messageResourceId = event.messageResourceId,
                        messageSpans = event.message?.let { arrayOf(it) },
                        iconResourceId = DrawableRes.ic_error,
                        iconBackgroundResourceId = ColorResources.error
                    )
                )
            }

            is ClearValidationEvent -> {
                analytics?.hideSnackbar("login_error")
            }

            is NavigateBackEvent -> {
                hideKeyboard()
                findNavController().popBackStack()
            }

            is ResetFormEvent -> {
                hideKeyboard()
                // Each navigation branch hands the helper the login destination id together with
                // the directions, rather than calling navigate directly.
                findNavController().navigateIfCurrentDestinationMatches(
                    ResourceIds.loginFragment,
                    LoginFragmentDirections.toRegistrationPrompt()
                )
            }

            is ShowEmailNotVerifiedEvent -> {
                hideKeyboard()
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
                // signInProvider is passed as null explicitly, so the two-FA argument Bundle
                // stores null under the "signInProvider" key.
                findNavController().navigateIfCurrentDestinationMatches(
                    ResourceIds.loginFragment,
                    LoginFragmentDirections.toTwoFAVerification(
                        signInProvider = null,
                        email = event.email,
                        resultHash = event.resultHash
                    )
                )
            }

            is NavigateToMainEvent -> {
                hideKeyboard()
                // All five toMain arguments are null; only the destination is chosen here.
                findNavController().navigateIfCurrentDestinationMatches(
                    ResourceIds.loginFragment,
                    MainNavDirections.toMain(null, null, null, null, null)
                )
            }
        }
    }

    override fun renderState(oldState: LoginViewState?, newState: LoginViewState) = binding.run {
        // Error state is taken only from whether the resource id is null, so a non-null id both
        // tints the hint and shows the label.
        emailLayout.applyHintColor(newState.emailErrorResourceId != null)
        emailError.also {
            // Text is set only for a non-null id, so when the error clears, the label keeps its
            // last message while animateVisibility hides it.
            if (newState.emailErrorResourceId != null) it.setText(newState.emailErrorResourceId)
            animateVisibility(isResumed, it, newState.emailErrorResourceId != null, false)
        }

        passwordLayout.applyHintColor(newState.passwordErrorResourceId != null)
        passwordError.also {
            if (newState.passwordErrorResourceId != null) it.setText(newState.passwordErrorResourceId)
            animateVisibility(isResumed, it, newState.passwordErrorResourceId != null, false)
        }

        // The loading view follows isLoadingShown on every render, whatever the previous state
        // was.
        animateLoadingVisibility(isResumed, loadingView, newState.isLoadingShown)
    }

    override fun onBackPressed(): Boolean {
        // The back press is always consumed (true is returned), and the only work done is calling
        // onScreenResumed on the view model.
        viewModel.onScreenResumed()
        return true
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The binding delegate is read once into a local, and every listener lambda below captures
        // that local.
        val binding = binding

        binding.passwordLayout.typeface = ResourcesCompat.getFont(requireContext(), FontResources.inputFont)

        binding.passwordToggle.bindPasswordVisibilityToggle(binding.passwordInput)
        // Every ACTION_DOWN on the content area calls onForgotPasswordClicked. Returning false
        // leaves the touch unconsumed, so the layout's normal touch handling still runs.
        binding.contentLayout.setOnTouchListener { _, event ->
            if (event.action == MotionEvent.ACTION_DOWN) viewModel.onForgotPasswordClicked()
            false
        }

        binding.actionBar.imageButtonView.setOnClickListener {
            viewModel.onCreateAccountClicked()
        }
        // On each text change, the view model receives the email field's focus state plus the
        // current text of both fields. start, before and count are ignored.
        binding.emailInput.addTextChangedListener(TextWatcherAdapter.ofTextChanged { s, start, before, count ->
            viewModel.onEmailFocusChanged(
                isFocused = binding.emailInput.hasFocus(),
                emailInput = s.toString(),
                passwordInput = binding.passwordInput.text.toString()
            )
        })

        // Any listener already set is saved before it is replaced and is called first, so its
        // behaviour is kept.
        val emailFocusListener = binding.emailInput.onFocusChangeListener
        binding.emailInput.setOnFocusChangeListener { view, hasFocus ->
            emailFocusListener?.onFocusChange(view, hasFocus)
            // Only a loss of focus sends the email text. The isRemoving check skips this while the
            // fragment is being removed, when focus can drop as views are torn down.
            if (!hasFocus && !isRemoving) viewModel.onEmailInputChanged(binding.emailInput.text.toString())
        }

        binding.passwordInput.addTextChangedListener(TextWatcherAdapter.ofTextChanged { s, start, before, count ->
            viewModel.onPasswordFocusChanged(
                isFocused = binding.passwordInput.hasFocus(),
                emailInput = binding.emailInput.text.toString(),
                passwordInput = s.toString()
            )
        })

        // Same chaining as the email field: the earlier focus listener runs first, then the
        // password text is sent on loss of focus unless the fragment is being removed.
        val passwordFocusListener = binding.passwordInput.onFocusChangeListener
        binding.passwordInput.setOnFocusChangeListener { view, hasFocus ->
            passwordFocusListener?.onFocusChange(view, hasFocus)
            if (!hasFocus && !isRemoving) viewModel.onPasswordInputChanged(binding.passwordInput.text.toString())
        }

        binding.passwordInput.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_GO) {
                // The GO key on the keyboard submits the same two strings as submitButton.
                viewModel.onLoginClicked(
                    binding.emailInput.text.toString(),
                    binding.passwordInput.text.toString()
                )
                // Returning true consumes the GO action. Any other action id falls through to
                // false, so default editor handling applies.
                return@setOnEditorActionListener true
            }
            false
        }

        binding.submitButton.setOnClickListener {
            viewModel.onLoginClicked(binding.emailInput.text.toString(), binding.passwordInput.text.toString())
        }
        // Tapping the title routes to onBackClicked, which is separate from the system back
        // handling in onBackPressed.
        binding.titleText.setOnClickListener {
            viewModel.onBackClicked()
        }
    }
}
