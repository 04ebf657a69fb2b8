package com.garvetor.dmarketmobile.jobs

import android.os.SystemClock
import androidx.core.os.bundleOf
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.MotionEvent
import android.view.View
import android.widget.TextSwitcher
import android.widget.TextView
import app.balance2.BalanceUsdFragment
import app.currency.CurrencyDialogFragment
import app.paymentcards.PaymentCardViewHolder
import app.result.ResultFragment
import backend.Store
import com.garvetor.dmarketmobile.R
import com.garvetor.dmarketmobile.databinding.FragmentBalanceBinding
import com.garvetor.dmarketmobile.databinding.FragmentBalanceResultBinding
import com.garvetor.dmarketmobile.databinding.FragmentBalanceUsdBinding
import com.garvetor.dmarketmobile.databinding.DialogCurrencyBinding
import com.garvetor.dmarketmobile.databinding.FragmentPaymentCardAddBinding
import com.garvetor.dmarketmobile.databinding.FragmentPaymentCardDeleteBinding
import com.garvetor.dmarketmobile.databinding.FragmentPaymentCardListBinding
import com.garvetor.dmarketmobile.databinding.FragmentPaymentMethodBinding
import com.garvetor.dmarketmobile.databinding.FragmentUsdActionBinding
import com.garvetor.dmarketmobile.databinding.FragmentRedeemCodeBinding
import com.garvetor.dmarketmobile.databinding.FragmentResultBinding
import com.garvetor.dmarketmobile.databinding.FragmentSubscriptionBinding
import com.garvetor.dmarketmobile.model.MarketSubscription
import com.garvetor.dmarketmobile.model.currency.CurrencyType
import com.garvetor.dmarketmobile.presentation.activity.main.MainActivity
import com.garvetor.dmarketmobile.start.ProgramStart
import com.garvetor.dmarketmobile.start.ProgramTestBase
import com.garvetor.dmarketmobile.start.ProgramStart.navHost
import com.garvetor.dmarketmobile.start.ProgramStart.shownScreen
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test

/**
 * A signed-in user opens the balance screen from home and sees the balance the stand-in
 * holds. The redeem code screen redeems a code the stand-in knows (its items go to the
 * user) and refuses a wrong one. The card list, opened from the USD tab through the card
 * payment method, shows the user's saved card; deleting it (confirmed with its last digits)
 * removes it from the stand-in.
 */
class MoneyJobTest : ProgramTestBase() {

    companion object {
        private const val EMAIL = "wallet@example.com"

        @JvmStatic
        @BeforeClass
        fun seed() {
            ProgramStart.backend.store.addUser(EMAIL, "Right-password-1", "wallet", true)
            ProgramStart.backend.store.setBalance(EMAIL, "USD", 2500)
        }
    }

    /** Starts the program, signs in through the login screen and opens [action] from home. */
    private fun signInAndOpen(action: Int, destination: Int): MainActivity =
        ProgramStart.signInAndOpen(EMAIL, "Right-password-1", destination) { it.navigate(action) }

    /** The text the action bar's balance switcher shows. */
    private fun shownBalance(binding: FragmentBalanceBinding): String? =
        (binding.actionBar.findViewById<TextSwitcher>(R.id.action_bar_switcher).currentView as? TextView)?.text?.toString()

    @Test
    fun theBalanceScreenShowsTheUsersBalance() {
        val activity = signInAndOpen(R.id.action_home_to_wallet, R.id.fragment_balance)
        val binding = FragmentBalanceBinding.bind(shownScreen(activity)!!.requireView())
        ProgramStart.runUntil { !shownBalance(binding).isNullOrEmpty() }
        assertEquals("$25.00", shownBalance(binding))
        // The USD tab reads each amount under what it is.
        val usdTab = shownScreen(activity)!!.childFragmentManager.fragments.filterIsInstance<BalanceUsdFragment>().first()
        val usd = FragmentBalanceUsdBinding.bind(usdTab.requireView())
        ProgramStart.runUntil { usd.currencyLabel.text.isNotEmpty() && usd.tertiaryLabel.text.isNotEmpty() }
        assertEquals(listOf("Available to withdraw", "$25.00", "Cashback", "$0.00"), ProgramStart.texts(usd.root).take(4))
        // Its currency button opens the currency picker: a titled bar, the rows under it.
        ProgramStart.tap(usd.secondaryButton)
        val picker = { usdTab.childFragmentManager.fragments.filterIsInstance<CurrencyDialogFragment>().firstOrNull { it.view != null }?.let { DialogCurrencyBinding.bind(it.requireView()) } }
        ProgramStart.runUntil { (picker()?.rvCurrencies?.childCount ?: 0) > 0 }
        val sheet = picker()!!
        val row = sheet.rvCurrencies.getChildAt(0)
        val (sheetTop, rowTop) = listOf(sheet.root, row).map { IntArray(2).also(it::getLocationInWindow)[1] }
        assertTrue(sheet.currencyActionBar.titleView.isShown && rowTop - sheetTop >= 48 * row.resources.displayMetrics.density)
        ProgramStart.assertTappable(row)
        // The chosen currency's row is tinted, not drawn like an unchosen one.
        assertTrue(row.isSelected)
        assertEquals(row.context.getColor(R.color.currency_row_selected), ProgramStart.centrePixel(row))
        // Its Verify identity opens the KYC screen over the wallet.
        usdTab.childFragmentManager.fragments.filterIsInstance<CurrencyDialogFragment>().forEach { it.dismissNow() }
        ProgramStart.tap(usd.submitButton)
        ProgramStart.runUntil { navHost(activity)!!.navController.currentDestination?.id == R.id.kycFragment && shownScreen(activity)?.view != null }
        val nav = navHost(activity)!!.navController
        assertEquals(listOf(R.id.kycFragment, R.id.fragment_balance), listOf(nav.currentDestination?.id, nav.previousBackStackEntry?.destination?.id))
    }

