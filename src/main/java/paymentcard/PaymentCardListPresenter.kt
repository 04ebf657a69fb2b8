/*
 * Presenter that reports the single PaymentMethodViewModel as its loaders and binds each attached
 * view to that same view model.
 */
package paymentcard

import app.feature.bind.bind
import app.mvp.CloseableViewModel
import app.paymentmethod.PaymentMethodViewModel

class PaymentCardListPresenter(
    private val paymentCardListFeature: PaymentMethodViewModel,
) : CloseableViewModel<PaymentCardListView>() {

    private val loaders = listOf(paymentCardListFeature)

    override fun getLoaders(): List<PaymentMethodViewModel> = loaders

    override fun accept(view: PaymentCardListView) {
        bind(view, paymentCardListFeature)
    }

}
