/*
 * Drives the screen shown while a user's KYC check or tax form is pending. It builds the icon and
 * texts for the given KycType, can mirror the payment country and the USD balance into the state,
 * and polls the user's KYC status. Each fetch result is written to userKycState. That property's
 * observer either schedules another fetch after a delay, or stops polling and emits a close event
 * once the relevant status has left review. onResume fetches at once, and each new fetch or
 * delayed refresh cancels the one held before it.
 */
package ui.kycreview

import androidx.lifecycle.viewModelScope
import app.resources3.ColorResources
import com.garvetor.dmarketmobile.model.KycState
import com.garvetor.dmarketmobile.model.KycType
import com.garvetor.dmarketmobile.model.UserKycState
import com.garvetor.dmarketmobile.model.currency.CurrencyType
import config.RemoteConfig
import config.RemoteConfigKey
import app.resources3.FontResources
import app.payment2.KycRepository2
import kotlin.properties.Delegates
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.logging.TelemetryController
import app.mvi2.BaseViewModel
import app.resources3.DrawableIds
import app.resources3.ResourceIds2
import app.coroutines.ResultHandler
import app.filter.label.TextState

class KycReviewViewModel(
    private val kycType: KycType,
    private val kycReviewInteractor: KycRepository2,
    private val remoteConfig: RemoteConfig,
) : BaseViewModel<KycReviewViewState, KycReviewEvent>() {
    /**
     * The observer runs on every assignment, even when the new value equals the old one, and the
     * first matching branch wins. The pending cases are therefore all checked before the else.
     */
    private var userKycState: UserKycState? by Delegates.observable(null) { _, _, newKycState ->
        when {
            // A null state comes from a failed fetch, so the only step taken is a retry after the
            // delay.
            newKycState == null -> startRefreshDelay()

            // For SHORT, an identity status that is NOT_DEFINED, EMPTY or DECLINED keeps polling.
            // For example, DECLINED schedules another fetch instead of closing the screen.
            kycType == KycType.SHORT &&
                (
                    newKycState.identityStatus == KycState.NOT_DEFINED ||
                        newKycState.identityStatus == KycState.EMPTY ||
                        newKycState.identityStatus == KycState.DECLINED
                ) -> startRefreshDelay()

            kycType == KycType.FULL &&
                newKycState.identityStatus == KycState.NOT_DEFINED -> startRefreshDelay()

            kycType == KycType.FULL &&
                newKycState.identityStatus == KycState.EMPTY -> startRefreshDelay()

            // FULL keeps polling while the identity is declined or the address is undefined, empty
            // or declined. This adds to the two identity cases above.
            kycType == KycType.FULL &&
                (
                    newKycState.identityStatus == KycState.DECLINED ||
                        newKycState.addressStatus == KycState.NOT_DEFINED ||
                        newKycState.addressStatus == KycState.EMPTY ||
                        newKycState.addressStatus == KycState.DECLINED
                ) -> startRefreshDelay()

            // && binds tighter than ||, so this reads as a W8 form in review or a W9 form in
            // review, and either one keeps polling.
            kycType == KycType.W8_FORM &&
                newKycState.w8FormState.status == KycState.IN_REVIEW ||
                kycType == KycType.W9_FORM &&
                newKycState.w9FormState.status == KycState.IN_REVIEW -> startRefreshDelay()

            else -> {
                // No pending case matched, so any scheduled refresh is dropped, and polling stops
                // until onResume fetches again.
                refreshJob?.cancel()
                // The screen closes only when the relevant status is not IN_REVIEW. A SHORT
                // identity in review, or a FULL identity or address in review, leaves the screen
                // open without polling. W8 and W9 reach this point only when their form is not in
                // review, so they always close here.
                if (kycType == KycType.SHORT && newKycState.identityStatus != KycState.IN_REVIEW ||
                    kycType == KycType.FULL &&
                    newKycState.identityStatus != KycState.IN_REVIEW &&
                    newKycState.addressStatus != KycState.IN_REVIEW ||
                    kycType == KycType.W8_FORM &&
                    newKycState.w8FormState.status != KycState.IN_REVIEW ||
                    kycType == KycType.W9_FORM &&
                    newKycState.w9FormState.status != KycState.IN_REVIEW
                ) {
                    eventLiveData.setValue(KycReviewCloseEvent)
                }
            }
        }
    }
    /**
     * Holds the delayed refresh started by startRefreshDelay and is cleared after that refresh has
     * started its fetch; stateJob holds the fetch itself until its onCompletion runs.
     */
    private var refreshJob: Job? = null
    private var stateJob: Job? = null

    init {
        val isNewKycOnboardingEnabled = remoteConfig.isEnabled(RemoteConfigKey.IS_NEW_KYC_ONBOARDING_ENABLED)
        stateLiveData().setValue(
            KycReviewViewState(
                iconDrawableRes = when {
                    // The onboarding icon is used only for FULL and SHORT when the flag is on. Tax
                    // forms, and every type when the flag is off, use the regular icon.
                    isNewKycOnboardingEnabled && kycType == KycType.FULL -> DrawableIds.kycReviewOnboardingIcon
                    isNewKycOnboardingEnabled && kycType == KycType.SHORT -> DrawableIds.kycReviewOnboardingIcon
                    else -> DrawableIds.kycReviewIcon
                },
                titleTextState = when (kycType) {
                    // Tax forms get a plain title. SHORT and every other type get a template with
                    // one highlighted argument, which has one colour entry and one font entry.
                    KycType.W8_FORM,
                    KycType.W9_FORM,
                    -> TextState.StringRes(ResourceIds2.kycReviewFormTitle)

                    KycType.SHORT -> TextState.StringResSpannableTemplate(
                        value = ResourceIds2.kycReviewShortTitle,
                        arguments = arrayOf(
                            TextState.StringRes(ResourceIds2.kycReviewTitleHighlight),
                        ),
                        colorIdsRes = intArrayOf(ColorResources.kycReviewTitleHighlightColor),
                        fontIdsRes = intArrayOf(FontResources.highlightStyle),
                    )

                    else -> TextState.StringResSpannableTemplate(
                        value = ResourceIds2.kycReviewFullTitle,
                        arguments = arrayOf(
                            TextState.StringRes(ResourceIds2.kycReviewTitleHighlight),
                        ),
                        colorIdsRes = intArrayOf(ColorResources.kycReviewTitleHighlightColor),
                        fontIdsRes = intArrayOf(FontResources.highlightStyle),
                    )
                },
                explanationTextState = when (kycType) {
                    // Types other than tax forms get an explanation with two highlighted
                    // arguments, each with its own colour entry and font entry.
                    KycType.W8_FORM,
                    KycType.W9_FORM,
                    -> TextState.StringRes(ResourceIds2.kycReviewFormExplanation)

                    else -> TextState.StringResSpannableTemplate(
                        value = ResourceIds2.kycReviewExplanation,
                        arguments = arrayOf(
                            TextState.StringRes(ResourceIds2.kycReviewExplanationFirstHighlight),
                            TextState.StringRes(ResourceIds2.kycReviewExplanationSecondHighlight),
                        ),
                        colorIdsRes = intArrayOf(
                            ColorResources.kycReviewExplanationHighlightColor,
                            ColorResources.kycReviewExplanationHighlightColor,
                        ),
                        fontIdsRes = intArrayOf(FontResources.highlightStyle, FontResources.highlightStyle),
                    )
                },
                paymentCountry = "",
                balance = "",
            )
        )
        // Country and balance start empty and are filled in only when the new onboarding is off.
        // Each update copies the state set above; if the state were null, the update would do
        // nothing.
        if (!isNewKycOnboardingEnabled) {
            kycReviewInteractor.observePaymentCountry(viewModelScope) { country ->
                val stateLiveData = stateLiveData()
                stateLiveData.value?.let { state ->
                    stateLiveData.setValue(
                        state.copy(
                            paymentCountry = country?.twoLetterCode.orEmpty(),
                        )
                    )
                }
            }
            // The balance is shown only when the map has a USD entry, which is formatted with its
            // sign. Other currencies are ignored.
            kycReviewInteractor.observeUserBalance(viewModelScope) { uBalance ->
                uBalance.balanceMap[CurrencyType.USD]?.let {
                    val stateLiveData = stateLiveData()
                    stateLiveData.value?.let { state ->
                        stateLiveData.setValue(
                            state.copy(
                                balance = CurrencyType.USD.formatValueWithSign(it),
                            )
                        )
                    }
                }
            }
        }
    }

    /**
     * Replaces any pending refresh. It waits for the interactor's refresh delay on the IO
     * dispatcher, then starts a fetch whose result goes back through userKycState.
     */
    private fun startRefreshDelay() {
        refreshJob?.cancel()
        refreshJob = viewModelScope.launch {
            withContext(Dispatchers.IO) {
                delay(kycReviewInteractor.refreshDelayMillis())
            }
            observeUserKycState()
            refreshJob = null
        }
    }

    /**
     * Returning to the screen drops the delayed refresh and fetches at once, so the user does not
     * wait out the delay.
     */
    override fun onResume() {
        super.onResume()
        refreshJob?.cancel()
        observeUserKycState()
    }

    /**
     * Any fetch still running is cancelled, so only the newest result reaches userKycState. An
     * error is logged and stored as null, which schedules a retry.
     */
    private fun observeUserKycState() {
        stateJob?.cancel()
        stateJob = kycReviewInteractor.fetchUserKycState(
            scope = viewModelScope,
            resultHandler = ResultHandler(
                onSuccess = { kycState ->
                    TelemetryController.instance.logger.i("Got user KYC state: %s", kycState)
                    setUserKycState(kycState as UserKycState?)
                },
                onError = { error ->
                    TelemetryController.instance.logger.e(error, "Cannot get user KYC state")
                    setUserKycState(null)
                },
                onCompletion = { stateJob = null },
            ),
        )
    }

    /**
     * The JVM name keeps this function from clashing with the setter generated for the
     * userKycState property, which has the same signature.
     */
    @JvmName("applyUserKycState")
    private fun setUserKycState(kycState: UserKycState?) {
        userKycState = kycState
    }

    /**
     * Both buttons close the screen in the same way and leave any polling as it is.
     */
    fun onCloseClicked() {
        eventLiveData.setValue(KycReviewCloseEvent)
    }

    fun onDoneClicked() {
        eventLiveData.setValue(KycReviewCloseEvent)
    }
}
