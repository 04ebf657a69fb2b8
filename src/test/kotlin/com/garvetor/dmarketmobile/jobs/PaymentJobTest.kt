/*
 * Drives the app's payment flows end to end under Robolectric against the backend that
 * ProgramStart.backend exposes, whose store the tests both seed and inspect. Each test opens a
 * screen through ProgramStart helpers and acts on views bound through generated view bindings. It
 * then waits with ProgramStart.runUntil for a navigation destination or view state, and asserts on
 * the NavController, the shown views and the store's users, balances and payment transactions. The
 * store is shared by every test in the class: the companion seeds one user and a USD balance once,
 * and tests append payment methods to it. That is why the balance tests read the balance just
 * before acting rather than relying on the seeded amount.
 */
package com.garvetor.dmarketmobile.jobs

import android.app.NotificationManager
import android.content.Context
import android.os.Looper
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.widget.TextSwitcher
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import androidx.navigation.NavController
import androidx.recyclerview.widget.RecyclerView
import backend.Store
import com.garvetor.dmarketmobile.R
import app.balance2.BalanceUsdFragment
import app.result.ResultFragment
import com.garvetor.dmarketmobile.databinding.FragmentBalanceBinding
import com.garvetor.dmarketmobile.databinding.FragmentBalanceResultBinding
import com.garvetor.dmarketmobile.databinding.FragmentBalanceUsdBinding
import com.garvetor.dmarketmobile.databinding.FragmentBlockchainTransactionConfirmationBinding
import com.garvetor.dmarketmobile.databinding.FragmentPaymentCountryBinding
import com.garvetor.dmarketmobile.databinding.FragmentPaymentMethodBinding
import com.garvetor.dmarketmobile.databinding.FragmentQiwiPseudoWidgetBinding
import com.garvetor.dmarketmobile.databinding.FragmentResultBinding
import com.garvetor.dmarketmobile.databinding.FragmentPaymentTransactionBinding
import com.garvetor.dmarketmobile.databinding.FragmentUsdActionBinding
import com.garvetor.dmarketmobile.databinding.ViewItemUsdActionMethodWideBinding
import com.garvetor.dmarketmobile.databinding.ViewItemPaymentCountryItemBinding
import com.garvetor.dmarketmobile.databinding.ViewLoadingBinding
import com.garvetor.dmarketmobile.model.currency.CurrencyType
import com.garvetor.dmarketmobile.presentation.activity.main.MainActivity
import com.garvetor.dmarketmobile.presentation.fcm.PushNotificationsService
import com.garvetor.dmarketmobile.presentation.fragment.paymenttransaction.PaymentTransactionViewState
import com.garvetor.dmarketmobile.start.ProgramStart
import com.garvetor.dmarketmobile.start.ProgramTestBase
import com.garvetor.dmarketmobile.start.ProgramStart.navHost
import com.garvetor.dmarketmobile.start.ProgramStart.shownScreen
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import com.google.firebase.messaging.RemoteMessage
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/**
 * A signed-in user opens the payment country picker from the balance screen's country,
 * sees the countries the stand-in serves and chooses one: the stand-in stores it as the user's
 * payment country and the picker closes. The USD deposit lists the stand-in's payment methods with
 * their limits and fee, and choosing one opens its next step; a card method opens the payment method
 * form, whose amount reaches the stand-in as a deposit; the transaction screen that follows shows its
 * progress page. A seller-sign push opens the blockchain confirmation countdown.
 */
class PaymentJobTest : ProgramTestBase() {

    /**
     * Seeding runs once for the whole class, not before each test, so all tests share one user
     * whose country and balance an earlier test may already have changed.
     */
    companion object {
        private const val EMAIL = "payer@example.com"

        @JvmStatic
        @BeforeClass
        fun seed() {
            // Every test signs in with this same email and password, so the two literals here must
            // stay in step with the sign-in calls below.
            ProgramStart.backend.store.addUser(EMAIL, "Right-password-1", "payer", true)
            // The amount is in minor units, as the assertions read them: a 12.50 deposit adds 1250
            // and a 5.00 withdraw takes 500, so this seed is 25.00 USD.
            ProgramStart.backend.store.setBalance(EMAIL, "USD", 2500)
        }
    }

    /** The country names the picker's list shows. */
    private fun shownCountries(list: RecyclerView): List<String> =
        (0 until list.childCount).mapNotNull { list.getChildAt(it) }
            .filter { it.findViewById<android.view.View>(R.id.name) != null }
            .map { ViewItemPaymentCountryItemBinding.bind(it).name.text.toString() }

