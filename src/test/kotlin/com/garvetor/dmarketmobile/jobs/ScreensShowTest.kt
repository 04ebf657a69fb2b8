package com.garvetor.dmarketmobile.jobs

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Rect
import app.ui3.DonutChartDrawable
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import androidx.core.graphics.ColorUtils
import app.history.state.MyItemsFragment
import app.history.state.MyItemsTab
import com.garvetor.dmarketmobile.databinding.FragmentItemsBinding
import com.garvetor.dmarketmobile.databinding.FragmentMyItemsBinding
import com.google.android.material.button.MaterialButton
import items.Targets
import android.widget.TextView
import android.content.Intent
import android.view.View
import com.garvetor.dmarketmobile.presentation.activity.main.MainActivity
import app.kyc.info.KycInfoFragment
import kyc.verification.VerificationFragment
import com.garvetor.dmarketmobile.databinding.FragmentVerificationBinding
import com.garvetor.dmarketmobile.databinding.ViewItemKycVerificationHistoryBinding
import com.garvetor.dmarketmobile.presentation.fragment.transactions.TransactionsFragment
import com.google.android.material.tabs.TabLayout
import com.garvetor.dmarketmobile.R
import com.garvetor.dmarketmobile.databinding.FragmentAccountBinding
import com.garvetor.dmarketmobile.start.ProgramStart
import com.garvetor.dmarketmobile.start.ProgramTestBase
import com.garvetor.dmarketmobile.start.ProgramStart.navHost
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test

/**
 * The screens arrange their views so that the user sees and taps them. The profile tab's help row stands on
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
                addGame("life_beyond", "Life Beyond", "blockchain")
                addTarget("viewer@example.com", "life_beyond", "Wanted Knife | Field-Tested", 1, 5_00)
            }
        }
    }

    @Test
    fun theProfileTabsHelpRowShowsOnTheScreenAndOpensSupport() {
        val activity = ProgramStart.signIn("viewer@example.com", PASSWORD).get()
        val account = FragmentAccountBinding.bind(ProgramStart.openProfileTab(activity).requireView())
        val help = account.container15
        // The tab has settled once it shows the user it loads on opening (its heading): that state also shows the
        // newsletters box above the row, which would push a row scrolled to before it off the screen.
        ProgramStart.runUntil { help.height > 0 && account.text24.text.toString() == "viewer" }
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

    /** The donut chart fills each band up to its progress: at the default full progress the last band too, at a boundary only those before it. */
    @Test
    fun theDonutChartDrawsEachBandUpToItsProgress() {
        val chart = DonutChartDrawable(doubleArrayOf(0.5), intArrayOf(Color.RED, Color.BLUE)).apply { setBounds(0, 0, 100, 10) }
        val drawn = { Bitmap.createBitmap(100, 10, Bitmap.Config.ARGB_8888).also { chart.draw(Canvas(it)) }.let { listOf(it.getPixel(25, 5), it.getPixel(75, 5)) } }
        assertEquals(listOf(Color.RED, Color.BLUE), drawn())
        chart.setProgress(0.5)
        assertEquals(listOf(Color.RED, Color.TRANSPARENT), drawn())
    }

    /**
     * The transactions tab shows its page tabs over its pages (the strip was hidden); a verifications link opens its
     * verifications page, where a KYC row's details area, which was 0 px high, stands on the screen and opens the row's KYC info.
     */
    @Test
    fun theTransactionsTabShowsItsPageTabsAndAVerificationRowOpensItsInfo() {
        ProgramStart.backend.store.addUser("checked@example.com", PASSWORD, "checked", true).kycApplications += mapOf("ID" to "kyc-9",
            "CreatedAt" to "2026-01-05T10:00:00Z", "Type" to "KYCApplicationTypeIdentity", "Status" to "KYCStateDeclined", "Reasons" to listOf("blurry photo"))
        val controller = ProgramStart.signIn("checked@example.com", PASSWORD)
        val activity = controller.get()
        controller.newIntent(Intent(activity, MainActivity::class.java).putExtra("launchUrl", "https://market.example/notifications/verifications"))
        val page = { ProgramStart.findFragment(activity.supportFragmentManager, VerificationFragment::class.java)?.takeIf { it.isResumed } }
        val row = { page()?.let { FragmentVerificationBinding.bind(it.requireView()).itemsRecycler.getChildAt(1) }?.let { ViewItemKycVerificationHistoryBinding.bind(it).detailsContainer } }
        ProgramStart.runUntil { row()?.let { it.height > 0 && it.getGlobalVisibleRect(Rect()) } == true }
        assertTrue(row()!!.isShown && row()!!.height > 0 && row()!!.getGlobalVisibleRect(Rect()))
        val tabs = ProgramStart.findFragment(activity.supportFragmentManager, TransactionsFragment::class.java)!!.requireView().findViewById<TabLayout>(R.id.action_bar_tabs)
        assertTrue(tabs.isShown && tabs.tabCount > 1 && (0 until tabs.tabCount).all { tabs.getTabAt(it)!!.view.run { width > 0 && height > 0 } })

        row()!!.performClick()
        ProgramStart.runUntil { ProgramStart.findFragment(page()!!.childFragmentManager, KycInfoFragment::class.java)?.isResumed == true }
        assertTrue(ProgramStart.findFragment(page()!!.childFragmentManager, KycInfoFragment::class.java)?.isResumed == true)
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

        // The targets page with its target selected: the turn on and turn off buttons' first lines read on their
        // buttons, in two colours (both were the buttons' own colour).
        FragmentMyItemsBinding.bind(ProgramStart.findFragment(home.childFragmentManager, MyItemsFragment::class.java)!!.requireView())
            .actionBar.titleTabLayout.getTabAt(MyItemsTab.TARGETS.ordinal)!!.select()
        ProgramStart.runClockUntil { ProgramStart.shownItems(home.childFragmentManager, Targets)?.let { ProgramStart.shownIds(it).isNotEmpty() } == true }
        val targets = FragmentItemsBinding.bind(ProgramStart.shownItems(home.childFragmentManager, Targets)!!.requireView())
        ProgramStart.layOut(targets.itemsList).findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val onOff = { listOf(R.id.jn, R.id.kn).map { targets.floatingMenu.findViewById<MaterialButton>(it) } }
        ProgramStart.runClockUntil { onOff().all { it?.isShown == true && it.height > 0 } }
        val firstLines = onOff().map { (it.text as Spanned).getSpans(0, 1, ForegroundColorSpan::class.java).single().foregroundColor }
        onOff().forEachIndexed { i, button ->
            assertTrue(ColorUtils.calculateContrast(firstLines[i], ProgramStart.drawn(button).getPixel(button.paddingLeft / 2, button.height / 2)) >= 4.5)
        }
        assertNotEquals(firstLines[0], firstLines[1])
    }
}
