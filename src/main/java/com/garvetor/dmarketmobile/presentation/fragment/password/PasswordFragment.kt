/*
 * Runs the sign-up password screen, which has two password fields with show/hide toggles, inline
 * error labels under each field, a loading view and a submit button. Text changes, focus loss, the
 * GO editor action, clicks and touches all go to a PasswordViewModel, which is built from the
 * email and newsletter flag in the navigation arguments. renderState rebuilds the hint colours,
 * error labels and loader from each new view state. handleEvent handles one-off directions: it
 * hides the keyboard, shows or clears an error snackbar, or navigates. Back presses are always
 * consumed and passed to the view model.
 */
package com.garvetor.dmarketmobile.presentation.fragment.password

import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.viewmodel2.BackPressHandler
import app.resources3.ColorResources
import com.garvetor.dmarketmobile.databinding.FragmentPasswordBinding
import com.garvetor.dmarketmobile.presentation.fragment.emailverification.EmailVerificationScreenType
import app.mvi2.resolveViewModel
import app.resources3.FontResources
import app.mvi2.ViewModelFragment
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import app.ui.password.ConfirmEmailDirection
import app.ui.password.ErrorsClearedEvent
import app.ui.password.NavDirection
import app.ui.password.NavigateBackEvent
import app.ui.password.PasswordFragmentArgs
import app.ui.password.PasswordViewModel
import app.ui.password.PasswordViewState
import app.ui.password.ShowErrorEvent
import app.ui.password.ValidationResetEvent
import app.resources3.DrawableIds
import app.resources3.LayoutIds
import app.resources3.ResourceIds
import app.analytics.events.AnalyticsTracker
import app.analytics.events.MessageType
import app.analytics.events.SnackbarData
import app.ui3.TextWatcherAdapter
import ui.animateVisibility
import ui.applyHintColor
import ui.bindPasswordVisibilityToggle
import app.util.hideKeyboard
import app.util.navigateIfCurrentDestinationMatches
import by.kirich1409.viewbindingdelegate.viewBinding

class PasswordFragment : ViewModelFragment<PasswordViewState, NavDirection>(LayoutIds.fragmentPassword), BackPressHandler {

    /**
     * The email and newsletter flag are read lazily, so they are only available once the fragment
     * has its arguments.
     */
    private val args by navArgs<PasswordFragmentArgs>()

    /**
     * Koin passes these values by position, email first and the newsletter flag second, so this
     * order has to match what the view model definition expects.
     */
    private val vm: PasswordViewModel by viewModel {
        parametersOf(args.email, args.subscribeToNewsletters)
    }

    /**
     * Binds to the already inflated root through requireView, so it may only be used while the
     * fragment has a view.
     */
    private val binding: FragmentPasswordBinding by viewBinding { fragment: Fragment ->
        FragmentPasswordBinding.bind(fragment.requireView())
    }

    /**
     * Resolved once on first use, with no locking. A null result makes showError and
     * hidePasswordError do nothing.
     */
    private val messenger by lazy(LazyThreadSafetyMode.NONE) {
        resolveViewModel(AnalyticsTracker::class) as AnalyticsTracker?
    }

    override fun handleEvent(event: NavDirection) {
        // Errors from events go to a snackbar, while the inline field labels are driven only by
        // renderState.
        when (event) {
            is ValidationResetEvent -> {
                // Hides the keyboard and asks the content container to take focus away from the
                // inputs.
                hideKeyboard()
                binding.contentLayout.requestFocus()
            }

            is ShowErrorEvent -> showError(event.errorResourceId)

            is ErrorsClearedEvent -> hidePasswordError()

            is NavigateBackEvent -> {
                hideKeyboard()
                findNavController().navigateUp()
            }

            is ConfirmEmailDirection -> {
                hideKeyboard()
                // Passes this screen's destination id along with directions that carry the SIGN_UP
                // type and the email from the event.
                findNavController().navigateIfCurrentDestinationMatches(
                    currentId = ResourceIds.passwordFragment,
                    directions = PasswordFragmentDirections.actionPasswordToEmailVerification(
                        type = EmailVerificationScreenType.SIGN_UP,
                        email = event.email
                    )
                )
            }
        }
    }

    /**
     * Every widget is set from newState alone and oldState is never read, so an identical state
     * just reapplies the same values.
     */
    override fun renderState(oldState: PasswordViewState?, newState: PasswordViewState) {
        with(binding) {
            newPasswordLayout.applyHintColor(isError = newState.passwordErrorResourceId != null)
            newPasswordLabel.run {
                // The label text changes only when an error is present. When the error clears, the
                // old text stays and the label is only hidden.
                if (newState.passwordErrorResourceId != null) {
                    setText(newState.passwordErrorResourceId)
                }
                animateVisibility(isResumed, this, newState.passwordErrorResourceId != null, false)
            }
            newPasswordRepeatLayout.applyHintColor(isError = newState.reenterPasswordErrorResourceId != null)
            newPasswordRepeatLabel.run {
                if (newState.reenterPasswordErrorResourceId != null) {
                    setText(newState.reenterPasswordErrorResourceId)
                }
                animateVisibility(isResumed, this, newState.reenterPasswordErrorResourceId != null, false)
            }
            // The loader's visibility follows isLoadingShown, and isResumed is passed to the
            // helper just as it is for the labels.
            animateVisibility(isResumed, loadingView, newState.isLoadingShown)
        }
    }

    /**
     * Always returns true, so the host treats the press as handled. This method never navigates
     * itself; navigateUp happens only in the NavigateBackEvent branch of handleEvent.
     */
    override fun onBackPressed(): Boolean {
        ownViewModelStore.onNavigateBackRequested()
        return true
    }

