/*
 * Drives a bottom sheet with two decimal fields, a price and an amount, and several buttons. Edits
 * and clicks go straight to AllaZoViewModel. The view model answers with an AllaZoViewState for
 * renderState and with one-off AllaZoEvent values for handleEvent. Prices pushed from the view
 * model are written under a tag flag, so the text listeners skip that one change instead of
 * reporting it back as typing. Error and filter events are handed on to the listener cast as
 * AllaZoActions.
 */
package app.allazo

import android.os.Bundle
import android.text.InputFilter
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import app.mvi2.BottomSheetViewModel
import app.resources3.LayoutIds
import app.ui3.DecimalInputFilter
import app.ui3.TextWatcherAdapter
import ui.animateVisibility
import ui.applyHintColor
import ui.animateVisibility as toggleVisibility
import utils.hideKeyboard
import app.util.bindText
import extensions.setText
import com.garvetor.dmarketmobile.databinding.FragmentAllaZoBinding
import com.garvetor.dmarketmobile.model.currency.CurrencyType
import kotlin.reflect.KClass
import by.kirich1409.viewbindingdelegate.viewBinding
import org.koin.androidx.viewmodel.ext.android.viewModel

class AllaZoFragment : BottomSheetViewModel<AllaZoViewState, AllaZoEvent>(LayoutIds.fragment_quick_target) {

    override val viewModel: AllaZoViewModel by viewModel()

    override val viewModelClass: KClass<*> = AllaZoActions::class

    private val binding by viewBinding { fragment: Fragment ->
        FragmentAllaZoBinding.bind(fragment.requireView())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Both inputs share one filter array, so they accept the same decimal format and limit.
        val filters = arrayOf<InputFilter>(DecimalInputFilter(CurrencyType.USD, 999_999_999L))
        binding.priceInput.filters = filters
        binding.amountInput.filters = filters

        // Normal edits are forwarded as strings. When setPrefilledPrices has just set the tag,
        // this change is its own write, so the tag is cleared and the view model is not told.
        binding.priceInput.addTextChangedListener(TextWatcherAdapter.FACTORY.ofTextChanged { s, _, _, _ ->
            if (binding.priceInput.tag != true) {
                viewModel.onPayPriceChanged(s.toString())
            } else {
                binding.priceInput.tag = null
            }
        })
        // Only the Done key is consumed, by asking the view model to reset. Other actions return
        // false and keep their default handling.
        binding.priceInput.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                viewModel.resetState()
                true
            } else false
        }
        binding.amountInput.addTextChangedListener(TextWatcherAdapter.FACTORY.ofTextChanged { s, _, _, _ ->
            if (binding.amountInput.tag != true) {
                viewModel.onOwnerGetsChanged(s.toString())
            } else {
                binding.amountInput.tag = null
            }
        })
        binding.amountInput.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                viewModel.resetState()
                true
            } else false
        }
        binding.secondButton.setOnClickListener {
            viewModel.setPayPrice(binding.priceInput.text.toString())
        }
        binding.actionButton.setOnClickListener {
            viewModel.onPayPriceInput(binding.priceInput.text.toString())
        }
        binding.thirdButtonAlt.setOnClickListener {
            viewModel.onAllaZoConfirmed()
        }
        binding.thirdButton.setOnClickListener {
            viewModel.showTargetsList()
        }
        binding.timeLimitBinding.actionButton.setOnClickListener {
            viewModel.clearTargets()
        }
    }

    /**
     * ResetEvent moves focus to the root view and hides the keyboard when the fragment has an
     * activity. Error and filter events reach the listener only if one is set.
     */
    override fun handleEvent(event: AllaZoEvent) {
        when (event) {
            ResetEvent -> {
                binding.root.requestFocus()
                activity?.let {
                    it.hideKeyboard(binding.root)
                }
            }
            is PriceUpdate -> setPrefilledPrices(event.payPrice, event.ownerGets)
            is CacheResultFailure -> (listener as AllaZoActions?)?.showError(event.error)
            is OpenFilterEvent -> (listener as AllaZoActions?)?.showTargetFlow(event.filter)
        }
    }

    /**
     * A null value leaves its field as it is, so a PriceUpdate can refresh just one field.
     */
    private fun setPrefilledPrices(payPrice: String?, ownerGets: String?) {
        // The tag marks programmatic text so the change listener skips it once
        if (payPrice != null) {
            // The tag must be set before setText, since EditText.setText calls its text watchers
            // synchronously.
            binding.priceInput.tag = true
            binding.priceInput.setText(payPrice)
        }
        if (ownerGets != null) {
            binding.amountInput.tag = true
            binding.amountInput.setText(ownerGets)
        }
    }

    /**
     * Every call sets all views from newState alone, and oldState is not read. isResumed is passed
     * to each visibility call along with the target flag.
     */
    override fun renderState(oldState: AllaZoViewState?, newState: AllaZoViewState) {
        binding.apply {
            animateVisibility(isResumed, loadingView, newState.isLoadingVisible)
            animateVisibility(isResumed, topLayout, newState.isSuccessVisible)
            animateVisibility(isResumed, bottomLayout, newState.isErrorVisible)
            toggleVisibility(isResumed, middleLayout, newState.isContentVisible, false)

            timeLimitBinding.root.apply {
                toggleVisibility(isResumed, this, newState.restrictedTitleTextState != null, false)
                isVisible = newState.restrictedTitleTextState != null
                timeLimitBinding.titleText.bindText(newState.restrictedTitleTextState)
                timeLimitBinding.valueText.apply {
                    isVisible = newState.restrictedTimeValue != null
                    text = newState.restrictedTimeValue
                }
            }

            // Both layouts show the same prefix, and the price hint color follows whether a pay
            // error is present.
            priceLayout.prefixText = newState.pricePrefix
            priceLayout.applyHintColor(newState.payErrorResourceId != null)

            hintText.bindText(newState.feeTextState)
            amountLayout.prefixText = newState.pricePrefix
            // The error label text comes from payErrorResourceId, and the label shows only while
            // that id is non-null.
            priceLabel.setText(newState.payErrorResourceId)
            toggleVisibility(isResumed, priceLabel, newState.payErrorResourceId != null, false)

            // A null icon id leaves the previous image in place, while a null message hides
            // textOne.
            newState.successIconResId?.let { secondIconImage.setImageResource(it) }
            textOne.isVisible = newState.successMessageTextState != null
            textOne.bindText(newState.successMessageTextState)
            thirdButtonAlt.bindText(newState.successProceedButtonTextState)
        }
    }

    companion object {
        fun newInstance(): AllaZoFragment = AllaZoFragment()
    }
}
