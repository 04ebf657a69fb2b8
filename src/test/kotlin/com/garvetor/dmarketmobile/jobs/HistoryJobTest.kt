package com.garvetor.dmarketmobile.jobs

import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.garvetor.dmarketmobile.databinding.FragmentHome2Binding
import com.garvetor.dmarketmobile.presentation.activity.main.MainActivity
import com.garvetor.dmarketmobile.start.ProgramStart
import com.garvetor.dmarketmobile.start.ProgramTestBase
import com.garvetor.dmarketmobile.start.ProgramStart.findFragment
import com.garvetor.dmarketmobile.start.ProgramStart.layOut
import com.garvetor.dmarketmobile.start.ProgramStart.shownScreen
import androidx.recyclerview.widget.RecyclerView
import android.view.View
import android.view.MotionEvent
import com.garvetor.dmarketmobile.R
import com.garvetor.dmarketmobile.databinding.FragmentHistoryBinding
import com.garvetor.dmarketmobile.databinding.ViewItemHistoryBinding
import com.garvetor.dmarketmobile.databinding.DialogFragmentDateRangeBinding
import com.garvetor.dmarketmobile.databinding.DialogFragmentHistoryOptionsBinding
import com.garvetor.dmarketmobile.databinding.FragmentHistoryEventBinding
import com.garvetor.dmarketmobile.presentation.fragment.historyevent.HistoryEventFragment
import com.savvi.rangedatepicker.CalendarPickerView
import android.widget.TextView
import com.garvetor.dmarketmobile.databinding.FragmentTransactionsBinding
import com.garvetor.dmarketmobile.databinding.FragmentVerificationBinding
import com.garvetor.dmarketmobile.presentation.fragment.transactions.TransactionsFragment
import kyc.verification.VerificationFragment
import java.text.SimpleDateFormat
import java.util.Locale
import androidx.fragment.app.DialogFragment
import backend.Store
import java.util.Date
import history.HistoryFragment
import sections.Section
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.android.controller.ActivityController
import okhttp3.OkHttpClient
import org.koin.core.context.GlobalContext

/**
 * A link handed to the running MainActivity (a push tap's "launchUrl") opens the screen it
 * names, here the history tab of home, whose page asks the stand-in for the user's history.
 * The history tab, opened from home's bottom navigation, lists the user's transactions; a
 * day tapped in the date range picker's month grid (opened from the list's options, these from the
 * action bar's filter button) narrows the list to the events up to that day; the options' 30 days
 * preset narrows it to the last month's events; a row opens the event's details with its amount.
 */
class HistoryJobTest : ProgramTestBase() {

    companion object {
        private const val EMAIL = "history@example.com"
        private const val RANGER = "ranger@example.com"

        @JvmStatic
        @BeforeClass
        fun seed() {
            val store = ProgramStart.backend.store
            store.addUser(EMAIL, "Right-password-1", "history", true)
            val user = store.user(EMAIL)
            store.record(user, "sell", "AK-47 | Redline", 1250, "USD", user.id, "market", "offer-1", "Credit")
            store.record(user, "purchase", "AWP | Asiimov", 3000, "USD", user.id, "market", "offer-2", "Debit")
            store.addUser(RANGER, "Right-password-1", "ranger", true)
            val ranger = store.user(RANGER)
            store.record(ranger, "sell", "Glock-18 | Fade", 700, "USD", ranger.id, "market", "offer-3", "Credit")
            store.transactions += Store.Transaction("t-old", ranger.id, "sell", "success", Store.now() - 60 * 86_400,
                "M4A4 | Howl", 500, "USD", ranger.id, "market", "sell", "offer-4", "Credit")
        }
    }

    private fun signIn(email: String = EMAIL): ActivityController<MainActivity> = ProgramStart.signIn(email, "Right-password-1")

    /** Opens the history tab from home's bottom navigation and returns its list once it holds [rows] rows. */
    private fun openHistoryTab(activity: MainActivity, rows: Int): HistoryFragment {
        openTab(activity, R.id.bottom_navigation_fourth_container)
        ProgramStart.runUntil { findFragment(activity.supportFragmentManager, HistoryFragment::class.java)?.view != null }
        val screen = findFragment(activity.supportFragmentManager, HistoryFragment::class.java) as HistoryFragment
        ProgramStart.runUntil { (FragmentHistoryBinding.bind(screen.requireView()).recyclerView.adapter?.itemCount ?: 0) == rows }
        return screen
    }

