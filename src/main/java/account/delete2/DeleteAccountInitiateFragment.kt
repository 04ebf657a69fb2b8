/*
 * Hosts the screen that starts account deletion. The button asks the view model for deletion, and
 * events coming back from the view model either drive navigation or open a confirmation dialog.
 * State changes only toggle the loading overlay. The Koin-provided view model is the only source
 * of state and events.
 */
package account.delete2

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import app.mvi2.ViewModelScreen
import app.resources3.LayoutIds
import by.kirich1409.viewbindingdelegate.viewBinding
import com.garvetor.dmarketmobile.databinding.FragmentDeleteAccountInitiateBinding
import deleteaccount.confirm.DeleteAccountInitiateConfirmFragment
import org.koin.androidx.viewmodel.ext.android.viewModel
import kotlin.reflect.KClass

class DeleteAccountInitiateFragment : ViewModelScreen<DeleteAccountInitiateState, DeleteAccountInitiateEvent>(
    LayoutIds.fragment_delete_account_initiate,
    transitionEnabled = true
) {

    companion object {
        fun create() = DeleteAccountInitiateFragment()
    }

    /**
     * Binds from requireView, so reading binding before the view exists throws.
     */
    private val binding by viewBinding { fragment: Fragment ->
        FragmentDeleteAccountInitiateBinding.bind(fragment.requireView())
    }

    override val viewModel: DeleteAccountInitiateViewModel by viewModel()

    override val navigatorClass: KClass<DeleteAccountInitiateRouter> = DeleteAccountInitiateRouter::class

    override fun onViewCreated(
        view: View, savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)

        // The click does not open the dialog itself. It goes through the view model, which answers
        // with the RequestAccountDeletion event handled below.
        binding.button.setOnClickListener {
            viewModel.requestAccountDeletion()
        }
    }

    override fun handleEvent(event: DeleteAccountInitiateEvent) {
        when (event) {
            // Navigation runs only when navigator is non-null; otherwise the event does nothing.
            DeleteAccountInitiateEvent.Close -> {
                (navigator as DeleteAccountInitiateRouter?)?.navigateBack()
            }

            DeleteAccountInitiateEvent.OpenTerms -> {
                (navigator as DeleteAccountInitiateRouter?)?.navigateToTerms()
            }

            DeleteAccountInitiateEvent.Cancel -> {
                (navigator as DeleteAccountInitiateRouter?)?.navigateToSupport()
            }

            DeleteAccountInitiateEvent.RequestAccountDeletion -> {
                // Shown in childFragmentManager with no tag, so the dialog is tied to this
                // fragment.
                DeleteAccountInitiateConfirmFragment.newInstance()
                    .show(
                        childFragmentManager, null
                    )
            }
        }
    }

    override fun onStateTransition(
        oldState: DeleteAccountInitiateState?,
        newState: DeleteAccountInitiateState
    ) {
        binding.loadingView.isVisible = newState.isLoading
    }
}
