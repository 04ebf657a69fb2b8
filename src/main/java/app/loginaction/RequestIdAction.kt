/*
 * Carries a request id as a login view event.
 */
package app.loginaction

class RequestIdAction(val requestId: String): SealedAction()
