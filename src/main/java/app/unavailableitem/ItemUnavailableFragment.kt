/*
 * Shows a bottom sheet for an item that cannot be opened, with a retry button that asks the view
 * model to load similar items. The item, list options and market URL travel in the fragment
 * arguments that newInstance sets. provideArgs reads them back and passes them to the view model
 * as injection parameters in that same order. Navigation events from the view model are forwarded
 * to the listener, and then the sheet is dismissed.
 */
package app.unavailableitem

import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.core.os.bundleOf
import app.mvi2.BottomSheetViewModel
import app.mvi2.ViewState
import app.resources3.LayoutIds
import by.kirich1409.viewbindingdelegate.viewBinding
import com.garvetor.dmarketmobile.databinding.FragmentItemUnavailableBinding
import com.garvetor.dmarketmobile.model.Item
import com.garvetor.dmarketmobile.model.ListOptions
import kotlin.reflect.KClass
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.parameter.parametersOf

class ItemUnavailableFragment : BottomSheetViewModel<ViewState, UnavailableEvent>(LayoutIds.fragmentItemUnavailable) {
    /**
     * Parameters are read when the view model is first accessed, so the arguments must already be
     * set, as newInstance does.
     */
    override val viewModel: ItemUnavailableViewModel by viewModel { provideArgs() }

    override val listenerClass: KClass<ItemUnavailableListener> = ItemUnavailableListener::class

    private val binding: FragmentItemUnavailableBinding by viewBinding(FragmentItemUnavailableBinding::bind)

    override fun handleEvent(event: UnavailableEvent) = when (event) {
        is NavigateEvent -> {
            (listener as ItemUnavailableListener?)?.onNavigate(event.destination)
            dismiss()
        }
    }

    override fun renderState(oldState: ViewState?, newState: ViewState) {
        // This screen has no state to render.
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.retryButton.setOnClickListener { onRetryClicked() }
    }

    private fun provideArgs(): ParametersHolder {
        // Any missing argument stays null, and the view model handles each null combination with
        // its own branch.
        val item = arguments?.getParcelable<Parcelable>(ARG_ITEM)
        val listOptions = arguments?.getParcelable<Parcelable>(ARG_SIMILAR_ITEMS_LIST_OPTIONS)
        val marketUrl = arguments?.getString(ARG_SIMILAR_ITEMS_MARKET_URL)
        return parametersOf(item, listOptions, marketUrl)
    }

    private fun onRetryClicked() {
        viewModel.loadSimilarItems()
    }

    companion object {

        private const val ARG_ITEM = "arg_item"
        private const val ARG_SIMILAR_ITEMS_LIST_OPTIONS = "arg_similar_items_list_options"
        private const val ARG_SIMILAR_ITEMS_MARKET_URL = "arg_similar_items_market_url"

        fun newInstance(
            item: Item?,
            listOptions: ListOptions?,
            marketUrl: String?,
        ): ItemUnavailableFragment {
            return ItemUnavailableFragment().apply {
                // These keys must match the ones provideArgs reads; null values are stored as null
                // entries.
                arguments = bundleOf(
                    ARG_ITEM to item,
                    ARG_SIMILAR_ITEMS_LIST_OPTIONS to listOptions,
                    ARG_SIMILAR_ITEMS_MARKET_URL to marketUrl,
                )
            }
        }

    }

}