    /**
     * Exposes the same Koin-provided instance, and every handler below calls the view model
     * through this property.
     */
    override val ownViewModelStore: PasswordViewModel
        get() = vm

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            // getFont may return null, in which case both layouts keep their default typeface.
            val font = ResourcesCompat.getFont(requireContext(), FontResources.regularFont)
            font?.let {
                newPasswordLayout.typeface = it
                newPasswordRepeatLayout.typeface = it
            }
            passwordToggleButton.bindPasswordVisibilityToggle(newPasswordInput)
            repeatPasswordToggleButton.bindPasswordVisibilityToggle(newPasswordRepeatInput)
            // An ACTION_DOWN anywhere on the container is reported as onTermsClicked. Returning
            // false leaves the touch unconsumed, so the view's own touch handling still runs.
            contentLayout.setOnTouchListener { v, event: MotionEvent ->
                if (event.action == MotionEvent.ACTION_DOWN) {
                    ownViewModelStore.onTermsClicked()
                }
                false
            }
            actionBar.imageButtonView.setOnClickListener {
                ownViewModelStore.onInfoClicked()
            }
            newPasswordInput.addTextChangedListener(TextWatcherAdapter.ofTextChanged { text, _, _, _ ->
                onPasswordTextChanged(text)
            })
            // run captures any focus listener already set (this, possibly null). The new listener
            // calls it first and then notifies the view model, so existing focus behaviour is
            // kept.
            newPasswordInput.onFocusChangeListener.run {
                newPasswordInput.setOnFocusChangeListener { view: View?, hasFocus: Boolean ->
                    this?.onFocusChange(view, hasFocus)
                    onPasswordFocusChanged(hasFocus)
                }
            }
            newPasswordRepeatInput.addTextChangedListener(TextWatcherAdapter.ofTextChanged { text, _, _, _ ->
                onReenterTextChanged(text)
            })
            newPasswordRepeatInput.onFocusChangeListener.run {
                newPasswordRepeatInput.setOnFocusChangeListener { view: View?, hasFocus: Boolean ->
                    this?.onFocusChange(view, hasFocus)
                    onReenterFocusChanged(hasFocus)
                }
            }
            // Only the repeat field handles editor actions; GO there submits the same way as the
            // button.
            newPasswordRepeatInput.setOnEditorActionListener { _, actionId, _ ->
                onEditorAction(actionId)
            }
            nextButton.setOnClickListener {
                onSubmitClicked()
            }
        }
    }

    /**
     * Shows an error snackbar with the given message. Its fixed id password_error is what
     * hidePasswordError uses to remove it.
     */
    private fun showError(errorResourceId: Int) {
        messenger?.showSnackbar(
            SnackbarData(
                id = "password_error",
                type = MessageType.ERROR,
                messageResourceId = errorResourceId,
                iconResourceId = DrawableIds.errorIcon,
                iconBackgroundResourceId = ColorResources.errorIconBackground
            )
        )
    }

    private fun hidePasswordError() {
        messenger?.hideSnackbar("password_error")
    }

    /**
     * On each text change in the first field, sends that field's focus state and both texts to the
     * view model's onPasswordFocusChanged. A null text becomes the string "null" through toString.
     */
    private fun FragmentPasswordBinding.onPasswordTextChanged(text: CharSequence?) {
        ownViewModelStore.onPasswordFocusChanged(
            focused = newPasswordInput.hasFocus(),
            password = text.toString(),
            reenterPassword = newPasswordRepeatInput.text.toString()
        )
    }

    /**
     * When the first field loses focus, its text goes to onPasswordTextChanged. This is skipped
     * while the fragment is being removed, so leaving the screen does not trigger it.
     */
    private fun FragmentPasswordBinding.onPasswordFocusChanged(hasFocus: Boolean) {
        if (!hasFocus && !isRemoving) {
            ownViewModelStore.onPasswordTextChanged(newPasswordInput.text.toString())
        }
    }

    /**
     * Mirrors onPasswordTextChanged for the repeat field: it reports the repeat field's focus
     * state and both texts to onReenterPasswordFocusChanged.
     */
    private fun FragmentPasswordBinding.onReenterTextChanged(text: CharSequence?) {
        ownViewModelStore.onReenterPasswordFocusChanged(
            focused = newPasswordRepeatInput.hasFocus(),
            password = newPasswordInput.text.toString(),
            reenterPassword = text.toString()
        )
    }

    /**
     * When the repeat field loses focus, both texts go to onReenterPasswordTextChanged, with the
     * same isRemoving guard.
     */
    private fun FragmentPasswordBinding.onReenterFocusChanged(hasFocus: Boolean) {
        if (!hasFocus && !isRemoving) {
            ownViewModelStore.onReenterPasswordTextChanged(
                password = newPasswordInput.text.toString(),
                reenterPassword = newPasswordRepeatInput.text.toString()
            )
        }
    }

    /**
     * Sends the raw text of both fields; no trimming or matching is done here.
     */
    private fun FragmentPasswordBinding.onSubmitClicked() {
        ownViewModelStore.submitSignUp(
            password = newPasswordInput.text.toString(),
            reenterPassword = newPasswordRepeatInput.text.toString()
        )
    }

    /**
     * Returns true only for IME_ACTION_GO, after submitting. Any other action returns false so the
     * default editor handling still applies.
     */
    private fun FragmentPasswordBinding.onEditorAction(actionId: Int): Boolean {
        return when (actionId) {
            EditorInfo.IME_ACTION_GO -> {
                ownViewModelStore.submitSignUp(
                    password = newPasswordInput.text.toString(),
                    reenterPassword = newPasswordRepeatInput.text.toString()
                )
                true
            }

            else -> false
        }
    }
}
