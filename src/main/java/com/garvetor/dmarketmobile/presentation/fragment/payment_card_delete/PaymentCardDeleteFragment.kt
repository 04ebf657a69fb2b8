package com.garvetor.dmarketmobile.presentation.fragment.payment_card_delete

import androidx.navigation.fragment.navArgs
import by.kirich1409.viewbindingdelegate.viewBinding
import com.garvetor.dmarketmobile.R
import com.garvetor.dmarketmobile.databinding.FragmentPaymentCardDeleteBinding
import deleteaction.PaymentCardDeleteActionModel
import dialog.BaseSheetDialogFragment
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import app.payment.carddelete.PaymentCardDeleteController
import app.payment.carddelete.PaymentCardDeleteFragmentArgs
import app.payment.carddelete.PaymentCardDeletePresenter
import app.paymentfield.PaymentFieldViewModel
import util.hideKeyboard

class PaymentCardDeleteFragment :
    BaseSheetDialogFragment<PaymentCardDeleteController,
    PaymentCardDeletePresenter>(R.layout.fragment_payment_card_delete) {

    private val args by navArgs<PaymentCardDeleteFragmentArgs>()
    private val viewBinding: FragmentPaymentCardDeleteBinding by viewBinding(FragmentPaymentCardDeleteBinding::bind)
    private val deleteModel by inject<PaymentFieldViewModel>(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
        parametersOf(args.paymentMethodItemFieldValue)
    }
    private val actionModel by inject<PaymentCardDeleteActionModel>(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
        // Passes this fragment as the parameter. SYNCHRONIZED makes every access share one
        // resolved instance.
        parametersOf(this)
    }

    /**
     * Reads deleteModel lazily, which in turn reads args, so the first access must come after the
     * fragment's arguments are set.
     */
    override val viewModel: PaymentCardDeleteController by viewModel(
        parameters = { parametersOf(deleteModel) },
    )

    /**
     * Valid only while the view exists, since viewLifecycleOwner and viewBinding are tied to the
     * view lifecycle.
     */
    override fun createBinding(): PaymentCardDeletePresenter =
        PaymentCardDeletePresenter(
            viewLifecycle = viewLifecycleOwner.lifecycle,
            binding = viewBinding,
            actionModel = actionModel,
            onHideKeyboard = { hideKeyboard() },
        )

    companion object
}
