/*
 * Shows a bottom sheet where the user picks a payment country and a removal reason before starting
 * account deletion. Clicks go straight to the view model, which answers with state that
 * renderState draws and with events that handleEvent turns into navigator calls or the reason
 * picker. On submit the fragment reads the chosen values back from its views, treating a field
 * that still shows its hint text as empty.
 */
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

    /**
     * Binds to the already inflated view through requireView, so it can be read only while the
     * fragment's view exists.
     */
    private val binding by viewBinding { fragment: Fragment ->
        FragmentDeleteAccountInitiateConfirmBinding.bind(fragment.requireView())
    }

    override val viewModel: DeleteAccountInitiateConfirmViewModel by viewModel()

    override val navigatorClass = DeleteAccountInitiateNavigator::class

    /**
     * Navigation events are dropped when navigator is null; reason selection opens
     * DeleteAccountReasonFragment as a child dialog of this sheet instead of going through the
     * navigator.
     */
    override fun handleEvent(event: DeleteAccountInitiateConfirmEvent) {
        when (event) {
            ContinueEvent -> navigator?.onContinue()
            DeleteAccountInitiatedEvent -> navigator?.onDeleteAccountInitiated()
            BackEvent -> navigator?.onBack()
            OpenReasonSelectionEvent -> DeleteAccountReasonFragment.create().show(childFragmentManager, null)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            contentLayout.setOnClickListener { onConfirmClick(it) }
            contentLayout2.setOnClickListener { onReasonClick(it) }
            // The binding is passed along so onSubmitClick reads the field texts as they are at
            // the moment of the click.
            button.setOnClickListener { onSubmitClick(this, it) }
            button2.setOnClickListener { onBackClick(it) }
        }
    }

    override fun renderState(
        oldState: DeleteAccountInitiateConfirmViewState?,
        newState: DeleteAccountInitiateConfirmViewState
    ) {
        with(binding) {
            loadingView.isVisible = newState.isProgressVisible
            with(textSecondary) {
                // The small header line shows only once a country value exists, and it carries the
                // hint or error colour from the state.
                val isHeaderVisible = !newState.countryValue.isNullOrEmpty()
                isVisible = isHeaderVisible
                setTextColor(ContextCompat.getColor(context, newState.countryHintTextColor))
            }
            with(textPrimary) {
                // Without a value the field repeats the hint text
                text = newState.countryValue.takeIf { value -> !value.isNullOrBlank() }
                    ?: textSecondary.text

                // With the header hidden, the value line is showing the hint text, so it takes the
                // hint colour, which becomes the error colour after a failed submit; for example,
                // pressing submit with no country shows the field's hint in the error colour.
                if (textSecondary.isVisible) {
                    setTextColor(ContextCompat.getColor(context, ColorResources.input_text_color))
                } else {
                    setTextColor(ContextCompat.getColor(context, newState.countryHintTextColor))
                }
            }

            with(textQuaternary) {
                // Same header and value scheme as the country field, applied to the reason.
                val isHeaderVisible = !newState.reasonValue.isNullOrEmpty()
                isVisible = isHeaderVisible
                setTextColor(ContextCompat.getColor(context, newState.reasonHintTextColor))
            }
            with(textTertiary) {
                text = newState.reasonValue.takeIf { value -> !value.isNullOrBlank() }
                    ?: textQuaternary.text

                if (textQuaternary.isVisible) {
                    setTextColor(ContextCompat.getColor(context, ColorResources.input_text_color))
                } else {
                    setTextColor(ContextCompat.getColor(context, newState.reasonHintTextColor))
                }
            }

            // The comment input appears only for a custom reason; onSubmitClick relies on this
            // visibility.
            inputLayout.isVisible = newState.isCommentsVisible
        }
    }

    private fun onConfirmClick(view: View) {
        viewModel.onContinueClick()
    }

    private fun onReasonClick(view: View) {
        viewModel.onReasonClick()
    }

    private fun onSubmitClick(binding: FragmentDeleteAccountInitiateConfirmBinding, view: View) {
        // The comment input's visibility serves as the custom-reason flag, since renderState ties
        // it to isCommentsVisible.
        val isCustomReasonSelected = binding.inputLayout.isVisible

        // A value equal to the hint text means nothing was selected
        viewModel.submit(
            country = binding.textPrimary.text
                ?.takeIf { value -> value.toString() != binding.textSecondary.text.toString() }
                ?.toString(),
            reason = if (isCustomReasonSelected) {
                // A custom reason is taken from the typed comment, with no check against a hint.
                binding.inputField.text?.toString()
            } else {
                // Otherwise the reason line's text is used, unless it still equals the header
                // text, in which case null is sent.
                binding.textTertiary.text
                    ?.toString()
                    ?.takeIf { value -> value != binding.textQuaternary.text.toString() }
            },
            isCustomReason = isCustomReasonSelected
        )
    }

    private fun onBackClick(view: View) {
        viewModel.onBackClick()
    }

}
