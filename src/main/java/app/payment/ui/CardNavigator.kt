package app.payment.ui

import androidx.fragment.app.Fragment
import app.navigation.navController
import app.resources3.ResourceIds
import app.results.setResultListener
import app.util.getResult
import app.util.navigateIfCurrentDestinationMatches
import com.garvetor.dmarketmobile.model.PaymentMethodItemFieldValue
import navigation.NavArgsLazy
import paymentcard.PaymentCardListDirections
import paymentcard.PaymentCardListFragmentArgs

/**
 * Builds navigation from the card list; every forward move names paymentCardList as the expected
 * current destination.
 */
class CardNavigator(
    private val fragment: Fragment
) {

    /**
     * Throws IllegalStateException when the fragment has no arguments bundle; popBackStack and
     * navigateToEditField never read args.
     */
    private val argsLazy = NavArgsLazy(PaymentCardListFragmentArgs::class) {
        fragment.arguments
            ?: throw IllegalStateException("Fragment $fragment has null arguments")
    }

    private val args: PaymentCardListFragmentArgs
        get() = argsLazy.value

    fun popBackStack() {
        fragment.navController.popBackStack()
    }

    fun navigateToTokenization() {
        fragment.navController.navigateIfCurrentDestinationMatches(
            currentDestinationId = ResourceIds.paymentCardList,
            directions = PaymentCardListDirections.actionCardListToTipaltiTokenization(
                flowName = args.flowName,
                paymentType = args.paymentType,
                paymentMethod = args.paymentMethod,
                amount = args.amount,
            )
        )
    }

    fun navigateToEditField(
        paymentMethodItemFieldValue: PaymentMethodItemFieldValue
    ) {
        fragment.navController.navigateIfCurrentDestinationMatches(
            currentDestinationId = ResourceIds.paymentCardList,
            directions = PaymentCardListDirections.actionCardListToEditField(
                paymentMethodItemFieldValue = paymentMethodItemFieldValue,
            )
        )
    }

    /**
     * A null value is forwarded as tokenizedFieldValue; the tokenization args accept null there
     * but still require the key.
     */
    fun navigateToFieldValue(
        value: PaymentMethodItemFieldValue?
    ) {
        fragment.navController.navigateIfCurrentDestinationMatches(
            currentDestinationId = ResourceIds.paymentCardList,
            directions = PaymentCardListDirections.actionCardListToFieldValue(
                flowName = args.flowName,
                tokenizedFieldValue = value,
                paymentType = args.paymentType,
                paymentMethod = args.paymentMethod,
                amount = args.amount,
            )
        )
    }

    fun listenForCardRemoval(
        onCardRemovedListener: (PaymentMethodItemFieldValue) -> Unit
    ) {
        // The result key and the bundle key must both match what the deleting screen sets.
        fragment.setResultListener("FRAGMENT_DELETER_RESULT") { _, result ->
            onCardRemovedListener(
                result.getResult<PaymentMethodItemFieldValue>(
                    key = "ARG_PAYMENT_METHOD_ITEM_FIELD_VALUE"
                )
            )
        }
    }
}
