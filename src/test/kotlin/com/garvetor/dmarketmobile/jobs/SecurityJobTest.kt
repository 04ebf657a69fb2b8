/*
 * Exercises the two-factor and trade URL flows against the store behind ProgramStart.backend.
 * startSignedIn starts the main activity and logs in through the UserRepository that Koin holds,
 * without the sign-in screens. enterCode then navigates to TwoFAFragment and steps through its
 * child screens, setup then code, which it finds inside twoFaFragmentContainer. Codes come from
 * Store.totp, given either the secret the setup screen shows or one a test writes straight onto
 * the store's user, and outcomes are read back from that user. Each test uses its own seeded user,
 * so the 2FA state one test leaves does not reach another.
 */
package com.garvetor.dmarketmobile.jobs

import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import app.twofa.result.TwoFaResultFragment
import app.twofa2.TwoFaCodeFragment
import app.user.UserRepository
import backend.Store
import com.garvetor.dmarketmobile.R
import com.garvetor.dmarketmobile.databinding.FragmentTradeUrlBinding
import com.garvetor.dmarketmobile.databinding.FragmentTwoFaCodeBinding
import com.garvetor.dmarketmobile.databinding.FragmentTwoFaSetupBinding
import com.garvetor.dmarketmobile.presentation.activity.main.MainActivity
import com.garvetor.dmarketmobile.presentation.fragment.twofa.TwoFAFragment
import com.garvetor.dmarketmobile.start.ProgramStart
import com.garvetor.dmarketmobile.start.ProgramTestBase
import com.garvetor.dmarketmobile.start.ProgramStart.navHost
import com.garvetor.dmarketmobile.start.ProgramStart.shownScreen
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.koin.core.context.GlobalContext
import tradeurl.ErrorScreenFactory
import twofa.TwoFaSetupFragment

/**
 * A signed-in user opens 2FA from home, is shown a new secret, enters its code and has 2FA on
 * at the backend stand-in; a wrong code is refused; a user with 2FA on enters a code and has it off. The trade URL form saves the trade URL
 * to the user at the stand-in.
 */
class SecurityJobTest : ProgramTestBase() {

    /**
     * Seeding runs once for the class; every user gets the same password, which startSignedIn
     * relies on.
     */
    companion object {
        private const val PASSWORD = "Right-password-1"

        @JvmStatic
        @BeforeClass
        fun seed() {
            // Each user's name passed to addUser is the part of its email before the @.
            listOf("enabler@example.com", "mistyper@example.com", "trader@example.com", "disabler@example.com", "switcher@example.com").forEach {
                ProgramStart.backend.store.addUser(it, PASSWORD, it.substringBefore('@'), true)
            }
        }
    }

    /**
     * The activity is started first, then logIn runs under runBlocking, so the session exists
     * before any navigation. The assertion fails early if the repository does not report the user
     * as logged in.
     */
    private fun startSignedIn(email: String): MainActivity {
        val activity = ProgramStart.startActivity { shownScreen(it) != null }.get()
        runBlocking { GlobalContext.get().get<UserRepository>().logIn(email, PASSWORD) }
        assertTrue(GlobalContext.get().get<UserRepository>().isLoggedIn())
        return activity
    }

    /**
     * Gives whichever step fragment currently fills twoFaFragmentContainer, or null before one is
     * added; the tests tell the steps apart by its type.
     */
    private fun child(screen: Fragment): Fragment? = screen.childFragmentManager.findFragmentById(R.id.twoFaFragmentContainer)

    /** Opens 2FA from home, takes the secret shown and enters the code [code] gives for it. */
    private fun enterCode(activity: MainActivity, code: (String) -> String): Pair<TwoFAFragment, String> {
        navHost(activity)!!.navController.navigate(R.id.action_home_to_two_fa)
        ProgramStart.runUntil { shownScreen(activity) is TwoFAFragment }
        val screen = shownScreen(activity) as TwoFAFragment
        ProgramStart.runUntil { child(screen) is TwoFaSetupFragment }
        val setup = FragmentTwoFaSetupBinding.bind(child(screen)!!.requireView())
        // The setup screen's hint text is taken as the secret itself and codes are computed from
        // it, so both tests using this helper depend on that text.
        val secret = setup.hintText.text.toString()
        setup.submitButton.performClick()
        ProgramStart.runUntil { child(screen) is TwoFaCodeFragment }
        val codeScreen = FragmentTwoFaCodeBinding.bind(child(screen)!!.requireView())
        // The code lambda turns the secret into the digits typed, so a test can enter the valid
        // code or a changed one.
        codeScreen.codeInput.setText(code(secret))
        codeScreen.submitButton.performClick()
        // Returns right after submitting without waiting for an outcome; each caller waits for the
        // step it expects.
        return screen to secret
    }

