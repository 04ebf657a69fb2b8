/*
 * Drives the screen where a signed-out user signs in or signs up, by e-mail and password or
 * through a Steam button. Input flows one way: click, text and focus listeners set up in
 * onViewCreated call LoggedOutActionViewModel, which answers with LoggedOutActionViewState objects
 * drawn in renderState and with one-off MarketSource events handled in handleEvent. Each event is
 * passed to the host through LoggedOutActionListener, shows or hides a snackbar through an
 * AnalyticsTracker, or moves focus. The type and the bottom-padding flag reach the screen only as
 * arguments written by Factory.newInstance.
 */
package auth2

import android.os.Bundle
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.os.bundleOf
import androidx.core.view.updatePadding
import androidx.fragment.app.Fragment
import androidx.transition.TransitionManager
import app.analytics.events.MessageType
import app.analytics.events.SnackbarData
import app.analytics.events.AnalyticsTracker
import app.mvi2.ViewModelScreen
import app.mvi2.resolveViewModel
import app.resources3.DrawableRes
import app.resources3.LayoutIds
import app.resources3.ResourceIds2
import app.ui3.ClickSpanMovementMethod
import app.ui3.TextWatcherAdapter
import app.ui3.TouchableSpan
import ui.bindPasswordVisibilityToggle
import app.ui3.buildSpannableText
import ui.applyHintColor as setErrorState
import app.util.bindText
import app.util.getArgument
import app.util.getBooleanArgument
import app.util.hideKeyboard
import app.util.negateIconPadding
import ui.animateLoadingVisibility
import app.resources3.ColorResources
import com.garvetor.dmarketmobile.databinding.FragmentLoggedOutActionBinding
import app.resources3.SpacingDimens
import app.resources3.FontResources
import kotlin.reflect.KClass
import by.kirich1409.viewbindingdelegate.viewBinding
import me.saket.bettermovementmethod.BetterLinkMovementMethod
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

/**
 * Контроллер экрана действий для неавторизованного пользователя.
 */
