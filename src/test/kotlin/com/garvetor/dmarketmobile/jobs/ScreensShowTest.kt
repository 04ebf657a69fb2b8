package com.garvetor.dmarketmobile.jobs

import android.graphics.Rect
import android.widget.TextView
import com.garvetor.dmarketmobile.R
import com.garvetor.dmarketmobile.databinding.FragmentAccountBinding
import com.garvetor.dmarketmobile.start.ProgramStart
import com.garvetor.dmarketmobile.start.ProgramTestBase
import com.garvetor.dmarketmobile.start.ProgramStart.navHost
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test

/**
 * Issue 25: the screens arrange their views so that the user sees and taps them. The profile tab's help row stands on
 * the screen with its word and opens the support sheet.
 */
class ScreensShowTest : ProgramTestBase() {

    companion object {
        private const val PASSWORD = "Viewer-password-1"

        @JvmStatic
        @BeforeClass
        fun seed() {
            ProgramStart.backend.store.run {
                addUser("viewer@example.com", PASSWORD, "viewer", true)
            }
        }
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
}