    @Test
    fun theRightCodeTurnsTwoFaOn() {
        val activity = startSignedIn("enabler@example.com")
        val (screen, secret) = enterCode(activity) { Store.totp(it) }
        val user = ProgramStart.backend.store.user("enabler@example.com")
        // Reaching the result step is what the test waits on before checking the store.
        ProgramStart.runUntil { child(screen) is TwoFaResultFragment }

        assertTrue(child(screen) is TwoFaResultFragment)
        // The store keeps exactly the secret the screen showed.
        assertEquals(secret, user.otpSecret)
    }

    @Test
    fun aWrongCodeIsRefused() {
        val activity = startSignedIn("mistyper@example.com")
        // Each digit is shifted by five modulo 10, so every digit differs from the valid code:
        // 123456 becomes 678901.
        val (screen, _) = enterCode(activity) { secret -> Store.totp(secret).map { '0' + (it - '0' + 5) % 10 }.joinToString("") }
        val error = FragmentTwoFaCodeBinding.bind(child(screen)!!.requireView()).titleText
        // titleText turning visible is the wait condition for the refusal.
        ProgramStart.runUntil { error.visibility == View.VISIBLE }

        assertEquals(View.VISIBLE, error.visibility)
        assertTrue(child(screen) is TwoFaCodeFragment)
        // No secret was stored, so the refused code left 2FA off.
        assertNull(ProgramStart.backend.store.user("mistyper@example.com").otpSecret)
    }

    @Test
    fun theRightCodeTurnsTwoFaOff() {
        val activity = startSignedIn("disabler@example.com")
        val user = ProgramStart.backend.store.user("disabler@example.com")
        // A secret written straight onto the store's user turns 2FA on without the setup screens.
        user.otpSecret = Store.newOtpSecret()
        navHost(activity)!!.navController.navigate(R.id.action_home_to_two_fa)
        // With a secret present, the container's step is expected to be the code screen rather
        // than setup.
        ProgramStart.runUntil { (shownScreen(activity) as? TwoFAFragment)?.let { child(it) } is TwoFaCodeFragment }
        val screen = shownScreen(activity) as TwoFAFragment
        FragmentTwoFaCodeBinding.bind(child(screen)!!.requireView()).run {
            codeInput.setText(Store.totp(user.otpSecret!!))
            submitButton.performClick()
        }
        ProgramStart.runUntil { child(screen) is TwoFaResultFragment }

        assertTrue(child(screen) is TwoFaResultFragment)
        // The valid code cleared the stored secret.
        assertNull(user.otpSecret)
    }

    @Test
    fun theUserTurningTwoFaOffIsKnownWithoutIt() {
        startSignedIn("switcher@example.com")
        val user = ProgramStart.backend.store.user("switcher@example.com")
        user.otpSecret = Store.newOtpSecret()
        val users = GlobalContext.get().get<UserRepository>()
        assertTrue(runBlocking { users.getUser(true) }.isTwoFactorAuthenticationEnabled)
        // resendVerification is called with a valid code for the stored secret.
        runBlocking { users.resendVerification(Store.totp(user.otpSecret!!)) }

        assertNull(user.otpSecret)
        // Once the secret is cleared, the repository reports the user without 2FA.
        assertFalse(runBlocking { users.getUser(false) }.isTwoFactorAuthenticationEnabled)
    }

    @Test
    fun theTradeUrlFormSavesTheTradeUrl() {
        val activity = startSignedIn("trader@example.com")
        navHost(activity)!!.navController.navigate(R.id.withdrawTradeUrlFragment, bundleOf("error_code" to ""))
        ProgramStart.runUntil { form(activity) != null }
        val binding = FragmentTradeUrlBinding.bind(form(activity)!!.requireView())
        // The URL is sent as typed, and the store's field must equal it exactly.
        val url = "https://steamcommunity.com/tradeoffer/new/?partner=12345&token=AbCdEf12"
        binding.urlInput.setText(url)
        binding.submitButton.performClick()
        val user = ProgramStart.backend.store.user("trader@example.com")
        // The save is asynchronous from the test's view, so the user's field is polled.
        ProgramStart.runUntil { user.tradeUrl == url }

        assertEquals(url, user.tradeUrl)
    }

    /**
     * The form is a child of the shown screen found as an ErrorScreenFactory, and it counts only
     * once its view exists.
     */
    private fun form(activity: MainActivity): ErrorScreenFactory? =
        shownScreen(activity)?.childFragmentManager?.fragments?.filterIsInstance<ErrorScreenFactory>()?.firstOrNull()?.takeIf { it.view != null }
}
