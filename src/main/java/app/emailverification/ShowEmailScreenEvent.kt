/*
 * Event asking the view to open the email screen of the given type.
 */
package app.emailverification

import com.garvetor.dmarketmobile.presentation.fragment.email.EmailScreenType

class ShowEmailScreenEvent(val emailScreenType: EmailScreenType) : EmailVerificationEvent()
