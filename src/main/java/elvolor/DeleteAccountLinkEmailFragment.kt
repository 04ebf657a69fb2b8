/*
 * Delete-account screen that sends the email field's input to DeleteAccountLinkEmailViewModel and
 * shows what that view model publishes. Touches on the content layout, text changes, focus loss,
 * the keyboard Go action and the button each call a view model method, passing the field's current
 * text where one is needed. handleEvent and onStateTransition cast the generic event and state
 * back to this screen's ScreenEvent and DeleteAccountLinkEmailViewState types. A ConfirmEmailEvent
 * is handed to the listener as a DeleteAccountLinkEmailRouter, while FocusRequestEvent hides the
 * keyboard and moves focus off the field.
 */
package elvolor

import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.core.view.isInvisible
import androidx.fragment.app.Fragment
import app.mvi2.ViewEvent
import app.mvi2.ViewModelScreen
import app.mvi2.ViewState
import app.resources3.LayoutIds
import app.ui3.TextWatcherAdapter
import ui.animateVisibility
import app.util.hideKeyboard
import com.garvetor.dmarketmobile.databinding.FragmentElvoLorBinding
import kotlin.reflect.KClass
import by.kirich1409.viewbindingdelegate.viewBinding
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Delete-account step where the user enters the email to link.
 */
class DeleteAccountLinkEmailFragment : ViewModelScreen<ViewState, ViewEvent>(LayoutIds.fragment_delete_account_link_email) {

    private val binding by viewBinding { fragment: Fragment ->
        FragmentElvoLorBinding.bind(fragment.requireView())
    }

    private val linkEmailViewModel by viewModel<DeleteAccountLinkEmailViewModel>()

    companion object {
        fun create(): DeleteAccountLinkEmailFragment =
            DeleteAccountLinkEmailFragment()
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        // Returning false leaves the touch unconsumed, so the layout still handles it, and
        // checking ACTION_DOWN makes one call per gesture.
        binding.contentLayout.setOnTouchListener { _, event ->
            if (event.action == MotionEvent.ACTION_DOWN) {
                linkEmailViewModel.onEmailFieldTouched()
            }
            false
        }
        // The focus flag lets the view model hide the error while the user is typing in the field.
        binding.inputEditText.addTextChangedListener(TextWatcherAdapter.ofTextChanged { s, _, _, _ ->
            linkEmailViewModel.onEmailTextChanged(binding.inputEditText.hasFocus(), s.toString())
        })
        // Keeps calling the listener that was already set on the field.
        val focusChangeListener = binding.inputEditText.onFocusChangeListener
        binding.inputEditText.onFocusChangeListener = View.OnFocusChangeListener { v, hasFocus ->
            focusChangeListener?.onFocusChange(v, hasFocus)
            // Skipped while the fragment is being removed, so focus lost during teardown is not
            // reported as the user leaving the field.
            if (!hasFocus && !isRemoving) {
                linkEmailViewModel.onEmailFocusLost(binding.inputEditText.text.toString())
            }
        }
        // Only IME_ACTION_GO is consumed, and other editor actions keep their default handling.
        binding.inputEditText.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_GO) {
                linkEmailViewModel.onEmailSubmitted(binding.inputEditText.text.toString())
                true
            } else {
                false
            }
        }
        // The button and the Go key submit the same text through the same call.
        binding.button.setOnClickListener {
            linkEmailViewModel.onEmailSubmitted(binding.inputEditText.text.toString())
        }
    }

    override val viewModelClass: KClass<*> get() = DeleteAccountLinkEmailRouter::class

    override val viewModel: DeleteAccountLinkEmailViewModel get() = linkEmailViewModel

    override fun handleEvent(event: ViewEvent) {
        // Assumes every event is a ScreenEvent, and any other type would throw ClassCastException.
        handleScreenEvent(event as ScreenEvent)
    }

    override fun onStateTransition(prevState: ViewState?, nextState: ViewState) {
        renderViewState(prevState as DeleteAccountLinkEmailViewState?, nextState as DeleteAccountLinkEmailViewState)
    }

    protected fun handleScreenEvent(item: ScreenEvent) {
        // FocusRequestEvent is an object matched by equality, and ConfirmEmailEvent is matched by
        // type. A null listener is silently ignored.
        when (item) {
            FocusRequestEvent -> {
                hideKeyboard()
                binding.contentLayout.requestFocus()
            }

            is ConfirmEmailEvent -> (listener as DeleteAccountLinkEmailRouter?)?.openConfirmEmail(item.email)
        }
    }

    protected fun renderViewState(
        prevState: DeleteAccountLinkEmailViewState?,
        nextState: DeleteAccountLinkEmailViewState,
    ) {
        binding.textSecondary.apply {
            // With no error the text is cleared, and isInvisible keeps the view's space so the
            // layout does not shift.
            text = nextState.emailErrorResourceId?.let(::getString) ?: ""
            isInvisible = nextState.emailErrorResourceId == null
        }
        animateVisibility(isResumed, binding.loadingView, nextState.isLoadingShown)
    }
}
