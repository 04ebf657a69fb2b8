package com.garvetor.dmarketmobile.start

import android.view.View
import androidx.fragment.app.Fragment
import com.garvetor.dmarketmobile.presentation.activity.main.MainActivity
import com.garvetor.dmarketmobile.presentation.fragment.home2.Home2Fragment
import com.garvetor.dmarketmobile.start.ProgramStart.shownScreen
import org.junit.After
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * What a test class of the program shares: the runner at the phone's size, a new backend stand-in for the
 * class (started before the class's own @BeforeClass seeds its store, stopped after the class), and Koin
 * stopped after each test (which closes the test's activity).
 */
@RunWith(ProgramRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w393dp-h851dp-xxhdpi")
abstract class ProgramTestBase {

    companion object {
        @JvmStatic
        @BeforeClass
        fun startBackend() = ProgramStart.startBackend()

        @JvmStatic
        @AfterClass
        fun stopBackend() = ProgramStart.stopBackend()
    }

    @After
    fun stopProgram() {
        stopKoin()
    }

    /** Home, once the navigation shows it (after signIn). */
    protected fun home(activity: MainActivity): Home2Fragment {
        ProgramStart.runUntil { shownScreen(activity) is Home2Fragment }
        return shownScreen(activity) as Home2Fragment
    }

    /** Chooses the home tab whose bottom-navigation entry is [tab] (R.id.bottom_navigation_*_container); returns home. */
    protected fun openTab(activity: MainActivity, tab: Int): Fragment =
        shownScreen(activity)!!.also { it.requireView().findViewById<View>(tab).performClick() }
}
