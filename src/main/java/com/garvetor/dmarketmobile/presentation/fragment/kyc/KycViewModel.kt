/*
 * Builds the KYC screen state and watches the user's KYC status to decide when the screen should
 * move on or close. At construction it reads the remote flag and the repository's cached KYC
 * state, sends an open analytics event, and picks either the banner or the form layout; only the
 * form layout also fetches payment country and balance. Each resume loads the KYC state into an
 * observable property whose handler either polls again after the repository's timeout or emits a
 * navigation event. stateJob and refreshJob each hold at most one running job, because every
 * launch cancels the previous one first.
 */
package com.garvetor.dmarketmobile.presentation.fragment.kyc

import androidx.lifecycle.viewModelScope

import app.analytics2.EventRouter
import app.market.model.UserBalance
import app.mvi2.BaseViewModel
import app.mvi2.ViewEvent
import config.RemoteConfig
import config.RemoteConfigKey
import analytics3.AnalyticsEvents
import app.payment2.UserRepository
import app.logging.TelemetryBootstrap.logger as L
import app.kyc.KycTypeChanged
import app.kyc.KycTypeSelected
import app.kyc.KycBackPressed
import app.kyc.KycEvent
import com.garvetor.dmarketmobile.R
import app.coroutines.ResultHandler
import analytics.event.AnalyticsProvider

import com.garvetor.dmarketmobile.model.KycState
import com.garvetor.dmarketmobile.model.KycType
import com.garvetor.dmarketmobile.model.PaymentCountry
import com.garvetor.dmarketmobile.model.UserKycState
import com.garvetor.dmarketmobile.model.currency.CurrencyType
import com.garvetor.dmarketmobile.presentation.fragment.kyc.KycViewState.KycContentViewState
import com.garvetor.dmarketmobile.presentation.fragment.kyc.KycViewState.KycContentViewState.KycContentViewStateDefault
import com.garvetor.dmarketmobile.presentation.fragment.kyc.KycViewState.KycContentViewState.KycContentViewStateNewOnboarding

import kotlin.properties.Delegates

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

