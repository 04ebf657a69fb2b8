/*
 * Presents the account screen's state and turns user taps into one-shot navigation or message
 * events. The constructor seeds a loading state, then subscribes to login state, user, balance,
 * banner URL, currency and language streams, and each of these patches the current view state
 * through `copy`. Observable delegates on currency, balance and banner URL rebuild the parts of
 * the state that depend on them whenever their value changes. Every update first reads
 * `viewState.value`, so the initial state must exist before any stream delivers. A new user
 * cancels the stats load of the previous one, and logout or a logged-out signal resets the state
 * and the balance.
 */
package com.garvetor.dmarketmobile.presentation.fragment.account

import accountscreen.OpenDeleteAccountAction
import accountscreen.DisplaySetPasswordToast
import accountscreen.DisplayUpdatedPasswordToast
import app.loginaction.EmailAction
import accountscreen.PickUserImageAction
import accountscreen.OpenAppSettingsAction
import app.loginaction.UrlAction
import app.loginaction.CurrentUsernameAction
import accountscreen.ShowMissingEmailAction
import accountscreen.OpenAddressAction
import accountscreen.OpenApiKeysAction
import accountscreen.OpenBillingAction
import accountscreen.ShowEmailTooltipAction
import accountscreen.ShowSoftBanAction
import accountscreen.OpenCookiesAction
import accountscreen.OpenCurrencyAction
import accountscreen.NavigateToEditUsernameAction
import accountscreen.OpenFaqAction
import accountscreen.OpenHelpAction
import accountscreen.OpenLanguageAction
import accountscreen.OpenNotificationSettingsAction
import accountscreen.OpenPaymentMethodsAction
import accountscreen.OpenPhoneAction
import accountscreen.OpenPrivacyAction
import accountscreen.OpenBalanceAction
import accountscreen.OpenSecurityAction
import accountscreen.OpenSessionsAction
import accountscreen.OpenTermsAction
import accountscreen.OpenTradeLinkAction
import accountscreen.OpenTwoFactorAction
import accountscreen.DismissErrorAction
import app.loginaction.RequestIdAction
import app.loginaction.SealedAction
import accountscreen.ChangePasswordAction
import accountscreen.ShowErrorAction
import accountscreen.ShowMessageAction
import accountscreen.UsernameChangedAction
import app.analytics2.EventRouter
import android.net.Uri
import android.os.Bundle
import androidx.lifecycle.viewModelScope
import app.mvi2.BaseViewModel
import app.coroutines.UnitCallbacks
import app.coroutines.ResultHandler
import com.garvetor.dmarketmobile.model.currency.CurrencyType
import app.currency4.ConvertibleCurrency
import alert.ActionIds
import analytics3.AnalyticsEvents
import feature.toggles.FeatureToggle
import feature.toggles.FeatureToggleManager
import kotlin.properties.Delegates
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import app.language.LanguageManager
import app.logging.TelemetryController
import app.market.model.User2
import app.market.model.UserBalance
import app.market.model.UserDeliveryRateAndTime
import app.market.model.AuthState
import app.payment2.NotificationRepository
import com.garvetor.dmarketmobile.R
import app.filter.label.TextState
import analytics.event.AnalyticsProvider
import ui.getEmptyMessageTextState
import app.util.capitalize
import util.emptyText
import util.intText
import util.isNull
import app.util.isTrue
import util.longText
import util.parseInt
import util.parseLong