    private fun redeem(code: String): MainActivity {
        val activity = signInAndOpen(R.id.action_home_to_redeem_code, R.id.redeemCodeFragment)
        val binding = FragmentRedeemCodeBinding.bind(shownScreen(activity)!!.requireView())
        binding.codeInput.setText(code)
        ProgramStart.tap(binding.submitButton)
        val navController = navHost(activity)!!.navController
        ProgramStart.runUntil {
            navController.currentDestination?.id != R.id.redeemCodeFragment || binding.codeLabel.visibility == View.VISIBLE
        }
        return activity
    }

    @Test
    fun aKnownCodeIsRedeemed() {
        ProgramStart.backend.store.addPromoCode("GIFT-CODE-1", "a8db" to "Gift Sticker")
        val activity = redeem("GIFT-CODE-1")
        assertEquals(R.id.redeemCodeItemsFragment, navHost(activity)!!.navController.currentDestination?.id)
        assertFalse(ProgramStart.backend.store.promoCodes.containsKey("GIFT-CODE-1"))
        val owner = ProgramStart.backend.store.user("wallet@example.com").id
        assertTrue(ProgramStart.backend.store.items.any { it.title == "Gift Sticker" && it.ownerId == owner })
    }

    @Test
    fun aWrongCodeIsRefused() {
        val activity = redeem("WRONG-CODE-1")
        assertEquals(R.id.redeemCodeFragment, navHost(activity)!!.navController.currentDestination?.id)
        val binding = FragmentRedeemCodeBinding.bind(shownScreen(activity)!!.requireView())
        assertEquals(activity.getString(R.string.redeemCodeApplyError), binding.codeLabel.text.toString())
    }

    /**
     * The subscription screen (only the subscription list, which is out of the build, leads to it, so it is
     * opened here by its id): its action bar's close button leaves without buying, its Subscribe button buys the plan.
     */
    @Test
    fun theSubscriptionsCloseLeavesWithoutBuyingAndSubscribeBuys() {
        val store = ProgramStart.backend.store
        val user = store.addUser("subscriber@example.com", "Right-password-1", "subscriber", true)
        store.setBalance("subscriber@example.com", "USD", 2500)
        val plan = store.addSubscription("Trader plan", 500)
        val args = bundleOf("market_subscription" to MarketSubscription(plan.id, plan.name, CurrencyType.USD, 500, CurrencyType.USD, 500, false, CurrencyType.USD, 0, 1f, 30, false, null))
        val activity = ProgramStart.signInAndOpen("subscriber@example.com", "Right-password-1", R.id.subscriptionFragment) { it.navigate(R.id.subscriptionFragment, args) }
        val nav = navHost(activity)!!.navController
        ProgramStart.tap(FragmentSubscriptionBinding.bind(shownScreen(activity)!!.requireView()).actionBar.imageButtonView)
        ProgramStart.runUntil { nav.currentDestination?.id != R.id.subscriptionFragment }
        assertEquals(R.id.home2Fragment to emptyList<String>(), nav.currentDestination?.id to store.userSubscriptions.filter { it.userId == user.id }.map { it.subscriptionId })
        nav.navigate(R.id.subscriptionFragment, args)
        ProgramStart.runUntil { nav.currentDestination?.id == R.id.subscriptionFragment && shownScreen(activity)?.view != null }
        ProgramStart.tap(FragmentSubscriptionBinding.bind(shownScreen(activity)!!.requireView()).btSubscribe)
        ProgramStart.runUntil { store.userSubscriptions.any { it.userId == user.id } }
        assertEquals(listOf(plan.id), store.userSubscriptions.filter { it.userId == user.id }.map { it.subscriptionId })
    }

