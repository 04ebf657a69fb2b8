/*
 * Shows a confirmation screen that has no view model state or events of its own: handleEvent and
 * onStateTransition ignore their input, and the only behaviour is that the confirm button pops
 * this fragment off the navigation stack.
 */
package app.deleteaccount

import android.os.Bundle
import android.view.View
import app.mvi2.ViewEvent
import app.mvi2.ViewModelFragment
import app.mvi2.ViewState
import app.resources3.LayoutIds
import com.garvetor.dmarketmobile.databinding.FragmentDeleteAccountAlreadyInitiatedBinding
import by.kirich1409.viewbindingdelegate.viewBinding
import app.mvi2.StateHolder
import fragmentnav.FragmentNavigationHelper
import androidx.fragment.app.Fragment

class DeleteAccountAlreadyInitiatedFragment : ViewModelFragment<ViewState, ViewEvent>(LayoutIds.fragment_delete_account_already_initiated) {

    companion object {
        fun create() = DeleteAccountAlreadyInitiatedFragment()
    }

    /**
     * A fresh StateHolder is created for each fragment instance, so nothing is shared with other
     * screens.
     */
    override val ownViewModelStore = StateHolder()

    /**
     * Binds lazily through requireView, so the binding can only be read once the view exists, as
     * it is in onViewCreated.
     */
    private val binding by viewBinding { fragment: Fragment ->
        FragmentDeleteAccountAlreadyInitiatedBinding.bind(fragment.requireView())
    }

    override fun handleEvent(event: ViewEvent) = Unit
    override fun onStateTransition(oldState: ViewState?, newState: ViewState) = Unit

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The listener is attached after super.onViewCreated, which runs the base fragment's setup
        // first.
        super.onViewCreated(view, savedInstanceState)
        binding.confirmButton.setOnClickListener {
            FragmentNavigationHelper(this).navigateBack()
        }
    }
}
