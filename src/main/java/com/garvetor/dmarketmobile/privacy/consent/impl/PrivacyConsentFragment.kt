/*
 * Shows the privacy consent dialog and lets an injected presenter contract build its view state
 * from the binding, a read-only dismiss-event stream and a navigation object. The navigation
 * callback marks consent as accepted. After that, closing the dialog emits nothing, while any
 * other dismissal emits one event.
 */
package com.garvetor.dmarketmobile.privacy.consent.impl

import app.ui.dialog.BaseMvvmDialogFragment
import by.kirich1409.viewbindingdelegate.viewBinding
import com.garvetor.dmarketmobile.R
import consentfactory.PrivacyConsentNavigationContract
import consentfactory.PrivacyConsentPresenterContract
import privacy.consent.PrivacyConsentPresenter
import privacy.consent.PrivacyConsentView
import com.garvetor.dmarketmobile.privacy.consent.impl.databinding.FragmentPrivacyConsentBinding
import android.content.DialogInterface
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class PrivacyConsentFragment : BaseMvvmDialogFragment<PrivacyConsentPresenter, PrivacyConsentView>(R.layout.fragment_privacy_consent) {
    private val viewModel: PrivacyConsentPresenter by viewModel<PrivacyConsentPresenter>()
    private val presenter: PrivacyConsentPresenterContract by inject()
    private val actions: PrivacyConsentNavigationContract by inject()

    private val binding: FragmentPrivacyConsentBinding by viewBinding { fragment ->
        FragmentPrivacyConsentBinding.bind(fragment.requireView())
    }
    /**
     * Set only by the navigation callback, and read in onDismiss to tell acceptance apart from
     * other dismissals.
     */
    private var consentAccepted: Boolean = false
    /**
     * Has no replay or buffer, so an event emitted while nothing collects is dropped.
     */
    private val dismissEvents: MutableSharedFlow<Unit> = MutableSharedFlow()

    override fun createViewState(): PrivacyConsentView =
        presenter.init(
            view = this,
            binding = binding,
            incomingDismissEvents = dismissEvents.asSharedFlow(),
            privacyConsentNavigation = actions.init(
                fragment = this,
                dismissConsentNotification = { consentAccepted = true }
            )
        )

    override val ownViewModelStore: PrivacyConsentPresenter
        get() = viewModel

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // emit can suspend until collectors receive the value, so it runs in a coroutine rather
        // than inline.
        if (!consentAccepted) lifecycleScope.launch { dismissEvents.emit(Unit) }
    }
}