    /** Opens the picker from the balance screen's country and waits for its three countries. */
    private fun openCountryPicker(): Pair<NavController, FragmentPaymentCountryBinding> {
        // Signs in and lands on the balance screen by following action_home_to_wallet; that
        // screen's action-bar action view is the control tapped to open the picker.
        val activity = ProgramStart.signInAndOpen(EMAIL, "Right-password-1", R.id.fragment_balance) { it.navigate(R.id.action_home_to_wallet) }
        val navController = navHost(activity)!!.navController
        val country = FragmentBalanceBinding.bind(shownScreen(activity)!!.requireView()).actionBar.actionView
        // The action view must be on screen before it is tapped, otherwise the tap could land
        // before the view is shown.
        ProgramStart.runUntil { country.isShown }
        ProgramStart.tap(country)
        // The destination turns current before the fragment's view exists, and requireView below
        // throws while the view is null, so both are awaited.
        ProgramStart.runUntil { navController.currentDestination?.id == R.id.paymentCountryFragment && shownScreen(activity)?.view != null }
        val binding = FragmentPaymentCountryBinding.bind(shownScreen(activity)!!.requireView())
        // Waiting for exactly three names ties this helper to the three countries the backend
        // serves; a change to that set means changing this count.
        ProgramStart.runUntil { shownCountries(binding.recyclerView).size == 3 }
        return navController to binding
    }

    /**
     * Matches a row by its exact name; first throws NoSuchElementException when nothing matches,
     * which fails the test instead of tapping nothing. Unlike shownCountries it binds every child
     * without filtering, so every child must be a country row.
     */
    private fun countryRow(list: RecyclerView, name: String): android.view.View =
        (0 until list.childCount).map { list.getChildAt(it) }
            .first { ViewItemPaymentCountryItemBinding.bind(it).name.text.toString() == name }

    @Test
    fun aChosenPaymentCountryIsSaved() {
        val (navController, binding) = openCountryPicker()
        // The expected order is the order of the list's children, so the backend's order of
        // countries decides this list.
        assertEquals(listOf("Germany", "United Kingdom", "United States"), shownCountries(binding.recyclerView))

        ProgramStart.tap(countryRow(binding.recyclerView, "Germany"))
        // The picker closing back to fragment_balance is what the test waits on before reading the
        // store.
        ProgramStart.runUntil { navController.currentDestination?.id == R.id.fragment_balance }
        assertEquals(R.id.fragment_balance, navController.currentDestination?.id)
        // The row shows a country name but the store keeps its two-letter code: choosing Germany
        // stores DE.
        assertEquals("DE", ProgramStart.backend.store.user(EMAIL).countryCode)
    }

    @Test
    fun aCountryChosenJustBeforeASearchIsStillSaved() {
        val (navController, binding) = openCountryPicker()
        // The stand-in holds the save until the user has typed a search.
        synchronized(ProgramStart.backend.store) {
            ProgramStart.tap(countryRow(binding.recyclerView, "United Kingdom"))
            binding.searchInput.setText("United")
        }
        // The monitor is released only at the end of the block, so the save can finish only now;
        // the picker closing shows the choice survived the search that filtered its list.
        ProgramStart.runUntil { navController.currentDestination?.id == R.id.fragment_balance }
        assertEquals(R.id.fragment_balance, navController.currentDestination?.id)
        // GB, the row tapped before the search, is what must be saved.
        assertEquals("GB", ProgramStart.backend.store.user(EMAIL).countryCode)
    }

