package com.garvetor.dmarketmobile.jobs

import android.view.View
import android.widget.TextSwitcher
import android.widget.TextView
import com.garvetor.dmarketmobile.R
import com.garvetor.dmarketmobile.databinding.FragmentBalanceBinding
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
 * user) and refuses a wrong one.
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
}
