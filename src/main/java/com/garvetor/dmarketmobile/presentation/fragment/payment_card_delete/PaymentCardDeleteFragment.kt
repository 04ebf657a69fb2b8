/*
 * Shows a dialog for deleting a payment card. The navigation argument paymentMethodItemFieldValue
 * seeds an injected PaymentFieldViewModel, which is the only parameter of the
 * PaymentCardDeleteController view model. An injected PaymentCardDeleteActionModel, created with
 * this fragment, becomes the presenter's router, and createViewState ties everything to the view
 * lifecycle and binding.
 */
package com.garvetor.dmarketmobile.presentation.fragment.payment_card_delete

import androidx.navigation.fragment.navArgs
import by.kirich1409.viewbindingdelegate.viewBinding
import com.garvetor.dmarketmobile.R
import com.garvetor.dmarketmobile.databinding.FragmentPaymentCardDeleteBinding
import app.ui.dialog.BaseMvvmDialogFragment
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import app.payment.carddelete.PaymentCardDeleteActionModel
import app.payment.carddelete.PaymentCardDeleteController
import app.payment.carddelete.PaymentCardDeleteFragmentArgs
import app.payment.carddelete.PaymentCardDeletePresenter
import app.paymentfield.PaymentFieldViewModel
import app.util.hideKeyboard

class PaymentCardDeleteFragment :
    BaseMvvmDialogFragment<PaymentCardDeleteController,
    PaymentCardDeletePresenter>(R.layout.payment_card_delete) {

    private val args by navArgs<PaymentCardDeleteFragmentArgs>()
    private val viewBinding: FragmentPaymentCardDeleteBinding by viewBinding(FragmentPaymentCardDeleteBinding::bind)
    private val deleteModel by inject<PaymentFieldViewModel>(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
        // Only the field value from the arguments is passed, so the arguments must be set before
        // this is first read.
        parametersOf(args.paymentMethodItemFieldValue)
    }
    private val actionModel by inject<PaymentCardDeleteActionModel>(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
        parametersOf(this)
    }

    /**
     * Creating the view model forces deleteModel, and thereby args, to resolve.
     */
    override val ownViewModelStore: PaymentCardDeleteController by viewModel(
        parameters = { parametersOf(deleteModel) },
    )

    /**
     * Must run after the view is created, because viewLifecycleOwner and the binding are
     * unavailable before then.
     */
    override fun createViewState(): PaymentCardDeletePresenter =
        PaymentCardDeletePresenter(
            lifecycle = viewLifecycleOwner.lifecycle,
            binding = viewBinding,
            router = actionModel,
            onHideKeyboardDispatcher = { hideKeyboard() },
        )

    companion object
}