class LoggedOutActionFragment :
    ViewModelScreen<
        LoggedOutActionViewState,
        MarketSource,
        >(layoutId = LayoutIds.fragmentLoggedOutAction) {

    /** Привязка к ViewBinding. */
    private val binding by viewBinding(FragmentLoggedOutActionBinding::bind)

    /**
     * Every navigation branch in handleEvent casts listener to LoggedOutActionListener, so it has
     * to be this interface; when listener is null the call is skipped.
     */
    override val listenerClass: KClass<*> = LoggedOutActionListener::class

    /**
     * Resolved on first use in handleEvent; if resolveViewModel returns null, every snackbar show
     * or hide below is skipped. LazyThreadSafetyMode.NONE adds no locking, so it must be read on
     * one thread only.
     */
    private val notifier by lazy(LazyThreadSafetyMode.NONE) {
        resolveViewModel(AnalyticsTracker::class) as AnalyticsTracker?
    }

    /**
     * Read once in onViewCreated, so the arguments set by Factory.newInstance must be present
     * before the view is created.
     */
    private val bottomPaddingEnabled by lazy(LazyThreadSafetyMode.NONE) {
        arguments.getBooleanArgument(IS_BOTTOM_NAVIGATION_PADDING_ENABLED)
    }

    /**
     * Pixel height added under the content when bottomPaddingEnabled is true.
     */
    private val bottomPaddingPx by lazy(LazyThreadSafetyMode.NONE) {
        resources.getDimensionPixelSize(SpacingDimens.bottomNavigationPadding)
    }

    /**
     * Тип входа из аргументов передаётся во ViewModel параметром.
     */
    override val viewModel: LoggedOutActionViewModel by viewModel {
        // The ViewModel is built with the type stored under ARG_TYPE, so it knows which flow it
        // serves before any input arrives.
        parametersOf(arguments.getArgument(ARG_TYPE))
    }

    /**
     * The when is a statement, so an event type it does not list is silently ignored.
     */
    override fun handleEvent(event: MarketSource) {
        when (event) {
            is ShowSupportEvent -> (listener as LoggedOutActionListener?)?.openSupport()
            is ShowPrivacyEvent -> (listener as LoggedOutActionListener?)?.openPrivacyPolicy()
            is ShowSteamEvent -> (listener as LoggedOutActionListener?)?.openSteamSignIn(null)
            is ShowSteamRetryEvent -> (listener as LoggedOutActionListener?)?.retrySteamSignIn()
            is ShowErrorEvent -> {
                // Error and success snackbars use fixed ids, which lets ClearErrorsEvent and
                // HideSuccessEvent remove them by the same strings. An absent errorArgument gives
                // null spans rather than an empty array.
                notifier?.showSnackbar(
                    SnackbarData(
                        id = "logged_out_action_error",
                        type = MessageType.ERROR,
                        messageResourceId = event.errorResourceId,
                        messageSpans = event.errorArgument?.let { arrayOf(it) },
                        iconBackgroundResourceId = ColorResources.errorBackground,
                        iconResourceId = DrawableRes.errorIcon,
                    ),
                )
            }
            is ShowSuccessEvent -> {
                notifier?.showSnackbar(
                    SnackbarData(
                        id = "logged_out_action_success",
                        type = MessageType.NOTIFICATION,
                        messageResourceId = event.successResourceId,
                        messageSpans = event.successArgument?.let { arrayOf(it) },
                        iconBackgroundResourceId = ColorResources.successBackground,
                        iconResourceId = DrawableRes.successIcon,
                    ),
                )
            }
            // Removes only the error snackbar; a success snackbar stays until HideSuccessEvent.
            ClearErrorsEvent -> {
                notifier?.hideSnackbar("logged_out_action_error")
            }
            is HideSuccessEvent -> {
                // Ends the e-mail link's band, the success or the failure one, after its delay.
                view?.postDelayed({ notifier?.hideSnackbar("logged_out_action_success"); notifier?.hideSnackbar("logged_out_action_error") }, event.delay.inWholeMilliseconds)
            }
            // If the container accepts focus, the field that held it loses focus, so its focus
            // listener set up in onViewCreated sends the current text to the ViewModel.
            ClearFormErrorsEvent -> {
                hideKeyboard()
                binding.container.requestFocus()
            }
            ShowTermsEvent -> (listener as LoggedOutActionListener?)?.openTerms()
            ShowForgotPasswordEvent -> (listener as LoggedOutActionListener?)?.openForgotPassword()
            is NavigateToEmailVerificationEvent -> {
                (listener as LoggedOutActionListener?)
                    ?.openEmailVerification(screenType = event.screenType, email = event.email)
            }
            is NavigateToTwoFAVerificationEvent -> {
                (listener as LoggedOutActionListener?)
                    ?.openTwoFactorVerification(
                        signInProvider = event.signInProvider,
                        email = event.email,
                        email2FASecurityHash = event.resultHash,
                    )
            }
            NavigateToHomeEvent -> (listener as LoggedOutActionListener?)?.openHome()
            NavigateBackEvent -> (listener as LoggedOutActionListener?)?.navigateBack()
        }
    }

    /**
     * Redraws the whole screen from state on each call. Example: isSignUp true shows withPassword
     * and hides withLogin, so exactly one of the two is visible.
     */
    override fun renderState(
        previousState: LoggedOutActionViewState?,
        state: LoggedOutActionViewState,
    ) = with(binding) {
        animateLoadingVisibility(isResumed, loader, state.isLoadingShown)

        passwordDescriptionTextView.bindText(state.actionMessageTextState)
        withRegister.bindText(state.steamButtonTextState)
        continueButton.bindText(state.emailButtonTextState)
        privacyDescriptionTextView.bindText(state.promptTextState)

        withLogin.visibility = if (state.isSignUp) View.GONE else View.VISIBLE
        withPassword.visibility = if (state.isSignUp) View.VISIBLE else View.GONE

        // An error is present exactly when its resource id is non-null; the message text is only
        // replaced when an id is given, so a cleared error keeps its old text but is hidden below.
        val hasEmailError = state.emailErrorResourceId != null
        val hasPasswordError = state.passwordErrorResourceId != null
        detailsLayout.setErrorState(hasEmailError)
        state.emailErrorResourceId?.let { detailsDescription.setText(it) }
        secretsLayout.setErrorState(hasPasswordError)
        state.passwordErrorResourceId?.let { secretsDescription.setText(it) }

        // The transition starts only when a description's visibility must change. Example: an
        // email error arrives while detailsDescription is INVISIBLE, so true differs from false
        // and the change is animated; a second state with the same error leaves both sides true
        // and skips the transition. INVISIBLE rather than GONE keeps the description's space in
        // the layout.
        if (hasEmailError != (detailsDescription.visibility == View.VISIBLE) ||
            hasPasswordError != (secretsDescription.visibility == View.VISIBLE)
        ) {
            TransitionManager.beginDelayedTransition(binding.container)
            detailsDescription.visibility = if (hasEmailError) View.VISIBLE else View.INVISIBLE
            secretsDescription.visibility = if (hasPasswordError) View.VISIBLE else View.INVISIBLE
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Добавляем отступ снизу, если он включён аргументом
        if (bottomPaddingEnabled) {
            with(view) {
                // Adds to the padding the view already has instead of replacing it.
                updatePadding(bottom = paddingBottom + bottomPaddingPx)
            }
        }

        with(binding) {
            withRegister.negateIconPadding()
            withRegister.setOnClickListener {
                viewModel.onSteamClicked()
            }

            // Each text change reports the text together with whether the field is focused at that
            // moment.
            details.addTextChangedListener(
                TextWatcherAdapter.ofTextChanged { sequence, _, _, _ ->
                    viewModel.onEmailFocusChanged(
                        hasFocus = details.hasFocus(),
                        email = sequence?.toString().orEmpty(),
                    )
                },
            )
            // Keeps any focus listener installed before and calls it first, so replacing the
            // listener does not drop its behaviour.
            val emailPreviousClickHandler = details.onFocusChangeListener
            details.onFocusChangeListener = View.OnFocusChangeListener { view, hasFocus ->
                emailPreviousClickHandler?.onFocusChange(view, hasFocus)
                // Validation on focus loss is skipped while the fragment is being removed, when
                // fields lose focus during teardown.
                if (!hasFocus && !isRemoving) {
                    viewModel.onEmailFocused(email = details.text?.toString().orEmpty())
                }
            }

            continueButton.negateIconPadding()
            continueButton.setOnClickListener {
                submitForm()
            }
            forgotPassword.setOnClickListener {
                viewModel.onForgotPasswordClicked()
            }
            // Returning true consumes the click; false leaves the link to the movement method's
            // default handling. The "sign_up" test runs first, so a link containing both words
            // goes to onTermsClicked; matching ignores case, so "SIGN_IN" also reaches
            // onPrivacyClicked.
            val readMoreText = BetterLinkMovementMethod.newInstance().apply {
                setOnLinkClickListener { _, link ->
                    when {
                        link.contains("sign_up", ignoreCase = true) -> {
                            viewModel.onTermsClicked()
                            true
                        }
                        link.contains("sign_in", ignoreCase = true) -> {
                            viewModel.onPrivacyClicked()
                            true
                        }
                        else -> false
                    }
                }
            }

            privacyDescriptionTextView.movementMethod = readMoreText

            secretsLayout.typeface = ResourcesCompat.getFont(
                requireContext(),
                FontResources.inputFont,
            )

            // The visibility toggle works on the secrets field.
            secretsVisibility.bindPasswordVisibilityToggle(editText = secrets)
            secrets.addTextChangedListener(
                TextWatcherAdapter.ofTextChanged { sequence, _, _, _ ->
                    viewModel.onPasswordFocusChanged(
                        hasFocus = secrets.hasFocus(),
                        password = sequence?.toString().orEmpty(),
                    )
                },
            )
            val passwordPreviousClickHandler = secrets.onFocusChangeListener
            secrets.onFocusChangeListener = View.OnFocusChangeListener { view, hasFocus ->
                passwordPreviousClickHandler?.onFocusChange(view, hasFocus)
                if (!hasFocus && !isRemoving) {
                    viewModel.onPasswordFocused(password = secrets.text?.toString().orEmpty())
                }
            }
            // Only the keyboard's Go action submits; other actions return false and keep their
            // default handling.
            secrets.setOnEditorActionListener { _, actionId, _ ->
                when (actionId) {
                    EditorInfo.IME_ACTION_GO -> {
                        submitForm()
                        true
                    }
                    else -> false
                }
            }

            actionBox.setHighlightColor(
                ContextCompat.getColor(requireContext(), ColorResources.checkBoxHighlight),
            )
            // The checkbox label gets two link texts and one span factory, createTermsSpan, which
            // builds the clickable parts from an index.
            val labelSpanned = getString(ResourceIds2.agreementText)
            actionBox.text = labelSpanned.buildSpannableText(
                arrayOf(
                    getString(ResourceIds2.supportLinkText),
                    getString(ResourceIds2.privacyPolicyLinkText),
                ),
                arrayOf(::createTermsSpan),
            )
            // The label's spans use ClickSpanMovementMethod, not the BetterLinkMovementMethod set
            // on privacyDescriptionTextView.
            actionBox.movementMethod = ClickSpanMovementMethod()
            // Each check or uncheck passes the new state to the ViewModel, which decides whether
            // an error should clear.
            actionBox.setOnCheckedChangeListener { _, isChecked ->
                viewModel.clearErrorIfMatches(isChecked)
            }
        }
    }

    /**
     * Создает кликабельный спан для ссылки в тексте чекбокса.
     *
     * @param signedType Индекс ссылки в тексте
     */
    private fun createTermsSpan(signedType: Int): TouchableSpan {
        return TouchableSpan(
            normalColor = ContextCompat.getColor(requireContext(), ColorResources.linkText),
            pressedColor = ContextCompat.getColor(requireContext(), ColorResources.linkTextPressed),
        ) {
            // Index 0 leads to onSupportClicked and 1 to onPrivacyPolicyClicked; any other index
            // builds a span whose click does nothing.
            when (signedType) {
                0 -> viewModel.onSupportClicked()
                1 -> viewModel.onPrivacyPolicyClicked()
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // Hides the keyboard whenever the screen leaves the foreground.
        hideKeyboard()
    }

    /**
     * Shared by the continue button and the Go keyboard action, so both send the same four values;
     * null field text becomes an empty string. rememberToken comes from privacyBox and
     * isTermsChecked from actionBox.
     */
    private fun submitForm() = binding.run {
        viewModel.submit(
            email = details.text?.toString().orEmpty(),
            password = secrets.text?.toString().orEmpty(),
            rememberToken = privacyBox.isChecked,
            isTermsChecked = actionBox.isChecked,
        )
    }

    /**
     * The only code here that writes the arguments; bundleOf throws IllegalArgumentException if
     * type is of a kind a Bundle cannot hold.
     */
    companion object Factory {
        fun newInstance(
            type: AuthResult,
            isBottomNavigationPaddingEnabled: Boolean,
        ): Fragment = LoggedOutActionFragment().apply {
            arguments = bundleOf(
                ARG_TYPE to type,
                IS_BOTTOM_NAVIGATION_PADDING_ENABLED to isBottomNavigationPaddingEnabled,
            )
        }

        /**
         * The keys are private, so these arguments can only be supplied through newInstance.
         */
        private const val ARG_TYPE = "type"
        private const val IS_BOTTOM_NAVIGATION_PADDING_ENABLED = "isBottomNavigationPaddingEnabled"
    }
}
