/*
 * Hosts the email-entry step of a flow chosen by the navigation argument, which is passed into the
 * view model when it is created. onViewCreated wires the checkbox spans, the input, the touch,
 * editor and link listeners so that each user action is forwarded as a call on the view model. The
 * view model answers in two ways: state, drawn by renderState, and one-off side effects, which
 * handleEvent turns into snackbars, keyboard hiding and navigation. The binding is read only after
 * the view exists.
 */
package com.garvetor.dmarketmobile.presentation.fragment.email

import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.transition.TransitionManager
import app.analytics.events.MessageType
import app.analytics.events.AnalyticsTracker
import app.mvi2.resolveViewModel
import app.analytics.events.SnackbarData
import app.email.DismissError
import app.email.EmailFragmentArgs
import app.email.EmailSideEffect
import app.email.EmailViewModel
import app.email.EmailViewState
import app.email.FocusEmail
import app.email.NavigateBack
import app.email.OpenEmailVerification
import app.email.OpenNoArgsScreen
import app.email.OpenPrivacyPolicy
import app.email.OpenTermsOfUse
import app.email.ShowError
import app.email.SubmitEmail
import app.mvi2.ViewModelFragment
import app.resources3.DrawableRes
import app.resources3.LayoutIds
import app.resources3.ResourceIds
import app.resources3.ResourceIds2
import app.ui3.ClickSpanMovementMethod
import app.ui3.TextWatcherAdapter
import app.ui3.TouchableSpan
import app.ui3.buildSpannableText
import app.util.hideKeyboard
import app.util.navigateIfCurrentDestinationMatches
import app.viewmodel2.BackPressHandler
import com.garvetor.dmarketmobile.databinding.FragmentEmailBinding
import com.garvetor.dmarketmobile.presentation.fragment.markdownagreement.MarkdownAgreementScreenType
import ui.animateVisibility
import ui.applyHintColor
import by.kirich1409.viewbindingdelegate.viewBinding
import me.saket.bettermovementmethod.BetterLinkMovementMethod
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import app.resources3.ColorResources

