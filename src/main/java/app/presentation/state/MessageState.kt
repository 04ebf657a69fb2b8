/*
 * Message event with a resource id and optional literal text, null by default.
 */
package app.presentation.state

class MessageState(
    val messageResId: Int,
    val messageText: String? = null
) : BaseViewState()
