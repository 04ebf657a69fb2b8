/*
 * Screen event carrying the submitted email to open the confirmation step.
 */
package elvolor

class ConfirmEmailEvent(val email: String) : ScreenEvent
