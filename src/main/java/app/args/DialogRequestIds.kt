/*
 * Carries a request id with positive and negative ids as navigation arguments.
 */
package app.args

class DialogRequestIds(val requestId: String, val positiveId: String, val negativeId: String) : NavArgsBase()
