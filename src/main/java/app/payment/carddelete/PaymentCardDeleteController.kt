package app.payment.carddelete

import app.feature.bind.bindTo
import app.mvp.CloseableViewModel
import app.paymentfield.PaymentFieldViewModel

class PaymentCardDeleteController(
    paymentCardDeleteFeature: PaymentFieldViewModel
) : CloseableViewModel<PaymentCardDeletePresenter>() {

    private val feature = paymentCardDeleteFeature
    /**
     * The feature is the only loader, so its lifecycle alone drives loading.
     */
    override val loaders = listOf(paymentCardDeleteFeature)

    override fun bindView(view: PaymentCardDeletePresenter) {
        // Connects this controller, the presenter and the feature while the view is attached.
        bindTo(this, view, feature)
    }
}