class EmailFragment : ViewModelFragment<EmailViewState, EmailSideEffect>(
    layoutId = LayoutIds.fragment_email
), BackPressHandler {

    /**
     * Created lazily on first access, so navArgs is read at that point and its type becomes the
     * view model's constructor parameter.
     */
    override val viewModel: EmailViewModel by viewModel { parametersOf(navArgs.type) }
    private val navArgs: EmailFragmentArgs by navArgs()
    /**
     * Binds to requireView(), so it is usable only while the fragment has a view, from
     * onViewCreated on.
     */
    private val binding: FragmentEmailBinding by viewBinding { fragment: Fragment ->
        FragmentEmailBinding.bind(fragment.requireView())
    }
    /**
     * Resolved once, on first use, and may be null; the snackbar calls below use safe calls, so
     * with no tracker the errors are simply not shown.
     */
    private val snackbarController by lazy {
        resolveViewModel(AnalyticsTracker::class) as AnalyticsTracker?
    }

    /**
     * Returning true marks the back press as consumed; leaving the screen is left to the view
     * model, which emits NavigateBack if it decides to close.
     */
    override fun onBackPressed(): Boolean {
        viewModel.onCloseClicked()
        return true
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            rememberCheckBox.highlightColor = ContextCompat.getColor(requireContext(), ColorResources.highlight_color)
            // The agreement text gets two clickable ranges built from the terms and policy
            // strings; the span factory receives the range index, 0 for the first string and 1 for
            // the second.
            rememberCheckBox.setText(
                getString(ResourceIds2.email_agreement_text_regular).buildSpannableText(
                    arrayOf(
                        getString(ResourceIds2.email_agreement_text_terms_regular),
                        getString(ResourceIds2.email_agreement_text_policy_regular),
                    ),
                    arrayOf({ index: Int ->
                        TouchableSpan(
                            normalColor = ContextCompat.getColor(requireContext(), ColorResources.emphasis_high_on_surface),
                            pressedColor = ContextCompat.getColor(requireContext(), ColorResources.emphasis_high_on_background)
                        ) {
                            when (index) {
                                0 -> viewModel.onResendClicked()
                                1 -> viewModel.onScreenStarted()
                            }
                        }
                    }),
                ),
            )
            // Without a span-aware movement method the TouchableSpan clicks would not be
            // delivered.
            rememberCheckBox.movementMethod = ClickSpanMovementMethod()
            rememberCheckBox.setOnCheckedChangeListener { _, isChecked ->
                viewModel.clearEmailError(isChecked)
            }
            // Returning false leaves the touch unconsumed, so children and normal handling still
            // receive it; only ACTION_DOWN notifies the view model, once per gesture.
            containerLayout.setOnTouchListener { _, motionEvent ->
                if (motionEvent.action == MotionEvent.ACTION_DOWN) {
                    viewModel.onContinueClicked()
                }
                return@setOnTouchListener false
            }

            actionBar.imageButtonView.setOnClickListener {
                viewModel.onBackPressed()
            }
            // Fires on every text change and passes the current focus state together with the new
            // text.
            emailInput.addTextChangedListener(
                TextWatcherAdapter.ofTextChanged { text, _, _, _ ->
                    viewModel.onEmailFocusLost(emailInput.hasFocus(), text.toString())
                }
            )

            // Chains the listener that was already set on the input, if any
            emailInput.onFocusChangeListener.let { listener ->
                emailInput.setOnFocusChangeListener { view, hasFocus ->
                    listener?.onFocusChange(view, hasFocus)
                    // isRemoving guards against the focus loss that happens while the fragment is
                    // being torn down, so no call reaches the view model then.
                    if (!hasFocus && !isRemoving) {
                        viewModel.onEmailTextChanged(emailInput.text.toString())
                    }
                }
            }

            // Only the GO action is handled and consumed; other IME actions return false and keep
            // their default behaviour.
            emailInput.setOnEditorActionListener { _, actionId, _ ->
                if (actionId == EditorInfo.IME_ACTION_GO) {
                    // Both checkbox states are read at submit time, so the view model gets a
                    // snapshot of the input and both boxes together.
                    viewModel.onEmailSubmitted(emailInput.text.toString(), rememberCheckBox.isChecked, consentCheckBox.isChecked)
                    return@setOnEditorActionListener true
                }
                return@setOnEditorActionListener false
            }

            submitButton.setOnClickListener {
                viewModel.onEmailSubmitted(emailInput.text.toString(), rememberCheckBox.isChecked, consentCheckBox.isChecked)
            }

            // The string is parsed as HTML so that its links become clickable spans handled by the
            // movement method below.
            messageText.text = HtmlCompat.fromHtml(getString(ResourceIds2.internal_persistence_messenger_signup), 0, null, null)
            messageText.movementMethod = BetterLinkMovementMethod.newInstance().apply {
                setOnLinkClickListener { _, url ->
                    if (url.contains("sign_in", true)) {
                        viewModel.onInfoClicked()
                        return@setOnLinkClickListener true
                    }
                    false
                }
            }
        }
    }

    /**
     * Runs for every new state; oldState is not consulted, so each view is set straight from
     * newState.
     */
    override fun renderState(oldState: EmailViewState?, newState: EmailViewState) {
        with(binding) {
            actionBar.titleView.setText(newState.emailActionBarTitleResourceId)
            footerText.setText(newState.emailTitleResourceId)
            inputLayout.applyHintColor(newState.emailErrorResourceId != null)
            // The helper text is updated only when there is an error, so the previous message
            // stays in place while it fades out.
            newState.emailErrorResourceId?.let { helperText.setText(it) }
            val isErrorVisible = newState.emailErrorResourceId != null
            // The transition starts only when visibility actually flips, so repeated states with
            // the same error presence do not animate again.
            if (isErrorVisible != (helperText.visibility == View.VISIBLE)) {
                TransitionManager.beginDelayedTransition(containerLayout)
                if (isErrorVisible) {
                    helperText.visibility = View.VISIBLE
                } else {
                    // INVISIBLE rather than GONE keeps the helper's space reserved, so the layout
                    // does not jump when an error appears.
                    helperText.visibility = View.INVISIBLE
                }
            }
            // isResumed is passed along with the loading flag; its effect on animation is decided
            // inside animateVisibility.
            animateVisibility(isResumed, loadingView, newState.isLoadingShown)
        }
    }

    override fun handleEvent(event: EmailSideEffect) {
        when (event) {
            is FocusEmail -> {
                // Hides the keyboard and moves focus to the container, which makes the input lose
                // focus and fires its focus listener.
                hideKeyboard()
                binding.containerLayout.requestFocus()
            }
            is ShowError -> {
                // The fixed id "email_error" is the same one DismissError hides, so only this
                // snackbar is removed.
                snackbarController?.showSnackbar(
                    SnackbarData(
                        id = "email_error",
                        type = MessageType.ERROR,
                        messageResourceId = event.message,
                        iconBackgroundResourceId = ColorResources.error,
                        iconResourceId = DrawableRes.ic_error
                    )
                )
            }
            is DismissError -> {
                snackbarController?.hideSnackbar("email_error")
            }
            is NavigateBack -> {
                hideKeyboard()
                findNavController().popBackStack()
            }
            is OpenTermsOfUse -> {
                hideKeyboard()
                // Each navigation passes the email destination id to
                // navigateIfCurrentDestinationMatches, and the keyboard is hidden first.
                findNavController().navigateIfCurrentDestinationMatches(
                    ResourceIds.emailFragment,
                    EmailFragmentDirections.toMarkdownAgreement(
                        type = MarkdownAgreementScreenType.TERMS_OF_USE
                    )
                )
            }
            is OpenPrivacyPolicy -> {
                hideKeyboard()
                findNavController().navigateIfCurrentDestinationMatches(
                    ResourceIds.emailFragment,
                    EmailFragmentDirections.toMarkdownAgreement(
                        type = MarkdownAgreementScreenType.PRIVACY_POLICY
                    )
                )
            }
            is SubmitEmail -> {
                hideKeyboard()
                findNavController().navigateIfCurrentDestinationMatches(
                    ResourceIds.emailFragment,
                    EmailFragmentDirections.toPassword(
                        email = event.email,
                        subscribeToNewsletters = event.isExisting
                    )
                )
            }
            is OpenEmailVerification -> {
                hideKeyboard()
                findNavController().navigateIfCurrentDestinationMatches(
                    ResourceIds.emailFragment,
                    EmailFragmentDirections.toEmailVerification(
                        type = event.screenType,
                        email = event.email
                    )
                )
            }
            // Matched by equality rather than is, so OpenNoArgsScreen is a single object.
            OpenNoArgsScreen -> {
                hideKeyboard()
                findNavController().navigateIfCurrentDestinationMatches(
                    ResourceIds.emailFragment,
                    EmailFragmentDirections.toNoArgs()
                )
            }
        }
    }
}
