/*
 * Data-free PaymentFlowEvent; an object, so every sender shares one instance.
 */
package app.payment.flow

object ClickFieldPickerEvent : PaymentFlowEvent()
