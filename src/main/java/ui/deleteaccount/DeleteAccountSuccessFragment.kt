package ui.deleteaccount

import W1.c_2
import android.os.Bundle
import android.view.View
import com.garvetor.dmarketmobile.databinding.FragmentDeleteAccountInitiateSuccessBinding
import app.mvi2.ViewEvent
import app.mvi2.ViewModelFragment
import app.mvi2.ViewState
import app.resources3.LayoutIds
import by.kirich1409.viewbindingdelegate.viewBinding

class DeleteAccountSuccessFragment : ViewModelFragment(LayoutIds.fragmentDeleteAccountInitiateSuccess) {
    override val ownViewModelStore: DeleteAccountStateHolder
        get() = stateHolder

    /**
     * The fragment creates its own state holder, and ownViewModelStore returns this same instance.
     */
    private val stateHolder = DeleteAccountStateHolder()
    /**
     * Binds from requireView(), so the binding may only be read once the view exists, as in
     * onViewCreated.
     */
    private val binding by viewBinding { fragment ->
        FragmentDeleteAccountInitiateSuccessBinding.bind(fragment.requireView())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.button.setOnClickListener {
            c_2.a(this).Y()
        }
    }

    /**
     * The screen has no changing state, so state transitions and events are ignored.
     */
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
