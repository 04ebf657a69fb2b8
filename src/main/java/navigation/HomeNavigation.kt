/*
 * Every member returns Unit, so a hosted screen only asks for a move and gets nothing back.
 * Whatever the target needs travels as a parameter, such as the Source on the add-funds and
 * exchange calls or the email on the verification calls. Several destinations come as a pair of an
 * open… call and an on…Click call, and the two are separate members that an implementation answers
 * separately.
 */
package navigation

import com.garvetor.dmarketmobile.model.FilterHolderType
import com.garvetor.dmarketmobile.model.HistoryEvent
import com.garvetor.dmarketmobile.model.HistoryOptions
import com.garvetor.dmarketmobile.model.Item
import com.garvetor.dmarketmobile.model.KycType
import com.garvetor.dmarketmobile.model.SignInProvider
import com.garvetor.dmarketmobile.model.Source
import com.garvetor.dmarketmobile.model.offer.PelroTix
import com.garvetor.dmarketmobile.presentation.fragment.changepassword.ChangePasswordScreenType
import com.garvetor.dmarketmobile.presentation.fragment.emailverification.EmailVerificationScreenType
import com.garvetor.dmarketmobile.presentation.fragment.exchangewizard.ExchangeWizardScreenType
import com.garvetor.dmarketmobile.presentation.fragment.externallogin.ExternalLoginScreenType
import com.garvetor.dmarketmobile.presentation.fragment.ralvavia.RalvaViaScreenParams

/**
 * The navigation the home screen offers to the screens it hosts: its sections, the screens opened
 * over it and the badge of its notifications.
 */
interface HomeNavigation {
    fun openTargetsScreen()
    fun onTargetsClick()
    fun showMarketAll()
    fun openMyItems()
    /**
     * The options are nullable, so history can be opened without them.
     */
    fun openHistory(options: HistoryOptions?)
    fun openP2PTransactions()
    fun openSettings()
    fun onSettingsClick()
    fun openAbout()
    fun onAboutClick()
    fun openPortfolio()
    fun onPortfolioClick()
    fun openFaq()
    fun openNotifications()
    fun openProfile()
    fun openCart()
    fun openOrders()
    fun openReferral()
    fun openLogin()
    fun openSupport()
    fun onSupportClick()
    fun openSecurity()
    fun openWallet()
    fun openCoupons()
    fun openNews()
    fun openCurrencySettings()
    fun openLanguageSettings()
    fun openDeposit()
    fun openNotificationSettings()
    fun openTwoFactorSettings()
    fun openSteamSettings()
    fun onSteamSettingsClick()
    fun showScreen(changePasswordScreenType: ChangePasswordScreenType)
    fun openUrl(url: String)
    fun openPayments()
    fun openAddFunds(source: Source)
    fun onScreenOpened()
    fun resetNotificationsCount()
    fun openTargetSearch()
    fun openBuy()
    fun openOfferSelection()
    fun openTargetSelection()
    /**
     * The sign-in type may be null here, while showExternalLogin below requires one.
     */
    fun openExternalLogin(type: ExternalLoginScreenType.SignIn?)
    fun showExternalLogin(loginScreenType: ExternalLoginScreenType.SignIn)
    /**
     * Only the provider may be null; email and resultHash are always required.
     */
    fun openSignUpCompletion(provider: SignInProvider?, email: String, resultHash: String)
    fun openEmailVerification(screenType: EmailVerificationScreenType, email: String)
    fun openAddEmailVerification(email: String)
    fun openAddEmail()
    fun openChangeUsername(currentUsername: String)
    fun openConnectAccount(signInProvider: SignInProvider)
    /**
     * Both the item and the FilterHolderType it was shown under are required.
     */
    fun openItemDetails(item: Item, holderType: FilterHolderType)
    fun openHistoryEvent(event: HistoryEvent)
    fun openKyc(kycType: KycType)
    fun openRalvaVia(params: RalvaViaScreenParams)
    fun openPelroTix(transaction: PelroTix)
    /**
     * Both exchange entries take the Source of the request; the wizard also takes its screen type.
     */
    fun openMarketExchange(source: Source)
    fun openExchangeWizardScreen(screenType: ExchangeWizardScreenType, source: Source)
}
