/*
 * Shows the email awaiting confirmation before account deletion, with a resend link and a Continue
 * button whose enabled states come from the view model's state. Clicks are forwarded to
 * DeleteAccountConfirmEmailViewModel, which answers with view state to render and a Continue
 * event. handleEvent passes that event on to the listener cast as DeleteAccountListener. The email
 * travels only through the arguments Bundle, so the fragment has to be built with newInstance.
 */
package account.delete

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import app.mvi2.ViewModelScreen
import by.kirich1409.viewbindingdelegate.viewBinding
import com.garvetor.dmarketmobile.R
import com.garvetor.dmarketmobile.databinding.FragmentDeleteAccountConfirmEmailBinding
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class DeleteAccountConfirmEmailFragment : ViewModelScreen<DeleteAccountConfirmEmailViewState, DeleteAccountConfirmEmailViewEvent>(R.layout.fragment_delete_account_confirm_email) {

    private val binding by viewBinding(FragmentDeleteAccountConfirmEmailBinding::bind)

    override val viewModelClass = DeleteAccountListener::class

    override val ownViewModelStore by viewModel<DeleteAccountConfirmEmailViewModel> {
        // Reads the email that newInstance stored and hands it to Koin as the view model's
        // constructor parameter.
        parametersOf(requireArguments().getString(KEY_EMAIL))
    }

    override fun handleEvent(event: DeleteAccountConfirmEmailViewEvent) {
        when (event) {
            DeleteAccountConfirmEmailViewEvent.Continue -> {
                (listener as DeleteAccountListener?)?.onDeleteClicked()
            }
        }
    }

    override fun renderState(
        oldState: DeleteAccountConfirmEmailViewState?,
        newState: DeleteAccountConfirmEmailViewState
    ) {
        // oldState is not compared, so every field is written again on each render.
        binding.textSecondary.text = newState.email
        binding.textTertiary.isEnabled = newState.isResendEnabled
        binding.button.isEnabled = newState.isContinueEnabled
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.textTertiary.setOnClickListener(::onResendClick)
        binding.button.setOnClickListener(::onContinueClick)
    }

    private fun onResendClick(view: View) {
        ownViewModelStore.resendEmail()
    }

    private fun onContinueClick(view: View) {
        ownViewModelStore.emitContinueEvent()
    }

    companion object {
        private const val KEY_EMAIL = "email"

        fun newInstance(
            email: String
        ): DeleteAccountConfirmEmailFragment {
            val args = bundleOf(KEY_EMAIL to email)
            return DeleteAccountConfirmEmailFragment().apply {
                arguments = args
            }
        }
    }
}
