/*
 * An event that asks the screen to hide the resend success message after the given delay.
 */
package app.email.link

import kotlin.time.Duration

internal data class HideResendSuccess(
    val delay: Duration
) : EmailLinkEvent()
