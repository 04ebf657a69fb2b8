/*
 * Shows the screen confirming that account deletion was started. Its one action, the button, pops
 * the navigation back stack to leave the screen. The fragment backs itself with a private
 * StateHolder as its view-model store and ignores every state transition and event, so it keeps no
 * screen state of its own.
 */
package ui.deleteaccount

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.garvetor.dmarketmobile.databinding.FragmentDeleteAccountInitiateSuccessBinding
import androidx.navigation.fragment.findNavController
import app.mvi2.StateHolder
import app.mvi2.ViewEvent
import app.mvi2.ViewModelFragment
import app.mvi2.ViewState
import app.resources3.LayoutIds
import by.kirich1409.viewbindingdelegate.viewBinding

class DeleteAccountSuccessFragment : ViewModelFragment<ViewState, ViewEvent>(LayoutIds.fragmentDeleteAccountInitiateSuccess) {
    override val ownViewModelStore: StateHolder
        get() = stateHolder

    private val stateHolder = StateHolder()
    /**
     * The binding is bound lazily from the fragment's root view, so it may only be read once that
     * view exists, as it is in onViewCreated.
     */
    private val binding by viewBinding { fragment: Fragment ->
        FragmentDeleteAccountInitiateSuccessBinding.bind(fragment.requireView())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.button.setOnClickListener {
            findNavController().popBackStack()
        }
    }

    override fun onStateTransition(oldState: ViewState?, newState: ViewState) {
        // Not needed
    }

    override fun handleEvent(event: ViewEvent) {
        // Not needed
    }

    companion object {
        fun create() = DeleteAccountSuccessFragment()
    }
}
