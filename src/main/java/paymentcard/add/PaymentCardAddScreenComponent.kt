/*
 * Ties one PaymentMethodViewModel to the card-add presenter. accept binds each presenter it
 * receives to that view model, and getLoaders returns the same single instance as a one-element
 * list.
 */
package paymentcard.add

import app.feature.bind.bind
import app.mvp.CloseableViewModel
import app.payment.PaymentMethodViewModel

class PaymentCardAddScreenComponent(
    private val paymentCardAddFeature: PaymentMethodViewModel,
) : CloseableViewModel<PaymentCardAddPresenter>() {
    private val loaders = listOf(paymentCardAddFeature)

    override fun getLoaders(): List<PaymentMethodViewModel> = loaders

    override fun accept(view: PaymentCardAddPresenter) {
        bind(view, paymentCardAddFeature)
    }

}
