/*
 * Sheet dialog that shows two storefront links for a game and user and copies a link when its
 * button is tapped. The game and user travel in the argument bundle set by newInstance and are
 * read back as the view model's parameters, so the fragment has to be built through newInstance.
 * The view model posts the link text as state, which renderState writes into the subtitles. It
 * also posts Close or CopySuccess events, which dismiss the sheet or show a toast. The second
 * link's section is visible only while the P2P trading toggle is on.
 */
package storefront

import android.os.Bundle
import android.view.View

import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment

import app.market.model.User2
import app.mvi2.ViewModelSheetDialogFragment
import app.resources3.LayoutIds
import app.resources3.ResourceIds2
import ui.showToast
import app.util.argument

import com.garvetor.dmarketmobile.databinding.FragmentStorefrontLinksBinding
import com.garvetor.dmarketmobile.model.Game

import feature.toggles.FeatureToggle
import feature.toggles.FeatureToggleManager

import by.kirich1409.viewbindingdelegate.viewBinding

import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

internal class StorefrontLinksFragment : ViewModelSheetDialogFragment<StorefrontLinksViewState, StorefrontEvent>(LayoutIds.fragment_storefront_links) {

    private val binding: FragmentStorefrontLinksBinding by viewBinding { fragment: Fragment ->
        FragmentStorefrontLinksBinding.bind(fragment.requireView())
    }

    private val featureToggles by inject<FeatureToggleManager>()
    /**
     * Read from the bundle on every access; requireArguments throws if no arguments were set.
     */
    private val game: Game get() = requireArguments().argument(ARGUMENT_GAME)
    private val user: User2 get() = requireArguments().argument(ARGUMENT_USER)

    /**
     * Game and user are read only when the view model is first resolved, so the arguments must
     * already be in place by then.
     */
    override val viewModel: StorefrontViewModel by viewModel(
        parameters = { parametersOf(game, user) }
    )

    private val isP2pTradingEnabled: Boolean
        get() = featureToggles.isEnabled(FeatureToggle.P2P_TRADING)

    override fun handleEvent(event: StorefrontEvent) {
        when (event) {
            Close -> dismiss()
            CopySuccess ->
                requireContext().showToast(binding.root, getString(ResourceIds2.link_copied), false)
        }
    }

    override fun renderState(oldState: StorefrontLinksViewState?, newState: StorefrontLinksViewState) {
        binding.tvSubtitleRegister.text = newState.dmLink
        binding.textViewSubtitleWhereToBuy.text = newState.p2pLink
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.buttonRegister.setOnClickListener { viewModel.openDmLink() }
        binding.buttonWhereToBuy.setOnClickListener { viewModel.openP2pLink() }
        binding.button.setOnClickListener { viewModel.onClose() }
        // Checked once per view creation, so a toggle change shows only when the view is built
        // again.
        binding.layoutWhereToBuy.isVisible = isP2pTradingEnabled
    }

    companion object {
        private const val ARGUMENT_GAME = "arg_game"
        private const val ARGUMENT_USER = "arg_user"

        fun newInstance(game: Game, user: User2): StorefrontLinksFragment {
            val fragment = StorefrontLinksFragment()
            fragment.arguments = bundleOf(
                ARGUMENT_GAME to game,
                ARGUMENT_USER to user
            )
            return fragment
        }
    }
}
