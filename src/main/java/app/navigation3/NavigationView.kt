/*
 * Callbacks for a host that opens screens, closes the wizard, goes back and applies filters.
 * Several take nullable arguments, so an implementation must handle a missing provider, login type
 * or history options. The same values travel in the event classes beside it.
 */
package app.navigation3

import com.garvetor.dmarketmobile.model.FilterHolderType
import com.garvetor.dmarketmobile.model.HistoryEvent
import com.garvetor.dmarketmobile.model.HistoryOptions
import com.garvetor.dmarketmobile.model.Item
import com.garvetor.dmarketmobile.model.KycType
import com.garvetor.dmarketmobile.model.SignInProvider
import com.garvetor.dmarketmobile.model.Source
import com.garvetor.dmarketmobile.model.offer.PelroTix
import com.garvetor.dmarketmobile.presentation.fragment.emailverification.EmailVerificationScreenType
import com.garvetor.dmarketmobile.presentation.fragment.exchangewizard.ExchangeWizardScreenType
import com.garvetor.dmarketmobile.presentation.fragment.externallogin.ExternalLoginScreenType
import com.garvetor.dmarketmobile.presentation.fragment.ralvavia.RalvaViaScreenParams

/**
 * The enclosing host of a LoginRestrictionFragment (resolved through its viewModelClass): it
 * receives the navigation requests of the restricted screens that NavigationPresenter turns into
 * events.
 */
interface NavigationView {
    /**
     * Paired with deselectFilterHolder; both take the same FilterHolderType, so an implementation
     * can keep the selection in step.
     */
    fun selectFilterHolder(filtersHolderType: FilterHolderType)
    fun deselectFilterHolder(filtersHolderType: FilterHolderType)
    fun openExchangeWizard(screenType: ExchangeWizardScreenType, source: Source)
    fun closeWizard()
    fun showEmailVerification(screenType: EmailVerificationScreenType, email: String)
    /**
     * The provider may be null, while the email and resultHash are always given.
     */
    fun showTwoFaVerification(signInProvider: SignInProvider?, email: String, resultHash: String)
    fun showHistoryEvent(event: HistoryEvent)
    fun showTransaction(transaction: PelroTix)
    fun showRalvaVia(params: RalvaViaScreenParams)
    fun showKyc(kycType: KycType)
    fun back()
    fun showSignIn(signInProvider: SignInProvider)
    /**
     * Receives the same nullable login type that ExternalLoginEvent carries.
     */
    fun openExternalLogin(loginType: ExternalLoginScreenType?)
    fun openUrl(url: String)
    fun applyItemFilter(item: Item, holderType: FilterHolderType)
    fun openSearch()
    /**
     * Both openSource and navigateToSource take a Source, and the signature does not distinguish
     * them, so each implementation defines the difference.
     */
    fun openSource(source: Source)
    fun navigateToSource(source: Source)
    fun openRestriction()
    fun navigateHome()
    fun openMarket()
    fun openFavorites()
    fun openBalance()
    fun openDeposit()
    fun openWallet()
    fun openPortfolio()
    fun openSettings()
    fun openHelp()
    fun openProfile()
    fun openNotifications()
    /**
     * Null options must be accepted and handled by the implementation.
     */
    fun openHistory(options: HistoryOptions?)
    fun openOffers()
    fun openTrade()
}
