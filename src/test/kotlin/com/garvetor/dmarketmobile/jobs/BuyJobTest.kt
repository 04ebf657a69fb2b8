package com.garvetor.dmarketmobile.jobs

import android.view.View
import androidx.core.graphics.ColorUtils
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import app.itemview.ItemAdapter
import app.itemview.ItemPagingAdapter
import com.garvetor.dmarketmobile.R
import com.garvetor.dmarketmobile.databinding.FragmentBuyBinding
import com.garvetor.dmarketmobile.databinding.FragmentItemsBinding
import com.garvetor.dmarketmobile.databinding.LayoutBuyActionGroupBinding
import com.garvetor.dmarketmobile.presentation.activity.main.MainActivity
import com.garvetor.dmarketmobile.presentation.fragment.buy.BuyFragment
import com.garvetor.dmarketmobile.presentation.fragment.home2.Home2Fragment
import com.garvetor.dmarketmobile.start.ProgramStart
import com.garvetor.dmarketmobile.start.ProgramTestBase
import com.garvetor.dmarketmobile.start.ProgramStart.navHost
import com.garvetor.dmarketmobile.start.ProgramStart.shownScreen
import items.DmItems
import items.Items
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test

/**
 * A signed-in user with balance selects a market offer, opens the buy screen from the list's
 * floating menu and buys it with the balance, and "Go to my items" shows it on the items tab; a buy the balance does not
 * cover is refused.
 */
class BuyJobTest : ProgramTestBase() {

    companion object {
        private const val SELLER = "seller@example.com"
        private const val BUYER = "buyer@example.com"
        private const val PASSWORD = "Buyer-password-1"
        /** A game whose items need no linked Steam account (the stand-in links none). */
        private const val GAME = "life_beyond"
        private const val KNIFE = "Market Knife | Field-Tested"
        private const val RIFLE = "Market Rifle | Minimal Wear"
        private const val GLOVES = "Market Gloves | Worn"

        @JvmStatic
        @BeforeClass
        fun seed() {
            ProgramStart.backend.store.run {
                addGame(GAME, "Life Beyond", "blockchain")
                addUser(SELLER, "Seller-password-1", "seller", true)
                addUser(BUYER, PASSWORD, "buyer", true)
                setBalance(BUYER, "USD", 10_00)
                addItem(SELLER, GAME, KNIFE, 25_00)
                addItem(SELLER, GAME, RIFLE, 4_50).exterior = "Minimal Wear"
                addItem(SELLER, GAME, GLOVES, 3_00)
            }
        }
    }

    /**
     * Signs the buyer in, selects the market offers titled [titles] on the home screen's market list
     * and presses the floating menu's buy button; returns the buy screen's buttons.
     */
    private fun openBuy(vararg titles: String): Pair<MainActivity, LayoutBuyActionGroupBinding> {
        val activity = ProgramStart.signIn(BUYER, PASSWORD).get()
        val home = home(activity)
        val itemIds = titles.map { title -> ProgramStart.backend.store.items.single { it.title == title }.itemId }
        ProgramStart.runUntil { ProgramStart.shownItems(home.childFragmentManager, DmItems)?.let { ProgramStart.shownIds(it).containsAll(itemIds) } == true }
        val list = FragmentItemsBinding.bind(ProgramStart.shownItems(home.childFragmentManager, DmItems)!!.requireView())
        for (itemId in itemIds) {
            val position = (list.itemsList.adapter as ItemPagingAdapter).currentList.orEmpty().indexOfFirst { it.id == itemId }
            list.itemsList.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        }
        // The cart's list shows the selection once it has reached the home screen's menu.
        ProgramStart.runUntil { (list.secondaryList.adapter as ItemAdapter).currentList.map { it.id }.containsAll(itemIds) && list.floatingMenu.findViewById<View>(R.id.Zm)?.isShown == true }
        list.floatingMenu.findViewById<View>(R.id.Zm).performClick()
        val navController = navHost(activity)!!.navController
        ProgramStart.runUntil { shownScreen(activity) is BuyFragment && shownScreen(activity)?.view != null }
        assertEquals(R.id.buyFragment, navController.currentDestination?.id)
        return activity to LayoutBuyActionGroupBinding.bind(shownScreen(activity)!!.requireView().findViewById(R.id.actionGroupLayout))
    }

    /** The page home's pager shows (the pager tags its pages "f" and their position). */
    private fun shownPage(home: Home2Fragment): Fragment? =
        home.childFragmentManager.findFragmentByTag("f${home.requireView().findViewById<ViewPager2>(R.id.home2_pager).currentItem}")

