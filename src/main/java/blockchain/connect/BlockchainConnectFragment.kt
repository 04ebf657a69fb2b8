/*
 * Shows a blockchain connect screen with three texts taken from view-model state, and turns view
 * events into listener calls. newInstance stores the screen variant in the fragment arguments
 * under "arg_screen". When the view model is created, it reads the variant back and passes it in
 * as a parameter. A button click goes to the view model, which emits an event. handleEvent then
 * routes that event to the navigator, cast to BlockchainConnectListener.
 */
package blockchain.connect

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import app.mvi2.ViewModelScreen
import app.util.bindText
import com.garvetor.dmarketmobile.R
import com.garvetor.dmarketmobile.databinding.FragmentBlockchainConnectBinding
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import kotlin.reflect.KClass
import by.kirich1409.viewbindingdelegate.viewBinding

class BlockchainConnectFragment : ViewModelScreen<BlockchainConnectViewState, BlockchainConnectEvent>(
    R.layout.fragment_blockchain_connect,
) {

    override val viewModel: BlockchainConnectViewModel by viewModel {
        // requireArguments throws if the fragment was not built through newInstance, so always
        // create it with that factory.
        parametersOf(requireArguments().getParcelable<BlockchainConnectScreen>("arg_screen"))
    }
    override val viewModelClass: KClass<*> = BlockchainConnectListener::class

    private val binding by viewBinding(FragmentBlockchainConnectBinding::bind)

    /**
     * Events are dropped while the navigator is absent.
     */
    override fun handleEvent(event: BlockchainConnectEvent) {
        when (event) {
            is BlockchainConnectEvent.OnConnectClick -> (navigator as BlockchainConnectListener?)?.onConnectClick()
            is BlockchainConnectEvent.OnBackClick -> (navigator as BlockchainConnectListener?)?.onBackClick()
        }
    }

    /**
     * Rebinds all three texts on every transition and ignores oldState, so each state must carry
     * complete text values.
     */
    override fun onStateTransition(
        oldState: BlockchainConnectViewState?,
        newState: BlockchainConnectViewState,
    ) = with(binding) {
        titleText.bindText(newState.titleTextState)
        descriptionText.bindText(newState.messageTextState)
        connectButton.bindText(newState.actionButtonTextState)
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)

        // The click goes through the view model rather than straight to the navigator, because the
        // screen variant decides which event fires.
        binding.connectButton.setOnClickListener { viewModel.onActionClick() }
    }

    companion object {

        fun newInstance(screen: BlockchainConnectScreen) = BlockchainConnectFragment().apply {
            arguments = bundleOf("arg_screen" to screen)
        }
    }
}
