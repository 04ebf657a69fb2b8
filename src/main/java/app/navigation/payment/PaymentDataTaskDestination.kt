package app.navigation.payment

import tasks.AppUpdateTask

/**
 * Event that passes an AppUpdateTask on to whoever observes events.
 */
class PaymentDataTaskDestination(
    val paymentDataTask: AppUpdateTask
) : PaymentDestination()