    @Test
    fun aSelectedOfferIsBoughtWithTheBalance() {
        val (activity, buttons) = openBuy(RIFLE)
        ProgramStart.runUntil { buttons.primaryButton.isShown }
        // The offer's tile shows its title (its exterior's initials) and price.
        val tiles = FragmentBuyBinding.bind(shownScreen(activity)!!.requireView()).recyclerView
        ProgramStart.runUntil { tiles.getChildAt(0)?.let { "$4.50" in ProgramStart.texts(it) } == true }
        assertTrue(ProgramStart.texts(tiles.getChildAt(0)).containsAll(listOf("MW", "$4.50")))
        // Only the buttons the screen wires show (no dead cancel, confirm or retry).
        assertFalse(listOf(buttons.secondaryButton, buttons.cancelButton, buttons.confirmButton, buttons.retryButton).any { it.isShown })
        ProgramStart.tap(buttons.primaryButton)
        val store = ProgramStart.backend.store
        val buyer = store.user(BUYER)
        ProgramStart.runUntil { store.items.single { it.title == RIFLE }.ownerId == buyer.id }
        assertEquals(buyer.id, store.items.single { it.title == RIFLE }.ownerId)
        assertEquals(10_00L - 4_50L, store.balance(BUYER, "USD"))
        // "Go to my items" leads to home's items tab, which lists the bought item.
        ProgramStart.runClockUntil { buttons.buyItemsGoToMyItemsButton.isShown }
        ProgramStart.tap(buttons.buyItemsGoToMyItemsButton)
        val rifle = store.items.single { it.title == RIFLE }.itemId
        val mine = { (shownScreen(activity) as? Home2Fragment)?.let { shownPage(it) }?.let { ProgramStart.shownItems(it.childFragmentManager, Items) } }
        ProgramStart.runClockUntil { mine()?.let { rifle in ProgramStart.shownIds(it) } == true }
        assertTrue(rifle in ProgramStart.shownIds(mine()!!))
    }

    @Test
    fun anOfferTheBalanceDoesNotCoverIsNotBought() {
        val (activity, buttons) = openBuy(KNIFE)
        val store = ProgramStart.backend.store
        ProgramStart.runUntil { buttons.secondaryPayButton.isShown }
        assertFalse(buttons.primaryButton.isShown)
        // Google Pay (its stand-in answers not ready) offers no button.
        assertFalse(buttons.googlePayButton.isShown || buttons.buyItemsGooglePayCompactButton.isShown)
        val balance = store.balance(BUYER, "USD")
        buttons.secondaryPayButton.performClick()
        val navController = navHost(activity)!!.navController
        ProgramStart.runUntil { navController.currentDestination?.id == R.id.usdActionFragment }
        assertEquals(R.id.usdActionFragment, navController.currentDestination?.id)
        assertEquals(store.user(SELLER).id, store.items.single { it.title == KNIFE }.ownerId)
        assertEquals(balance, store.balance(BUYER, "USD"))
    }

    /**
     * A cart of two offers shows its count, a quantity string (read as a plain string the plurals
     * resource threw and the buy screen never showed), and the refill button (the balance does not
     * cover the two) stands on the screen with its word.
     */
    @Test
    fun aCartOfTwoOffersShowsItsCountAndTheRefillButtonOnTheScreen() {
        val (activity, buttons) = openBuy(KNIFE, GLOVES)
        val count = FragmentBuyBinding.bind(shownScreen(activity)!!.requireView()).infoContent.dmTotalDiscountValue
        val expected = activity.resources.getQuantityString(R.plurals.itemsCountPlural, 2, "2")
        ProgramStart.runUntil { count.text.toString() == expected && buttons.secondaryPayButton.isShown && buttons.secondaryPayButton.height > 0 }
        assertEquals(expected, count.text.toString())
        val place = IntArray(2).also { buttons.secondaryPayButton.getLocationInWindow(it) }
        assertTrue(buttons.secondaryPayButton.text.isNotEmpty() && buttons.secondaryPayButton.height > 0)
        assertTrue(place[1] >= 0 && place[1] + buttons.secondaryPayButton.height <= activity.window.decorView.height)
        // Its words read on its colour (white on amber was 2.0).
        val colour = ProgramStart.drawn(buttons.secondaryPayButton).getPixel(buttons.secondaryPayButton.paddingLeft / 2, buttons.secondaryPayButton.height / 2)
        assertTrue(ColorUtils.calculateContrast(buttons.secondaryPayButton.currentTextColor, colour) >= 4.5)
    }
}
