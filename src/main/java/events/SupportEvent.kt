package events

import app.mvi2.ViewEvent

/**
 * One-off events of the support sheet (presentation.fragment.support.prompt).
 */
sealed class SupportEvent : ViewEvent

/** Live chat was asked for: the chat opens and the sheet closes. */
object LiveChatEvent : SupportEvent()

/** The copied text is on the clipboard. */
object SubmitSuccess : SupportEvent()

/** The support mail's address and body are loaded: the mail opens. */
class SupportDataLoaded(val recipient: String, val body: String?) : SupportEvent()

/** Loading the support data ended: the sheet closes. */
object NoSupportEvent : SupportEvent()
