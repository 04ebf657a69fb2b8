package app.payment.flow

import task.AppUpdateTask

/**
 * Carries the task instance itself; the event holds no other data.
 */
class PaymentDataTaskEvent(val paymentDataTask: AppUpdateTask) : PaymentFlowEvent()