    private fun subjects(list: RecyclerView): List<String> {
        layOut(list)
        return (0 until list.childCount).map { ViewItemHistoryBinding.bind(list.getChildAt(it)).dateText.text.toString() }
    }

    private fun shownDialog(screen: HistoryFragment, tag: String, other: Fragment? = null): DialogFragment {
        ProgramStart.runUntil { screen.childFragmentManager.findFragmentByTag(tag).let { it != null && it !== other && it.view != null } }
        return screen.childFragmentManager.findFragmentByTag(tag) as DialogFragment
    }

    private fun shownSection(activity: MainActivity): Int =
        FragmentHome2Binding.bind(shownScreen(activity)!!.requireView()).pager.currentItem

    @Test
    fun theHistoryTabListsTheUsersTransactions() {
        val activity = signIn().get()
        openTab(activity, R.id.bottom_navigation_fourth_container)
        ProgramStart.runUntil { findFragment(activity.supportFragmentManager, HistoryFragment::class.java)?.view != null }
        assertEquals(Section.TRANSACTIONS_HISTORY.index, shownSection(activity))
        val screen = findFragment(activity.supportFragmentManager, HistoryFragment::class.java) as HistoryFragment
        val list = FragmentHistoryBinding.bind(screen.requireView()).recyclerView
        ProgramStart.runUntil { (list.adapter?.itemCount ?: 0) >= 2 }
        assertEquals(2, list.adapter?.itemCount)
        layOut(list)
        val rows = (0 until list.childCount).map { ViewItemHistoryBinding.bind(list.getChildAt(it)) }
        assertEquals(setOf("AK-47 | Redline", "AWP | Asiimov"), rows.map { it.dateText.text.toString() }.toSet())
        val sale = rows.single { it.dateText.text.toString() == "AK-47 | Redline" }
        assertEquals("+$12.50", sale.titleText.text.toString())
        // The pull-to-refresh layout holds the list (standing beside it, it covered the screen and showed no spinner).
        val refresh = FragmentHistoryBinding.bind(screen.requireView()).refreshLayout
        assertTrue(list.parent === refresh)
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
        ProgramStart.runUntil { findFragment(activity.supportFragmentManager, HistoryFragment::class.java)?.isResumed == true }
        assertTrue(findFragment(activity.supportFragmentManager, HistoryFragment::class.java)!!.isResumed)
        ProgramStart.runUntil { ProgramStart.backend.requestLog.any { it.startsWith("GET /exchange/v1/history -> 200") } }
        assertTrue(ProgramStart.backend.requestLog.any { it.startsWith("GET /exchange/v1/history -> 200") })
    }

    /** The cell of [day] in [calendar], scrolled to as a user drags the months down until its month shows. */
    private fun dayCell(calendar: CalendarPickerView, day: Date): TextView {
        val found = ArrayList<View>()
        val month = SimpleDateFormat("MMMM yyyy", Locale.ENGLISH).format(day)
        ProgramStart.runUntil {
            calendar.findViewsWithText(found, month, View.FIND_VIEWS_WITH_TEXT)
            found.isNotEmpty() || false.also { calendar.scrollBy(0, -calendar.height / 2) }
        }
        val number = SimpleDateFormat("d", Locale.ENGLISH).format(day)
        (found.single().parent as View).findViewsWithText(found, number, View.FIND_VIEWS_WITH_TEXT)
        return found.filterIsInstance<TextView>().single { it.text.toString() == number }
    }

    @Test
    fun aDayPickedInTheDateRangeNarrowsTheList() {
        val activity = signIn(RANGER).get()
        val screen = openHistoryTab(activity, 2)
        val tab = findFragment(activity.supportFragmentManager, TransactionsFragment::class.java)!!
        ProgramStart.tap(FragmentTransactionsBinding.bind(tab.requireView()).actionBar.actionButtonView)
        val options = shownDialog(screen, "HISTORY_OPTIONS")
        ProgramStart.tap(DialogFragmentHistoryOptionsBinding.bind(options.requireView()).icon)
        val range = DialogFragmentDateRangeBinding.bind(shownDialog(screen, "HISTORY_DATE_RANGE").requireView())
        assertTrue(dayCell(range.calendar, Date()).isSelected)
        val day = Date(System.currentTimeMillis() - 30 * 86_400_000L)
        ProgramStart.tap(dayCell(range.calendar, day))
        ProgramStart.runUntil { dayCell(range.calendar, day).isSelected }
        assertTrue(dayCell(range.calendar, day).isSelected)
        range.applyButton.performClick()
        DialogFragmentHistoryOptionsBinding.bind(shownDialog(screen, "HISTORY_OPTIONS", options).requireView()).applyButton.performClick()
        val list = FragmentHistoryBinding.bind(screen.requireView()).recyclerView
        ProgramStart.runUntil { list.adapter?.itemCount == 1 }
        assertEquals(listOf("M4A4 | Howl"), subjects(list))
    }

