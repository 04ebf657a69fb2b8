/*
 * Drives the app's account screens end to end under Robolectric. seed() adds users, a game, an
 * offer and remote config to ProgramStart.backend.store once, before any test here. Each test then
 * starts MainActivity through ProgramStart and signs in one of those users. It moves through
 * screens by binding the shown fragment's existing views and tapping or typing. After each step, a
 * test waits with ProgramStart.runUntil on a view or store condition, then asserts on that value
 * from the views or the store's user records. Tests that set a remote config key clear it in a
 * finally block; the shown, named, openProfileTab and answerTheConsentPrompt helpers gather the
 * repeated fragment lookups.
 */
package com.garvetor.dmarketmobile.jobs

import android.content.ClipboardManager
import android.content.Intent
import android.content.SharedPreferences
import android.net.Uri
import android.view.View
import androidx.core.os.bundleOf
import app.user.UserRepository
import com.garvetor.dmarketmobile.R
import com.garvetor.dmarketmobile.databinding.DialogFragmentAlertBinding
import com.garvetor.dmarketmobile.databinding.FragmentAccountBinding
import com.garvetor.dmarketmobile.databinding.FragmentDeleteAccountInitiateBinding
import com.garvetor.dmarketmobile.databinding.FragmentDeleteAccountInitiateConfirmBinding
import com.garvetor.dmarketmobile.databinding.FragmentDeleteAccountReasonBinding
import account.delete2.DeleteAccountInitiateFragment
import account.delete.DeleteAccountConfirmEmailFragment
import app.payment2.AccountController
import com.garvetor.dmarketmobile.databinding.FragmentDeleteAccountConfirmEmailBinding
import androidx.recyclerview.widget.RecyclerView
import app.deleteaccount.reason.DeleteAccountReasonFragment
import deleteaccount.confirm.DeleteAccountInitiateConfirmFragment
import ui.deleteaccount.DeleteAccountSuccessFragment
import com.garvetor.dmarketmobile.databinding.FragmentForgotPasswordBinding
import com.garvetor.dmarketmobile.presentation.fragment.forgotpassword.ForgotPasswordFragment
import com.garvetor.dmarketmobile.databinding.FragmentRalvaViaBinding
import com.garvetor.dmarketmobile.databinding.FragmentP2pSettingsBinding
import com.garvetor.dmarketmobile.presentation.fragment.p2psettings.P2PSettingsFragment
import com.garvetor.dmarketmobile.presentation.fragment.ralvavia.RalvaViaFragment
import com.garvetor.dmarketmobile.databinding.FragmentEmailBinding
import com.garvetor.dmarketmobile.databinding.FragmentPasswordBinding
import com.garvetor.dmarketmobile.databinding.FragmentSteamAccountBinding
import com.garvetor.dmarketmobile.databinding.FragmentNonPublicInventoryBinding
import ui.nonpublicinventory.NonPublicInventoryFragment
import com.garvetor.dmarketmobile.databinding.FragmentExternalLoginBinding
import com.garvetor.dmarketmobile.presentation.fragment.externallogin.ExternalLoginFragment
import com.garvetor.dmarketmobile.databinding.FragmentUsernameBinding
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.garvetor.dmarketmobile.presentation.activity.main.MainActivity
import com.garvetor.dmarketmobile.presentation.fragment.account.AccountFragment
import com.garvetor.dmarketmobile.presentation.fragment.username.UsernameFragment
import com.garvetor.dmarketmobile.presentation.fragment.email.EmailFragment
import com.garvetor.dmarketmobile.presentation.fragment.email.EmailScreenType
import com.garvetor.dmarketmobile.presentation.fragment.emailverification.EmailVerificationFragment
import com.garvetor.dmarketmobile.presentation.fragment.password.PasswordFragment
import com.garvetor.dmarketmobile.presentation.fragment.steamaccount.SteamAccountFragment
import com.garvetor.dmarketmobile.start.ProgramStart
import com.garvetor.dmarketmobile.start.ProgramTestBase
import com.garvetor.dmarketmobile.start.ProgramStart.findFragment
import com.garvetor.dmarketmobile.start.ProgramStart.navHost
import com.garvetor.dmarketmobile.start.ProgramStart.shownScreen
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.koin.core.context.GlobalContext
import org.robolectric.Shadows.shadowOf
import com.garvetor.dmarketmobile.databinding.FragmentDravoVanBinding
import com.garvetor.dmarketmobile.databinding.FragmentMetamaskAccountBinding
import com.garvetor.dmarketmobile.databinding.FragmentMyStoreBinding
import com.garvetor.dmarketmobile.databinding.FragmentMyStoreUsernameEditBinding
import com.garvetor.dmarketmobile.databinding.FragmentWebKycBinding
import com.garvetor.dmarketmobile.databinding.FragmentVerificationBinding
import com.garvetor.dmarketmobile.databinding.ViewItemKycVerificationHistoryBinding
import com.garvetor.dmarketmobile.model.KycType
import com.garvetor.dmarketmobile.presentation.fragment.dravovan.DravoVanFragment
import com.garvetor.dmarketmobile.presentation.fragment.kyc.KycFragment
import com.garvetor.dmarketmobile.presentation.fragment.kyc.KycScreenType
import com.garvetor.dmarketmobile.presentation.fragment.metamaskaccount.MetamaskAccountFragment
import com.garvetor.dmarketmobile.presentation.fragment.my_store.MyStoreFragment
import com.garvetor.dmarketmobile.presentation.fragment.my_store_username_edit.MyStoreUsernameEditDialogFragment
import com.garvetor.dmarketmobile.presentation.fragment.webkyc.WebKycFragment
import feature.processing.ProcessingFragment
import androidx.appcompat.app.AppCompatDelegate
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.core.os.LocaleListCompat
import app.language.LanguageManager
import app.locale.Language2
import com.garvetor.dmarketmobile.app_language_picker.impl.AppLanguagePickerFragment
import com.garvetor.dmarketmobile.privacy.consent.impl.PrivacyConsentFragment
import com.garvetor.dmarketmobile.privacy.consent.impl.databinding.FragmentPrivacyConsentBinding
import db.AppSharedPreferencesProvider
import app.itemview.ItemAdapter
import app.itemview.ItemPagingAdapter
import com.garvetor.dmarketmobile.databinding.FragmentItemsBinding
import com.garvetor.dmarketmobile.databinding.FragmentKycReviewBinding
import com.garvetor.dmarketmobile.databinding.LayoutBuyActionGroupBinding
import com.garvetor.dmarketmobile.presentation.fragment.buy.BuyFragment
import com.garvetor.dmarketmobile.presentation.fragment.home2.Home2Fragment
import com.garvetor.dmarketmobile.presentation.fragment.kycreview.KycReviewFragment
import items.AllItems
import android.app.NotificationManager
import app.notifications.NotificationsPromptFragment
import app.currency.CurrencyDialogFragment
import android.graphics.Rect
import com.garvetor.dmarketmobile.databinding.FragmentStubBinding
import com.garvetor.dmarketmobile.presentation.fragment.stub.StubFragment
import com.garvetor.dmarketmobile.databinding.FragmentNotificationsPromptBinding
import org.robolectric.RuntimeEnvironment

