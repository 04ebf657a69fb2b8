/*
 * Shows the sticker filters dialog and returns the chosen query filter to the opener as a fragment
 * result. Navigation arguments feed a Koin-injected FilterViewModel, which is in turn passed as
 * the presenter's parameter. createViewState wires the binding, nav controller and result callback
 * into a StickersFiltersView.
 */
package com.garvetor.dmarketmobile.presentation.fragment.filter.stickers_filters

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.core.os.BundleCompat
import by.kirich1409.viewbindingdelegate.viewBinding
import com.garvetor.dmarketmobile.databinding.FragmentStickersFiltersBinding
import com.garvetor.dmarketmobile.presentation.fragment.filter.stickers.StickersQueryFilter
import app.ui.dialog.BaseMvvmDialogFragment
import app.filter3.FilterViewModel
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import app.resources3.LayoutIds
import app.filter.stickers.StickersFiltersDialogFragmentArgs
import app.filter.stickers.StickersFiltersPresenter

class StickersFiltersDialogFragment :
    BaseMvvmDialogFragment<StickersFiltersPresenter, StickersFiltersView>(LayoutIds.fragment_stickers_filters) {

    private val args: StickersFiltersDialogFragmentArgs by navArgs()
    /**
     * Injected lazily, so args are read only on first access, which must come after the fragment
     * has its navigation arguments.
     */
    private val viewModel: FilterViewModel by inject { parametersOf(args.filterHolderType, args.gameId, args.filter, args.queryFilter) }
    override val ownViewModelStore: StickersFiltersPresenter by viewModel { parametersOf(viewModel) }
    private val binding by viewBinding(FragmentStickersFiltersBinding::bind)

    override fun createViewState(): StickersFiltersView = StickersFiltersView(
        viewLifecycleOwner.lifecycle,
        binding,
        findNavController(),
    ) {
        // Each bundle the view emits is published under RESULT_KEY, and a listener must register
        // for that same key to receive it.
        setFragmentResult(RESULT_KEY, it)
    }

    companion object {
        private const val RESULT_KEY = "StickersFiltersDialogFragment"

        fun createBundle(queryFilter: StickersQueryFilter): Bundle = bundleOf(KEY_QUERY_FILTER to queryFilter)
        /**
         * Reverses createBundle using the same key. A bundle without that entry throws
         * NullPointerException from the !!.
         */
        fun getQueryFilter(bundle: Bundle): StickersQueryFilter = BundleCompat.getParcelable(bundle, KEY_QUERY_FILTER, StickersQueryFilter::class.java)!!

        private const val KEY_QUERY_FILTER = "query_filter"
    }
}