    @Test
    fun theThirtyDaysPresetOfTheOptionsNarrowsTheList() {
        val screen = openHistoryTab(signIn(RANGER).get(), 2)
        ProgramStart.tap(FragmentHistoryBinding.bind(screen.requireView()).containerLayout)
        val options = DialogFragmentHistoryOptionsBinding.bind(shownDialog(screen, "HISTORY_OPTIONS").requireView())
        ProgramStart.runUntil { options.list.childCount > 0 }
        ProgramStart.assertTappable(options.list.getChildAt(0))
        ProgramStart.tap(options.footerText)
        ProgramStart.runUntil { options.footerText.isSelected }
        ProgramStart.tap(options.applyButton)
        val list = FragmentHistoryBinding.bind(screen.requireView()).recyclerView
        ProgramStart.runUntil { list.adapter?.itemCount == 1 }
        assertEquals(listOf("Glock-18 | Fade"), subjects(list))
    }

    /** A later page whose connection drops is told as a load error, as a failed first page is. */
    @Test
    fun aLaterPageThatFailsToLoadShowsTheLoadError() {
        val activity = signIn().get()
        val screen = openHistoryTab(activity, 2)
        ProgramStart.tap(FragmentHistoryBinding.bind(screen.requireView()).containerLayout)
        val options = DialogFragmentHistoryOptionsBinding.bind(shownDialog(screen, "HISTORY_OPTIONS").requireView())
        ProgramStart.tap(options.footerText)
        ProgramStart.runUntil { options.footerText.isSelected }
        // The stand-in's store, held, keeps each page asked for waiting: the first page goes on, the next one drops.
        val pages = { offset: (String?) -> Boolean -> GlobalContext.get().get<OkHttpClient>().dispatcher.runningCalls()
            .filter { it.request().url.encodedPath.endsWith("/history") && offset(it.request().url.queryParameter("offset")) } }
        ProgramStart.runUntil { pages { true }.isEmpty() }
        synchronized(ProgramStart.backend.store) {
            ProgramStart.tap(options.applyButton)
            ProgramStart.runUntil { pages { it == "0" }.isNotEmpty() }
        }
        repeat(500) { if (pages { true }.isNotEmpty()) Thread.sleep(20) }
        synchronized(ProgramStart.backend.store) {
            ProgramStart.runUntil { pages { it != "0" }.isNotEmpty() }
            pages { it != "0" }.forEach { it.cancel() }
        }
        val error = activity.getString(R.string.loadErrorMessage)
        ProgramStart.runUntil { error in ProgramStart.texts(activity.findViewById(R.id.snackbarLayout)) }
        assertTrue(error in ProgramStart.texts(activity.findViewById(R.id.snackbarLayout)))
    }

    /** Options applied on the tab stay when the program is started again from the state it saved (its process ended in the background). */
    @Test
    fun theAppliedOptionsStayWhenTheProgramStartsAgainFromItsSavedState() {
        val controller = signIn(RANGER)
        val screen = openHistoryTab(controller.get(), 2)
        ProgramStart.tap(FragmentHistoryBinding.bind(screen.requireView()).containerLayout)
        val options = DialogFragmentHistoryOptionsBinding.bind(shownDialog(screen, "HISTORY_OPTIONS").requireView())
        ProgramStart.tap(options.footerText)
        ProgramStart.runUntil { options.footerText.isSelected }
        ProgramStart.tap(options.applyButton)
        ProgramStart.runUntil { FragmentHistoryBinding.bind(screen.requireView()).recyclerView.adapter?.itemCount == 1 }
        // The saved state goes to a new MainActivity, whose screens have new view models.
        val saved = Bundle()
        controller.pause().saveInstanceState(saved).stop()
        val again = Robolectric.buildActivity(MainActivity::class.java).setup(saved)
        try {
            val history = { findFragment(again.get().supportFragmentManager, HistoryFragment::class.java)?.view?.let { FragmentHistoryBinding.bind(it) } }
            ProgramStart.runUntil { history()?.let { !it.refreshLayout.isRefreshing && (it.recyclerView.adapter?.itemCount ?: 0) > 0 } == true }
            assertEquals(listOf("Glock-18 | Fade"), subjects(history()!!.recyclerView))
        } finally {
            again.pause().stop().destroy()
        }
    }

