/*
 * Shows a sheet explaining why a P2P Steam deal is declined and, on confirm, closes it and opens
 * the trade offer link. newInstance stores the role and link in the arguments. The Koin-built
 * P2pSteamDeclineViewModel reads them back and turns the role into reason and footnote texts,
 * which renderState puts into two text views. The confirm button calls confirmDecline, and
 * handleEvent turns its events into dismiss() and a view intent.
 */
package app.belderel

import by.kirich1409.viewbindingdelegate.viewBinding
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import app.mvi2.ViewModelSheetDialogFragment
import app.resources3.LayoutIds
import app.util.getParcelableValue
import com.garvetor.dmarketmobile.databinding.FragmentP2pSteamDeclineDealBinding

class P2pSteamDeclineDealFragment : ViewModelSheetDialogFragment<ActionIds, SteamDeclineEvent>(LayoutIds.fragmentP2pSteamDeclineDeal) {
    
    /**
     * Bound to the fragment's view, so it is usable only once the view exists, as in onViewCreated
     * and renderState.
     */
    private val binding by viewBinding { fragment: Fragment ->
        FragmentP2pSteamDeclineDealBinding.bind(fragment.requireView())
    }

    override val viewModel: P2pSteamDeclineViewModel by viewModel {
        // requireArguments throws unless newInstance set the arguments; the values are positional,
        // so role then link must match the ViewModel constructor order.
        parametersOf(
            requireArguments().getParcelableValue<TradeRole>(TYPE_ARG),
            requireArguments().getString(TRADE_OFFER_LINK_ARG)
        )
    }

    private fun onDeclineClick(view: View) {
        viewModel.confirmDecline()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.confirmButton.setOnClickListener { view ->
            onDeclineClick(view)
        }
    }

    override fun renderState(oldState: ActionIds?, newState: ActionIds) {
        // Both fields are string resource ids chosen by role, so setText resolves them here.
        binding.reasonText.setText(newState.reasonText)
        binding.footnote.setText(newState.footnote)
    }

    override fun handleEvent(event: SteamDeclineEvent) {
        when (event) {
            is CloseFlow -> dismiss()
            is OpenUrlEvent -> {
                // The link is parsed as given; startActivity throws ActivityNotFoundException if
                // no app can view it.
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(event.url))
                startActivity(intent)
            }
        }
    }

    companion object {
        private const val TYPE_ARG = "arg_p2p_steam_decline_type"
        private const val TRADE_OFFER_LINK_ARG = "arg_trade_offer_link"

        fun newInstance(
            type: TradeRole,
            tradeOfferLink: String
        ): P2pSteamDeclineDealFragment =
            P2pSteamDeclineDealFragment().apply {
                // Keys must match the ones read in the viewModel block; TradeRole goes in as a
                // Parcelable.
                arguments = bundleOf(
                    TYPE_ARG to type,
                    TRADE_OFFER_LINK_ARG to tradeOfferLink
                )
            }
    }
}
