/*
 * Builds the PrivacyConsentView from the fragment's binding, a flow of dismiss requests and the
 * back handler.
 */
package consentfactory

import androidx.fragment.app.Fragment
import app.payment.back.NavigateBackHandler
import com.garvetor.dmarketmobile.privacy.consent.impl.databinding.FragmentPrivacyConsentBinding
import kotlinx.coroutines.flow.Flow
import privacy.consent.PrivacyConsentView

/**
 * Builds the privacy consent view of a fragment whose view exists (it reads viewLifecycleOwner).
 */
class PrivacyConsentPresenterContract {

    /**
     * The view is tied to the fragment's view lifecycle, not the fragment's own, so it ends when
     * the view is destroyed.
     */
    fun init(
        view: Fragment,
        binding: FragmentPrivacyConsentBinding,
        incomingDismissEvents: Flow<Unit>,
        privacyConsentNavigation: NavigateBackHandler,
    ): PrivacyConsentView = PrivacyConsentView(
        view.viewLifecycleOwner.lifecycle,
        binding,
        incomingDismissEvents,
        privacyConsentNavigation,
    )
}