    @Test
    fun aRowOpensTheEventDetailsWithItsAmount() {
        val activity = signIn().get()
        val list = FragmentHistoryBinding.bind(openHistoryTab(activity, 2).requireView()).recyclerView
        layOut(list)
        (0 until list.childCount).map { ViewItemHistoryBinding.bind(list.getChildAt(it)) }
            .single { it.dateText.text.toString() == "AK-47 | Redline" }.infoContainer.let { ProgramStart.tap(it) }
        ProgramStart.runUntil { (shownScreen(activity) as? HistoryEventFragment)?.view != null }
        val details = FragmentHistoryEventBinding.bind(shownScreen(activity)!!.requireView())
        ProgramStart.runUntil { details.nameView.text.isNotEmpty() }
        assertEquals("AK-47 | Redline", details.middleLabel.text.toString())
        assertEquals("+$12.50", details.nameView.text.toString())
    }

    /** The verification page of a user with no KYC applications says, under its tabs, that there are none yet. */
    @Test
    fun theEmptyVerificationPageSaysThereAreNoVerificationsYet() {
        val activity = signIn().get()
        openTab(activity, R.id.bottom_navigation_fourth_container)
        ProgramStart.runUntil { findFragment(activity.supportFragmentManager, TransactionsFragment::class.java)?.view != null }
        val tabs = FragmentTransactionsBinding.bind(findFragment(activity.supportFragmentManager, TransactionsFragment::class.java)!!.requireView()).actionBar.titleTabLayout
        ProgramStart.tap((0 until tabs.tabCount).map { tabs.getTabAt(it)!! }.single { it.text == "Verification" }.view)
        ProgramStart.runUntil { findFragment(activity.supportFragmentManager, VerificationFragment::class.java)?.isResumed == true }
        val page = FragmentVerificationBinding.bind(findFragment(activity.supportFragmentManager, VerificationFragment::class.java)!!.requireView())
        val shown = { page.titleText.isShown && page.titleText.getGlobalVisibleRect(android.graphics.Rect()) }
        // Once the stand-in has answered the user's (empty) KYC history; each pass draws the window, as the
        // screen's frames do, so the pager's scroll to the page runs on.
        val loads = { ProgramStart.backend.requestLog.count { it.contains("kyc/history/applications") } }
        ProgramStart.runClockUntil { ProgramStart.drawn(activity.window.decorView); loads() > 0 && !page.refreshLayout.isRefreshing && shown() }
        assertTrue(shown())
        assertEquals("No verifications yet", page.titleText.text.toString())
        assertTrue(page.iconImage.isShown && page.iconImage.drawable != null)
        // A pull on the empty space below the words asks the stand-in again (the refresh layout held no child: the pull crashed).
        val before = loads()
        val at = IntArray(2).also { page.titleText.getLocationInWindow(it) }
        val touch = { action: Int, dy: Float ->
            ProgramStart.touch(activity.window.decorView, action, at[0] + page.titleText.width / 2f, at[1] + page.titleText.height * 2f + dy)
        }
        touch(MotionEvent.ACTION_DOWN, 0f)
        for (step in 1..10) touch(MotionEvent.ACTION_MOVE, step * 60f)
        touch(MotionEvent.ACTION_UP, 600f)
        // The spinner glides to its place; Robolectric ends that animation without View.onAnimationEnd,
        // which a device's frame calls and whose listener starts the refresh, so it is called here.
        val spinner = (0 until page.refreshLayout.childCount).map { page.refreshLayout.getChildAt(it) }.single { it is android.widget.ImageView }
        ProgramStart.runClockUntil { page.refreshLayout.isRefreshing && spinner.animation == null }
        View::class.java.getDeclaredMethod("onAnimationEnd").apply { isAccessible = true }.invoke(spinner)
        ProgramStart.runClockUntil { loads() > before && !page.refreshLayout.isRefreshing }
        assertTrue(loads() > before)
    }
}