    /** Runs until [destination] is shown and returns its screen's view (its fragment is tagged with its back stack entry's id). */
    private fun opened(activity: MainActivity, destination: Int): View {
        val navController = navHost(activity)!!.navController
        val screen = { navHost(activity)!!.childFragmentManager.findFragmentByTag(navController.currentBackStackEntry?.id)?.view }
        ProgramStart.runUntil { navController.currentDestination?.id == destination && screen() != null }
        assertEquals(destination, navController.currentDestination?.id)
        return screen()!!
    }

    /** Signs in and chooses the card method (the only one) from the USD tab's action: the card list follows. */
    private fun chooseCardMethod(): MainActivity {
        val store = ProgramStart.backend.store
        store.paymentMethods.clear()
        store.paymentMethods += Store.PaymentMethod("card", "Card", "BalanceWithdraw", "FieldTypeCardToken", """{"tokenizable":true,"tokenization_type":"checkout"}""")
        val activity = signInAndOpen(R.id.action_home_to_wallet, R.id.fragment_balance)
        val usdTab = shownScreen(activity)!!.childFragmentManager.fragments.filterIsInstance<BalanceUsdFragment>().first()
        ProgramStart.tap(FragmentBalanceUsdBinding.bind(usdTab.requireView()).actionButton)
        val screen = FragmentUsdActionBinding.bind(opened(activity, R.id.usdActionFragment))
        val methods = screen.itemsRecycler
        ProgramStart.runUntil { methods.childCount > 0 }
        // The listed methods show without the empty and error states (each in its own container).
        assertFalse(screen.methodButton.isShown || screen.submitButton.isShown || screen.methodTitle.isShown || screen.feeTitle.isShown)
        ProgramStart.tap(methods.getChildAt(0))
        return activity
    }

    @Test
    fun aSavedCardIsListedAndDeleted() {
        val store = ProgramStart.backend.store
        store.savedCards.clear()
        store.savedCards += Store.SavedCard("card-1", store.user(EMAIL).id, "card", "Visa 4242")
        val activity = chooseCardMethod()
        val cards = FragmentPaymentCardListBinding.bind(opened(activity, R.id.paymentCardList)).recyclerView
        ProgramStart.runUntil { cards.childCount > 0 }
        val card = cards.getChildViewHolder(cards.getChildAt(0)) as PaymentCardViewHolder
        assertEquals("Visa 4242", card.binding.cardBinding.numberText.text.toString())

        // A swipe to the left on the row slides the card aside; the delete control under it then takes a tap on the row.
        val row = card.binding.root
        val controls = card.binding.controlsBinding
        ProgramStart.touch(row, MotionEvent.ACTION_DOWN, row.width * 0.9f)
        for (step in 1..4) ProgramStart.touch(row, MotionEvent.ACTION_MOVE, row.width * (0.9f - 0.2f * step))
        ProgramStart.touch(row, MotionEvent.ACTION_UP, row.width * 0.1f)
        assertEquals(-controls.root.width.toFloat(), card.binding.cardBinding.root.translationX)
        ProgramStart.assertTappable(controls.actionButton)
        val x = controls.root.left + controls.actionButton.left + controls.actionButton.width / 2f
        val y = controls.root.top + controls.actionButton.top + controls.actionButton.height / 2f
        ProgramStart.touch(row, MotionEvent.ACTION_DOWN, x, y)
        ProgramStart.touch(row, MotionEvent.ACTION_UP, x, y)
        val deleteScreen = FragmentPaymentCardDeleteBinding.bind(opened(activity, R.id.paymentCardDeleteFragment))
        val delete = deleteScreen.content
        // The dialog shows its cancel button whole.
        ProgramStart.runUntil { delete.primaryButton.height > 0 }
        assertTrue(IntArray(2).also { delete.primaryButton.getLocationInWindow(it) }[1] + delete.primaryButton.height <= delete.root.rootView.height)
        delete.inputField.setText("4242")
        ProgramStart.tap(delete.confirmButton)
        ProgramStart.runUntil { store.savedCards.isEmpty() }
        assertTrue(store.savedCards.isEmpty())
        // The success screen's button leads back to the list, which no longer shows the card.
        ProgramStart.runUntil { deleteScreen.success.root.isShown }
        ProgramStart.tap(deleteScreen.success.actionButton)
        val after = FragmentPaymentCardListBinding.bind(opened(activity, R.id.paymentCardList)).recyclerView
        ProgramStart.runUntil { after.childCount == 0 }
        assertEquals(0, after.childCount)
    }

