/*
 * Payment event that marks the start of a named flow, stamped with a timestamp.
 */
package app.navigation.payment

class PaymentFlowStartDestination(
    val timestamp: Long,
    val flowName: String
) : PaymentDestination()
