/*
 * Code-entry screen that sends a digits-only code to TwoFaViewModel and draws the states it
 * returns. Input reaches the model three ways: a touch on the content calls dismiss, typing calls
 * clearError, and the IME Go action or the submit button calls submitCode. Replies come back as
 * states, drawn in renderState, and as events. FocusCodeEvent hides the keyboard and moves focus.
 * NavigateToScreenEvent goes to the listener. Build it through create() so the screen type
 * argument exists when the view model is made.
 */
package app.twofa2

import android.os.Bundle
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import app.market.model.OtpResult
import app.mvi2.ViewEvent
import app.mvi2.ViewModelScreen
import app.mvi2.ViewState
import app.resources3.LayoutIds
import app.ui3.GroupingTextWatcher
import ui.ErrorDisplayable
import ui.animateVisibility
import ui.applyHintColor
import app.util.BundleArgs
import app.util.hideKeyboard
import by.kirich1409.viewbindingdelegate.viewBinding
import com.garvetor.dmarketmobile.databinding.FragmentTwoFaCodeBinding
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class TwoFaCodeFragment : ViewModelScreen<ViewState, ViewEvent>(LayoutIds.fragment_two_fa_code), ErrorDisplayable {

    override val viewModel by viewModel<TwoFaViewModel> {
        // Reads the type that create() stored under ARG_TYPE and passes it to the TwoFaViewModel
        // constructor.
        parametersOf(BundleArgs.getArgument<TwoFaScreenType>(arguments, ARG_TYPE))
    }

    private val binding by viewBinding(FragmentTwoFaCodeBinding::bind)

    override val viewModelClass = TwoFACodeListener::class

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.apply {
            contentLayout.setOnTouchListener(::handleTouch)
            // handleTextChanged strips non-digits before clearing the error, so the view model
            // only ever sees digits.
            codeInput.addTextChangedListener(GroupingTextWatcher(codeInput, ::handleTextChanged))
            codeInput.setOnEditorActionListener { v, actionId, event -> handleEditorAction(this, v, actionId, event) }
            submitButton.setOnClickListener { handleSubmitClick(this, it) }
        }
    }

    override fun showErrorType(errorType: OtpResult.OtpErrorType) {
        viewModel.showError(errorType)
    }

    /**
     * Any ViewEvent that is not a TwoFaEvent throws ClassCastException here.
     */
    override fun handleEvent(event: ViewEvent) = handleEvent(event as TwoFaEvent)

    protected fun handleEvent(event: TwoFaEvent) {
        // This when is a statement, so an event type not listed here is silently ignored.
        when (event) {
            is FocusCodeEvent -> {
                hideKeyboard()
                binding.contentLayout.requestFocus()
            }
            is NavigateToScreenEvent -> (listener as TwoFACodeListener?)?.onCodeEntered(event.screenType, event.code)
        }
    }

    override fun onStateTransition(oldState: ViewState?, newState: ViewState) {
        renderState(oldState as TwoFaViewState?, newState as TwoFaViewState)
    }

    @Suppress("UNUSED_PARAMETER")
    protected fun renderState(oldState: TwoFaViewState?, newState: TwoFaViewState) {
        binding.apply {
            descriptionText.setText(newState.noteResourceId)
            // The hint colour switches to its error form exactly when the state carries an error
            // message.
            codeInputLayout.applyHintColor(newState.errorMessageResourceId != null)
            titleText.apply {
                // The title text changes only when there is an error; with no error it keeps the
                // old text while being hidden.
                newState.errorMessageResourceId?.let(::setText)
                animateVisibility(isResumed, this, newState.errorMessageResourceId != null, false)
            }
            submitButton.setText(newState.buttonResourceId)
        }
    }

    private fun handleEditorAction(binding: FragmentTwoFaCodeBinding, v: TextView, actionId: Int, event: KeyEvent?): Boolean {
        // Returns true only for IME_ACTION_GO, consuming it; other actions return false and get
        // default handling.
        return if (actionId == EditorInfo.IME_ACTION_GO) {
            // Non-digits are dropped and null text becomes empty, so "12 34" submits "1234".
            viewModel.submitCode(binding.codeInput.text?.toString()?.filter { it.isDigit() }.orEmpty())
            true
        } else {
            false
        }
    }

    private fun handleSubmitClick(binding: FragmentTwoFaCodeBinding, view: View) {
        viewModel.submitCode(binding.codeInput.text?.toString()?.filter { it.isDigit() }.orEmpty())
    }

    /**
     * ACTION_DOWN on the content dismisses. Returning false leaves the touch unconsumed, so other
     * handling continues.
     */
    private fun handleTouch(v: View, event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_DOWN) {
            viewModel.dismiss()
        }
        return false
    }

    private fun handleTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        // For example, "98 76" clears the error with "9876", and null text passes an empty string.
        viewModel.clearError(s?.toString()?.filter { it.isDigit() }.orEmpty())
    }

    companion object TwoFaCodeFragmentFactory {

        /**
         * The type is put in the arguments bundle and only read when viewModel is first accessed.
         */
        fun create(type: TwoFaScreenType): Fragment = TwoFaCodeFragment().apply {
            arguments = bundleOf(ARG_TYPE to type)
        }

        private const val ARG_TYPE = "type"

    }

}
