/*
 * Both methods act through the wrapped fragment's NavController; open rebuilds the next
 * destination's arguments from the fragment's own launch arguments, so the fragment must have been
 * opened with PaymentCardAddFragmentArgs.
 */
package app.paymentcard

import androidx.navigation.fragment.findNavController
import com.garvetor.dmarketmobile.model.PaymentMethodItemFieldValue
import com.garvetor.dmarketmobile.presentation.fragment.payment_card_add.PaymentCardAddFragment
import paymentcard.add.ActionPaymentCardAddToPaymentMethodDirections
import paymentcard.add.PaymentCardAddFragmentArgs

/**
 * Navigation of the card add screen: back, or on to the payment method with the tokenized card.
 */
class PaymentCardInputModel(
    private val fragment: PaymentCardAddFragment
) {

    fun close() {
        fragment.findNavController().popBackStack()
    }

    fun open(paymentField: PaymentMethodItemFieldValue) {
        // requireArguments throws when the fragment has no arguments bundle; the four flow values
        // are passed on as they came and only the picked card field is new.
        val args = PaymentCardAddFragmentArgs.fromBundle(fragment.requireArguments())
        fragment.findNavController().navigate(
            ActionPaymentCardAddToPaymentMethodDirections.actionPaymentCardAddToPaymentMethod(
                flowName = args.flowName,
                paymentType = args.paymentType,
                paymentMethod = args.paymentMethod,
                amount = args.amount,
                pickedPaymentMethodItemFieldValue = paymentField
            )
        )
    }
}
