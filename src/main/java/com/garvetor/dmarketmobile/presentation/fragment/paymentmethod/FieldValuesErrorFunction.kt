/*
 * Wraps a PaymentMethodViewModel as a one-argument function reference, so it can be handed on as a
 * Throwable callback; invoke forwards each error to the view model's static handleFieldError.
 */
package com.garvetor.dmarketmobile.presentation.fragment.paymentmethod

import kotlin.Unit
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionReferenceImpl

internal class FieldValuesErrorFunction(receiver: Any) :
    FunctionReferenceImpl(
        1,
        receiver,
        PaymentMethodViewModel::class.java,
        "handlePaymentMethodFieldValuesError",
        "handlePaymentMethodFieldValuesError(Ljava/lang/Throwable;)V",
        0
    ), Function1<Throwable, Unit> {
    override fun invoke(p1: Throwable) {
        // receiver is the object given to the constructor, and the cast throws if it is not a
        // PaymentMethodViewModel.
        PaymentMethodViewModel.handleFieldError(receiver as PaymentMethodViewModel, p1)
    }
}
