/*
 * Error event carrying a string resource id, defaulting to the unknown-error label.
 */
package app.email.link

import app.resources3.StringIds

class ErrorMessageEvent(val messageResId: Int = StringIds.common_errorUnknown_label) : EmailLinkEvent()
