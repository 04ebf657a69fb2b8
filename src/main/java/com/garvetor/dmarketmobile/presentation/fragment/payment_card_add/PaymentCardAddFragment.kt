/*
 * Shows a dialog for adding a payment card by joining navigation arguments, injected models and a
 * presenter. The navigation arguments feed an injected PaymentMethodViewModel, which in turn is
 * the parameter of the screen's view model. A separately injected PaymentCardInputModel, built
 * with this fragment, serves as the presenter's router. Every dependency is lazy, so each is
 * resolved on first read.
 */
package com.garvetor.dmarketmobile.presentation.fragment.payment_card_add

import app.analytics.events.AnalyticsTracker
import androidx.navigation.fragment.navArgs
import ui.base.BaseViewModelDialogFragment
import by.kirich1409.viewbindingdelegate.viewBinding
import app.paymentcard.PaymentCardInputModel
import com.garvetor.dmarketmobile.R
import com.garvetor.dmarketmobile.databinding.FragmentPaymentCardAddBinding
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import app.payment.PaymentMethodViewModel
import paymentcard.add.PaymentCardAddFragmentArgs
import paymentcard.add.PaymentCardAddPresenter
import paymentcard.add.PaymentCardAddScreenComponent
import app.util.hideKeyboard
import extensions.findListener

/**
 * Fragment for adding a payment card.
 */
class PaymentCardAddFragment :
    BaseViewModelDialogFragment<PaymentCardAddScreenComponent, PaymentCardAddPresenter>(
        contentLayoutId = R.layout.fragment_payment_card_add
    ) {

    /**
     * Read lazily from the fragment arguments; only its paymentMethod and paymentType are passed
     * on, to cardAddModel.
     */
    private val viewModelInstance: PaymentCardAddFragmentArgs by navArgs()

    /**
     * The parameters lambda runs when the view model is created, so cardAddModel and the
     * navigation arguments are resolved at that moment.
     */
    override val ownViewModelStore: PaymentCardAddScreenComponent by viewModel(
        parameters = { parametersOf(cardAddModel) },
    )

    private val cardAddModel by inject<PaymentMethodViewModel>(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
        parametersOf(viewModelInstance.paymentMethod, viewModelInstance.paymentType)
    }
    private val cardInputModel by inject<PaymentCardInputModel>(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
        parametersOf(this)
    }
    private val viewBinding: FragmentPaymentCardAddBinding by viewBinding(FragmentPaymentCardAddBinding::bind)

    private val analyticsTracker: AnalyticsTracker? by lazy { findListener(AnalyticsTracker::class) }

    /**
     * Must run once the view exists, since it reads viewLifecycleOwner and the binding;
     * analyticsTracker may be null and is passed to the presenter unchanged.
     */
    override fun createViewState(): PaymentCardAddPresenter {
        return PaymentCardAddPresenter(
            lifecycle = viewLifecycleOwner.lifecycle,
            binding = viewBinding,
            router = cardInputModel,
            analytics = analyticsTracker,
            onHideKeyboardDispatcher = { hideKeyboard() }
        )
    }
}