    @Test
    fun theUsdDepositListsTheMethodsAndQiwiProceedsToThePaymentForm() {
        // Two deposit methods are added to the shared store. The wallet's note_data names the
        // first method's id, so the two ids must stay in step for the proceed step to find its
        // card form.
        ProgramStart.backend.store.paymentMethods += listOf(
            Store.PaymentMethod("qiwi-card", "QIWI Card", "BalanceDeposit", "card", "{}"),
            Store.PaymentMethod(
                "qiwi", "QIWI Wallet", "BalanceDeposit", "wallet", """{"note":"PseudoQiwi","note_data":"qiwi-card"}""",
                min = "5", max = "1000", feePercent = "2.5",
            ),
        )
        val activity = ProgramStart.openUsdDeposit(EMAIL, "Right-password-1").get()
        val navController = navHost(activity)!!.navController
        val list = FragmentUsdActionBinding.bind(shownScreen(activity)!!.requireView()).itemsRecycler
        // Waits until the two method rows are laid out before any of them is bound.
        ProgramStart.runUntil { list.childCount == 2 }
        // In these rows priceText holds the method's name and titleText its limits, so the row is
        // found by name on priceText.
        val qiwi = (0 until list.childCount).map { ViewItemUsdActionMethodWideBinding.bind(list.getChildAt(it)) }
            .first { it.priceText.text.toString() == "QIWI Wallet" }
        // The expected limits line is built from the same string resources the screen uses. With
        // max 1000 and fee 2.5 it is usd_action_method_info filled with the max_text for "$1000"
        // and the withdraw_rate for "2.5"; the min of 5 does not appear in it.
        val limits = activity.getString(
            R.string.usd_action_method_info, activity.getString(R.string.max_text, "$1000"), activity.getString(R.string.withdraw_rate, "2.5"),
        )
        assertEquals(limits, qiwi.titleText.text.toString())
        ProgramStart.tap(qiwi.root)
        // Waits only for leaving the list, then asserts the exact destination, so a wrong
        // destination fails with a mismatch rather than a timeout.
        ProgramStart.runUntil { navController.currentDestination?.id != R.id.usdActionFragment }
        assertEquals(R.id.qiwiPseudoWidgetFragment, navController.currentDestination?.id)
        // QIWI's proceed hands the deposit on to its card method's payment form.
        ProgramStart.runUntil { shownScreen(activity)?.view != null }
        ProgramStart.tap(FragmentQiwiPseudoWidgetBinding.bind(shownScreen(activity)!!.requireView()).submitButton)
        ProgramStart.runUntil { navController.currentDestination?.id == R.id.paymentMethodFragment }
        assertEquals(R.id.paymentMethodFragment, navController.currentDestination?.id)
    }

    @Test
    fun theCardFormSendsTheDepositAmount() {
        // A BalanceDeposit method with the card kind, which depositByCard then picks by its shown
        // name.
        ProgramStart.backend.store.paymentMethods += Store.PaymentMethod("visa", "Visa", "BalanceDeposit", "card", "{}")
        val activity = ProgramStart.depositByCard(EMAIL, "Right-password-1", "Visa", "12.50").get()
        // last() relies on the new deposit being the most recently appended payment transaction.
        val deposit = ProgramStart.backend.store.paymentTransactions.last()
        // The amount reaches the backend as a string in minor units: "12.50" typed becomes "1250".
        assertEquals(listOf("visa", "BalanceDeposit", "1250", "USD"), listOf(deposit.paymentMethodId, deposit.paymentType, deposit.amount, deposit.currency))
        // The transaction screen follows the deposit; the stand-in answers "initiated", so it keeps waiting with the deposit's progress text.
        val screen = FragmentPaymentTransactionBinding.bind(shownScreen(activity)!!.requireView())
        // The loading view's message is polled because the screen fills it only after the backend
        // answers.
        ProgramStart.runUntil { ViewLoadingBinding.bind(screen.transactionLoading).messageText.text.toString() == "Your deposit is being processed..." }
        assertEquals("Deposit", screen.actionBar.titleView.text.toString())
        // Both checks together tie the flipper's child order to the view state: the loading
        // child's index must equal PROGRESS's index.
        assertEquals(screen.messageFlipper.indexOfChild(screen.transactionLoading), screen.messageFlipper.displayedChild)
        assertEquals(PaymentTransactionViewState.ScreenState.PROGRESS.index, screen.messageFlipper.displayedChild)
        // Once the provider completes the deposit, the screen's next poll opens its result and the balance has the amount.
        val before = ProgramStart.backend.store.balance(EMAIL, "USD")
        // Only the store's state changes here; nothing in the test drives the poll, so the
        // screen's own polling must notice the completion.
        ProgramStart.backend.store.settlePayment(deposit.id, completed = true)
        assertEquals(activity.getString(R.string.balance_deposit_success_title), shownResult(activity))
        // 12.50 deposited adds 1250 minor units to the balance read before settling.
        assertEquals(before + 1250, ProgramStart.backend.store.balance(EMAIL, "USD"))
    }

    /** The result screen's title once the transaction screen's polling has opened it. */
    private fun shownResult(activity: MainActivity): String {
        // The result is a child fragment of the shown screen, found by type and counted only once
        // its view exists; it is a lambda so each wait reads the fragments afresh.
        val result = { shownScreen(activity)?.childFragmentManager?.fragments?.firstOrNull { it is ResultFragment && it.view != null } }
        // Both the balanceResultFragment destination and the child's view are awaited, so
        // requireView below cannot run on a missing view.
        ProgramStart.runUntil { navHost(activity)!!.navController.currentDestination?.id == R.id.balanceResultFragment && result() != null }
        return FragmentResultBinding.bind(result()!!.requireView()).footerText.text.toString()
    }