/**
 * A new user registers with e-mail and password through the e-mail and password screens,
 * opens the link of the stand-in's verification mail and signs in. The Steam account screen
 * of a user with Steam linked shows the connected account, not the sign-in prompt; for a private Steam inventory the items tab's prompt opens the Steam privacy settings; for a user without Steam its
 * sign-in, drawn green as its text says, opens a link with the account's merge hash, and the provider's redirect leaves Steam linked at the stand-in, with the connected message. A signed-in
 * user changes the username from the profile tab (with P2P trading on, its P2P trading row opens the username editor too), and ticks its newsletters box; its Currency row opens the
 * currency picker, Notification settings the app's notification settings, Settings the "Coming soon" page with its title on the screen. The profile tab's trade link row leads to the
 * Steam settings, where a new trade URL is saved. A signed-in user opens the delete-account
 * flow from home, picks a reason and confirms; the stand-in marks the account for deletion (an unverified e-mail
 * is confirmed first, which enables the confirm step's Continue). The
 * forgot-password screen sends the reset mail and moves on to the e-mail verification step.
 * Connecting a wallet from the MetaMask account screen waits on the WalletConnect stand-in, whose
 * wallet never joins, and the account stays unlinked. The W8 form step opens the stand-in's form
 * link in the web KYC page. The verifications link opens the verification page of home's transactions tab,
 * which lists the stand-in's KYC history; a declined application's row opens its KYC info. The store alias is changed on My store; the privacy consent asked for at
 * the start is accepted and stored; a language chosen in the language picker of the profile tab becomes
 * the app's language. A user whose identity check is in review is taken from the KYC screen to its
 * review step, whose Continue leads back to the screen before the KYC screen. Buying a peer (P2P) offer asks a user without Steam settings for the API key and
 * trade URL first, and both are saved. The profile tab shows the password row's value and copies the user's public key; its API keys row opens the P2P settings, whose trade
 * settings save a Steam API key that the P2P settings then show. With the app's notifications off, choosing a home tab offers the
 * notification prompt, which is skipped and not offered again; its enable button opens the notification settings.
 */
class AccountJobTest : ProgramTestBase() {

    companion object {
        /**
         * The one password of every seeded user, also typed twice when the new user registers.
         */
        private const val PASSWORD = "Right-password-1"

        @JvmStatic
        @BeforeClass
        fun seed() {
            // gamer starts with a Steam id, so its Steam account screen is expected to show the
            // details group, not the login group.
            ProgramStart.backend.store.addUser("gamer@example.com", PASSWORD, "gamer", true).steamId = "76561198000000001"
            // The rename test expects the profile tab to read oldname before the change; the
            // forgot-password test also mails this address.
            ProgramStart.backend.store.addUser("renamer@example.com", PASSWORD, "oldname", true)
            // linker has no Steam id, so the Steam account screen shows its login group; the
            // linking test then gives it one.
            ProgramStart.backend.store.addUser("linker@example.com", PASSWORD, "linker", true)
            // trader has a Steam id, and its trade link row leads to the Steam settings where a
            // trade URL gets saved.
            ProgramStart.backend.store.addUser("trader@example.com", PASSWORD, "trader", true).steamId = "76561198000000002"
            ProgramStart.backend.store.addUser("leaver@example.com", PASSWORD, "leaver", true)
            ProgramStart.backend.store.addUser("wallet@example.com", PASSWORD, "wallet", true)
            ProgramStart.backend.store.addUser("taxpayer@example.com", PASSWORD, "taxpayer", true)
            ProgramStart.backend.store.addUser("storekeeper@example.com", PASSWORD, "storekeeper", true)
            ProgramStart.backend.store.addUser("polyglot@example.com", PASSWORD, "polyglot", true)
            // applicant has one declined identity application with a reason and one data request
            // in review. The verifications page lists each under its own title, which makes the
            // four items that test waits for.
            ProgramStart.backend.store.addUser("applicant@example.com", PASSWORD, "applicant", true).run {
                kycApplications += mapOf("ID" to "kyc-1", "CreatedAt" to "2026-01-05T10:00:00Z", "Type" to "KYCApplicationTypeIdentity",
                    "Status" to "KYCStateDeclined", "Reasons" to listOf("blurry photo"))
                kycDataRequests += mapOf("ID" to "kyc-2", "CreatedAt" to "2026-01-06T10:00:00Z", "Type" to null, "Status" to "KYCStateInReview", "Reasons" to emptyList<String>())
            }
            // With the identity status in review, opening the KYC screen leads straight to its
            // review step.
            ProgramStart.backend.store.addUser("reviewee@example.com", PASSWORD, "reviewee", true).kycIdentityStatus = "KYCStateInReview"
            ProgramStart.backend.store.addUser("listener@example.com", PASSWORD, "listener", true)
            ProgramStart.backend.store.addUser("confirmer@example.com", PASSWORD, "confirmer", true)
            ProgramStart.backend.store.addUser("refresher@example.com", PASSWORD, "refresher", true)
            ProgramStart.backend.store.addUser("reader@example.com", PASSWORD, "reader", true)
            // setBalance takes minor units: 42_50 is 4250, read back as $42.50 on the balance row
            // and on the fifth bottom tab.
            ProgramStart.backend.store.setBalance("reader@example.com", "USD", 42_50)
            // keyholder has a Steam id but nothing sets its API key, so the P2P settings first
            // show the not-set label.
            ProgramStart.backend.store.addUser("keyholder@example.com", PASSWORD, "keyholder", true).steamId = "76561198000000004"
            // hider's private Steam profile makes the items tab show the non-public inventory
            // prompt. The prompt's button opens the privacy template below, with {id} replaced by
            // this Steam id.
            ProgramStart.backend.store.addUser("hider@example.com", PASSWORD, "hider", true).run { steamId = "76561198000000005"; steamProfilePrivate = true }
            // Each template names its own placeholder, which the app replaces with the Steam id.
            // tradeTimerDurationMs 600000 is ten minutes, and tradeTimerUpdateIntervalMs 5000 is
            // five seconds.
            ProgramStart.backend.store.setRemoteConfig("steam_config", """{"apiKeyUrl":"https://steamcommunity.com/dev/apikey",
                "privacySettingsUrlTemplate":{"urlTemplate":"https://steamcommunity.com/profiles/{id}/edit/settings","placeholder":"{id}"},
                "tradeUrlTemplate":{"urlTemplate":"https://steamcommunity.com/profiles/{id}/tradeoffers/privacy","placeholder":"{id}"},
                "acceptTradeUrlTemplate":{"urlTemplate":"https://steamcommunity.com/tradeoffer/{id}","placeholder":"{id}"},
                "tradeTimerDurationMs":600000,"tradeTimerUpdateIntervalMs":5000}""")
            // Seeds a peer offer for the buy test. peerbuyer has a Steam id and 10_00 ($10.00)
            // against a 3_00 ($3.00) price, but nothing sets its API key or trade URL.
            ProgramStart.backend.store.run {
                addGame("a8db", "CS:GO")
                addUser("peerseller@example.com", PASSWORD, "peerseller", true)
                addUser("peerbuyer@example.com", PASSWORD, "peerbuyer", true).steamId = "76561198000000003"
                setBalance("peerbuyer@example.com", "USD", 10_00)
                // marketType p2p makes this listing a peer offer, the kind whose purchase asks for
                // Steam trade settings.
                addItem("peerseller@example.com", "a8db", "Peer Knife | Factory New", 3_00, marketType = "p2p")
            }
        }
    }