class AccountViewModel(
    private val interactor: NotificationRepository,
    private val analytics: EventRouter,
    private val languageManager: LanguageManager,
    featureToggleManager: FeatureToggleManager,
): BaseViewModel<AccountViewState, SealedAction>(), ActionIds {
    /**
     * Read once at construction, so toggling the feature later does not change the message that
     * `buildState` chooses.
     */
    private val p2p = featureToggleManager.isEnabled(FeatureToggle.P2P_TRADING)
    private val defaultCurrency = CurrencyType.USD
    /**
     * Shown in the state and copied to the clipboard by `copyAppVersion`.
     */
    private val appVersion = "2.1.39.25070101"
    /**
     * Only a real change rebuilds the balance text. Setting the same currency again does nothing.
     */
    private var selectedCurrency: ConvertibleCurrency by Delegates.observable(ConvertibleCurrency.DEFAULT) { _, oldValue, newValue ->
        if (oldValue != newValue) { refreshBalanceState() }
    }
    /**
     * Holds only the amount for `defaultCurrency`. A change from 0 to 1500, for example, rebuilds
     * the balance text, while repeating 1500 does not.
     */
    private var usdBalance: Long by Delegates.observable(0L) { _, oldValue, newValue ->
        if (oldValue != newValue) { refreshBalanceState() }
    }
    /**
     * An empty string counts the same as null, so an empty URL keeps the banner hidden.
     */
    private var naviBannerActionUrl: String? by Delegates.observable(null) { _, oldValue, newValue ->
        if (oldValue != newValue) {
            // Inside the observer the property already holds `newValue`. If no view state exists
            // yet, the change is dropped and only the next `buildState` reflects it.
            viewState.value?.copy(
                isNaviBannerEnabled = !naviBannerActionUrl.isNullOrEmpty()
            )?.let { viewState.value = it }
        }
    }
    /**
     * The pending stats load for the current user, kept so a newer user or a logout can cancel it.
     */
    private var userJob: Job? = null
    private var user: User2? = null
    /**
     * `hasData` only drives the loading spinner. The call with true is the initial loading state,
     * and the calls with false are the reset after logout, which also hides the logged-in content.
     */
    private fun buildState(hasData: Boolean): AccountViewState = AccountViewState(
        isLoadingShown = hasData,
        imageUrl = "",
        hasImageBorders = false,
        usernameHeadingTitle = "",
        usernameState = getEmptyMessageTextState(),
        p2pStateStringResId = R.string.p2p_disabled,
        accountAuthorizeMessageTextState = if (p2p) TextState.StringRes(R.string.balance_ok) else TextState.StringRes(R.string.not_connected),
        email = getEmptyMessageTextState(),
        isEmailArrowVisible = false,
        isPasswordSet = null,
        publicKey = "",
        language = languageManager.language.locale.displayLanguage.capitalize().toString(),
        steamStatusState = getEmptyMessageTextState(),
        metamaskStatusState = getEmptyMessageTextState(),
        brileBexStatusState = getEmptyMessageTextState(),
        twitchStatusState = getEmptyMessageTextState(),
        twitterStatusState = getEmptyMessageTextState(),
        isTwoFactorAuthenticationEnabled = false,
        areNewslettersEnabled = null,
        userStatsState = buildStats(null),
        balanceTextState = TextState.CharSequenceText(defaultCurrency.toDisplayString()),
        isLoggedInContentShown = false,
        isNaviBannerEnabled = !naviBannerActionUrl.isNullOrEmpty(),
        appVersion = appVersion
    )

    /**
     * A null sellerStats, such as after a failed load, gives empty texts and default icons. A rate
     * gets a non-default icon only when it parses above 20, so a rate of 0 falls back to the
     * default icon.
     */
    private fun buildStats(sellerStats: UserDeliveryRateAndTime?): AccountViewState.UserStatsState {
        // A missing value or one that `parseInt` rejects leaves the rate null, which gives an
        // empty text and the default icon.
        val deliveryRate = sellerStats?.deliveryRate?.let { it.parseInt() }
        val purchaseRate = sellerStats?.purchaseRate?.let { it.parseInt() }
        val deliveryTime = sellerStats?.deliveryTime?.let { it.parseLong() }
        // Rates above 50 count as steady and 21 to 50 as average. For example, 75 gives the steady
        // icon, 30 the average icon, and 20 the default icon.
        val steadyDeliveringSellerRateRange = 51..Int.MAX_VALUE
        val averageDeliveringSellerRateRange = 21..50
        return AccountViewState.UserStatsState(
            deliveryRateIcon = when {
                deliveryRate != null && steadyDeliveringSellerRateRange.contains(deliveryRate) -> R.drawable.ic_delivery_rate_steady
                deliveryRate != null && averageDeliveringSellerRateRange.contains(deliveryRate) -> R.drawable.ic_delivery_rate_average
                else -> R.drawable.ic_delivery_rate_default
            },
            deliveryRateValue = if (deliveryRate.isNull) String.emptyText() else deliveryRate.toString().intText(),
            purchaseRateIcon = when {
                purchaseRate != null && steadyDeliveringSellerRateRange.contains(purchaseRate) -> R.drawable.ic_purchase_rate_steady
                purchaseRate != null && averageDeliveringSellerRateRange.contains(purchaseRate) -> R.drawable.ic_purchase_rate_average
                else -> R.drawable.ic_purchase_rate_default
            },
            purchaseRateValue = if (purchaseRate.isNull) String.emptyText() else purchaseRate.toString().intText(),
            deliveryTimeIcon = R.drawable.ic_delivery_time,
            deliveryTimeValue = if (deliveryTime != null && deliveryTime != 0L) deliveryTime.toString().longText() else String.emptyText()
        )
    }

    /**
     * With the default currency only the USD amount is shown. With any other currency a template
     * holds both the USD amount and the same amount formatted in the selected currency. Nothing
     * happens while there is no view state.
     */
    private fun refreshBalanceState() {
        viewState.value?.let {
            viewState.value = it.copy(
                balanceTextState = (
                        if (selectedCurrency == ConvertibleCurrency.DEFAULT) TextState.CharSequenceText(defaultCurrency.formatWithSign(usdBalance)) else TextState.StringResTemplate(
                            R.string.balance_with_converted_amount,
                            arrayOf(
                                TextState.CharSequenceText(defaultCurrency.formatWithSign(usdBalance)),
                                TextState.CharSequenceText(selectedCurrency.formatLongWithSign(usdBalance))
                            )
                        )
                        )
            )
        }
    }

    private fun handleBalance(balanceObj: UserBalance) {
        // Only the `defaultCurrency` entry is read. A map without it sets the balance to 0, which
        // also refreshes the balance text if the balance was nonzero.
        usdBalance = balanceObj.balanceMap[defaultCurrency] ?: 0L
    }

    override fun onDialogButtonClicked(requestId: String, buttonId: String, result: Bundle?) {
        // Handles two dialogs: the storage-permission error dialog, and the logout confirmation
        // that `onLogoutClicked` requests under the same "logout" id.
        if (requestId == PERMISSION_ERROR) {
            when (buttonId) {
                // Any other button id is only logged, as a warning.
                GO_TO_SETTINGS -> events.value = OpenAppSettingsAction
                CLOSE -> TelemetryController.instance.logger.info("Storage permission error dialog was closed")
                else -> TelemetryController.instance.logger.warn("Unknown button ID received for alert request ID $PERMISSION_ERROR: $buttonId")
            }
        } else if (requestId == "logout" && buttonId == "positive") {
            // The success callback only logs. The view state is reset to logged-out in the
            // completion callback.
            interactor.logOut(viewModelScope, UnitCallbacks.ofSuccess(
                    onSuccess = { onLogoutSuccess() }
            ).setOnCompletion {
                onLogoutFinished()
            })
        }
    }

    /**
     * The user is stored before loading starts, so click handlers see the new user at once, even
     * before its stats arrive.
     */
    private fun handleUser(user: User2?) {
        this.user = user
        // Cancelling the old load keeps its late result from overwriting the state of a newer
        // user.
        userJob?.cancel()
        userJob = user?.let {
            var job: Job? = null
            // The completion check compares against the job captured here, so a cancelled older
            // load that completes does not clear the `userJob` of a newer one.
            job = interactor.loadNotificationDetails(
                it.id, viewModelScope, ResultHandler(
                    onSuccess = { stats -> onUserLoaded(it, stats as UserDeliveryRateAndTime?) },
                    onError = { e -> onUserError(it, e) },
                    onCompletion = { if (userJob === job) onUserLoadingCancelled() }
                )
            )
            job
        }
    }

    private fun onUserLoaded(user: User2, sellerStats: UserDeliveryRateAndTime?) {
        viewState.value = buildUserState(user, sellerStats)
    }

    /**
     * A failed stats load still shows the user's profile, with empty stats.
     */
    private fun onUserError(user: User2, error: Throwable) {
        viewState.value = buildUserState(user, null)
    }

    private fun buildUserState(
        user: User2,
        sellerStats: UserDeliveryRateAndTime?
    ): AccountViewState? {
        // Returns null when there is no current state, because every field is copied onto the
        // existing state.
        return viewState.value?.let { current ->
            val imageUrl = user.imageUrl
            val username = user.username
            // The heading falls back from a non-blank username to a non-blank email and then to an
            // empty string. A blank username with an email present shows the email.
            val title = if (username.isNotBlank()) username else if (!user.email.isNullOrBlank()) user.email else ""
            val hasSubscriptions = user.hasActiveSubscriptions

            // A blank username shows a prompt to set one instead of the name.
            val usernameState = if (username.isBlank()) TextState.StringRes(R.string.set_username) else TextState.CharSequenceText(username)

            val p2pState = when {
                user.isP2pEnabled -> R.string.p2p_enabled
                else -> R.string.p2p_disabled
            }

            val emailState = user.email
                ?.takeIf { it.isNotEmpty() }
                ?.let { email ->
                    TextState.CharSequenceText(email)
                } ?: TextState.StringRes(R.string.add_email)
            // The arrow shows when an email exists or when the email is unverified, so a user with
            // no email and an unverified flag still sees it.
            val isEmailVisible = user.email?.isNotEmpty().isTrue() || !user.isEmailVerified
            val isPasswordSet = user.isPasswordSet

            val publicKey = user.sagaPublicKey
            // The order of the checks matters. Without a Steam id the status is "not connected",
            // an id without a trade URL gives "link missing", and only both together give
            // "connected".
            val steamStatusState = when {
                user.steamId.isNullOrBlank() -> TextState.StringRes(R.string.steam_not_connected)
                user.steamTradeUrl.isNullOrBlank() -> TextState.StringRes(R.string.steam_trade_link_missing)
                else -> TextState.StringRes(R.string.steam_connected)
            }
            val metamaskStatusState = when {
                user.ethereumAddress.isNullOrBlank() -> TextState.StringRes(R.string.metamask_not_connected)
                else -> TextState.StringRes(R.string.metamask_connected)
            }
            val brileBexStatusState = when {
                // Only a null entry under this key counts as not connected. Any present value
                // counts as connected.
                user.linkedGameUserMap["life_beyond"] == null -> TextState.StringRes(R.string.life_beyond_not_connected)
                else -> TextState.StringRes(R.string.life_beyond_connected)
            }
            val twitchStatusState = when {
                user.twitchId.isNullOrEmpty() -> TextState.StringRes(R.string.twitch_not_connected)
                else -> TextState.StringRes(R.string.twitch_connected)
            }
            val twitterStatusState = when {
                user.twitterId.isNullOrEmpty() -> TextState.StringRes(R.string.twitter_not_connected)
                else -> TextState.StringRes(R.string.twitter_connected)
            }
            val isTwoFactorAuthenticationEnabled = user.isTwoFactorAuthenticationEnabled

            // Null hides the newsletter setting. It needs a non-empty email that is verified, and
            // otherwise the user's flag is shown.
            val isSubscribedToNewsletters: Boolean? = when {
                user.email.isNullOrEmpty() || !user.isEmailVerified -> null
                else -> user.isSubscribedToNewsletters
            }
            current.copy(
                isLoadingShown = false,
                imageUrl = imageUrl,
                hasImageBorders = hasSubscriptions,
                usernameHeadingTitle = title,
                usernameState = usernameState,
                p2pStateStringResId = p2pState,
                email = emailState,
                isEmailArrowVisible = isEmailVisible,
                isPasswordSet = isPasswordSet,
                publicKey = publicKey,
                steamStatusState = steamStatusState,
                metamaskStatusState = metamaskStatusState,
                brileBexStatusState = brileBexStatusState,
                twitchStatusState = twitchStatusState,
                twitterStatusState = twitterStatusState,
                isTwoFactorAuthenticationEnabled = isTwoFactorAuthenticationEnabled,
                areNewslettersEnabled = isSubscribedToNewsletters,
                userStatsState = buildStats(sellerStats),
                isLoggedInContentShown = true
            )
        }
    }

    /**
     * Returns true only when the loaded user is soft-banned. With no user it returns false.
     */
    private fun isUserActive(): Boolean {
        return user?.isSoftBanned == true
    }

    /**
     * Called from the load's completion only when that load is still the current one.
     */
    private fun onUserLoadingCancelled() {
        userJob = null
    }

    private fun onNaviBannerUrlChanged(path: String?) {
        naviBannerActionUrl = path
    }

    private fun onCurrencyChanged(currency: ConvertibleCurrency) {
        selectedCurrency = currency
    }

    private fun onLogoutSuccess() {
        TelemetryController.instance.logger.info("Logout was completed successfully")
    }

    private fun onLogoutFinished() {
        // Sets `hasData` to false, so the screen shows the logged-out layout without a spinner.
        viewState.value = buildState(false)
    }

    fun copyAppVersion() {
        // The confirmation message appears only on success. A failure shows nothing.
        interactor.copyToClipboard(appVersion, viewModelScope, UnitCallbacks.ofSuccess(
                onSuccess = {
                    showAppVersionCopied()
                }
            )
        )
    }

    private fun showAppVersionCopied() {
        events.value = ShowMessageAction(R.string.version_toast_message)
    }

    fun onBalanceClicked() {
        // The analytics event is sent before the navigation event.
        analytics.sendEvent(AnalyticsProvider.FIREBASE, AnalyticsEvents.INSTANCE.trackPermissionGrant(null, "balance btn"))
        events.value = OpenBalanceAction
    }

    fun onPaymentMethodsClicked() {
        events.value = OpenPaymentMethodsAction
    }

    fun onSecurityClicked() {
        events.value = OpenSecurityAction
    }

    fun onEmailClicked() {
        // A non-empty but unverified email opens the email action with that address, and a
        // verified one shows a tooltip. A null or empty email, or no user at all, shows the
        // missing-email message.
        events.value = user?.email?.takeIf { it.isNotEmpty() }?.let { email ->
            if (!user!!.isEmailVerified) EmailAction(email)
            else ShowEmailTooltipAction
        } ?: ShowMissingEmailAction
    }

    fun onPhoneClicked() {
        events.value = OpenPhoneAction
    }

    fun uploadUserImage(imageUri: Uri) {
        TelemetryController.instance.logger.info("imageUri = $imageUri")
        // Clears any shown error and turns the spinner on until the upload callbacks turn it off
        // again.
        events.value = DismissErrorAction
        viewState.value?.let { state ->
            viewState.value = state.copy(isLoadingShown = true)
        }
        interactor.uploadAvatar(imageUri, viewModelScope, UnitCallbacks(
                onSuccess = { onUserImageSet() },
                onError = { onUserImageError(it) }
            )
        )
    }

    private fun onUserImageSet() {
        TelemetryController.instance.logger.info("User image has been set successfully")
        viewState.value?.let { viewState.value = it.copy(isLoadingShown = false) }
    }

    private fun onUserImageError(error: Throwable) {
        TelemetryController.instance.logger.error(error, "User image was not set because of error")
        // A `NotificationException` sends the user back to picking an image. Every other error
        // shows the generic error.
        events.value = when (error) {
            is NotificationRepository.NotificationException -> PickUserImageAction
            else -> ShowErrorAction
        }
        viewState.value?.let { viewState.value = it.copy(isLoadingShown = false) }
    }

    fun onLanguageClicked() {
        events.value = OpenLanguageAction
    }

    fun onCurrencyClicked() {
        events.value = OpenCurrencyAction
    }

    fun onLogoutClicked() {
        // The "logout" id must match the one checked in `onDialogButtonClicked`, or the
        // confirmation does nothing.
        events.value = RequestIdAction("logout")
    }

    fun onTradeLinkClicked() {
        events.value = OpenTradeLinkAction
    }

    fun onAddressClicked() {
        events.value = OpenAddressAction
    }

    fun onNaviLinkClicked() {
        // Without a banner URL neither the analytics event nor the navigation happens.
        naviBannerActionUrl?.let {
            analytics.sendEvent(
                AnalyticsProvider.FIREBASE,
                AnalyticsEvents.INSTANCE.trackSettingsView()
            )
            events.value = UrlAction(it)
        }
    }

    fun onNaviUnlinked() {
        analytics.sendEvent(
            AnalyticsProvider.FIREBASE,
            AnalyticsEvents.INSTANCE.trackProfileView()
        )
        interactor.refreshNaviBanner(viewModelScope)
        // Clearing the URL hides the banner through the property's observer, if a URL was set.
        naviBannerActionUrl = null
    }

    fun onChildResult(from: Int, result: Bundle) {
        when (from) {
            // The username result sends an event only when the flag is true. For the password
            // result, only "changed" and "set" produce a toast, and any other or missing value is
            // ignored.
            R.id.user_nickname_setup -> if (result.getBoolean("was_username_changed")) events.value = UsernameChangedAction
            R.id.password_setup -> when (result.getString("password_result")) {
                "changed" -> events.value = DisplayUpdatedPasswordToast
                "set" -> events.value = DisplaySetPasswordToast
            }
            else -> TelemetryController.instance.logger.warn("Unsupported child destination: $from")
        }
    }

    fun onNewsletterToggled() {
        // Does nothing while the user or the flag is null. Otherwise the switch is flipped right
        // away, before the request finishes.
        user?.isSubscribedToNewsletters?.let { subscribed ->
            events.value = DismissErrorAction
            viewState.value?.let { viewState.value = it.copy(isLoadingShown = true, areNewslettersEnabled = !subscribed) }
            // The stored `user` is not changed here, so `subscribed` stays the value to restore on
            // error.
            interactor.setNotificationsEnabled(!subscribed, viewModelScope, UnitCallbacks(
                    onSuccess = { onNewsletterUpdated() },
                    onError = { onNewsletterError(subscribed, it) }
                )
            )
        }
    }

    //newsletter subscription
    private fun onNewsletterUpdated() {
        TelemetryController.instance.logger.info("isSubscribedToNewsletters user's account setting was changed successfully")
        viewState.value?.let { viewState.value = it.copy(isLoadingShown = false) }
    }

    private fun onNewsletterError(isSubscribed: Boolean, error: Throwable) {
        TelemetryController.instance.logger.error(error, "isSubscribedToNewsletters user's account setting was changed due to an error")
        events.value = ShowErrorAction
        // Puts the switch back to the value it had before the toggle.
        viewState.value?.let { viewState.value = it.copy(isLoadingShown = false, areNewslettersEnabled = isSubscribed) }
    }

    fun onUsernameClicked() {
        events.value = NavigateToEditUsernameAction
    }

    fun onPasswordClicked() {
        // A soft-banned user gets the soft-ban message instead of the password flow.
        if (isUserActive()) {
            events.value = ShowSoftBanAction
        } else {
            // The argument is true when no password is set yet. With an unknown password state
            // nothing is sent.
            user?.isPasswordSet?.let { events.value = ChangePasswordAction(!it) }
        }
    }

    fun onBillingClicked() {
        events.value = OpenBillingAction
    }

    fun copyPublicKey() {
        // Without a key nothing is copied, and the confirmation appears only on success.
        user?.sagaPublicKey?.let { key ->
            interactor.copyToClipboard(key, viewModelScope, UnitCallbacks.ofSuccess(
                    onSuccess = { showPublicKeyCopied() }
                )
            )
        }
    }

    private fun showPublicKeyCopied() {
        events.value = ShowMessageAction(R.string.public_key_toast_message)
    }

    fun onCookiesClicked() {
        events.value = OpenCookiesAction
    }

    fun onTermsClicked() {
        events.value = OpenTermsAction
    }

    fun onPrivacyClicked() {
        events.value = OpenPrivacyAction
    }

    fun onHelpClicked() {
        events.value = OpenHelpAction
    }

    fun onFaqClicked() {
        events.value = OpenFaqAction
    }

    fun onRefreshClicked() {
        // This button's action is the event that `navigateToDefault` emits.
        navigateToDefault()
    }

    private fun navigateToDefault() {
        events.value = OpenDeleteAccountAction
    }

    fun onNotificationSettingsClicked() {
        events.value = OpenNotificationSettingsAction
    }

    fun onTwoFactorClicked() {
        events.value = OpenTwoFactorAction
    }

    fun onApiKeysClicked() {
        events.value = OpenApiKeysAction
    }

    fun onSessionsClicked() {
        events.value = OpenSessionsAction
    }

    fun onNaviBannerClicked() {
        // Sends nothing until a user is loaded.
        user?.username?.let { events.value = CurrentUsernameAction(it) }
    }

    companion object {
        /**
         * These button and request ids must match those of the permission-error dialog for
         * `onDialogButtonClicked` to act on them.
         */
        private const val GO_TO_SETTINGS = "GO_TO_SETTINGS"
        private const val CLOSE = "CLOSE"
        private const val PERMISSION_ERROR = "PERMISSION_ERROR"
    }

    init {
        // The initial state must come first, since every observer below updates through
        // `viewState.value?.let` and would drop its update while the state is null.
        viewState.value = buildState(true)
        interactor.observeLoginState(viewModelScope, ::handleUserState)
        interactor.observeUser(viewModelScope, ::handleUser)
        interactor.observeBalance(viewModelScope, ::handleBalance)
        interactor.observeNaviBannerUrl(viewModelScope) { s -> onNaviBannerUrlChanged(s) }
        interactor.observeCurrency(viewModelScope) { c -> onCurrencyChanged(c) }
        // This names the language in its own locale, while `buildState` uses the device's default
        // locale, so the two texts can differ.
        languageManager.languageFlow.onEach { language ->
                viewState.value?.let { viewState.value = it.copy(
                        language = language.locale.getDisplayLanguage(language.locale).capitalize().toString()
                    )
                }
            }.flowOn(Dispatchers.Main)
            .launchIn(viewModelScope)
    }

    private fun handleUserState(userState: AuthState) {
        // Only the logged-out signal is acted on here, and every other state is ignored.
        if (userState == AuthState.LoggedOut) {
            // Cancelling first keeps a stats load still in flight from bringing back the old
            // user's data.
            userJob?.cancel()
            userJob = null
            viewState.value = buildState(false)
            // Runs after the reset so that the balance refresh, which happens only if the balance
            // was nonzero, writes into the new state.
            usdBalance = 0L
        }
    }
}
