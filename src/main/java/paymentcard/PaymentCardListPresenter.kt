package paymentcard

import app.feature.bind.FeatureBinder
import app.mvp.CloseableViewModel
import app.paymentmethod.PaymentMethodViewModel

class PaymentCardListPresenter(
    private val paymentCardListFeature: PaymentMethodViewModel,
) : CloseableViewModel<PaymentCardListView>() {

    /**
     * The feature is listed as a loader so that it is tied to this presenter's lifecycle.
     */
    override val loaders = listOf(paymentCardListFeature)

    override fun bindView(view: PaymentCardListView) {
        // Connects the feature's state and events to the view.
        FeatureBinder.bind(this, view, paymentCardListFeature)
    }

}
