/*
 * Shows a sheet dialog with two buttons that pass the user's choice to a LinkOpenPresenter view
 * model instead of acting directly. The presenter replies with UrlEvents, and handleEvent turns
 * each one into opening a URL or dismissing the dialog. ViewState is never rendered, so all
 * behavior runs through this click-then-event loop.
 */
package com.garvetor.dmarketmobile.presentation.fragment.inventory_blacklisted

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.garvetor.dmarketmobile.databinding.DialogInventoryBlacklistedBinding
import by.kirich1409.viewbindingdelegate.viewBinding
import app.mvi2.ViewModelSheetDialogFragment
import app.mvi2.ViewState
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.resources3.LayoutIds
import urlnavigation.LinkOpenPresenter
import urlnavigation.NavigationEvent
import urlnavigation.OpenUrlEvent
import urlnavigation.UrlEvent
import app.util.DialogUtils

class InventoryBlacklistedDialogFragment : ViewModelSheetDialogFragment<ViewState, UrlEvent>(
    layoutId = LayoutIds.DIALOG_INVENTORY_BLACKLISTED
) {
    companion object {
        fun newInstance(): InventoryBlacklistedDialogFragment {
            return InventoryBlacklistedDialogFragment()
        }
    }

    /**
     * Resolved through Koin. The fragment calls it on clicks and reacts only to the events it
     * sends back.
     */
    override val viewModel: LinkOpenPresenter by viewModel()

    /**
     * Binds to the view the base class has already inflated, so it is usable only from
     * onViewCreated on.
     */
    private val binding: DialogInventoryBlacklistedBinding by viewBinding { fragment: Fragment ->
        DialogInventoryBlacklistedBinding.bind(fragment.requireView())
    }

    override fun handleEvent(event: UrlEvent) {
        when (event) {
            // NavigationEvent is matched as a single object, while OpenUrlEvent is matched by type
            // because it carries the url.
            NavigationEvent -> {
                // Dismissal happens only when the presenter asks for it, not directly in a click
                // handler.
                dismiss()
            }
            is OpenUrlEvent -> {
                // Opening the URL leaves the dialog open; only a NavigationEvent closes it.
                DialogUtils.openUrl(requireContext(), event.url)
            }
        }
    }

    override fun renderState(oldState: ViewState?, newState: ViewState) {
        // This dialog has no state to render.
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        with(binding.secondaryButton) {
            setOnClickListener(::onSecondaryButtonClick)
        }
        with(binding.primaryButton) {
            setOnClickListener(::onPrimaryButtonClick)
        }
    }

    /**
     * Asks the presenter to continue, and its reply arrives later through handleEvent.
     */
    private fun onPrimaryButtonClick(@Suppress("UNUSED_PARAMETER") unused: View) {
        viewModel.continueWithUrl()
    }

    /**
     * Even cancelling goes through the presenter, which is expected to answer with a
     * NavigationEvent.
     */
    private fun onSecondaryButtonClick(@Suppress("UNUSED_PARAMETER") unused: View) {
        viewModel.dismiss()
    }
}
