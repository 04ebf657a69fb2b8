package com.garvetor.dmarketmobile.jobs

import android.view.View
import android.widget.TextSwitcher
import android.widget.TextView
import app.balance2.BalanceUsdFragment
import app.paymentcards.PaymentCardViewHolder
import backend.Store
import com.garvetor.dmarketmobile.R
import com.garvetor.dmarketmobile.databinding.FragmentBalanceBinding
import com.garvetor.dmarketmobile.databinding.FragmentBalanceUsdBinding
import com.garvetor.dmarketmobile.databinding.FragmentPaymentCardDeleteBinding
import com.garvetor.dmarketmobile.databinding.FragmentPaymentCardListBinding
import com.garvetor.dmarketmobile.databinding.FragmentUsdActionBinding
import com.garvetor.dmarketmobile.databinding.FragmentRedeemCodeBinding
import com.garvetor.dmarketmobile.presentation.activity.main.MainActivity
import com.garvetor.dmarketmobile.start.ProgramRunner
import com.garvetor.dmarketmobile.start.ProgramStart
import com.garvetor.dmarketmobile.start.ProgramStart.navHost
import com.garvetor.dmarketmobile.start.ProgramStart.shownScreen
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * Job 23: a signed-in user opens the balance screen from home and sees the balance the stand-in
 * holds. Job 26: the redeem code screen redeems a code the stand-in knows (its items go to the
 * user) and refuses a wrong one. Job 25: the card list, opened from the USD tab through the card
 * payment method, shows the user's saved card; deleting it (confirmed with its last digits)
 * removes it from the stand-in.
 */
@RunWith(ProgramRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w393dp-h851dp-xxhdpi")
class MoneyJobTest {

    companion object {
        private const val EMAIL = "wallet@example.com"

        @JvmStatic
        @BeforeClass
        fun startBackend() {
            ProgramStart.startBackend()
            ProgramStart.backend.store.addUser(EMAIL, "Right-password-1", "wallet", true)
            ProgramStart.backend.store.setBalance(EMAIL, "USD", 2500)
        }

        @JvmStatic
        @AfterClass
        fun stopBackend() = ProgramStart.stopBackend()
    }

    @After
    fun stopProgram() {
        stopKoin()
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
    }

    private fun redeem(code: String): MainActivity {
        val activity = signInAndOpen(R.id.action_home_to_redeem_code, R.id.redeemCodeFragment)
        val binding = FragmentRedeemCodeBinding.bind(shownScreen(activity)!!.requireView())
        binding.codeInput.setText(code)
        binding.submitButton.performClick()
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

    @Test
    fun aSavedCardIsListedAndDeleted() {
        val store = ProgramStart.backend.store
        store.paymentMethods += Store.PaymentMethod("card", "Card", "BalanceWithdraw", "FieldTypeCardToken", """{"tokenizable":true,"tokenization_type":"checkout"}""")
        store.savedCards += Store.SavedCard("card-1", store.user(EMAIL).id, "card", "Visa 4242")
        val activity = signInAndOpen(R.id.action_home_to_wallet, R.id.fragment_balance)
        val navController = navHost(activity)!!.navController
        /** Runs until [destination] is shown and returns its screen's view (its fragment is tagged with its back stack entry's id). */
        fun opened(destination: Int): View {
            val screen = { navHost(activity)!!.childFragmentManager.findFragmentByTag(navController.currentBackStackEntry?.id)?.view }
            ProgramStart.runUntil { navController.currentDestination?.id == destination && screen() != null }
            assertEquals(destination, navController.currentDestination?.id)
            return screen()!!
        }
        val usdTab = shownScreen(activity)!!.childFragmentManager.fragments.filterIsInstance<BalanceUsdFragment>().first()
        FragmentBalanceUsdBinding.bind(usdTab.requireView()).actionButton.performClick()
        val methods = FragmentUsdActionBinding.bind(opened(R.id.usdActionFragment)).itemsRecycler
        ProgramStart.runUntil { methods.childCount > 0 }
        methods.getChildAt(0).performClick()
        val cards = FragmentPaymentCardListBinding.bind(opened(R.id.paymentCardList)).recyclerView
        ProgramStart.runUntil { cards.childCount > 0 }
        val card = cards.getChildViewHolder(cards.getChildAt(0)) as PaymentCardViewHolder
        assertEquals("Visa 4242", card.binding.cardBinding.numberText.text.toString())

        card.binding.controlsBinding.actionButton.performClick()
        val delete = FragmentPaymentCardDeleteBinding.bind(opened(R.id.paymentCardDeleteFragment)).content
        delete.inputField.setText("4242")
        delete.confirmButton.performClick()
        ProgramStart.runUntil { store.savedCards.isEmpty() }
        assertTrue(store.savedCards.isEmpty())
    }
}
