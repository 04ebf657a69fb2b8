/*
 * Event that TwoFaCodeFragment forwards, with its screen type and code, to the listener.
 */
package app.twofa2

class NavigateToScreenEvent(

    val screenType: TwoFaScreenType,

    val code: String

) : TwoFaEvent()