    @Test
    fun aFailedDepositShowsItsFailure() {
        ProgramStart.backend.store.paymentMethods += Store.PaymentMethod("visa", "Visa", "BalanceDeposit", "card", "{}")
        // A 3.00 deposit, sent as 300 minor units, which is settled as failed below.
        val activity = ProgramStart.depositByCard(EMAIL, "Right-password-1", "Visa", "3.00").get()
        val before = ProgramStart.backend.store.balance(EMAIL, "USD")
        // completed = false settles the newest payment transaction as failed.
        ProgramStart.backend.store.settlePayment(ProgramStart.backend.store.paymentTransactions.last().id, completed = false)
        assertEquals(activity.getString(R.string.balance_deposit_fail_title), shownResult(activity))
        // The failure's title and its icon are in the error colour.
        val result = FragmentResultBinding.bind(ProgramStart.findFragment(activity.supportFragmentManager, ResultFragment::class.java)!!.requireView())
        // single() throws unless exactly one colour span lies over the footer text, and that
        // span's colour must be the error colour resource.
        assertEquals(activity.getColor(R.color.error), (result.footerText.text as Spanned).getSpans(0, result.footerText.length(), ForegroundColorSpan::class.java).single().foregroundColor)
        // The icon is checked through ProgramStart.centrePixel against the same error colour.
        assertEquals(activity.getColor(R.color.error), ProgramStart.centrePixel(result.iconImage))
        // A failed deposit leaves the balance exactly as read before settling.
        assertEquals(before, ProgramStart.backend.store.balance(EMAIL, "USD"))
    }

