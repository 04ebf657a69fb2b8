/*
 * Event carrying the email string that ItemViewModel.showMessage receives.
 */
package app.item.event

class ShowEmailEvent(val email: String) : ScreenEvent()
