/*
 * Carries request, positive and negative ids plus an integer code.
 */
package app.args

class DialogRequestIdsWithCode(
    val requestId: String,
    val positiveId: String,
    val negativeId: String,
    val code: Int
) :
    NavArgsBase()
