/*
 * Declares the destinations the account screen can ask its host to open, one method per
 * destination with no return value. Only three take input: the current username, a
 * ChangePasswordScreenType and an e-mail address.
 */
package com.garvetor.dmarketmobile.presentation.fragment.account

import com.garvetor.dmarketmobile.presentation.fragment.changepassword.ChangePasswordScreenType

/**
 * The screens the account screen opens; held by an enclosing host and found through
 * AccountFragment's navigatorClass.
 */
interface AccountNavigator {
    fun openChangeUsername(currentUsername: String)
    fun openLanguage()
    fun openChangePassword(screenType: ChangePasswordScreenType)
    fun openCurrency()
    fun openHelp()
    fun openDeleteAccount()
    fun openBalance()
    fun openTradeLink()
    fun openPaymentMethods()
    fun openTwoFactor()
    fun openApiKeys()
    fun openSessions()
    fun openFaq()
    fun openCookies()
    fun openSecurity()
    fun openPhone()
    fun openNotificationSettings()
    fun openBilling()
    fun openTerms()
    fun openPrivacy()
    fun openAddress()
    fun openChangeEmail(email: String)
    fun openPublicKey()
}
