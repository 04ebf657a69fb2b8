package app.payment.carddelete

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResult
import androidx.navigation.fragment.findNavController

/**
 * Navigation of the card delete screen. A removed card is handed back to the card list under the
 * result key that the list listens to.
 */
class PaymentCardDeleteActionModel(
    private val fragment: Fragment
) {

    fun navigateBack() {
        fragment.findNavController().popBackStack()
    }

    fun onPaymentCardRemoved() {
        val args = PaymentCardDeleteFragmentArgs.fromBundle(fragment.requireArguments())
        fragment.setFragmentResult(
            "FRAGMENT_DELETER_RESULT",
            bundleOf("ARG_PAYMENT_METHOD_ITEM_FIELD_VALUE" to args.paymentMethodItemFieldValue)
        )
    }
}
