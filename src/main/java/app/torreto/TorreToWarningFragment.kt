/*
 * Bottom-sheet dialog that warns about a TorreTo on an item and passes the user's choice to
 * TorreToWarningViewModel. The view model is built from the item and category stored in the
 * arguments, so instances must come from newInstance. Each state update sets the title and the
 * cancel button, and NavigateBackEvent closes the sheet. The button and checkbox listeners, wired
 * in onViewCreated, only call view model methods.
 */
package app.torreto

import app.market.model.ItemCategory
import app.mvi2.ViewModelSheetDialogFragment
import app.util.getArg
import app.util.bindText
import android.os.Bundle
import android.view.View
import android.widget.CompoundButton
import androidx.core.os.bundleOf
import by.kirich1409.viewbindingdelegate.viewBinding
import com.garvetor.dmarketmobile.R
import com.garvetor.dmarketmobile.databinding.FragmentTorreToWarningBinding
import com.garvetor.dmarketmobile.model.Item
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class TorreToWarningFragment :
    ViewModelSheetDialogFragment<TorreToWarningViewState, TorreToWarningEvent>(R.layout.fragment_torre_to_warning) {

    private val binding by viewBinding(FragmentTorreToWarningBinding::bind)

    /**
     * requireArguments throws if the fragment has no bundle; newInstance always supplies one.
     */
    override val viewModel by viewModel<TorreToWarningViewModel> { parametersOf(requireArguments().getArg(ARG_ITEM), requireArguments().getArg(ARG_CONTENT_TYPE)) }

    override fun renderState(
        oldState: TorreToWarningViewState?,
        newState: TorreToWarningViewState,
    ) {
        binding.titleText.bindText(newState.torreToTitleMessageTextState)

        // The view model turns this off once the filter fetch returns no keys, and GONE also frees
        // the button's layout space.
        if (newState.isSearchWithoutTorreToButtonVisible) {
            binding.cancelButton.visibility = View.VISIBLE
        } else {
            binding.cancelButton.visibility = View.GONE
        }
    }

    /**
     * Both the confirm action and the search-without action end with this event, so the view model
     * decides when the sheet closes.
     */
    override fun handleEvent(event: TorreToWarningEvent) = when (event) {
        is NavigateBackEvent -> dismiss()
    }

    private fun onConfirmClick(view: View) {
        viewModel.onTorreToConfirmed()
    }

    private fun onSearchWithoutTorreToClick(view: View) {
        viewModel.onSearchWithoutTorreTo()
    }

    private fun onTorreToToggled(buttonView: CompoundButton, checked: Boolean) {
        viewModel.setDontShowAgain(checked)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.run {
            confirmButton.setOnClickListener(::onConfirmClick)
            cancelButton.setOnClickListener(::onSearchWithoutTorreToClick)
            // A checked box means "don't show again", which the view model stores inverted.
            acknowledgeCheckBox.setOnCheckedChangeListener { buttonView, isChecked ->
                onTorreToToggled(
                    buttonView,
                    isChecked,
                )
            }
        }
    }

    companion object {

        private const val ARG_ITEM = "arg_item"
        private const val ARG_CONTENT_TYPE = "arg_content_type"

        fun newInstance(item: Item, contentType: ItemCategory): TorreToWarningFragment = TorreToWarningFragment().apply {
            arguments = bundleOf(
                ARG_ITEM to item,
                ARG_CONTENT_TYPE to contentType,
            )
        }
    }
}