    /**
     * Starts MainActivity and waits until some screen is shown; get() then hands back the
     * activity.
     */
    private fun start(): MainActivity = ProgramStart.startActivity { shownScreen(it) != null }.get()

    /**
     * Read from Koin's global container on every call, so each use sees the repository of the app
     * that is running now.
     */
    private fun users(): UserRepository = GlobalContext.get().get()

    @Test
    fun aNewUserRegistersVerifiesTheEmailAndSignsIn() {
        val email = "newcomer@example.com"
        // Keeps the handle, not only the activity, because the verification link is later
        // delivered through newIntent.
        val program = ProgramStart.startActivity { shownScreen(it) != null }
        val activity = program.get()
        // Opens the e-mail screen directly in registration mode instead of reaching it through a
        // menu.
        navHost(activity)!!.navController.navigate(R.id.emailFragment, bundleOf("type" to EmailScreenType.REGISTRATION))
        ProgramStart.runUntil { shownScreen(activity) is EmailFragment }
        // bind attaches to views the fragment already inflated, so the text set here changes the
        // live screen.
        FragmentEmailBinding.bind(shownScreen(activity)!!.requireView()).run {
            emailInput.setText(email)
            rememberCheckBox.isChecked = true
            submitButton.performClick()
        }
        ProgramStart.runUntil { shownScreen(activity) is PasswordFragment }
        FragmentPasswordBinding.bind(shownScreen(activity)!!.requireView()).run {
            newPasswordInput.setText(PASSWORD)
            newPasswordRepeatInput.setText(PASSWORD)
            nextButton.performClick()
        }
        ProgramStart.runUntil { shownScreen(activity) is EmailVerificationFragment }
        assertTrue(shownScreen(activity) is EmailVerificationFragment)
        // The record is fetched once; the wait below watches this same object until its
        // emailVerified turns true.
        val user = ProgramStart.backend.store.user(email)
        val mail = ProgramStart.backend.store.lastMail(email, "verify-email")
        assertNotNull(mail)

        // Sends the verification link, carrying the mail's hash, to the running activity as a VIEW
        // intent, the way a tapped mail link arrives.
        program.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse("https://market.example/account/verify-email?hash=${mail!!.hash}")))
        ProgramStart.runUntil { user.emailVerified }
        assertTrue(user.emailVerified)

        // Signs in through the app's sign-in screen with the new credentials; success is judged by
        // the repository's logged-in state.
        ProgramStart.logIn(activity, email, PASSWORD)
        ProgramStart.runUntil { users().isLoggedIn() }
        assertTrue(users().isLoggedIn())
    }

    @Test
    fun anEmailCorrectedAfterTheFormatErrorLosesTheError() {
        val activity = start()
        navHost(activity)!!.navController.navigate(R.id.emailFragment, bundleOf("type" to EmailScreenType.REGISTRATION))
        ProgramStart.runUntil { shownScreen(activity) is EmailFragment }
        FragmentEmailBinding.bind(shownScreen(activity)!!.requireView()).run {
            // Typed in the field, the format error shows once the field is left.
            emailInput.requestFocus()
            // There is no domain after the @, so the format check fails.
            emailInput.setText("newcomer@")
            emailInput.clearFocus()
            ProgramStart.runUntil { helperText.visibility == View.VISIBLE }
            assertEquals(View.VISIBLE, helperText.visibility)
            // Corrected while the field is not focused (as an autofill does), the error goes.
            emailInput.setText("newcomer@example.com")
            ProgramStart.runUntil { helperText.visibility != View.VISIBLE }
            // The helper is hidden as INVISIBLE, keeping its space, not as GONE.
            assertEquals(View.INVISIBLE, helperText.visibility)
        }
    }

    @Test
    fun theSteamAccountScreenShowsALinkedAccountAsConnected() {
        val activity = start()
        // Signs in through the repository instead of the UI, so the Steam screen opens for a user
        // already logged in.
        runBlocking { users().logIn("gamer@example.com", PASSWORD) }
        navHost(activity)!!.navController.navigate(R.id.steamAccountFragment)
        // The fragment is read and bound again on each check, since it may not be shown or have a
        // view yet.
        ProgramStart.runUntil { (shownScreen(activity) as? SteamAccountFragment)?.view?.let { FragmentSteamAccountBinding.bind(it).detailsGroup.visibility } == View.VISIBLE }
        val binding = FragmentSteamAccountBinding.bind(shownScreen(activity)!!.requireView())

        assertEquals(View.VISIBLE, binding.detailsGroup.visibility)
        assertEquals(View.GONE, binding.loginGroup.visibility)
    }

    @Test
    fun connectingSteamOnTheSteamAccountScreenLinksItAtTheStandIn() {
        val activity = start()
        runBlocking { users().logIn("linker@example.com", PASSWORD) }
        navHost(activity)!!.navController.navigate(R.id.steamAccountFragment)
        // Binds whatever Steam account fragment is shown at each call, giving null while another
        // screen is up.
        val steam = { (shownScreen(activity) as? SteamAccountFragment)?.view?.let { FragmentSteamAccountBinding.bind(it) } }
        ProgramStart.runUntil { steam()?.loginGroup?.visibility == View.VISIBLE }
        // The text says to tap the green button above: the action bar's button is drawn green.
        assertEquals(activity.getColor(R.color.successBackground), ProgramStart.centrePixel(steam()!!.actionBar.imageButtonView))
        ProgramStart.tap(steam()!!.actionBar.imageButtonView)
        ProgramStart.runUntil { (shownScreen(activity) as? ExternalLoginFragment)?.view != null }
        val webView = FragmentExternalLoginBinding.bind(shownScreen(activity)!!.requireView()).webView
        // lastLoadedUrl stays null until the external login page asks its WebView to load.
        ProgramStart.runUntil { shadowOf(webView).lastLoadedUrl != null }
        val url = shadowOf(webView).lastLoadedUrl
        // The loaded URL carries the account's merge hash in its Hash parameter. The store links
        // the given Steam id to that account and returns the hash a provider would send back.
        val result = ProgramStart.backend.store.linkSteam(Uri.parse(url).getQueryParameter("Hash")!!, "76561198000000003")
        // Passes the client the redirect a provider would make; appending with & works because the
        // URL already has a query. The client must return true, meaning the app takes over instead
        // of loading the page.
        assertTrue(shadowOf(webView).webViewClient.shouldOverrideUrlLoading(webView, "$url&authResult=Authorized&resultHash=$result"))
        ProgramStart.runUntil { steam()?.detailsGroup?.visibility == View.VISIBLE }
        assertEquals("76561198000000003", ProgramStart.backend.store.user("linker@example.com").steamId)
        assertEquals(View.VISIBLE, steam()?.detailsGroup?.visibility)
        // The link's result reaches the Steam account screen, which says the account is connected.
        val connected = activity.getString(R.string.steamAccountConnected)
        // The connected message is looked for among the texts of the activity's snackbar layout.
        ProgramStart.runUntil { connected in ProgramStart.texts(activity.findViewById(R.id.snackbarLayout)) }
        assertTrue(connected in ProgramStart.texts(activity.findViewById(R.id.snackbarLayout)))
    }

    @Test
    fun thePrivateInventoryPromptsButtonOpensTheSteamPrivacySettings() {
        // Signs in hider, opens the items tab and returns the home fragment, whose children hold
        // the prompt.
        val home = ProgramStart.openItemsTab("hider@example.com", PASSWORD)
        // Only a resumed prompt counts, so the tap lands on a prompt that is on screen.
        val prompt = { findFragment(home.childFragmentManager, NonPublicInventoryFragment::class.java)?.takeIf { it.isResumed } }
        ProgramStart.runUntil { prompt() != null }
        ProgramStart.tap(FragmentNonPublicInventoryBinding.bind(prompt()!!.requireView()).drawableButton)
        // Robolectric's shadow application records activities the app starts; peek looks without
        // taking, and nextStartedActivity takes the intent.
        val application = shadowOf(RuntimeEnvironment.getApplication())
        ProgramStart.runUntil { application.peekNextStartedActivity() != null }
        // Expects the privacy template from steam_config with hider's Steam id in place of {id}.
        assertEquals("https://steamcommunity.com/profiles/76561198000000005/edit/settings", application.nextStartedActivity?.dataString)
    }

    /** Opens the profile tab from the bottom navigation and waits until it shows the signed-in [username]. */
    private fun openProfileTab(activity: MainActivity, username: String): FragmentAccountBinding {
        // The profile view is bound at once, but its name row may still hold an earlier or empty
        // value until the wait below.
        val account = FragmentAccountBinding.bind(ProgramStart.openProfileTab(activity).requireView())
        // A TextSwitcher holds two TextViews and shows one; only currentView carries the text on
        // screen.
        ProgramStart.runUntil { (account.accountUsernameTextSwitcher.currentView as? TextView)?.text?.toString() == username }
        return account
    }

    @Test
    fun theProfileTabsNewslettersBoxSubscribesTheUserAndItsSettingsRowsOpen() {
        // signIn starts the app with this user signed in, and get() gives the activity.
        val activity = ProgramStart.signIn("reader@example.com", PASSWORD).get()
        val account = openProfileTab(activity, "reader")
        // Right after signing in, without the wallet opened, the balance row and the bottom tab read the user's balance.
        val balance = { (account.accountBalanceTextSwitcher.currentView as TextView).text.toString() }
        // The fifth bottom tab's label shows the balance, compared below with the profile row.
        val tab = activity.findViewById<TextView>(R.id.bottom_navigation_fifth_label)
        ProgramStart.runUntil { balance() == "$42.50" && tab.text.toString() == "$42.50" }
        assertEquals(listOf("$42.50", "$42.50"), listOf(balance(), tab.text.toString()))
        // Logged out and the same user signed back in (the profile tab stays), the balance row reads the balance again.
        ProgramStart.tap(account.button1)
        val dialog = { shown(activity, AccountFragment::class.java)?.childFragmentManager?.findFragmentByTag("LOGOUT_DIALOG")?.view }
        ProgramStart.runUntil { dialog() != null }
        DialogFragmentAlertBinding.bind(dialog()!!).positiveButton.performClick()
        // button1 going GONE shows the profile tab has redrawn for a logged-out user.
        ProgramStart.runUntil { !users().isLoggedIn() && account.button1.visibility == View.GONE }
        // Signs back in through the repository while the same profile tab stays open, the case
        // this balance check covers.
        runBlocking { users().logIn("reader@example.com", PASSWORD) }
        ProgramStart.runUntil { balance() == "$42.50" && tab.text.toString() == "$42.50" }
        assertEquals(listOf("$42.50", "$42.50"), listOf(balance(), tab.text.toString()))
        val box = account.checkBox
        ProgramStart.runUntil { box.isShown }
        ProgramStart.tap(box)
        val user = ProgramStart.backend.store.user("reader@example.com")
        ProgramStart.runUntil { user.subscribedToNewsletters && box.isChecked }
        // Newsletters on, device confirmation left as it was.
        assertEquals(listOf(true, true, false), listOf(user.subscribedToNewsletters, box.isChecked, user.deviceConfirmationEnabled))
        // Currency opens the currency picker.
        ProgramStart.tap(account.container8)
        ProgramStart.runUntil { shown(activity, CurrencyDialogFragment::class.java) != null }
        val picker = shown(activity, CurrencyDialogFragment::class.java)
        assertNotNull(picker)
        // Dismissed so the taps that follow reach the profile tab, not the dialog.
        picker!!.dismiss()
        // Notification settings opens the app's notification settings.
        ProgramStart.tap(account.container19)
        // Peeking waits without taking the intent; nextStartedActivity then takes it, so later
        // checks start from an empty queue.
        ProgramStart.runUntil { shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null }
        val started = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals("android.settings.APP_NOTIFICATION_SETTINGS", started?.action)
        // The extra names the package whose notification settings open, which must be the app's
        // own.
        assertEquals(activity.packageName, started.getStringExtra("android.provider.extra.APP_PACKAGE"))
        // Settings shows the "Coming soon" page, its title on the screen.
        ProgramStart.tap(account.container10)
        // Waiting for a non-zero height makes sure the page was laid out before its visible
        // rectangle is measured.
        ProgramStart.runUntil { shownScreen(activity) is StubFragment && shownScreen(activity)?.view?.height != 0 }
        val title = FragmentStubBinding.bind(shownScreen(activity)!!.requireView()).titleText
        assertEquals("Coming soon", title.text.toString())
        // getGlobalVisibleRect returns true only if some part of the title lies within the screen.
        assertTrue(title.getGlobalVisibleRect(Rect()))
    }

    @Test
    fun aSignedInUserChangesTheUsernameFromTheProfileTab() {
        // With P2P trading on, the P2P trading row opens the username editor too.
        ProgramStart.backend.store.setRemoteConfig("is_f2f_enabled", "true")
        try {
            val activity = ProgramStart.startActivity(configFetched = true) { shownScreen(it) is Home2Fragment }.get()
            ProgramStart.logIn(activity, "renamer@example.com", PASSWORD)
            ProgramStart.runUntil { shownScreen(activity) is Home2Fragment && users().isLoggedIn() }
            // container24 is the username row.
            ProgramStart.tap(openProfileTab(activity, "oldname").container24)
            ProgramStart.runUntil { shownScreen(activity) is UsernameFragment && shownScreen(activity)?.view != null }
            FragmentUsernameBinding.bind(shownScreen(activity)!!.requireView()).run {
                assertEquals("oldname", usernameInput.text.toString())
                usernameInput.setText("newname")
                submitButton.performClick()
            }
            val user = ProgramStart.backend.store.user("renamer@example.com")
            ProgramStart.runUntil { user.username == "newname" }
            assertEquals("newname", user.username)
            // Reads the username row of the profile tab when that tab is shown again, and null
            // otherwise.
            val row = { shown(activity, AccountFragment::class.java)?.view?.let { (FragmentAccountBinding.bind(it).accountUsernameTextSwitcher.currentView as TextView).text.toString() } }
            ProgramStart.runUntil { row() == "newname" }
            assertEquals("newname", row())
            // With P2P trading on, this row opens the same username editor, expected to be
            // prefilled with the name just saved.
            ProgramStart.tap(FragmentAccountBinding.bind(shown(activity, AccountFragment::class.java)!!.requireView()).accountSteamP2PModeLayout)
            ProgramStart.runUntil { shownScreen(activity) is UsernameFragment && shownScreen(activity)?.view != null }
            assertEquals("newname", (shownScreen(activity) as? UsernameFragment)?.view?.let { FragmentUsernameBinding.bind(it).usernameInput.text.toString() })
        } finally {
            // Switched back even when the test fails, so later tests see P2P trading off.
            ProgramStart.backend.store.setRemoteConfig("is_f2f_enabled", "false")
        }
    }

    @Test
    fun theTradeLinkRowLeadsToTheSteamSettingsWhereATradeUrlIsSaved() {
        val tradeUrl = "https://steamcommunity.com/tradeoffer/new/?partner=39734273&token=abcdEFGH"
        val activity = ProgramStart.signIn("trader@example.com", PASSWORD).get()
        // container9 is the trade link row.
        ProgramStart.tap(openProfileTab(activity, "trader").container9)
        ProgramStart.runUntil { shownScreen(activity) is SteamAccountFragment && shownScreen(activity)?.view != null }
        // profileLayout leads from the Steam account screen to the Steam trade settings screen.
        ProgramStart.tap(FragmentSteamAccountBinding.bind(shownScreen(activity)!!.requireView()).profileLayout)
        ProgramStart.runUntil { shownScreen(activity) is RalvaViaFragment && shownScreen(activity)?.view != null }
        FragmentRalvaViaBinding.bind(shownScreen(activity)!!.requireView()).run {
            // hostIdInput takes the trade URL; other tests put the API key in the same screen's
            // input field.
            hostIdInput.setText(tradeUrl)
            button.performClick()
        }
        val user = ProgramStart.backend.store.user("trader@example.com")
        // The URL counts as saved once the store's record for trader holds it.
        ProgramStart.runUntil { user.tradeUrl == tradeUrl }
        assertEquals(tradeUrl, user.tradeUrl)
    }

    @Test
    fun theApiKeysRowOpensTheP2PSettingsWhoseTradeSettingsSaveTheSteamApiKey() {
        val apiKey = "FEDCBA9876543210FEDCBA9876543210"
        val activity = ProgramStart.signIn("keyholder@example.com", PASSWORD).get()
        val profile = openProfileTab(activity, "keyholder")
        // Right after sign-in the password row shows its value; "Copy public key" copies the key the stand-in keeps.
        val password = { (profile.accountPasswordTextSwitcher.currentView as TextView).text.toString() }
        // Set is the value the password row shows for this user.
        ProgramStart.runUntil { password() == "Set" }
        assertEquals("Set", password())
        // container13 is the Copy public key row; the clipboard is then expected to hold the
        // sagaPublicKey the store keeps for keyholder.
        ProgramStart.tap(profile.container13)
        val clipboard = activity.getSystemService(ClipboardManager::class.java)
        val copied = { clipboard.primaryClip?.getItemAt(0)?.text?.toString() }
        ProgramStart.runUntil { copied() == ProgramStart.backend.store.user("keyholder@example.com").sagaPublicKey }
        assertEquals(ProgramStart.backend.store.user("keyholder@example.com").sagaPublicKey, copied())
        // container21 is the API keys row.
        ProgramStart.tap(profile.container21)
        val settings = { (shownScreen(activity) as? P2PSettingsFragment)?.view?.let { FragmentP2pSettingsBinding.bind(it) } }
        // The switcher's current TextView holds either the not-set string or the saved key.
        val label = { (settings()?.switcher?.currentView as? TextView)?.text?.toString() }
        ProgramStart.runUntil { label() == activity.getString(R.string.steam_api_key_not_set) }
        assertEquals(activity.getString(R.string.steam_api_key_not_set), label())
        // Steam is linked and no key is saved yet: the message says so, not that a key is saved.
        assertEquals("Your Steam account is linked. Add or change your Steam API key below.", settings()!!.descriptionText.text.toString())
        ProgramStart.tap(settings()!!.actionLayout)
        ProgramStart.runUntil { shownScreen(activity) is RalvaViaFragment && shownScreen(activity)?.view != null }
        FragmentRalvaViaBinding.bind(shownScreen(activity)!!.requireView()).run {
            input.setText(apiKey)
            rememberSettingsCheckBox.isChecked = true
            button.performClick()
        }
        ProgramStart.runUntil { ProgramStart.backend.store.user("keyholder@example.com").steamApiKey == apiKey }
        assertEquals(apiKey, ProgramStart.backend.store.user("keyholder@example.com").steamApiKey)
        // Back on the P2P settings, the label now shows the key itself.
        ProgramStart.runUntil { label() == apiKey }
        assertEquals(apiKey, label())
    }

    /** The fragment of [type] among [activity]'s fragments and their children, once its view stands. */
    private fun <T : Fragment> shown(activity: MainActivity, type: Class<T>): T? =
        type.cast(findFragment(activity.supportFragmentManager, type)?.takeIf { it.view != null && it.isResumed })

    @Test
    fun aSignedInUserPicksAReasonAndTheAccountIsMarkedForDeletion() {
        val activity = ProgramStart.signIn("leaver@example.com", PASSWORD).get()
        // container18 is the delete-account row.
        ProgramStart.tap(openProfileTab(activity, "leaver").container18)
        ProgramStart.runUntil { shown(activity, DeleteAccountInitiateFragment::class.java) != null }
        ProgramStart.tap(FragmentDeleteAccountInitiateBinding.bind(shown(activity, DeleteAccountInitiateFragment::class.java)!!.requireView()).button)
        // textSecondary becoming visible marks the confirm step as loaded.
        ProgramStart.runUntil { shown(activity, DeleteAccountInitiateConfirmFragment::class.java)?.view?.let { FragmentDeleteAccountInitiateConfirmBinding.bind(it).textSecondary.visibility } == View.VISIBLE }
        val confirm = FragmentDeleteAccountInitiateConfirmBinding.bind(shown(activity, DeleteAccountInitiateConfirmFragment::class.java)!!.requireView())
        // contentLayout2 opens the list of reasons.
        ProgramStart.tap(confirm.contentLayout2)
        // Waits for exactly three rows, so every reason is bound before its text is read.
        ProgramStart.runUntil { shown(activity, DeleteAccountReasonFragment::class.java)?.view?.let { FragmentDeleteAccountReasonBinding.bind(it).recyclerView.childCount } == 3 }
        val reasons: RecyclerView = FragmentDeleteAccountReasonBinding.bind(shown(activity, DeleteAccountReasonFragment::class.java)!!.requireView()).recyclerView
        // The first text found in each row is its reason label.
        assertEquals(listOf("No longer needed", "Privacy", "Other"), (0 until 3).map { ProgramStart.texts(reasons.getChildAt(it)).first() })
        // Index 1 is the Privacy row; the confirm step then shows that reason in textTertiary.
        ProgramStart.tap(reasons.getChildAt(1))
        ProgramStart.runUntil { confirm.textTertiary.text.toString() == "Privacy" }
        ProgramStart.tap(confirm.button)

        val user = ProgramStart.backend.store.user("leaver@example.com")
        // Waits for both the stored reason and the success screen, so neither check below runs
        // ahead of the other.
        ProgramStart.runUntil { user.removalReason != null && shown(activity, DeleteAccountSuccessFragment::class.java) != null }
        assertEquals("Privacy", user.removalReason)
        assertNotNull(shown(activity, DeleteAccountSuccessFragment::class.java))
    }

    @Test
    fun theConfirmEmailStepOfTheDeleteFlowEnablesContinueOnceTheEmailIsVerified() {
        val activity = ProgramStart.signIn("confirmer@example.com", PASSWORD).get()
        // A new e-mail set from the app is not verified yet, so the delete flow asks to confirm it.
        runBlocking { users().setDeviceTrusted("confirmed@example.com", false) }
        ProgramStart.tap(openProfileTab(activity, "confirmer").container18)
        // With the new address unverified, the delete row opens the confirm-email step and not the
        // initiate step.
        ProgramStart.runUntil { shown(activity, DeleteAccountConfirmEmailFragment::class.java) != null }
        val confirm = FragmentDeleteAccountConfirmEmailBinding.bind(shown(activity, DeleteAccountConfirmEmailFragment::class.java)!!.requireView())
        // Continue starts disabled while the address is unverified.
        assertFalse(confirm.button.isEnabled)
        // The address is marked verified in the store only; getUser(true) then has the app read
        // the user again.
        ProgramStart.backend.store.user("confirmed@example.com").emailVerified = true
        runBlocking { users().getUser(true) }
        // Once the app sees the verified address, Continue enables and the flow moves on to the
        // initiate step.
        ProgramStart.runUntil { confirm.button.isEnabled && shown(activity, DeleteAccountInitiateFragment::class.java) != null }
        assertTrue(confirm.button.isEnabled)
        assertNotNull(shown(activity, DeleteAccountInitiateFragment::class.java))
    }

    @Test
    fun theAccountRefreshReloadsTheUserAndKeepsTheSession() {
        ProgramStart.signIn("refresher@example.com", PASSWORD)
        // The name is changed in the store only, so it can reach the repository only through the
        // refresh below.
        ProgramStart.backend.store.user("refresher@example.com").username = "renewed"
        // Passing runBlocking's own scope means any coroutine refresh launches in it finishes
        // before runBlocking returns.
        runBlocking { GlobalContext.get().get<AccountController>().refresh(this) }
        assertTrue(users().isLoggedIn())
        // The new name is read from the user that observeKycState currently holds.
        assertEquals("renewed", users().observeKycState().value?.username)
    }

    @Test
    fun aUserWhoForgotThePasswordGetsTheResetMail() {
        val activity = start()
        // Opens the forgot-password destination directly.
        navHost(activity)!!.navController.navigate(R.id.forgot_password_destination)
        ProgramStart.runUntil { shownScreen(activity) is ForgotPasswordFragment && shownScreen(activity)?.view != null }
        FragmentForgotPasswordBinding.bind(shownScreen(activity)!!.requireView()).run {
            emailInput.setText("renamer@example.com")
            submitButton.performClick()
        }
        ProgramStart.runUntil { shownScreen(activity) is EmailVerificationFragment }
        assertTrue(shownScreen(activity) is EmailVerificationFragment)
        // A reset-password mail stored for the address shows the request reached the store.
        assertNotNull(ProgramStart.backend.store.lastMail("renamer@example.com", "reset-password"))
    }

    @Test
    fun aWalletConnectWaitsForAWalletThatNeverJoinsAndLeavesTheAccountUnlinked() {
        val activity = ProgramStart.signIn("wallet@example.com", PASSWORD).get()
        navHost(activity)!!.navController.navigate(R.id.metamaskAccountFragment)
        // infoGroup becoming visible marks the MetaMask account screen as loaded.
        ProgramStart.runUntil { (shownScreen(activity) as? MetamaskAccountFragment)?.view?.let { FragmentMetamaskAccountBinding.bind(it).infoGroup.visibility } == View.VISIBLE }
        // Tapping disconnectButton here leads to the connect screen with its progress child.
        ProgramStart.tap(FragmentMetamaskAccountBinding.bind(shownScreen(activity)!!.requireView()).disconnectButton)
        // The resumed PROGRESS child is a ProcessingFragment, which is the waiting state this test
        // checks.
        ProgramStart.runUntil { (shownScreen(activity) as? DravoVanFragment)?.childFragmentManager?.findFragmentByTag("PROGRESS")?.isResumed == true }
        val connect = shownScreen(activity) as DravoVanFragment
        assertTrue(connect.childFragmentManager.findFragmentByTag("PROGRESS") is ProcessingFragment)

        // The action bar button leaves the waiting screen, which should bring back the MetaMask
        // account screen.
        FragmentDravoVanBinding.bind(connect.requireView()).actionBar.imageButtonView.performClick()
        ProgramStart.runUntil { (shownScreen(activity) as? MetamaskAccountFragment)?.view != null }
        assertEquals(View.VISIBLE, FragmentMetamaskAccountBinding.bind(shownScreen(activity)!!.requireView()).infoGroup.visibility)
        // No Ethereum address is stored for the user, since no wallet ever joined.
        assertEquals(null, ProgramStart.backend.store.user("wallet@example.com").ethereumAddress)
    }

    @Test
    fun theW8FormStepOpensTheFormLinkOfTheStandInInTheWebKycPage() {
        val activity = ProgramStart.signIn("taxpayer@example.com", PASSWORD).get()
        // Opens the KYC screen for the W8 form in withdraw mode.
        navHost(activity)!!.navController.navigate(R.id.action_home_to_kyc, bundleOf("kyc_type" to KycType.W8_FORM, "screen_type" to KycScreenType.Withdraw))
        ProgramStart.runUntil { shownScreen(activity) is KycFragment && shownScreen(activity)?.view != null }
        shownScreen(activity)!!.requireView().findViewById<View>(R.id.kycFirstButton).performClick()
        val loaded = { (shownScreen(activity) as? WebKycFragment)?.view?.let { shadowOf(FragmentWebKycBinding.bind(it).webView).lastLoadedUrl } }
        ProgramStart.runUntil { loaded() != null }
        // The page is expected to load the store's base URL followed by kyc/w8-form, with nothing
        // in between.
        assertEquals("${ProgramStart.backend.baseUrl}kyc/w8-form", loaded())
    }

    @Test
    fun theStoreAliasIsChangedOnMyStore() {
        val activity = ProgramStart.signIn("storekeeper@example.com", PASSWORD).get()
        navHost(activity)!!.navController.navigate(R.id.myStoreFragment)
        // loadingView turning GONE marks My store as loaded.
        ProgramStart.runUntil { shown(activity, MyStoreFragment::class.java)?.let { FragmentMyStoreBinding.bind(it.requireView()).loadingView.visibility } == View.GONE }
        val store = FragmentMyStoreBinding.bind(shown(activity, MyStoreFragment::class.java)!!.requireView())
        // primaryButton opens the store alias editor dialog.
        store.primaryButton.performClick()
        ProgramStart.runUntil { shown(activity, MyStoreUsernameEditDialogFragment::class.java) != null }
        FragmentMyStoreUsernameEditBinding.bind(shown(activity, MyStoreUsernameEditDialogFragment::class.java)!!.requireView()).run {
            usernameInput.setText("keepers-corner")
            submitButton.performClick()
        }
        val user = ProgramStart.backend.store.user("storekeeper@example.com")
        // Waits for the name row to show the new alias; the store's copy of the alias is then
        // checked too.
        ProgramStart.runUntil { store.nameText.text.toString() == "keepers-corner" }
        assertEquals("keepers-corner", user.storefrontAlias)
        assertEquals("keepers-corner", store.nameText.text.toString())
    }

    @Test
    fun thePrivacyConsentAskedForAtTheStartIsAcceptedAndStored() {
        // Both flags are read with false as the default, so true can only come from a stored
        // value.
        val preferences = answerTheConsentPrompt { ProgramStart.tap(it.acceptPrivacy.acceptButton) }
        assertEquals(true, preferences.getBoolean("ANALYTICS_STORAGE_CONSENT_ENABLED", false))
        assertEquals(true, preferences.getBoolean("AD_STORAGE_CONSENT_ENABLED", false))
    }

    @Test
    fun theConsentPromptsManageButtonShowsTheCookieRowsWhoseChoiceIsStored() {
        // Manage leads to the per-category rows, where only the analytics box is tapped before
        // saving.
        val preferences = answerTheConsentPrompt { consent ->
            ProgramStart.tap(consent.acceptPrivacy.manageButton)
            ProgramStart.runUntil { consent.managePrivacy.root.isShown }
            ProgramStart.tap(consent.managePrivacy.analyticsCookiesCheckbox)
            ProgramStart.tap(consent.managePrivacy.saveButton)
        }
        assertEquals(true, preferences.getBoolean("ANALYTICS_STORAGE_CONSENT_ENABLED", false))
        // Read with true as the default, so false shows that a false was stored for advertising.
        assertEquals(false, preferences.getBoolean("AD_STORAGE_CONSENT_ENABLED", true))
    }

    /** Starts the program with the privacy consent asked for, takes [steps] on its prompt and waits until it closes; gives the stored preferences. */
    private fun answerTheConsentPrompt(steps: (FragmentPrivacyConsentBinding) -> Unit): SharedPreferences {
        // All three cookie categories share this config, enabled and editable, so each checkbox
        // can change.
        val cookies = """{"isEnabled":true,"isEditable":true}"""
        // isConsentEnabled is what makes the app ask for consent when it starts.
        ProgramStart.backend.store.setRemoteConfig("privacy_consent_config",
            """{"isConsentEnabled":true,"essentialCookiesConfig":$cookies,"analyticsCookiesConfig":$cookies,"advertisingCookiesConfig":$cookies}""")
        try {
            // Started with configFetched = true after the key is set, so the prompt appears at
            // start.
            val activity = ProgramStart.startActivity(configFetched = true) { shownScreen(it) != null }.get()
            ProgramStart.runUntil { shown(activity, PrivacyConsentFragment::class.java) != null }
            steps(FragmentPrivacyConsentBinding.bind(shown(activity, PrivacyConsentFragment::class.java)!!.requireView()))
            // Waits until the prompt is gone from every fragment manager, not merely paused.
            ProgramStart.runUntil { findFragment(activity.supportFragmentManager, PrivacyConsentFragment::class.java) == null }
            return GlobalContext.get().get<AppSharedPreferencesProvider>().preferences
        } finally {
            // Removed in finally, even when steps fail, so apps started later in this class are
            // not asked again.
            ProgramStart.backend.store.remoteConfig.remove("privacy_consent_config")
        }
    }

    /** The fragment named [name] (an internal class of the program) among [manager]'s fragments and their children. */
    private fun named(manager: FragmentManager, name: String): Fragment? =
        manager.fragments.firstNotNullOfOrNull { if (it.javaClass.simpleName == name) it else named(it.childFragmentManager, name) }

    @Test
    fun theVerificationsLinkListsTheKycHistoryAndARowOpensItsInfo() {
        val controller = ProgramStart.signIn("applicant@example.com", PASSWORD)
        val activity = controller.get()
        // A new intent with a launchUrl extra takes the running activity to the verifications
        // page.
        controller.newIntent(Intent(activity, MainActivity::class.java).putExtra("launchUrl", "https://market.example/notifications/verifications"))
        val page = { named(activity.supportFragmentManager, "VerificationFragment")?.takeIf { it.isResumed } }
        val rows = { page()?.let { FragmentVerificationBinding.bind(it.requireView()).itemsRecycler } }
        // a title and a row for the application, a title and a row for the data request
        ProgramStart.runUntil { rows()?.adapter?.itemCount == 4 }
        val list = rows()!!
        // Measuring at exactly 1080 wide and at most 2400 tall, then laying out, makes the list
        // create row views for getChildAt.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2400, View.MeasureSpec.AT_MOST))
        list.layout(0, 0, list.measuredWidth, list.measuredHeight)
        // Child 1 is the row under the first title, the declined application.
        ViewItemKycVerificationHistoryBinding.bind(list.getChildAt(1)).detailsContainer.performClick()
        // The info screen opens as a child of the verification page and is found by simple name.
        ProgramStart.runUntil { named(page()!!.childFragmentManager, "KycInfoFragment")?.isResumed == true }
        assertTrue(named(page()!!.childFragmentManager, "KycInfoFragment")?.isResumed == true)
    }

    /**
     * Flattens the semantics tree in pre-order: a node, then each child's whole subtree.
     */
    private fun nodes(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { nodes(it) }

    @Test
    fun aLanguageChosenInThePickerOfTheProfileTabBecomesTheAppsLanguage() {
        val activity = ProgramStart.signIn("polyglot@example.com", PASSWORD).get()
        try {
            // container7 is the Language row.
            openProfileTab(activity, "polyglot").container7.performClick()
            ProgramStart.runUntil { (shown(activity, AppLanguagePickerFragment::class.java)?.view as? ComposeView)?.getChildAt(0) != null }
            // The ComposeView's first child is the composition's root view, which as
            // ViewRootForTest exposes the semantics tree.
            val root = ((shown(activity, AppLanguagePickerFragment::class.java)!!.view as ComposeView).getChildAt(0) as ViewRootForTest).semanticsOwner.rootSemanticsNode
            // The German entry is the node whose text reads Deutsch.
            val german = nodes(root).first { node -> node.config.getOrNull(SemanticsProperties.Text)?.any { it.text == "Deutsch" } == true }
            // Its click action is invoked directly instead of sending a touch.
            german.config[SemanticsActions.OnClick].action!!.invoke()
            val languages: LanguageManager = GlobalContext.get().get()
            ProgramStart.runUntil { languages.language == Language2.GERMAN }
            assertEquals(Language2.GERMAN, languages.language)
            // Besides the LanguageManager, AppCompat's application locales must now hold de.
            assertEquals("de", AppCompatDelegate.getApplicationLocales().toLanguageTags())
        } finally {
            // Cleared even when the test fails, so later tests run in the default locale.
            AppCompatDelegate.setApplicationLocales(LocaleListCompat.getEmptyLocaleList())
        }
    }

    @Test
    fun anIdentityCheckInReviewLeadsFromTheKycScreenToItsReviewStep() {
        val activity = ProgramStart.signIn("reviewee@example.com", PASSWORD).get()
        // Opens the short KYC kind in withdraw mode; reviewee's in-review status should send it to
        // the review step.
        navHost(activity)!!.navController.navigate(R.id.action_home_to_kyc, bundleOf("kyc_type" to KycType.SHORT, "screen_type" to KycScreenType.Withdraw))
        ProgramStart.runUntil { shownScreen(activity) is KycReviewFragment && shownScreen(activity)?.view != null }
        val title = FragmentKycReviewBinding.bind(shownScreen(activity)!!.requireView()).titleTextView
        assertEquals("We are checking your identity", title.text.toString())
        ProgramStart.tap(FragmentKycReviewBinding.bind(shownScreen(activity)!!.requireView()).actionButton)
        // Continue should return to home, the screen the KYC screen was opened from.
        ProgramStart.runUntil { shownScreen(activity) is Home2Fragment && shownScreen(activity)?.isResumed == true }
        assertTrue(shownScreen(activity) is Home2Fragment)
    }

    @Test
    fun buyingAPeerOfferAsksForTheSteamApiKeyAndTradeUrlAndSavesThem() {
        val apiKey = "0123456789ABCDEF0123456789ABCDEF"
        val tradeUrl = "https://steamcommunity.com/tradeoffer/new/?partner=39734275&token=ijklMNOP"
        // Set before the app starts so the started app sees P2P trading on.
        ProgramStart.backend.store.setRemoteConfig("is_f2f_enabled", "true")
        try {
            val activity = ProgramStart.startActivity(configFetched = true) { shownScreen(it) is Home2Fragment }.get()
            ProgramStart.logIn(activity, "peerbuyer@example.com", PASSWORD)
            ProgramStart.runUntil { shownScreen(activity) is Home2Fragment && users().isLoggedIn() }
            val home = shownScreen(activity) as Home2Fragment
            // Looks up the seeded offer's id in the store by its title.
            val itemId = ProgramStart.backend.store.items.single { it.title == "Peer Knife | Factory New" }.itemId
            // Waits until the All items list of home shows that id.
            ProgramStart.runUntil { ProgramStart.shownItems(home.childFragmentManager, AllItems)?.let { itemId in ProgramStart.shownIds(it) } == true }
            val list = FragmentItemsBinding.bind(ProgramStart.shownItems(home.childFragmentManager, AllItems)!!.requireView())
            // The offer's position in the paged list; findViewHolderForAdapterPosition below gives
            // null unless that row is laid out.
            val position = (list.itemsList.adapter as ItemPagingAdapter).currentList.orEmpty().indexOfFirst { it.id == itemId }
            list.itemsList.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
            // Waits until the item is in secondaryList and the floating menu's R.id.Zm view is
            // shown.
            ProgramStart.runUntil { (list.secondaryList.adapter as ItemAdapter).currentList.any { it.id == itemId } && list.floatingMenu.findViewById<View>(R.id.Zm)?.isShown == true }
            list.floatingMenu.findViewById<View>(R.id.Zm).performClick()
            // The buy screen's buttons are bound from its actionGroupLayout view.
            val buttons = { (shownScreen(activity) as? BuyFragment)?.view?.let { LayoutBuyActionGroupBinding.bind(it.findViewById(R.id.actionGroupLayout)) } }
            ProgramStart.runUntil { buttons()?.primaryButton?.isShown == true }
            buttons()!!.primaryButton.performClick()
            ProgramStart.runUntil { shownScreen(activity) is RalvaViaFragment && shownScreen(activity)?.view != null }
            // Both fields are filled because peerbuyer has neither an API key nor a trade URL.
            FragmentRalvaViaBinding.bind(shownScreen(activity)!!.requireView()).run {
                input.setText(apiKey)
                hostIdInput.setText(tradeUrl)
                rememberSettingsCheckBox.isChecked = true
                button.performClick()
            }
            val user = ProgramStart.backend.store.user("peerbuyer@example.com")
            ProgramStart.runUntil { user.steamApiKey == apiKey && user.tradeUrl == tradeUrl }
            assertEquals(apiKey, user.steamApiKey)
            assertEquals(tradeUrl, user.tradeUrl)
        } finally {
            // Switched back even when the test fails, so later tests see P2P trading off.
            ProgramStart.backend.store.setRemoteConfig("is_f2f_enabled", "false")
        }
    }

    @Test
    fun withNotificationsOffAHomeTabOffersTheNotificationPromptWhichIsSkipped() {
        // Turns the app's notifications off through Robolectric's NotificationManager shadow
        // before signing in.
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(NotificationManager::class.java)).setNotificationsEnabled(false)
        val activity = ProgramStart.signIn("listener@example.com", PASSWORD).get()
        // Chooses the fifth bottom tab, which is where this test expects the prompt to be offered.
        openTab(activity, R.id.bottom_navigation_fifth_container)
        ProgramStart.runUntil { shown(activity, NotificationsPromptFragment::class.java) != null }
        ProgramStart.tap(FragmentNotificationsPromptBinding.bind(shown(activity, NotificationsPromptFragment::class.java)!!.requireView()).dismissButton)
        // The prompt must be gone from every fragment manager after the skip.
        ProgramStart.runUntil { findFragment(activity.supportFragmentManager, NotificationsPromptFragment::class.java) == null }
        assertEquals(null, findFragment(activity.supportFragmentManager, NotificationsPromptFragment::class.java))
        // The skip stores notifications_prompt_shown as true in the app's preferences.
        assertTrue(GlobalContext.get().get<AppSharedPreferencesProvider>().preferences.getBoolean("notifications_prompt_shown", false))
    }

    @Test
    fun theNotificationPromptsEnableButtonOpensTheNotificationSettings() {
        val application = RuntimeEnvironment.getApplication()
        // Notifications are turned off again here, since this test offers the prompt on its own.
        shadowOf(application.getSystemService(NotificationManager::class.java)).setNotificationsEnabled(false)
        val activity = ProgramStart.signIn("listener@example.com", PASSWORD).get()
        openTab(activity, R.id.bottom_navigation_fifth_container)
        ProgramStart.runUntil { shown(activity, NotificationsPromptFragment::class.java) != null }
        val prompt = FragmentNotificationsPromptBinding.bind(shown(activity, NotificationsPromptFragment::class.java)!!.requireView())
        assertEquals("Enable in settings", prompt.enableButton.text.toString())
        ProgramStart.tap(prompt.enableButton)
        ProgramStart.runUntil { findFragment(activity.supportFragmentManager, NotificationsPromptFragment::class.java) == null }
        // The enable button should open the app's notification settings.
        assertEquals("android.settings.APP_NOTIFICATION_SETTINGS", shadowOf(application).nextStartedActivity?.action)
    }
}
