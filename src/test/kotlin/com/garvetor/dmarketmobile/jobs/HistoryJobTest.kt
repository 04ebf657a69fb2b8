package com.garvetor.dmarketmobile.jobs

import android.content.Intent
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.garvetor.dmarketmobile.databinding.FragmentHome2Binding
import com.garvetor.dmarketmobile.presentation.activity.main.MainActivity
import com.garvetor.dmarketmobile.start.ProgramRunner
import com.garvetor.dmarketmobile.start.ProgramStart
import com.garvetor.dmarketmobile.start.ProgramStart.shownScreen
import androidx.recyclerview.widget.RecyclerView
import android.view.View
import com.garvetor.dmarketmobile.R
import com.garvetor.dmarketmobile.databinding.FragmentHistoryBinding
import com.garvetor.dmarketmobile.databinding.ViewItemHistoryBinding
import history.HistoryFragment
import sections.Section
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * Job 2: a link handed to the running MainActivity (a push tap's "launchUrl") opens the screen it
 * names, here the history tab of home, whose page asks the stand-in for the user's history.
 * Job 27: the history tab, opened from home's bottom navigation, lists the user's transactions.
 */
@RunWith(ProgramRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w393dp-h851dp-xxhdpi")
class HistoryJobTest {

    companion object {
        private const val EMAIL = "history@example.com"

        @JvmStatic
        @BeforeClass
        fun startBackend() {
            ProgramStart.startBackend()
            val store = ProgramStart.backend.store
            store.addUser(EMAIL, "Right-password-1", "history", true)
            val user = store.user(EMAIL)
            store.record(user, "sell", "AK-47 | Redline", 1250, "USD", user.id, "market", "offer-1", "Credit")
            store.record(user, "purchase", "AWP | Asiimov", 3000, "USD", user.id, "market", "offer-2", "Debit")
        }

        @JvmStatic
        @AfterClass
        fun stopBackend() = ProgramStart.stopBackend()
    }

    @After
    fun stopProgram() {
        stopKoin()
    }

    private fun signIn(): ActivityController<MainActivity> = ProgramStart.signIn(EMAIL, "Right-password-1")

    private fun find(manager: FragmentManager, type: Class<out Fragment>): Fragment? =
        manager.fragments.firstNotNullOfOrNull { if (type.isInstance(it)) it else find(it.childFragmentManager, type) }

    private fun shownSection(activity: MainActivity): Int =
        FragmentHome2Binding.bind(shownScreen(activity)!!.requireView()).pager.currentItem

    /** Measures and lays out [list] at the screen's width, so its rows are views. */
    private fun layOut(list: RecyclerView) {
        list.measure(
            View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(2400, View.MeasureSpec.AT_MOST),
        )
        list.layout(0, 0, list.measuredWidth, list.measuredHeight)
    }

    @Test
    fun theHistoryTabListsTheUsersTransactions() {
        val activity = signIn().get()
        FragmentHome2Binding.bind(shownScreen(activity)!!.requireView()).home2BottomNavigation
            .findViewById<View>(R.id.bottom_navigation_fourth_container).performClick()
        ProgramStart.runUntil { find(activity.supportFragmentManager, HistoryFragment::class.java)?.view != null }
        assertEquals(Section.TRANSACTIONS_HISTORY.index, shownSection(activity))
        val screen = find(activity.supportFragmentManager, HistoryFragment::class.java) as HistoryFragment
        val list = FragmentHistoryBinding.bind(screen.requireView()).recyclerView
        ProgramStart.runUntil { (list.adapter?.itemCount ?: 0) >= 2 }
        assertEquals(2, list.adapter?.itemCount)
        layOut(list)
        val rows = (0 until list.childCount).map { ViewItemHistoryBinding.bind(list.getChildAt(it)) }
        assertEquals(setOf("AK-47 | Redline", "AWP | Asiimov"), rows.map { it.dateText.text.toString() }.toSet())
        val sale = rows.single { it.dateText.text.toString() == "AK-47 | Redline" }
        assertEquals("+$12.50", sale.titleText.text.toString())
    }

    @Test
    fun aNotificationLinkOpensTheHistoryTab() {
        val controller = signIn()
        val activity = controller.get()
        assertEquals(Section.MARKET_ITEMS.index, shownSection(activity))
        controller.newIntent(
            Intent(activity, MainActivity::class.java)
                .putExtra("launchUrl", "https://market.example/notifications/transactions?transactionId=t-1"),
        )
        ProgramStart.runUntil { shownSection(activity) == Section.TRANSACTIONS_HISTORY.index }
        assertEquals(Section.TRANSACTIONS_HISTORY.index, shownSection(activity))
        ProgramStart.runUntil { find(activity.supportFragmentManager, HistoryFragment::class.java)?.isResumed == true }
        assertTrue(find(activity.supportFragmentManager, HistoryFragment::class.java)!!.isResumed)
        ProgramStart.runUntil { ProgramStart.backend.requestLog.any { it.startsWith("GET /exchange/v1/history -> 200") } }
        assertTrue(ProgramStart.backend.requestLog.any { it.startsWith("GET /exchange/v1/history -> 200") })
    }
}
