package consentfactory

import androidx.fragment.app.Fragment
import app.payment.back.NavigateBackHandler

/**
 * The way back out of the privacy consent sheet: [dismissConsentNotification] runs before the sheet
 * is popped.
 */
class PrivacyConsentNavigationContract {

    fun init(fragment: Fragment, dismissConsentNotification: () -> Unit): NavigateBackHandler =
        NavigateBackHandler(fragment, dismissConsentNotification)
}
