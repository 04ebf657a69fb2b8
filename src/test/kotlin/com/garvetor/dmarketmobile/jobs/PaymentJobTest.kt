package com.garvetor.dmarketmobile.jobs

import androidx.recyclerview.widget.RecyclerView
import com.garvetor.dmarketmobile.R
import com.garvetor.dmarketmobile.databinding.FragmentBalanceBinding
import com.garvetor.dmarketmobile.databinding.FragmentPaymentCountryBinding
import com.garvetor.dmarketmobile.databinding.ViewItemPaymentCountryItemBinding
import com.garvetor.dmarketmobile.presentation.activity.main.MainActivity
import com.garvetor.dmarketmobile.start.ProgramRunner
import com.garvetor.dmarketmobile.start.ProgramStart
import com.garvetor.dmarketmobile.start.ProgramStart.navHost
import com.garvetor.dmarketmobile.start.ProgramStart.shownScreen
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * Job 24: a signed-in user opens the payment country picker from the balance screen's country,
 * sees the countries the stand-in serves and chooses one: the stand-in stores it as the user's
 * payment country and the picker closes.
 */
@RunWith(ProgramRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w393dp-h851dp-xxhdpi")
class PaymentJobTest {

    companion object {
        private const val EMAIL = "payer@example.com"

        @JvmStatic
        @BeforeClass
        fun startBackend() {
            ProgramStart.startBackend()
            ProgramStart.backend.store.addUser(EMAIL, "Right-password-1", "payer", true)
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

    /** The country names the picker's list shows. */
    private fun shownCountries(list: RecyclerView): List<String> =
        (0 until list.childCount).mapNotNull { list.getChildAt(it) }
            .filter { it.findViewById<android.view.View>(R.id.name) != null }
            .map { ViewItemPaymentCountryItemBinding.bind(it).name.text.toString() }

    @Test
    fun aChosenPaymentCountryIsSaved() {
        val activity = signInAndOpen(R.id.action_home_to_wallet, R.id.fragment_balance)
        val navController = navHost(activity)!!.navController
        FragmentBalanceBinding.bind(shownScreen(activity)!!.requireView()).actionBar.actionView.performClick()
        ProgramStart.runUntil { navController.currentDestination?.id == R.id.paymentCountryFragment && shownScreen(activity)?.view != null }
        val binding = FragmentPaymentCountryBinding.bind(shownScreen(activity)!!.requireView())
        ProgramStart.runUntil { shownCountries(binding.recyclerView).size == 3 }
        assertEquals(listOf("Germany", "United Kingdom", "United States"), shownCountries(binding.recyclerView))

        val germany = (0 until binding.recyclerView.childCount).map { binding.recyclerView.getChildAt(it) }
            .first { ViewItemPaymentCountryItemBinding.bind(it).name.text.toString() == "Germany" }
        germany.performClick()
        ProgramStart.runUntil { navController.currentDestination?.id == R.id.fragment_balance }
        assertEquals(R.id.fragment_balance, navController.currentDestination?.id)
        assertEquals("DE", ProgramStart.backend.store.user(EMAIL).countryCode)
    }
}
