/*
 * Runs the screen where a user types a code and submits it for redemption. onViewCreated wires the
 * back button, content touch, text changes, the keyboard action and the submit button to view
 * model calls. The base class hands view model output to onStateTransition, which draws loading
 * and error state, and to handleEvent, which runs one-off actions. Those actions either move focus
 * off the input, navigate up, or open the redeemed-items screen with the returned items.
 */
package com.garvetor.dmarketmobile.presentation.fragment.redeemcode

import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.fragment.app.Fragment
import org.koin.android.ext.android.getKoinScope
import org.koin.core.annotation.KoinInternalApi
import org.koin.androidx.viewmodel.resolveViewModel
import app.mvi2.ViewEvent
import app.mvi2.ViewModelFragment
import app.mvi2.ViewState
import app.resources3.LayoutIds
import app.resources3.ResourceIds
import app.ui3.TextWatcherAdapter
import ui.animateVisibility
import ui.applyHintColor
import ui.animateVisibility as updateVisibility
import app.util.hideKeyboard
import app.util.navigateIfCurrentDestinationMatches
import com.garvetor.dmarketmobile.databinding.FragmentRedeemCodeBinding
import com.garvetor.dmarketmobile.presentation.util.ParcelableList
import by.kirich1409.viewbindingdelegate.viewBinding
import androidx.navigation.fragment.findNavController
import redeem.NavigateBackEvent
import redeem.RedeemCodeViewModel
import redeem.RedeemCodeViewState
import redeem.RedeemState
import redeem.RedeemedItems
import redeem.RequestCodeFocusEvent

internal class RedeemCodeFragment : ViewModelFragment<ViewState, ViewEvent>(LayoutIds.fragment_redeem_code) {
    /**
     * FragmentRedeemCodeBinding.bind uses requireView, which throws if there is no view yet, so
     * the binding is only usable once the view exists.
     */
    private val binding by viewBinding { fragment: Fragment -> FragmentRedeemCodeBinding.bind(fragment.requireView()) }

    // Resolved lazily from this fragment's view model store within its DI scope.
    @OptIn(KoinInternalApi::class)
    override val viewModel: RedeemCodeViewModel by lazy(LazyThreadSafetyMode.NONE) {
        resolveViewModel(
            RedeemCodeViewModel::class,
            viewModelStore,
            extras = defaultViewModelCreationExtras,
            qualifier = null,
            scope = getKoinScope(),
            parameters = null
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.run {
            actionBar.imageButtonView.setOnClickListener { onBackClick() }
            contentLayout.setOnTouchListener { _, event -> onInputTouch(event) }
            codeInput.addTextChangedListener(TextWatcherAdapter.FACTORY.ofTextChanged { s, _, _, _ ->
                onCodeTextChanged(s)
            })
            codeInput.setOnEditorActionListener { _, actionId, _ -> onEditorAction(actionId) }
            submitButton.setOnClickListener { onSubmitClick() }
        }
    }

    /**
     * oldState is null on the first render; a state that is not a RedeemCodeViewState fails the
     * cast with ClassCastException.
     */
    override fun onStateTransition(oldState: ViewState?, newState: ViewState) =
        renderState(oldState as RedeemCodeViewState?, newState as RedeemCodeViewState)

    override val ownViewModelStore: Any get() = viewModel

    /**
     * Any event that is not a RedeemState fails this cast and throws.
     */
    override fun handleEvent(event: ViewEvent) = handleEvent(event as RedeemState)

    protected fun handleEvent(event: RedeemState) = when (event) {
        is RequestCodeFocusEvent -> onRequestCodeFocusEvent()
        is NavigateBackEvent -> onNavigateBackEvent()
        is RedeemedItems -> onRedeemedItems(event)
    }

    /**
     * oldState is ignored, so every call reapplies all of newState. The label text changes only
     * when an error id is present; when it is null the label is hidden but keeps its last error
     * text.
     */
    protected fun renderState(oldState: RedeemCodeViewState?, newState: RedeemCodeViewState) {
        binding.run {
            animateVisibility(isResumed, loadingView, newState.isLoadingShown)
            codeLayout.applyHintColor(newState.errorResourceId != null)
            newState.errorResourceId?.let(codeLabel::setText)
            updateVisibility(isResumed, codeLabel, newState.errorResourceId != null, false)
        }
    }

    private fun onBackClick() = viewModel.onDismiss()

    /**
     * Calls onRetry once per gesture, on its first down event. Returning false leaves the touch
     * unconsumed, so other handlers still see it.
     */
    private fun onInputTouch(event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_DOWN) {
            viewModel.onRetry()
        }
        return false
    }

    /**
     * Null text is sent as an empty string, so the view model always gets a non-null code.
     */
    private fun onCodeTextChanged(text: CharSequence?) = viewModel.onCodeChanged(text?.toString() ?: "")

    /**
     * Returns true only for IME_ACTION_GO, marking that action handled; other actions fall through
     * to default editor handling.
     */
    private fun onEditorAction(actionId: Int): Boolean
        {
        if (actionId == EditorInfo.IME_ACTION_GO) {
            viewModel.redeemCode(binding.codeInput.text?.toString() ?: "")
        }
        return actionId == EditorInfo.IME_ACTION_GO
    }

    /**
     * Uses the same path as the keyboard Go action, reading the field's current text rather than
     * the last value sent to onCodeChanged.
     */
    private fun onSubmitClick() = viewModel.redeemCode(binding.codeInput.text?.toString() ?: "")

    /**
     * Hides the keyboard, then puts focus on the content layout, off the code field.
     */
    private fun onRequestCodeFocusEvent() {
        hideKeyboard()
        binding.contentLayout.requestFocus()
    }

    private fun onNavigateBackEvent() {
        findNavController().navigateUp()
    }

    /**
     * The items are wrapped in a ParcelableList so they fit the directions' Bundle argument; this
     * fragment's destination id goes with the directions.
     */
    private fun onRedeemedItems(event: RedeemedItems) {
        findNavController().navigateIfCurrentDestinationMatches(
            ResourceIds.redeemCodeFragment, RedeemCodeFragmentDirections.actionRedeemCodeToRedeemCodeItems(
                ParcelableList.fromList(event.items)
            )
        )
    }
}
