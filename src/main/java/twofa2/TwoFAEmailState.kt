/*
 * Event emitted for an IpConfirmation result, carrying the email string passed in.
 */
package twofa2

class TwoFAEmailState(val email: String) : TwoFAState()
