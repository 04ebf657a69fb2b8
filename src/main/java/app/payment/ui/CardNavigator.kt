/*
 * Moves a card list fragment to the add, delete and pick destinations, or back. It reuses that
 * fragment's own navigation arguments. Those arguments are parsed once, on first use, and shared
 * by the add and pick routes, while the delete route needs only the chosen value. Card removal
 * arrives as a fragment result.
 */
package app.payment.ui

import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import app.resources3.ResourceIds
import androidx.core.os.BundleCompat
import androidx.fragment.app.setFragmentResultListener
import app.util.navigateIfCurrentDestinationMatches
import com.garvetor.dmarketmobile.model.PaymentMethodItemFieldValue
import androidx.navigation.NavArgsLazy
import paymentcard.PaymentCardListActions
import paymentcard.PaymentCardListFragmentArgs

class CardNavigator(
    private val fragment: Fragment
) {

    /**
     * Parsed from fragment.arguments on first access and then cached. A fragment without arguments
     * throws IllegalStateException.
     */
    private val argsLazy = NavArgsLazy(PaymentCardListFragmentArgs::class) {
        fragment.arguments
            ?: throw IllegalStateException("Fragment $fragment has null arguments")
    }

    private val args: PaymentCardListFragmentArgs
        get() = argsLazy.value

    fun popBackStack() {
        fragment.findNavController().popBackStack()
    }

    /**
     * Forwards flow name, type, method and amount from this screen's arguments. Every route here
     * passes ResourceIds.paymentCardList as the current destination id.
     */
    fun navigateToTokenization() {
        fragment.findNavController().navigateIfCurrentDestinationMatches(
            currentId = ResourceIds.paymentCardList,
            directions = PaymentCardListActions.toPaymentCardAdd(
                flowName = args.flowName,
                paymentType = args.paymentType,
                paymentMethod = args.paymentMethod,
                amount = args.amount,
            )
        )
    }

    /**
     * Passes only the chosen value, so it never reads the stored arguments.
     */
    fun navigateToEditField(
        paymentMethodItemFieldValue: PaymentMethodItemFieldValue
    ) {
        fragment.findNavController().navigateIfCurrentDestinationMatches(
            currentId = ResourceIds.paymentCardList,
            directions = PaymentCardListActions.toPaymentCardDelete(
                paymentMethodItemFieldValue = paymentMethodItemFieldValue,
            )
        )
    }

    /**
     * Forwards the same arguments as the add route, plus the picked value, which may be null.
     */
    fun navigateToFieldValue(
        value: PaymentMethodItemFieldValue?
    ) {
        fragment.findNavController().navigateIfCurrentDestinationMatches(
            currentId = ResourceIds.paymentCardList,
            directions = PaymentCardListActions.toPaymentMethod(
                flowName = args.flowName,
                paymentType = args.paymentType,
                paymentMethod = args.paymentMethod,
                amount = args.amount,
                pickedPaymentMethodItemFieldValue = value,
            )
        )
    }

    fun listenForCardRemoval(
        onCardRemovedListener: (PaymentMethodItemFieldValue) -> Unit
    ) {
        // The result bundle must hold the value under ARG_PAYMENT_METHOD_ITEM_FIELD_VALUE. If it
        // is missing, the !! throws NullPointerException inside the listener.
        fragment.setFragmentResultListener("FRAGMENT_DELETER_RESULT") { _, result ->
            onCardRemovedListener(
                BundleCompat.getParcelable(
                    result, "ARG_PAYMENT_METHOD_ITEM_FIELD_VALUE", PaymentMethodItemFieldValue::class.java
                )!!
            )
        }
    }
}