    /** The USD tab's withdraw, through a method's payment form, takes the amount off the balance and records the transaction. */
    @Test
    fun aWithdrawLowersTheBalanceAndIsRecorded() {
        val store = ProgramStart.backend.store
        // A BalanceWithdraw method, so it is offered on the withdraw action rather than on
        // deposits.
        store.paymentMethods += Store.PaymentMethod("bank", "Bank transfer", "BalanceWithdraw", "card", "{}")
        val before = store.balance(EMAIL, "USD")
        val activity = ProgramStart.signInAndOpen(EMAIL, "Right-password-1", R.id.fragment_balance) { it.navigate(R.id.action_home_to_wallet) }
        val nav = navHost(activity)!!.navController
        // The USD tab is a child of the balance screen; the lambda re-reads the child fragments on
        // each wait until the tab's view exists.
        val usdTab = { shownScreen(activity)!!.childFragmentManager.fragments.firstOrNull { it is BalanceUsdFragment && it.view != null } }
        ProgramStart.runUntil { usdTab() != null }
        FragmentBalanceUsdBinding.bind(usdTab()!!.requireView()).actionButton.performClick()
        ProgramStart.runUntil { nav.currentDestination?.id == R.id.usdActionFragment && shownScreen(activity)?.view != null }
        val list = FragmentUsdActionBinding.bind(shownScreen(activity)!!.requireView()).itemsRecycler
        // The lambda binds afresh on each call because the list's children change while it fills;
        // it returns null until the Bank transfer row is laid out.
        val row = { (0 until list.childCount).map { ViewItemUsdActionMethodWideBinding.bind(list.getChildAt(it)) }.firstOrNull { it.priceText.text.toString() == "Bank transfer" } }
        ProgramStart.runUntil { row() != null }
        row()!!.root.performClick()
        ProgramStart.runUntil { nav.currentDestination?.id == R.id.paymentMethodFragment && shownScreen(activity)?.view != null }
        FragmentPaymentMethodBinding.bind(shownScreen(activity)!!.requireView()).run {
            // "5.00" is entered, which the backend receives as 500 minor units.
            amountInput.setText("5.00")
            continueButton.performClick()
        }
        ProgramStart.runUntil { nav.currentDestination?.id == R.id.paymentTransactionFragment && shownScreen(activity)?.view != null }
        // The balance has already dropped by 500 once the transaction screen opens, before
        // anything is settled.
        assertEquals(before - 500, store.balance(EMAIL, "USD"))
        val withdraw = store.paymentTransactions.last()
        assertEquals(listOf("bank", "BalanceWithdraw", "500", "USD"), listOf(withdraw.paymentMethodId, withdraw.paymentType, withdraw.amount, withdraw.currency))
        // Besides the payment transaction, the store's general transaction log records the
        // withdraw with its amount as the Long 500.
        assertEquals(listOf("withdraw", 500L), store.transactions.last().let { listOf(it.type, it.amount) })
        val screen = FragmentPaymentTransactionBinding.bind(shownScreen(activity)!!.requireView())
        assertEquals("Withdrawal", screen.actionBar.titleView.text.toString())
        // Once the stand-in completes it, the result's Done leads back to the wallet, which shows the lowered balance.
        // The stand-in answers the balance reload only after the result has replaced the transaction screen, as a slow network would.
        // Its own wait, not runUntil: runUntil's closing idle would let the result come before the store is held.
        val polled = { ProgramStart.backend.requestLog.count { "balance-withdraw/${withdraw.id} -> 200" in it } }
        val polls = polled()
        store.settlePayment(withdraw.id, completed = true)
        // Twenty seconds at most. Each pass idles the main looper so the screen's polling can run,
        // then sleeps 5 ms.
        val end = System.currentTimeMillis() + 20_000
        // The loop ends on the first poll after settling or at the deadline; no assertion is made
        // here, so a timeout surfaces in the waits that follow.
        while (polled() == polls && System.currentTimeMillis() < end) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(5) }
        // shownResult runs while this thread owns the store's monitor, and the monitor is released
        // only once the result is shown.
        synchronized(store) { shownResult(activity) }
        // imageButtonView is the result action bar's button that leads back to the wallet.
        ProgramStart.tap(FragmentBalanceResultBinding.bind(shownScreen(activity)!!.requireView()).actionBar.imageButtonView)
        ProgramStart.runUntil { nav.currentDestination?.id == R.id.fragment_balance && shownScreen(activity)?.view != null }
        // The balance text is read from the TextSwitcher's current view, the one that is showing.
        val balance = { (FragmentBalanceBinding.bind(shownScreen(activity)!!.requireView()).actionBar.findViewById<TextSwitcher>(R.id.action_bar_switcher).currentView as TextView).text.toString() }
        // formatWithSign(before - 500) gives the exact text the wallet must show after a 5.00
        // withdraw.
        ProgramStart.runUntil { balance() == CurrencyType.USD.formatWithSign(before - 500) }
        assertEquals(CurrencyType.USD.formatWithSign(before - 500), balance())
    }

    /** Tapping a seller-sign P2P push opens the blockchain confirmation, which counts down its twelve hours. */
    @Test
    fun aSellerSignPushOpensTheConfirmationCountdown() {
        val controller = ProgramStart.startActivity { shownScreen(it) != null }
        // The push service is built under Robolectric and onMessageReceived is called directly
        // with a data-only message.
        val service = Robolectric.buildService(PushNotificationsService::class.java).create().get()
        service.onMessageReceived(
            RemoteMessage.Builder("sender@fcm.googleapis.com").setData(
                mapOf("eventName" to "FeedRowCreated", "silent" to "false", "feedRowId" to "row-1", "code" to "WaitingForSellerSignTxOrDeclineTransfer"),
            ).build(),
        )
        val manager = shadowOf(ApplicationProvider.getApplicationContext<Context>().getSystemService(NotificationManager::class.java))
        // The notification is looked up by "row-1".hashCode(), the hash of the feedRowId sent in
        // the data, so both must change together.
        ProgramStart.runUntil { manager.getNotification("row-1".hashCode()) != null }
        // The notification's content intent is delivered to the running activity through
        // newIntent, as a tap on the notification would deliver it.
        controller.newIntent(shadowOf(manager.getNotification("row-1".hashCode())!!.contentIntent).savedIntent)
        val navController = navHost(controller.get())!!.navController
        ProgramStart.runUntil { navController.currentDestination?.id == R.id.blockchainTransactionConfirmationFragment && shownScreen(controller.get())?.view != null }
        val screen = FragmentBlockchainTransactionConfirmationBinding.bind(shownScreen(controller.get())!!.requireView())
        // The detail text is empty until the screen has loaded its transfer, so it is awaited
        // before matching.
        ProgramStart.runUntil { screen.detailText.text.isNotEmpty() }
        // The text must end in a new line and a countdown from 11:00:00 to 12:59:59, such as
        // "\n11:59:58" a moment after twelve hours start. The 11 allows time to pass before the
        // check.
        assertTrue(screen.detailText.text.toString(), Regex("\n1[12]:[0-5]\\d:[0-5]\\d$").containsMatchIn(screen.detailText.text))
    }
}
