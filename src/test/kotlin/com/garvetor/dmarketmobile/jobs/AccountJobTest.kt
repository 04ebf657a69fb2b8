package com.garvetor.dmarketmobile.jobs

import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.core.os.bundleOf
import app.user.UserRepository
import com.garvetor.dmarketmobile.R
import com.garvetor.dmarketmobile.databinding.FragmentEmailBinding
import com.garvetor.dmarketmobile.databinding.FragmentPasswordBinding
import com.garvetor.dmarketmobile.databinding.FragmentSteamAccountBinding
import com.garvetor.dmarketmobile.presentation.activity.main.MainActivity
import com.garvetor.dmarketmobile.presentation.fragment.email.EmailFragment
import com.garvetor.dmarketmobile.presentation.fragment.email.EmailScreenType
import com.garvetor.dmarketmobile.presentation.fragment.emailverification.EmailVerificationFragment
import com.garvetor.dmarketmobile.presentation.fragment.password.PasswordFragment
import com.garvetor.dmarketmobile.presentation.fragment.steamaccount.SteamAccountFragment
import com.garvetor.dmarketmobile.start.ProgramRunner
import com.garvetor.dmarketmobile.start.ProgramStart
import com.garvetor.dmarketmobile.start.ProgramStart.navHost
import com.garvetor.dmarketmobile.start.ProgramStart.shownScreen
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * Job 5: a new user registers with e-mail and password through the e-mail and password screens,
 * opens the link of the stand-in's verification mail and signs in. Job 7: the Steam account screen
 * of a user with Steam linked shows the connected account, not the sign-in prompt.
 */
@RunWith(ProgramRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w393dp-h851dp-xxhdpi")
class AccountJobTest {

    companion object {
        private const val PASSWORD = "Right-password-1"

        @JvmStatic
        @BeforeClass
        fun startBackend() {
            ProgramStart.startBackend()
            ProgramStart.backend.store.addUser("gamer@example.com", PASSWORD, "gamer", true).steamId = "76561198000000001"
        }

        @JvmStatic
        @AfterClass
        fun stopBackend() = ProgramStart.stopBackend()
    }

    @After
    fun stopProgram() {
        stopKoin()
    }

    private fun start(): MainActivity = ProgramStart.startActivity { shownScreen(it) != null }.get()

    private fun users(): UserRepository = GlobalContext.get().get()

    @Test
    fun aNewUserRegistersVerifiesTheEmailAndSignsIn() {
        val email = "newcomer@example.com"
        val program = ProgramStart.startActivity { shownScreen(it) != null }
        val activity = program.get()
        navHost(activity)!!.navController.navigate(R.id.emailFragment, bundleOf("type" to EmailScreenType.REGISTRATION))
        ProgramStart.runUntil { shownScreen(activity) is EmailFragment }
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
        val user = ProgramStart.backend.store.user(email)
        val mail = ProgramStart.backend.store.lastMail(email, "verify-email")
        assertNotNull(mail)

        program.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse("https://market.example/account/verify-email?hash=${mail!!.hash}")))
        ProgramStart.runUntil { user.emailVerified }
        assertTrue(user.emailVerified)

        ProgramStart.logIn(activity, email, PASSWORD)
        ProgramStart.runUntil { users().isLoggedIn() }
        assertTrue(users().isLoggedIn())
    }

    @Test
    fun theSteamAccountScreenShowsALinkedAccountAsConnected() {
        val activity = start()
        runBlocking { users().changeEmail("gamer@example.com", PASSWORD) }
        navHost(activity)!!.navController.navigate(R.id.steamAccountFragment)
        ProgramStart.runUntil { (shownScreen(activity) as? SteamAccountFragment)?.view?.let { FragmentSteamAccountBinding.bind(it).detailsGroup.visibility } == View.VISIBLE }
        val binding = FragmentSteamAccountBinding.bind(shownScreen(activity)!!.requireView())

        assertEquals(View.VISIBLE, binding.detailsGroup.visibility)
        assertEquals(View.GONE, binding.loginGroup.visibility)
    }
}
