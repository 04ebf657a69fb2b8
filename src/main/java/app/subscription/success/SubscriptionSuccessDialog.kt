package app.subscription.success

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatDialog
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import by.kirich1409.viewbindingdelegate.viewBinding
import app.mvi2.ViewModelHostFragment
import app.util.BundleArgs
import com.garvetor.dmarketmobile.R
import com.garvetor.dmarketmobile.databinding.DialogFragmentSubscriptionSuccessBinding
import com.garvetor.dmarketmobile.model.MarketSubscription
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

/**
 * Dialog confirming a successful subscription purchase.
 *
 * Shows a congratulatory message with the subscription name and offers
 * continue, details and close actions. The dialog is not cancelable, so the
 * user has to pick one of these actions.
 */
class SubscriptionSuccessDialog :
    ViewModelHostFragment<SubscriptionSuccessState, SubscriptionEvent>(R.layout.dialog_fragment_subscription_success) {

    /** ViewModel resolved with the market subscription from the arguments */
    override val viewModel by viewModel<SubscriptionSuccessViewModel> { buildParams() }

    /** Listener class the host is expected to implement to receive the dialog's actions */
    override val listenerClass = SubscriptionSuccessListener::class

    /** ViewBinding property delegate for safe view access */
    private val binding by viewBinding { fragment: Fragment ->
        DialogFragmentSubscriptionSuccessBinding.bind(fragment.requireView())
    }

    /**
     * Builds ViewModel parameters from the market subscription argument.
     *
     * @return parameters holding the market subscription
     */
    private fun buildParams() = parametersOf(BundleArgs.getParcelableCompat<MarketSubscription>(arguments, MARKET_SUBSCRIPTION))

    /**
     * Creates the dialog instance.
     *
     * @param savedInstanceState Previous saved state (unused)
     * @return Dialog instance
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The dialog's size and look come from this theme, not from the layout; a plain
        // AppCompatDialog is built so that theme applies.
        return AppCompatDialog(requireContext(), R.style.Theme_App_FixedSizeAlertDialog)
    }

    /**
     * Handles events sent by the ViewModel.
     *
     * Processes all possible subscription success actions: close, continue, and details requests.
     * Each action triggers appropriate callback on the listener and dismisses the dialog.
     *
     * @param event SubscriptionEvent representing user action to process
     */
    override fun onEvent(event: SubscriptionEvent) {
        // Every branch tells the listener first and then dismisses. When no listener is attached,
        // the safe cast yields null and the dialog still dismisses.
        when (event) {
            is CloseEvent -> {
                (listener as SubscriptionSuccessListener?)?.onClose()
                // Dismissing is the only way this dialog closes, because it is not cancelable.
                dismiss()
            }

            is ContinueEvent -> {
                (listener as SubscriptionSuccessListener?)?.onContinue()
                dismiss()
            }

            is DetailsEvent -> {
                (listener as SubscriptionSuccessListener?)?.onDetails()
                dismiss()
            }
        }
    }

    /**
     * Makes the dialog non-cancelable so the user has to choose an action.
     *
     * @param context The attached context
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Set on attach, before the dialog is created, so back presses and outside touches never
        // dismiss it; only the three actions close it.
        isCancelable = false
    }

    /**
     * Called after view is created; binds button click listeners to ViewModel actions.
     *
     * Sets up click handling for continue, details, and close actions.
     * All user interactions are delegated to the ViewModel for processing.
     *
     * @param view The created view
     * @param savedInstanceState Previous saved state (unused)
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(binding) {
            // Clicks go through the ViewModel and come back as events in onEvent, so the listener
            // is never called straight from a click.
            doneButton.setOnClickListener(::onContinueClick)
            secondaryButton.setOnClickListener(::onDetailsClick)
            // The icon serves as the close control.
            icon.setOnClickListener(::onCloseClick)
        }
    }

    /**
     * Updates the UI when the ViewModel's state changes.
     *
     * Updates the congratulatory title with the subscription name.
     *
     * @param state Current state to render in UI (SubscriptionSuccessState)
     */
    override fun onStateChanged(state: SubscriptionSuccessState) {
        with(binding) {
            // The name comes from state, so the title follows whatever the ViewModel last set.
            title.text = getString(R.string.subscription_congrats, state.subscriptionName)
        }
    }

    /**
     * Notifies ViewModel when user clicks the continue button.
     *
     * @param view The Continue button view
     */
    private fun onContinueClick(view: View) {
        viewModel.requestContinue()
    }

    /**
     * Notifies ViewModel when user clicks the details button.
     *
     * @param view The Details button view
     */
    private fun onDetailsClick(view: View) {
        viewModel.requestDetails()
    }

    /**
     * Notifies ViewModel when user clicks the close/icon button.
     *
     * @param view The close icon view
     */
    private fun onCloseClick(view: View) {
        viewModel.requestClose()
    }

    companion object {
        /** Argument key for market subscription parameter */
        private const val MARKET_SUBSCRIPTION = "market_subscription"

        /**
         * Factory method to create new instance of SubscriptionSuccessDialog.
         *
         * @param marketSubscription The purchased subscription to display
         * @return Configured dialog instance ready for display
         */
        fun newInstance(marketSubscription: MarketSubscription): DialogFragment {
            return SubscriptionSuccessDialog().apply {
                // Kept in the arguments bundle so buildParams can read it again under the same key
                // after the fragment is recreated; the subscription must be Parcelable for the
                // bundle.
                arguments = bundleOf(MARKET_SUBSCRIPTION to marketSubscription)
            }
        }
    }
}
