/*
 * Lets the user enter one price in a bottom sheet, pre-filled from a preset amount in the
 * arguments. The button hands the raw text to SellItemViewModel.submitAmount. That call either
 * puts a warning into the state, which renderState draws, or emits AmountEvent and then
 * CloseEvent. handleEvent passes the amount to the listener and then dismisses the sheet, so the
 * listener receives the price before the sheet closes.
 */
package sellitem.batch.price

import android.os.Bundle
import android.view.View

import app.mvi2.BottomSheetViewModel
import app.resources3.LayoutIds
import app.ui3.DecimalInputFilter
import app.util.TextBinder
import app.util.nullIfZero

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment

import com.garvetor.dmarketmobile.databinding.FragmentSellItemBatchOnePriceBinding
import com.garvetor.dmarketmobile.model.currency.CurrencyType

import kotlin.reflect.KClass

import by.kirich1409.viewbindingdelegate.viewBinding

import org.koin.androidx.viewmodel.ext.android.viewModel

class SellItemBatchOnePriceFragment :
    BottomSheetViewModel<SellItemsBatchOnePriceViewState, AsyncHandler>(LayoutIds.fragment_sell_item_batch_one_price) {

    override val viewModelClass: KClass<CustomPriceListener> =
        CustomPriceListener::class
    override val ownViewModelStore: SellItemViewModel by viewModel()
    private val binding by viewBinding { fragment: Fragment ->
        FragmentSellItemBatchOnePriceBinding.bind(fragment.requireView())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.apply {
            priceInput.filters = arrayOf(
                DecimalInputFilter(
                    CurrencyType.USD,
                    999_999_999L
                )
            )
            priceInput.setText(formatPresetAmount())
            button.setOnClickListener {
                ownViewModelStore.submitAmount(priceInput.text.toString())
            }
        }
    }

    private fun formatPresetAmount(): String? {
        // A null preset is stored as a null Long, and Bundle.getLong returns 0 for it. nullIfZero
        // then decides whether anything is formatted, and a null result leaves the input empty.
        return requireArguments().getLong("preset_amount")
            .nullIfZero()
            ?.let(CurrencyType.factory.current()::formatValueToString)
    }

    override fun handleEvent(event: AsyncHandler) {
        // The listener is cast as nullable, so when there is no listener the amount is dropped
        // while CloseEvent still dismisses the sheet.
        when (event) {
            is AmountEvent -> (listener as CustomPriceListener?)?.onCustomPriceChanged(event.amount)
            CloseEvent -> dismiss()
        }
    }

    override fun renderState(oldState: SellItemsBatchOnePriceViewState?, newState: SellItemsBatchOnePriceViewState) {
        binding.label.apply {
            if (newState.warningTextState != null) {
                visibility = View.VISIBLE
            } else {
                // INVISIBLE rather than GONE keeps the label's space in the layout when there is
                // no warning.
                visibility = View.INVISIBLE
            }
            TextBinder.bindText(this, newState.warningTextState)
        }
    }

    companion object PresetFactory {
        fun newInstance(
            amount: Long?
        ) = SellItemBatchOnePriceFragment().apply {
            arguments = bundleOf("preset_amount" to amount)
        }
    }
}
