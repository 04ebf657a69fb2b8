/*
 * Drives a three-field password form (old, new, re-entered) and forwards each keystroke, focus
 * loss, IME Go action and button click to ChangePasswordViewModel, together with the current texts
 * of all fields. renderState redraws the whole form from each new state. handleEvent turns one-off
 * events into snackbars, focus changes or navigation. Snackbars go through an optional
 * AnalyticsTracker, and a completed change goes to an optional BalanceNavigator; with no navigator
 * the fragment pops its back stack. The screen type from the navigation arguments is handed to the
 * view model when it is created.
 */
package com.garvetor.dmarketmobile.presentation.fragment.changepassword

import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.annotation.StringRes
import androidx.core.content.res.ResourcesCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.viewmodel2.BackPressHandler
import com.garvetor.dmarketmobile.databinding.FragmentChangePasswordBinding
import kotlin.time.Duration
import app.mvi2.ViewModelFragment
import balance.BalanceNavigator
import app.mvi2.resolveViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import passwordchange.ChangePasswordFragmentArgs
import app.presentation.state.BaseViewState as ChangePasswordViewEvent
import app.presentation.state.ChangePasswordViewState
import app.presentation.state.CloseScreenEvent
import app.presentation.state.FocusOldPasswordEvent
import app.presentation.state.HideSuccessDelayedEvent
import app.presentation.state.MessageState
import app.presentation.state.PasswordChangeErrorEvent
import app.presentation.state.ScreenNavigationEvent
import app.presentation.state.ShowScreenEvent
import app.presentation.state.SuccessMessageEvent
import com.garvetor.dmarketmobile.R
import app.analytics.events.AnalyticsTracker
import app.analytics.events.MessageType
import app.analytics.events.SnackbarAction
import app.resources3.ColorResources
import app.resources3.DrawableRes
import app.analytics.events.SnackbarData
import app.ui3.TextWatcherAdapter
import ui.animateLoadingVisibility
import ui.animateVisibility
import ui.applyHintColor
import ui.bindPasswordVisibilityToggle
import app.util.hideKeyboard
import app.util.navigateIfCurrentDestinationMatches
import by.kirich1409.viewbindingdelegate.viewBinding

/**
 * Implements BackPressHandler so the back key is routed to the view model instead of the default
 * back-stack pop.
 */
