package com.garvetor.dmarketmobile.jobs

import android.graphics.Rect
import android.widget.TextView
import com.garvetor.dmarketmobile.R
import com.garvetor.dmarketmobile.databinding.FragmentAccountBinding
import com.garvetor.dmarketmobile.start.ProgramRunner
import com.garvetor.dmarketmobile.start.ProgramStart
import com.garvetor.dmarketmobile.start.ProgramStart.navHost
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * Issue 25: the screens arrange their views so that the user sees and taps them. The profile tab's help row stands on
 * the screen with its word and opens the support sheet.
 */
@RunWith(ProgramRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w393dp-h851dp-xxhdpi")
class ScreensShowTest {

    companion object {
        private const val PASSWORD = "Viewer-password-1"

        @JvmStatic
        @BeforeClass
        fun startBackend() {
            ProgramStart.startBackend()
            ProgramStart.backend.store.run {
                addUser("viewer@example.com", PASSWORD, "viewer", true)
            }
        }

        @JvmStatic
        @AfterClass
        fun stopBackend() = ProgramStart.stopBackend()
    }

    @After
    fun stopProgram() {
        stopKoin()
    }

    @Test
    fun theProfileTabsHelpRowShowsOnTheScreenAndOpensSupport() {
        val activity = ProgramStart.signIn("viewer@example.com", PASSWORD).get()
        val help = FragmentAccountBinding.bind(ProgramStart.openProfileTab(activity).requireView()).container15
        ProgramStart.runUntil { help.height > 0 }
        // The tab scrolls: the row is brought onto the screen as a user scrolls to it.
        help.requestRectangleOnScreen(Rect(0, 0, help.width, help.height), true)
        ProgramStart.runUntil { help.getGlobalVisibleRect(Rect()) }
        assertTrue(help.height > 0 && help.getGlobalVisibleRect(Rect()))
        assertEquals("Help", (help.getChildAt(0) as TextView).text.toString())

        help.performClick()
        val navController = navHost(activity)!!.navController
        ProgramStart.runUntil { navController.currentDestination?.id == R.id.supportDialogFragment }
        assertEquals(R.id.supportDialogFragment, navController.currentDestination?.id)
    }

    @Test
    fun theItemsTabsFloatingMenuShowsEachButtonOnTheScreenApart() {
        val home = ProgramStart.openItemsTab("viewer@example.com", PASSWORD)
        // The items list's floating menu: the view that holds the withdraw button (floating_menu_user_items).
        val menu = { home.requireView().findViewById<android.view.View>(R.id.ln)?.parent as? android.view.ViewGroup }
        ProgramStart.runUntil { menu()?.childCount == 3 && menu()!!.getChildAt(2).height > 0 }
        val buttons = (0 until menu()!!.childCount).map { menu()!!.getChildAt(it) }
        val places = buttons.map { button -> Rect().also { assertTrue(button.isShown && button.getGlobalVisibleRect(it)) } }
        // Each of withdraw, sell and instant sell stands whole on the screen, and none lies over another.
        buttons.forEachIndexed { i, button -> assertEquals(button.width to button.height, places[i].width() to places[i].height()) }
        for (i in places.indices) for (j in i + 1 until places.size) assertTrue(!Rect.intersects(places[i], places[j]))
    }
}
