/*
 * Shows a full-height bottom sheet listing the sell price types for a batch, built from the offer
 * details and initial price type passed in its arguments. The Koin-created view model turns
 * adapter clicks into events. renderState pushes each new row list into the adapter. handleEvent
 * dismisses the sheet, reports a chosen type to the listener, or opens the one-price editor as a
 * child dialog. onViewCreated must attach the adapter before any rendered list can reach the
 * screen.
 */
package app.sellprice

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import app.batchprice.BatchPriceMenuAdapter
import app.batchprice.BatchPriceMenuViewHolder
import app.market.model.AppraiseOffersDetails
import app.market.model.PriceType
import app.mvi2.BottomSheetViewModel
import app.resources3.DimenIds
import app.resources3.LayoutIds
import app.ui3.SpacingItemDecoration
import app.util.argument
import by.kirich1409.viewbindingdelegate.viewBinding
import com.garvetor.dmarketmobile.databinding.DialogBatchPriceMenuDialogBinding
import kotlin.reflect.KClass
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import sellitem.batch.price.SellItemBatchOnePriceFragment
import sellprice.SellPriceListener

class BatchPriceMenuDialog :
    BottomSheetViewModel<SellItemsBatchPriceMenuViewState, BatchPriceMenuEvent>
        (LayoutIds.batchPriceMenuDialog, fullHeight = true),
    BatchPriceMenuViewHolder.ItemClickListener {

    /**
     * Reads back the two values stored by newInstance, so the keys and their order here must match
     * the view model's constructor parameters.
     */
    override val viewModel: BatchPriceMenuViewModel by viewModel(parameters = {
        parametersOf(arguments.argument<AppraiseOffersDetails?>(ARG_SELL_DETAILS), arguments.argument<PriceType>(ARG_INITIAL_SELL_DETAILS_TYPE))
    })

    override val viewModelClass: KClass<SellPriceListener> = SellPriceListener::class

    private val binding by viewBinding(DialogBatchPriceMenuDialogBinding::bind)

    /**
     * Null until onViewCreated sets the adapter, and also null if an adapter of another type is
     * attached.
     */
    private val batchAdapter: BatchPriceMenuAdapter?
        get() = binding.recyclerView.adapter as? BatchPriceMenuAdapter

    override fun handleEvent(event: BatchPriceMenuEvent) {
        when (event) {
            is CloseEvent -> dismiss()
            is SellPriceTypeEvent -> {
                (listener as SellPriceListener?)?.onSellPriceTypeChanged(event.sellPriceType)
            }
            is OpenOnePriceEvent -> {
                // Shown on the child manager so the editor is tied to this dialog's lifetime.
                SellItemBatchOnePriceFragment.newInstance(event.itemId)
                    .show(childFragmentManager, null)
            }
        }
    }

    override fun renderState(
        oldState: SellItemsBatchPriceMenuViewState?,
        newState: SellItemsBatchPriceMenuViewState
    ) {
        // If no adapter is attached yet, this render's list is skipped rather than queued.
        batchAdapter?.submitList(newState.elements)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.recyclerView.apply {
            val spacing = resources.getDimensionPixelSize(DimenIds.spacing)
            addItemDecoration(
                SpacingItemDecoration(spacing, this, false, true, true)
            )
            adapter = BatchPriceMenuAdapter(this@BatchPriceMenuDialog)
        }
    }

    override fun onItemClick(id: String) {
        viewModel.onItemClick(id)
    }

    companion object {

        private const val ARG_SELL_DETAILS = "sell_details"
        private const val ARG_INITIAL_SELL_DETAILS_TYPE = "initial_sell_details_type"

        fun newInstance(
            sellOffersDetails: AppraiseOffersDetails?,
            initialSellPriceType: PriceType
        ): BatchPriceMenuDialog {
            val fragment = BatchPriceMenuDialog()
            fragment.arguments = bundleOf(
                ARG_SELL_DETAILS to sellOffersDetails,
                ARG_INITIAL_SELL_DETAILS_TYPE to initialSellPriceType
            )
            return fragment
        }
    }

}
