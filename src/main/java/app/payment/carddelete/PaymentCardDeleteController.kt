/*
 * Holds one PaymentFieldViewModel, reports it as the only loader, and binds each presenter given
 * to accept to that same feature.
 */
package app.payment.carddelete

import app.feature.bind.bind
import app.mvp.CloseableViewModel
import app.paymentfield.PaymentFieldViewModel

class PaymentCardDeleteController(
    paymentCardDeleteFeature: PaymentFieldViewModel
) : CloseableViewModel<PaymentCardDeletePresenter>() {

    private val feature = paymentCardDeleteFeature
    /**
     * Built once, so getLoaders returns the same list on every call.
     */
    private val loaders = listOf(paymentCardDeleteFeature)

    override fun getLoaders(): List<PaymentFieldViewModel> = loaders

    override fun accept(value: PaymentCardDeletePresenter) {
        bind(value, feature)
    }
}