internal class KycViewModel(
    private val screenType: KycScreenType,
    private val kycType: KycType,
    private val kycInteractor: UserRepository,
    private val analyticsDelegate: EventRouter,
    remoteConfig: RemoteConfig,
) : BaseViewModel<KycViewState, KycEvent>() {

    /**
     * Running loadUserInfo job; its completion callback sets it back to null.
     */
    private var stateJob: Job? = null
    /**
     * Pending delayed reload; it is cancelled once a settled status arrives or the screen resumes.
     */
    private var refreshJob: Job? = null

    /**
     * The handler runs on every assignment, even when the value is unchanged. Null, or an identity
     * status of NOT_DEFINED, EMPTY or DECLINED for SHORT, schedules another load. For example,
     * SHORT with identity DECLINED keeps polling, and so does FULL with identity APPROVED but
     * address EMPTY.
     */
    private var userKycState by Delegates.observable<UserKycState?>(null) { _, _, new ->
        if (new == null || (kycType == KycType.SHORT && new.identityStatus.run { this == KycState.NOT_DEFINED || this == KycState.EMPTY || this == KycState.DECLINED })) {
            scheduleDelayedRefresh()
        } else {
            // FULL needs both identity and address past NOT_DEFINED, EMPTY and DECLINED before any
            // event can be emitted.
            if (kycType == KycType.FULL) {
                when (new.identityStatus) {
                    KycState.NOT_DEFINED -> {
                        scheduleDelayedRefresh()
                        return@observable
                    }
                    KycState.EMPTY -> {
                        scheduleDelayedRefresh()
                        return@observable
                    }
                    KycState.DECLINED -> {
                        scheduleDelayedRefresh()
                        return@observable
                    }
                    else -> Unit
                }
                if (new.addressStatus.run { this == KycState.NOT_DEFINED || this == KycState.EMPTY || this == KycState.DECLINED }) {
                    scheduleDelayedRefresh()
                    return@observable
                }
            }
            // Past this point polling stops, even when neither event below fires (for example,
            // SHORT with a status other than IN_REVIEW or APPROVED).
            refreshJob?.cancel()
            val shouldResubmit = kycType == KycType.FULL && (new.identityStatus == KycState.IN_REVIEW || new.addressStatus == KycState.IN_REVIEW)
            // && binds tighter than ||, so this reads as (SHORT and identity IN_REVIEW) or
            // shouldResubmit. For example, FULL with identity APPROVED and address IN_REVIEW emits
            // KycTypeSelected(FULL).
            if (kycType == KycType.SHORT && new.identityStatus == KycState.IN_REVIEW || shouldResubmit) {
                viewEvent.value = KycTypeSelected(kycType)
            } else {
                // Closes the screen only when every status this type requires is APPROVED:
                // identity alone for SHORT, identity and address for FULL.
                if (kycType == KycType.SHORT && new.identityStatus == KycState.APPROVED ||
                    kycType == KycType.FULL && new.identityStatus == KycState.APPROVED
                    && new.addressStatus == KycState.APPROVED) {
                    viewEvent.value = KycBackPressed
                }
            }
        }
    }

    init {
        val isNewKycOnboardingEnabled = remoteConfig.isEnabled(RemoteConfigKey.IS_NEW_KYC_ONBOARDING_ENABLED)
        val userKYCState = kycInteractor.userKycState
        // A null cached state gives false here, which selects the not-yet-verified analytics
        // event, texts and layout.
        val isInvestorReviewingForKyc = userKYCState?.identityStatus == KycState.IN_REVIEW
                || userKYCState?.identityStatus == KycState.APPROVED

        when (kycType) {
            KycType.FULL -> {
                if (isInvestorReviewingForKyc) {
                    analyticsDelegate.sendEvent(AnalyticsProvider.FIREBASE, AnalyticsEvents.INSTANCE.trackAddressOpen())
                } else {
                    analyticsDelegate.sendEvent(AnalyticsProvider.FIREBASE, AnalyticsEvents.INSTANCE.trackLinkOpen())
                }
            }
            KycType.SHORT -> analyticsDelegate.sendEvent(AnalyticsProvider.FIREBASE, AnalyticsEvents.INSTANCE.trackInventoryView())
            else -> Unit
        }

        // The action bar title is set only with the new onboarding flag on and the type SHORT or
        // FULL; every other case leaves it null.
        val showBadge = (isNewKycOnboardingEnabled && (kycType == KycType.SHORT || kycType == KycType.FULL))
        val badgeTextResId = if (showBadge) {
            when (kycType) {
                KycType.SHORT -> {
                    R.string.verification_soon
                }
                KycType.FULL -> {
                    if (isInvestorReviewingForKyc) {
                        R.string.verification_in_review
                    } else {
                        R.string.confirm_identity
                    }
                }
                else -> null
            }
        } else {
            null
        }

        // The same condition as the badge decides between the banner layout and the form layout.
        val contentState = if (isNewKycOnboardingEnabled && (kycType == KycType.SHORT || kycType == KycType.FULL)) {
            createBannerState(isInvestorReviewingForKyc)
        } else {
            createFormState(isInvestorReviewingForKyc)
        }

        val primaryActionTextResId = when (kycType) {
            // For TIN the primary label is add-tax; for the remaining types (W8, W9, ONBOARDING,
            // NONE) it is skip-later.
            KycType.FULL, KycType.SHORT -> if (isNewKycOnboardingEnabled) R.string.confirm_identity_action else R.string.verify_identity_action
            KycType.TIN -> R.string.add_tax
            else -> R.string.kycl_skip_later
        }

        val secondaryActionTextResId = when (kycType) {
            KycType.TIN -> R.string.kycl_skip_tin
            else -> null
        }

        // Balance and country start empty and are filled in later by the repository callbacks,
        // which copy this state.
        viewState.value = KycViewState(
            actionBarTitle = badgeTextResId,
            kycContentViewState = contentState,
            proceedButtonStringResId = primaryActionTextResId,
            cancelButtonStringResId = secondaryActionTextResId,
            balance = "",
            paymentCountry = ""
        )

        // This is the exact negation of the banner condition, so the repository requests run only
        // for the form layout.
        if (!isNewKycOnboardingEnabled || (kycType != KycType.SHORT &&
                    kycType != KycType.FULL)) {
            kycInteractor.refreshUserState(viewModelScope, ::updateCountry)
            kycInteractor.refreshUser(viewModelScope, ::updateBalance)
        }
    }

    /**
     * FULL chooses its header by review status; SHORT falls through to the else layout.
     */
    private fun createBannerState(isInvestorReviewingForKyc: Boolean): KycContentViewState {
        val layoutResId = when (kycType) {
            KycType.FULL -> {
                if (isInvestorReviewingForKyc) {
                    R.layout.kyc_ui_orange_header
                } else {
                    R.layout.kyc_ui_red_header
                }
            }
            else -> R.layout.kyc_ui_woah_item
        }
        return KycContentViewStateNewOnboarding(layoutResId)
    }

    /**
     * The subtitle and guide when blocks list every KycType without an else, so adding a type
     * makes them fail to compile until it is handled. The FULL and SHORT subtitles also depend on
     * whether the screen is Withdraw or Deposit.
     */
    private fun createFormState(isInvestorReviewingForKyc: Boolean): KycContentViewState {
        val iconResId = when (kycType) {
            KycType.W8_FORM, KycType.W9_FORM -> R.drawable.ic_kycl_tax_form
            KycType.TIN -> R.drawable.ic_kycl_linked
            else -> null
        }

        val listTitleResId = when (kycType) {
            KycType.FULL -> {
                if (isInvestorReviewingForKyc) {
                    R.string.verification_pending
                } else {
                    R.string.verify_identity_title
                }
            }
            KycType.SHORT -> R.string.verify_identity_title_short
            else -> null
        }

        val listSubtitleResId = when (kycType) {
            KycType.FULL -> {
                when (screenType) {
                    is KycScreenType.Withdraw -> {
                        if (isInvestorReviewingForKyc) R.string.waiting_kyc_text else R.string.verify_identity_text_support
                    }
                    is KycScreenType.Deposit -> {
                        if (isInvestorReviewingForKyc) R.string.waiting_deposit_verification_text else R.string.verify_identity_text_deposit
                    }
                }
            }
            KycType.SHORT -> {
                when (screenType) {
                    is KycScreenType.Withdraw -> R.string.verify_identity_text
                    is KycScreenType.Deposit -> R.string.verify_identity_text_deposit_short
                }
            }
            KycType.TIN -> R.string.title_tin
            KycType.W8_FORM -> R.string.kycl_w8_text
            KycType.W9_FORM -> R.string.kycl_w9_text
            KycType.ONBOARDING, KycType.NONE -> null
        }

        val listGuideResId = when (kycType) {
            KycType.FULL -> {
                if (isInvestorReviewingForKyc) {
                    R.string.waiting_kyc_guide
                } else {
                    R.string.verify_identity_guide
                }
            }
            KycType.SHORT -> R.string.verify_identity_guide_short
            KycType.W8_FORM -> R.string.kycl_w8_guide
            KycType.W9_FORM -> R.string.kycl_w9_guide
            KycType.TIN, KycType.ONBOARDING, KycType.NONE -> null
        }

        return KycContentViewStateDefault(
            titleIconResId = iconResId,
            titleStringResId = listTitleResId,
            subtitleStringResId = listSubtitleResId,
            explanationStringResId = listGuideResId
        )
    }

    /**
     * A null country, or one without a code, becomes an empty string. If no view state exists yet,
     * the update is dropped.
     */
    private fun updateCountry(country: PaymentCountry?) {
        viewState.value?.let {
            viewState.value = it.copy(paymentCountry = country?.twoLetterCode.orEmpty())
        }
    }

    /**
     * Only the USD entry is shown. If the map has no USD entry, the balance stays empty.
     */
    private fun updateBalance(userBalance: UserBalance) {
        userBalance.balanceMap[CurrencyType.USD]?.let { value ->
            viewState.value?.let {
                viewState.value = it.copy(balance = CurrencyType.USD.formatValueWithSign(value))
            }
        }
    }

    /**
     * Starts a fresh load and cancels any load still in flight. Both success and error assign
     * userKycState, so the observer above decides what happens next.
     */
    private fun observeUserKycState() {
        stateJob?.cancel()
        stateJob = kycInteractor.loadUserInfo(viewModelScope, ResultHandler(
            { data ->
                L.info("Got user KYC state: %s", data)
                // Null data follows the same path as an error: the observer schedules another
                // attempt.
                userKycState = data as UserKycState?
            },
            { e ->
                L.error(e, "Cannot get user KYC state")
                // Assigning null on failure keeps the retry loop going through
                // scheduleDelayedRefresh.
                userKycState = null
            },
            {
                stateJob = null
            }
        ))
    }

    // Waits for the interactor's timeout off the main thread, then reloads the KYC state.
    private fun scheduleDelayedRefresh() {
        // Cancels any earlier pending delay so that only one delayed reload can be waiting at a
        // time.
        refreshJob?.cancel()
        refreshJob = viewModelScope.launch {
            withContext(Dispatchers.IO) {
                delay(kycInteractor.userTimeout)
            }
            observeUserKycState()
            // Runs after observeUserKycState has started the new load, so this job no longer
            // counts as a pending delay.
            refreshJob = null
        }
    }

    /**
     * Drops any pending delayed reload and loads at once. In this class the polling cycle starts
     * only here and repeats through scheduleDelayedRefresh.
     */
    override fun onResume() {
        super.onResume()
        refreshJob?.cancel()
        observeUserKycState()
    }

    /**
     * Both action buttons close the screen with the same event, whatever the KYC type.
     */
    fun onPrimaryActionClicked() {
        viewEvent.value = KycBackPressed
    }

    fun onSecondaryActionClicked() {
        viewEvent.value = KycBackPressed
    }

    /**
     * Recomputes the review flag from the repository's cached state at click time rather than from
     * the state saved at construction, sends the matching analytics event, then emits
     * KycTypeChanged for this screen's type.
     */
    fun onContinueClicked() {
        val userKYCState = kycInteractor.userKycState
        val isInvestorReviewingForKyc = userKYCState?.identityStatus == KycState.IN_REVIEW
                || userKYCState?.identityStatus == KycState.APPROVED

        when (kycType) {
            KycType.FULL -> {
                if (isInvestorReviewingForKyc) {
                    analyticsDelegate.sendEvent(AnalyticsProvider.FIREBASE, AnalyticsEvents.INSTANCE.trackOrderView())
                } else {
                    analyticsDelegate.sendEvent(AnalyticsProvider.FIREBASE, AnalyticsEvents.INSTANCE.trackOrderCancel())
                }
            }
            KycType.SHORT -> analyticsDelegate.sendEvent(AnalyticsProvider.FIREBASE, AnalyticsEvents.INSTANCE.trackDeliveryView())
            else -> Unit
        }

        viewEvent.value = KycTypeChanged(kycType)
    }
}
