/*
 * Wires the payment card list screen together. It reads the navigation args, resolves a
 * PaymentMethodViewModel from Koin with the args' payment method and type, and hands that object
 * to the PaymentCardListPresenter. It then builds a PaymentCardListView from the view lifecycle,
 * binding and CardNavigator. All members are lazy delegates, so nothing is resolved until first
 * access.
 */
package com.garvetor.dmarketmobile.presentation.fragment.payment_card_list

import androidx.fragment.app.Fragment
import androidx.navigation.fragment.navArgs
import ui.base.BaseViewModelDialogFragment
import com.garvetor.dmarketmobile.databinding.FragmentPaymentCardListBinding
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import paymentcard.PaymentCardListFragmentArgs
import paymentcard.PaymentCardListPresenter
import paymentcard.PaymentCardListView
import app.paymentmethod.PaymentMethodViewModel
import app.payment.ui.CardNavigator
import app.resources3.LayoutIds
import by.kirich1409.viewbindingdelegate.viewBinding

class PaymentCardListFragment :
    BaseViewModelDialogFragment<PaymentCardListPresenter, PaymentCardListView>(
        LayoutIds.fragment_payment_card_list,
    ) {

    private val args by navArgs<PaymentCardListFragmentArgs>()
    
    /**
     * This is resolved on first access, so the navigation args must be readable by then. The
     * presenter is given this same instance.
     */
    private val repository by inject<PaymentMethodViewModel>(
        parameters = {
            parametersOf(args.paymentMethod, args.paymentType)
        },
    )

    /**
     * The navigator receives this fragment as its Koin parameter.
     */
    private val router by inject<CardNavigator>(
        parameters = { parametersOf(this@PaymentCardListFragment) },
    )

    /**
     * The presenter is scoped as an Android ViewModel, so it survives configuration changes. Its
     * first access also resolves the repository delegate.
     */
    private val presenter by viewModel<PaymentCardListPresenter>(
        parameters = {
            parametersOf(repository)
        },
    )

    /**
     * This binds to the already inflated view, so it is only usable while the fragment's view
     * exists.
     */
    private val binding by viewBinding { fragment: Fragment ->
        FragmentPaymentCardListBinding.bind(fragment.requireView())
    }

    override val ownViewModelStore: PaymentCardListPresenter
        get() = presenter

    /**
     * This reads viewLifecycleOwner, so it may only be called after the view has been created.
     */
    override fun createViewState(): PaymentCardListView {
        return PaymentCardListView(
            lifecycle = viewLifecycleOwner.lifecycle,
            binding = binding,
            router = router,
        )
    }
}
