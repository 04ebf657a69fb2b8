/*
 * Shows an item-claim screen for the item passed in the navigation arguments. The view model is
 * built with that item, and each state it emits fills the image and footer text. Two clicks are
 * forwarded to the view model. It answers with direction events that either go back, or open a URL
 * and then go back.
 */
package com.garvetor.dmarketmobile.presentation.fragment.claim

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.navArgs
import com.garvetor.dmarketmobile.R
import com.garvetor.dmarketmobile.databinding.FragmentItemClaimBinding
import itemclaim.ItemClaimBackDirections
import itemclaim.ItemClaimDirections
import itemclaim.ItemClaimFragmentArgs
import itemclaim.ItemClaimOpenUrlDirections
import itemclaim.ItemClaimViewModel
import itemclaim.ItemClaimViewState
import app.mvi2.ViewModelFragment
import fragmentnav.FragmentNavigationHelper
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import app.util.DialogUtils
import by.kirich1409.viewbindingdelegate.viewBinding

class ItemClaimFragment : ViewModelFragment<ItemClaimViewState, ItemClaimDirections>(
    layoutId = R.layout.fragment_item_claim
) {

    private val navArgs: ItemClaimFragmentArgs by navArgs()
    /**
     * Koin creates the view model with navArgs.item as its parameter, so the arguments must be
     * readable the first time viewModel is accessed.
     */
    override val viewModel: ItemClaimViewModel by viewModel { parametersOf(navArgs.item) }
    /**
     * The binding is made from requireView(), so it may only be touched while the fragment has a
     * view: from onViewCreated until the view is destroyed.
     */
    private val binding: FragmentItemClaimBinding by viewBinding { fragment: Fragment ->
        FragmentItemClaimBinding.bind(fragment.requireView())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            actionBar.imageButtonView.setOnClickListener {
                viewModel.openClaimResult()
            }
            button.setOnClickListener {
                viewModel.openMarketSite()
            }
        }
    }

    /**
     * Both handled direction types end by leaving this screen; the URL case first hands the URL to
     * DialogUtils.
     */
    override fun handleEvent(event: ItemClaimDirections) {
        when (event) {
            is ItemClaimBackDirections -> FragmentNavigationHelper(this).navigateBack()
            is ItemClaimOpenUrlDirections -> {
                DialogUtils.openUrl(requireContext(), event.url)
                // The screen is popped right after the URL is handed off, so it does not stay on
                // the back stack behind the opened page.
                FragmentNavigationHelper(this).navigateBack()
            }
        }
    }

    /**
     * oldState is ignored and both views are rewritten on every state, so an unchanged image URL
     * or title is simply applied again.
     */
    override fun onStateTransition(oldState: ItemClaimViewState?, newState: ItemClaimViewState) {
        with(binding) {
            image.setImageURI(newState.itemImageUrl)
            footerText.setText(newState.itemTitle)
        }
    }
}