    /**
     * An empty card list opens the card add: the Checkout stand-in tokenises the entered card,
     * the stand-in stores it with that token, and the payment method form opens with it (nothing is paid).
     */
    @Test
    fun aNewCardIsTokenisedAndSaved() {
        // The form reads the expiry's two-digit year with ICU, which counts from Robolectric's clock (1970 at the start): set it to today.
        SystemClock.setCurrentTimeMillis(java.util.Date().time)
        ProgramStart.backend.store.savedCards.clear()
        val activity = chooseCardMethod()
        val form = FragmentPaymentCardAddBinding.bind(opened(activity, R.id.paymentCardAddFragment))
        form.holderInput.setText("Card Holder")
        form.cardNumberInput.setText("4242424242424242")
        form.expiryInput.setText("12/30")
        form.cvcInput.setText("123")
        ProgramStart.tap(form.saveButton)
        opened(activity, R.id.paymentMethodFragment)
        val card = ProgramStart.backend.store.savedCards.single()
        assertEquals(listOf("card", "Card"), listOf(card.paymentMethodId, card.title))
        assertTrue(card.token.startsWith("tok_"))
    }

    /** Deleting a digit inside the card number keeps one space per gap; the expiry can be cleared after its "/". */
    @Test
    fun theCardFormKeepsItsFormatWhenEdited() {
        ProgramStart.backend.store.savedCards.clear()
        val form = FragmentPaymentCardAddBinding.bind(opened(chooseCardMethod(), R.id.paymentCardAddFragment))
        form.cardNumberInput.setText("4242424242424242")
        assertEquals("4242 4242 4242 4242", form.cardNumberInput.text.toString())
        form.cardNumberInput.text!!.delete(2, 3)
        assertEquals("422 4242 4242 4242", form.cardNumberInput.text.toString())
        form.expiryInput.setText("12")
        assertEquals("12/", form.expiryInput.text.toString())
        form.expiryInput.setText("")
        assertEquals("", form.expiryInput.text.toString())
    }

    /**
     * A withdraw to a saved card: the card picked in the list opens the payment form, and the withdraw
     * goes to that card with its amount off the balance; when the provider fails it, the amount comes back and
     * the result screen follows, whose Done leads back to the wallet with that balance.
     */
    @Test
    fun aWithdrawGoesToThePickedCard() {
        val store = ProgramStart.backend.store
        store.savedCards.clear()
        store.savedCards += Store.SavedCard("card-2", store.user(EMAIL).id, "card", "Visa 1111")
        val before = store.balance(EMAIL, "USD")
        val activity = chooseCardMethod()
        val cards = FragmentPaymentCardListBinding.bind(opened(activity, R.id.paymentCardList)).recyclerView
        ProgramStart.runUntil { cards.childCount > 0 }
        (cards.getChildViewHolder(cards.getChildAt(0)) as PaymentCardViewHolder).binding.cardBinding.root.performClick()
        FragmentPaymentMethodBinding.bind(opened(activity, R.id.paymentMethodFragment)).run {
            amountInput.setText("4.00")
            ProgramStart.tap(continueButton)
        }
        opened(activity, R.id.paymentTransactionFragment)
        val withdraw = store.paymentTransactions.last()
        assertEquals(listOf("card-2"), store.paymentFields[withdraw.id]?.values?.toList())
        assertEquals(before - 400, store.balance(EMAIL, "USD"))
        store.settlePayment(withdraw.id, completed = false)
        val result = FragmentBalanceResultBinding.bind(opened(activity, R.id.balanceResultFragment))
        assertEquals(before, store.balance(EMAIL, "USD"))
        // The failure's title and its icon are in the error colour.
        ProgramStart.runUntil { ProgramStart.findFragment(activity.supportFragmentManager, ResultFragment::class.java)?.view != null }
        FragmentResultBinding.bind(ProgramStart.findFragment(activity.supportFragmentManager, ResultFragment::class.java)!!.requireView()).run {
            assertEquals(activity.getColor(R.color.error), (footerText.text as Spanned).getSpans(0, footerText.length(), ForegroundColorSpan::class.java).single().foregroundColor)
            assertEquals(activity.getColor(R.color.error), ProgramStart.centrePixel(iconImage))
        }
        // The result's Done leads back to the wallet, which shows the balance with the amount back.
        ProgramStart.tap(result.actionBar.imageButtonView)
        val wallet = FragmentBalanceBinding.bind(opened(activity, R.id.fragment_balance))
        ProgramStart.runUntil { shownBalance(wallet) == CurrencyType.USD.formatWithSign(before) }
        assertEquals(CurrencyType.USD.formatWithSign(before), shownBalance(wallet))
    }
}
