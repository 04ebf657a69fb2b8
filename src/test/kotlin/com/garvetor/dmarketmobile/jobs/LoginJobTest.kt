package com.garvetor.dmarketmobile.jobs

import app.user.UserRepository
import com.garvetor.dmarketmobile.R
import com.garvetor.dmarketmobile.presentation.fragment.login.LoginFragment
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
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * Job 4: from the program's start, the login screen of the navigation graph signs the user in with
 * e-mail and password against the backend stand-in and goes back home; a wrong password is refused
 * and the screen stays.
 */
@RunWith(ProgramRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w393dp-h851dp-xxhdpi")
class LoginJobTest {

    companion object {
        @JvmStatic
        @BeforeClass
        fun startBackend() {
            ProgramStart.startBackend()
            ProgramStart.backend.store.addUser("buyer@example.com", "Right-password-1", "buyer", true)
        }

        @JvmStatic
        @AfterClass
        fun stopBackend() = ProgramStart.stopBackend()
    }

    @After
    fun stopProgram() {
        stopKoin()
    }

    private var activity: com.garvetor.dmarketmobile.presentation.activity.main.MainActivity? = null

    private fun logIn(email: String, password: String): Boolean {
        val activity = ProgramStart.startActivity { shownScreen(it) != null }.get()
        this.activity = activity
        ProgramStart.logIn(activity, email, password)
        val users = GlobalContext.get().get<UserRepository>()
        ProgramStart.runUntil { shownScreen(activity) !is LoginFragment || !users.isLoggedIn() }
        return users.isLoggedIn()
    }

    @Test
    fun theRightPasswordSignsTheUserIn() {
        assertTrue(logIn("buyer@example.com", "Right-password-1"))
        assertEquals(R.id.home2Fragment, navHost(activity!!)!!.navController.currentDestination?.id)
    }

    @Test
    fun aWrongPasswordIsRefused() {
        assertFalse(logIn("buyer@example.com", "Wrong-password-1"))
        assertEquals(R.id.loginFragment, navHost(activity!!)!!.navController.currentDestination?.id)
    }
}
