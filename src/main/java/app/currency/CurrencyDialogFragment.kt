/*
 * Bottom sheet that lists currencies and lets the user pick one. The view model publishes a
 * CurrencyViewState, which renderState passes to the list adapter. A row click goes back to the
 * view model through onCurrencySelected, and a CloseEvent dismisses the sheet. The header's
 * elevation follows the list's scroll position.
 */
package app.currency

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.garvetor.dmarketmobile.R
import com.garvetor.dmarketmobile.databinding.DialogCurrencyBinding
import app.currency2.CurrencyAdapter
import app.currency2.CurrencyViewHolder
import by.kirich1409.viewbindingdelegate.viewBinding
import app.mvi2.ViewModelSheetDialogFragment
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.ui3.ElevationAnimator
import app.ui3.SpacingItemDecoration

class CurrencyDialogFragment : ViewModelSheetDialogFragment<CurrencyViewState, CurrencyEvent>(
    layoutId = R.layout.dialog_currency
), CurrencyViewHolder.OnCurrencyClickListener {

    companion object {

        fun show(manager: FragmentManager) {
            newInstance().show(manager, null)
        }

        fun newInstance() = CurrencyDialogFragment()
    }

    override val viewModel: CurrencyViewModel by viewModel()

    /**
     * Binds to requireView(), so it works only while the fragment's view exists.
     */
    private val binding by viewBinding { fragment: Fragment -> DialogCurrencyBinding.bind(fragment.requireView()) }

    private var actionBarHelper: ElevationAnimator? = null

    /**
     * Read from the RecyclerView on every access. The safe cast yields null when no
     * CurrencyAdapter is set, and renderState then drops that state.
     */
    private val currencyAdapter: CurrencyAdapter?
        get() = binding.rvCurrencies.adapter as? CurrencyAdapter

    override fun onSheetSlide(view: View, slideOffset: Float) {
        super.onSheetSlide(view, slideOffset)
        // The header elevation is refreshed only when the sheet slides with a positive offset
        // while expanded.
        if (slideOffset > 0.0f && isExpanded) {
            actionBarHelper?.updateElevation()
        }
    }

    override fun handleEvent(event: CurrencyEvent) = when (event) {
        is CloseEvent -> dismiss()
    }

    override fun renderState(oldState: CurrencyViewState?, newState: CurrencyViewState) {
        currencyAdapter?.submitList(newState.elementsList)
    }

    override fun onCurrencySelected(id: String) {
        viewModel.selectCurrency(id)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.run {
            // The predicate is true while the list can still scroll up, meaning it is scrolled
            // away from its top.
            actionBarHelper = ElevationAnimator(
                lifecycle = viewLifecycleOwner.lifecycle,
                headerView = currencyActionBar,
                animate = false,
                elevationPredicate = { rvCurrencies.canScrollVertically(-1) },
            )

            rvCurrencies.run {
                val spacing = rvCurrencies.resources.getDimensionPixelSize(R.dimen.list_v2_item_distance)
                addItemDecoration(SpacingItemDecoration(spacing, this, false, useSpanSizes = true))
                // The fragment is the adapter's click listener, so row taps reach
                // onCurrencySelected.
                adapter = CurrencyAdapter(this@CurrencyDialogFragment)
            }
        }
    }
}
