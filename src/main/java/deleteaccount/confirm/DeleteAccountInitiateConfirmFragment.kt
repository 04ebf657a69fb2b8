package deleteaccount.confirm

import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import app.resources3.ColorResources
import com.garvetor.dmarketmobile.databinding.FragmentDeleteAccountInitiateConfirmBinding
import app.deleteaccount.reason.DeleteAccountReasonFragment
import app.resources3.LayoutIds
import mvi.BaseBottomSheetFragment
import org.koin.androidx.viewmodel.ext.android.viewModel
import by.kirich1409.viewbindingdelegate.viewBinding

class DeleteAccountInitiateConfirmFragment :
    BaseBottomSheetFragment<DeleteAccountInitiateConfirmViewState, DeleteAccountInitiateConfirmEvent, DeleteAccountInitiateConfirmViewModel, DeleteAccountInitiateNavigator>(
        layoutId = LayoutIds.fragment_delete_account_initiate_confirm,
        isExpanded = true,
    ) {

    companion object {

        fun newInstance(): DeleteAccountInitiateConfirmFragment {
            return DeleteAccountInitiateConfirmFragment()
        }
    }

    private val binding by viewBinding { fragment: Fragment ->
        FragmentDeleteAccountInitiateConfirmBinding.bind(fragment.requireView())
    }

    override val viewModel: DeleteAccountInitiateConfirmViewModel by viewModel()

    override val navigatorClass = DeleteAccountInitiateNavigator::class

    override fun handleEvent(event: DeleteAccountInitiateConfirmEvent) {
        when (event) {
            // With no navigator attached, these events are dropped without effect.
            ContinueEvent -> navigator?.onContinue()
            DeleteAccountInitiatedEvent -> navigator?.onDeleteAccountInitiated()
            BackEvent -> navigator?.onBack()
            OpenReasonSelectionEvent -> DeleteAccountReasonFragment.newInstance().show(childFragmentManager, null)
        }
    }

    /**
     * The delete button handler is given the binding because `this` inside the `with` block is the
     * binding, not the fragment.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            countryLayout.setOnClickListener { onConfirmClick(it) }
            reasonLayout.setOnClickListener { onReasonClick(it) }
            deleteButton.setOnClickListener { onSubmitClick(this, it) }
            backButton.setOnClickListener { onBackClick(it) }
        }
    }

    override fun renderState(
        oldState: DeleteAccountInitiateConfirmViewState?,
        newState: DeleteAccountInitiateConfirmViewState
    ) {
        with(binding) {
            loadingView.isVisible = newState.isProgressVisible
            with(countryHintTextView) {
                // The small header above the field is shown only once a country value exists.
                val isHeaderVisible = !newState.countryValue.isNullOrEmpty()
                isVisible = isHeaderVisible
                setTextColor(ContextCompat.getColor(context, newState.countryHintTextColor))
            }
            with(countryTextView) {
                // Without a value the field repeats the hint text
                text = newState.countryValue.takeIf { value -> !value.isNullOrBlank() }
                    ?: countryHintTextView.text

                // A visible hint header means a value is present, so it gets the input color;
                // otherwise the repeated hint takes the hint color, which turns red after an
                // invalid submit.
                if (countryHintTextView.isVisible) {
                    setTextColor(ContextCompat.getColor(context, ColorResources.input_text_color))
                } else {
                    setTextColor(ContextCompat.getColor(context, newState.countryHintTextColor))
                }
            }

            with(reasonHintTextView) {
                val isHeaderVisible = !newState.reasonValue.isNullOrEmpty()
                isVisible = isHeaderVisible
                setTextColor(ContextCompat.getColor(context, newState.reasonHintTextColor))
            }
            with(reasonTextView) {
                text = newState.reasonValue.takeIf { value -> !value.isNullOrBlank() }
                    ?: reasonHintTextView.text

                if (reasonHintTextView.isVisible) {
                    setTextColor(ContextCompat.getColor(context, ColorResources.input_text_color))
                } else {
                    setTextColor(ContextCompat.getColor(context, newState.reasonHintTextColor))
                }
            }

            commentsTextInputLayout.isVisible = newState.isCommentsVisible
        }
    }

    private fun onConfirmClick(view: View) {
        viewModel.onContinueClick()
    }

    private fun onReasonClick(view: View) {
        viewModel.onReasonClick()
    }

    private fun onSubmitClick(binding: FragmentDeleteAccountInitiateConfirmBinding, view: View) {
        // The comments field's visibility, driven by isCommentsVisible, is what marks the chosen
        // reason as custom.
        val isCustomReasonSelected = binding.commentsTextInputLayout.isVisible

        // A value equal to the hint text means nothing was selected
        viewModel.submit(
            country = binding.countryTextView.text
                ?.takeIf { value -> value.toString() != binding.countryHintTextView.text.toString() }
                ?.toString(),
            reason = if (isCustomReasonSelected) {
                // A custom reason sends the typed text, and it may be empty.
                binding.commentsEditText.text?.toString()
            } else {
                binding.reasonTextView.text
                    ?.toString()
                    ?.takeIf { value -> value != binding.reasonHintTextView.text.toString() }
            },
            isCustomReason = isCustomReasonSelected
        )
    }

    private fun onBackClick(view: View) {
        viewModel.onBackClick()
    }

}