class ChangePasswordFragment :
    ViewModelFragment<ChangePasswordViewState, ChangePasswordViewEvent>(
        layoutId = R.layout.fragment_change_password,
    ),
    BackPressHandler {

    /**
     * Read lazily from the fragment's arguments bundle, which must carry screenType before the
     * view model is first accessed.
     */
    private val args: ChangePasswordFragmentArgs by navArgs()

    /**
     * Koin creates the view model on first access and passes screenType as its constructor
     * parameter, so args is read at that moment.
     */
    override val viewModel: ChangePasswordViewModel by viewModel {
        parametersOf(args.screenType)
    }

    /**
     * Binds to requireView(), so the binding is only usable while the fragment has a view;
     * touching it before onViewCreated throws.
     */
    private val binding: FragmentChangePasswordBinding by viewBinding { fragment: Fragment ->
        FragmentChangePasswordBinding.bind(fragment.requireView())
    }

    /**
     * Resolved once and may be null; a null navigator makes navigateAfterChange fall back to
     * popBackStack even after a successful change.
     */
    private val resultNavigator: BalanceNavigator? by lazy {
        resolveViewModel(BalanceNavigator::class) as BalanceNavigator?
    }

    /**
     * Nullable: when no tracker resolves, every snackbar show and hide call below is skipped
     * without error.
     */
    private val messageDispatcher: AnalyticsTracker? by lazy {
        resolveViewModel(AnalyticsTracker::class) as AnalyticsTracker?
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.apply {
            // getFont can return null, in which case the three input layouts keep their default
            // typeface.
            val medium = ResourcesCompat.getFont(requireContext(), R.font.input_font)
            medium?.let {
                changePasswordOldInputLayout.setTypeface(medium)
                changePasswordNewInputLayout.setTypeface(medium)
                changePasswordReenterNewInputLayout.setTypeface(medium)
            }
            changePasswordOldShowPasswordImageButton.bindPasswordVisibilityToggle(changePasswordOldEditText)
            changePasswordNewShowPasswordImageButton.bindPasswordVisibilityToggle(changePasswordNewEditText)
            changePasswordReenterNewShowPasswordImageButton.bindPasswordVisibilityToggle(changePasswordReenterNewEditText)

            // Any touch on the content clears pending events; returning false leaves the touch
            // unconsumed, so child views and scrolling still receive it.
            changePasswordContentLayout.setOnTouchListener { _, event ->
                if (event.action == MotionEvent.ACTION_DOWN) {
                    viewModel.clearEvents()
                }
                false
            }
            changePasswordToolbar.imageButtonView.setOnClickListener {
                viewModel.onDismiss()
            }

            // Each keystroke sends the field's focus state plus all three texts, with s standing
            // in for the old field's current text.
            changePasswordOldEditText.addTextChangedListener(
                TextWatcherAdapter.ofTextChanged { s, _, _, _ ->
                    viewModel.submitReenterValidation(
                        changePasswordOldEditText.hasFocus(),
                        s.toString(),
                        changePasswordNewEditText.text.toString(),
                        changePasswordReenterNewEditText.text.toString(),
                    )
                },
            )
            // The listener already on the field is captured and called first, so replacing it
            // below does not drop its behavior.
            val oldPasswordFocusChangeListener = changePasswordOldEditText.onFocusChangeListener
            changePasswordOldEditText.onFocusChangeListener = View.OnFocusChangeListener { v, hasFocus ->
                oldPasswordFocusChangeListener?.onFocusChange(v, hasFocus)
                // isRemoving skips the submit when focus is lost only because the fragment is
                // being removed.
                if (!hasFocus && !isRemoving) {
                    viewModel.submitOldPassword(changePasswordOldEditText.text.toString())
                }
            }

            // Same pattern as the old field, but here s is the new field's text and the call is
            // submitNewPasswordFlags.
            changePasswordNewEditText.addTextChangedListener(
                TextWatcherAdapter.ofTextChanged { s, _, _, _ ->
                    viewModel.submitNewPasswordFlags(
                        changePasswordNewEditText.hasFocus(),
                        changePasswordOldEditText.text.toString(),
                        s.toString(),
                        changePasswordReenterNewEditText.text.toString(),
                    )
                },
            )
            // Chains the earlier listener, then submits the new password when focus leaves the
            // field.
            val newPasswordFocusChangeListener = changePasswordNewEditText.onFocusChangeListener
            changePasswordNewEditText.onFocusChangeListener = View.OnFocusChangeListener { v, hasFocus ->
                newPasswordFocusChangeListener?.onFocusChange(v, hasFocus)
                if (!hasFocus && !isRemoving) {
                    viewModel.submitNewPassword(changePasswordNewEditText.text.toString())
                }
            }

            // Keystrokes in the confirmation field send s as the third text, so validation can
            // compare it with the new password.
            changePasswordReenterNewEditText.addTextChangedListener(
                TextWatcherAdapter.ofTextChanged { s, _, _, _ ->
                    viewModel.submitPasswordChange(
                        changePasswordReenterNewEditText.hasFocus(),
                        changePasswordOldEditText.text.toString(),
                        changePasswordNewEditText.text.toString(),
                        s.toString(),
                    )
                },
            )
            // On blur, both the new password and its confirmation are submitted, because
            // validating the confirmation needs both values.
            val reenterPasswordFocusChangeListener = changePasswordReenterNewEditText.onFocusChangeListener
            changePasswordReenterNewEditText.onFocusChangeListener = View.OnFocusChangeListener { v, hasFocus ->
                reenterPasswordFocusChangeListener?.onFocusChange(v, hasFocus)
                if (!hasFocus && !isRemoving) {
                    viewModel.submitReenterPassword(
                        changePasswordNewEditText.text.toString(),
                        changePasswordReenterNewEditText.text.toString(),
                    )
                }
            }
            // Only IME_ACTION_GO submits, the same way the action button does; returning true
            // consumes it, and any other action returns false so the keyboard keeps its default
            // handling.
            changePasswordReenterNewEditText.setOnEditorActionListener { _, actionId, _ ->
                when (actionId) {
                    EditorInfo.IME_ACTION_GO -> {
                        viewModel.onButtonClicked(
                            changePasswordOldEditText.text.toString(),
                            changePasswordNewEditText.text.toString(),
                            changePasswordReenterNewEditText.text.toString(),
                        )
                        true
                    }
                    else -> false
                }
            }
            changePasswordActionButton.setOnClickListener {
                viewModel.onButtonClicked(
                    changePasswordOldEditText.text.toString(),
                    changePasswordNewEditText.text.toString(),
                    changePasswordReenterNewEditText.text.toString(),
                )
            }
        }
    }

    /**
     * Always reports the press as handled; the view model decides whether to close, which it
     * signals through events.
     */
    override fun onBackPressed(): Boolean {
        viewModel.onBackPressed()
        return true
    }

    /**
     * Hides the snackbar tagged with the error id, dismissing whatever error showErrorMessage last
     * displayed.
     */
    private fun showChangeError() {
        messageDispatcher?.hideSnackbar(MSG_TAG_CHANGE_PASSWORD_ERROR)
    }

    /**
     * Schedules the hide on the window's decor view; a 3-second timeout becomes 3000 ms. If there
     * is no activity or window, nothing is scheduled and the snackbar stays.
     */
    private fun showChangeSuccess(timeout: Duration) {
        activity?.window?.decorView?.postDelayed({
            messageDispatcher?.hideSnackbar(MSG_TAG_CHANGE_PASSWORD_SUCCESS)
        }, timeout.inWholeMilliseconds)
    }

    /**
     * Sends a result only when a navigator exists and the change happened. Create maps to "set",
     * any Reset instance to "reset" and Change to "changed"; for example, Reset yields the bundle
     * {password_result: "reset"} passed with this fragment's destination id.
     */
    private fun navigateAfterChange(screenType: ChangePasswordScreenType, wasPasswordChanged: Boolean) {
        val navigator = resultNavigator
        if (navigator != null && wasPasswordChanged) {
            val changePasswordDestinationId = R.id.changePasswordFragment
            val passwordResult = when (screenType) {
                ChangePasswordScreenType.Create -> CREATE_PASSWORD_CHANGE_RESULT_DISPLAY_VALUE
                is ChangePasswordScreenType.Reset -> RESET_PASSWORD_CHANGE_RESULT_DISPLAY_VALUE
                ChangePasswordScreenType.Change -> CHANGE_PASSWORD_CHANGE_RESULT_DISPLAY_VALUE
            }
            val changePasswordResult = bundleOf(PASSWORD_CHANGE_RESULT_KEY to passwordResult)
            navigator.navigate(changePasswordDestinationId, changePasswordResult)
        } else {
            findNavController().popBackStack()
        }
    }

    /**
     * A non-null errorArgument becomes a one-element messageSpans array, and null gives no spans.
     * The fixed error tag lets showChangeError hide exactly this snackbar.
     */
    private fun showErrorMessage(@StringRes messageResourceId: Int, errorArgument: String?) {
        messageDispatcher?.showSnackbar(
            SnackbarData(
                id = MSG_TAG_CHANGE_PASSWORD_ERROR,
                messageResourceId = messageResourceId,
                messageSpans = errorArgument?.let { arrayOf(errorArgument) },
                iconBackgroundResourceId = ColorResources.snackbar_error_background,
                iconResourceId = DrawableRes.ic_snackbar_error,
                type = MessageType.ERROR,
            ),
        )
    }

    /**
     * Uses the success tag that the delayed hide in showChangeSuccess targets, and adds a close
     * action so the user can dismiss it sooner.
     */
    private fun showSuccessMessage(@StringRes messageResourceId: Int) {
        messageDispatcher?.showSnackbar(
            SnackbarData(
                id = MSG_TAG_CHANGE_PASSWORD_SUCCESS,
                messageResourceId = messageResourceId,
                iconBackgroundResourceId = ColorResources.successBackground,
                iconResourceId = DrawableRes.ic_success,
                type = MessageType.NOTIFICATION,
                snackbarAction = SnackbarAction.CLOSE,
            ),
        )
    }

    /**
     * Maps each event type to one UI action. Navigation events go through the current-destination
     * check so that a repeated event cannot navigate twice from elsewhere.
     */
    override fun handleEvent(event: ChangePasswordViewEvent) {
        when (event) {
            is FocusOldPasswordEvent -> {
                // Hides the keyboard and moves focus to the content layout, taking it away from
                // whichever password field held it.
                hideKeyboard()
                binding.changePasswordContentLayout.requestFocus()
            }
            is MessageState -> showErrorMessage(
                messageResourceId = event.messageResId,
                errorArgument = event.messageText,
            )
            is PasswordChangeErrorEvent -> showChangeError()
            is SuccessMessageEvent -> showSuccessMessage(messageResourceId = event.messageResourceId)
            is HideSuccessDelayedEvent -> showChangeSuccess(timeout = event.timeout)
            is ScreenNavigationEvent -> navigateAfterChange(
                screenType = event.screenType,
                wasPasswordChanged = event.shouldAnimate,
            )
            // Navigates only while this fragment is still the current destination; otherwise the
            // event is ignored.
            CloseScreenEvent -> findNavController().navigateIfCurrentDestinationMatches(
                R.id.changePasswordFragment,
                ChangePasswordDirections.actionToHome(),
            )
            is ShowScreenEvent -> findNavController().navigateIfCurrentDestinationMatches(
                R.id.changePasswordFragment,
                ChangePasswordDirections.actionToLoggedOutPrompt(event.multiAccountMode),
            )
        }
    }

    /**
     * oldState is not consulted, so every call re-applies all fields from newState.
     */
    override fun renderState(oldState: ChangePasswordViewState?, newState: ChangePasswordViewState) {
        binding.apply {
            // The button label comes from state, letting one layout serve every screen type.
            changePasswordActionButton.setText(newState.actionButtonResourceId)

            // When the old-password row is hidden, its error text is forced to GONE whatever the
            // error state holds.
            val showOldPasswordField = newState.isOldPasswordVisible
            if (showOldPasswordField) {
                changePasswordOldInputLayout.visibility = View.VISIBLE
                changePasswordOldShowPasswordImageButton.visibility = View.VISIBLE
                // The hint is recolored whenever an old-password error exists.
                changePasswordOldInputLayout.applyHintColor(newState.oldPasswordErrorTextState != null)
                changePasswordOldErrorTextView.apply {
                    // The error state is applied only when present; on null the view keeps its
                    // last text while animating out.
                    newState.oldPasswordErrorTextState?.let { errorState -> errorState.applyTo(this) }
                    // Receives isResumed together with the target visibility, so the helper can
                    // tell whether the fragment is on screen.
                    animateVisibility(
                        this@ChangePasswordFragment.isResumed,
                        this,
                        newState.oldPasswordErrorTextState != null,
                        false,
                    )
                }
            } else {
                changePasswordOldInputLayout.visibility = View.GONE
                changePasswordOldShowPasswordImageButton.visibility = View.GONE
                changePasswordOldErrorTextView.visibility = View.GONE
            }

            // The new-password hint view is updated from state on every render, with no null
            // check.
            changePasswordNewInputLayout.applyHintColor(newState.isNewPasswordErrorShown)
            changePasswordNewHintTextView.apply {
                newState.newPasswordHintTextViewState.applyTo(this)
            }

            changePasswordReenterNewInputLayout.applyHintColor(newState.reenterNewPasswordErrorResourceId != null)
            changePasswordReenterNewErrorTextView.apply {
                // As with the old field, a null resource id leaves the last error text in place
                // while visibility animates off.
                newState.reenterNewPasswordErrorResourceId?.let { resId -> setText(resId) }
                animateVisibility(
                    this@ChangePasswordFragment.isResumed,
                    this,
                    newState.reenterNewPasswordErrorResourceId != null,
                    false,
                )
            }

            // The loading overlay follows isLoadingShown, with isResumed passed to the animation
            // helper.
            animateLoadingVisibility(
                this@ChangePasswordFragment.isResumed,
                changePasswordLoadingView,
                newState.isLoadingShown,
            )
        }
    }

    /**
     * The two message tags pair each snackbar's show call with its later hide call, so both sides
     * must use the same value.
     */
    companion object {
        private const val CREATE_PASSWORD_CHANGE_RESULT_DISPLAY_VALUE = "set"
        private const val RESET_PASSWORD_CHANGE_RESULT_DISPLAY_VALUE = "reset"
        private const val CHANGE_PASSWORD_CHANGE_RESULT_DISPLAY_VALUE = "changed"
        private const val PASSWORD_CHANGE_RESULT_KEY = "password_result"
        private const val MSG_TAG_CHANGE_PASSWORD_ERROR = "change_password_error"
        private const val MSG_TAG_CHANGE_PASSWORD_SUCCESS = "change_password_success"
    }
}
