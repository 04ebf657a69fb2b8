package com.garvetor.dmarketmobile.jobs

import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import app.deposit.SellItemsFragment
import app.deposit.SellSource
import app.market.model.PriceType
import app.itemview.ItemAdapter
import app.list.SellOfferViewHolder
import com.garvetor.dmarketmobile.R
import com.garvetor.dmarketmobile.databinding.FragmentItemsBinding
import com.garvetor.dmarketmobile.databinding.FragmentSellBinding
import com.garvetor.dmarketmobile.databinding.FragmentSellItemsBinding
import com.garvetor.dmarketmobile.databinding.FragmentSellTypePickerBinding
import com.garvetor.dmarketmobile.databinding.ViewFloatingMessageBinding
import com.garvetor.dmarketmobile.databinding.ViewItemSellOfferBinding
import com.garvetor.dmarketmobile.presentation.activity.main.MainActivity
import com.garvetor.dmarketmobile.presentation.fragment.sell.SellFragment
import com.garvetor.dmarketmobile.start.ProgramStart
import com.garvetor.dmarketmobile.start.ProgramTestBase
import com.garvetor.dmarketmobile.start.ProgramStart.layOut
import com.garvetor.dmarketmobile.start.ProgramStart.runClockUntil
import com.garvetor.dmarketmobile.start.ProgramStart.navHost
import com.garvetor.dmarketmobile.start.ProgramStart.shownScreen
import items.Items
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test

/**
 * A signed-in user selects an item on the items tab, opens sell with the floating menu's sell button, enters a
 * price on the sell list's row (its fee comes back: the row shows the fee and the income) and presses sell: the stand-in holds
 * the item's offer at that price. A price under the minimum is refused: the row shows the warning and no offer is made.
 * The batch price chip sets every selected row to that price type's price; the title's type picker turns the sale instant.
 */
class SellJobTest : ProgramTestBase() {

    companion object {
        private const val SELLER = "seller@example.com"
        private const val TITLE = "Listed Knife | Field-Tested"
        private const val LOWBALLER = "lowballer@example.com"
        private const val CHEAP = "Cheap Pistol | Worn"
        private const val BATCHER = "batcher@example.com"
        private const val GLOVES = "Batch Gloves | Worn"
        private const val BOOTS = "Batch Boots | Worn"
        private const val QUICK = "quick@example.com"
        private const val WANTED = "Wanted Rifle | Worn"

        @JvmStatic
        @BeforeClass
        fun seed() {
            ProgramStart.backend.store.run {
                addGame("a8db", "Demo Game")
                addUser(SELLER, "Seller-password-1", "seller", true).steamId = "76561198000000005"
                addItem(SELLER, "a8db", TITLE).inMarket = true
                addUser(LOWBALLER, "Lowballer-password-1", "lowballer", true).steamId = "76561198000000006"
                addItem(LOWBALLER, "a8db", CHEAP).inMarket = true
                addUser(BATCHER, "Batcher-password-1", "batcher", true).steamId = "76561198000000007"
                addItem(BATCHER, "a8db", GLOVES).inMarket = true
                addItem(BATCHER, "a8db", BOOTS).inMarket = true
                addMoney(addUser("market@example.com", "Market-password-1", "market", true), "USD", 7_00)
                addItem("market@example.com", "a8db", GLOVES, price = 15_00)
                addItem("market@example.com", "a8db", BOOTS, price = 15_00)
                addUser(QUICK, "Quick-password-1", "quick", true).steamId = "76561198000000008"
                addItem(QUICK, "a8db", WANTED).inMarket = true
                addTarget("market@example.com", "a8db", WANTED, 1, 7_00)
            }
        }
    }

    private fun sellList(manager: FragmentManager): SellItemsFragment? = manager.fragments.firstNotNullOfOrNull { f: Fragment ->
        (f as? SellItemsFragment)?.takeIf { it.isResumed } ?: f.takeIf { it.isAdded }?.let { sellList(it.childFragmentManager) }
    }

    /** The sell list's row of the item, laid out. */
    private fun offerRow(list: FragmentSellItemsBinding): SellOfferViewHolder? {
        layOut(list.sellItemsRecyclerView)
        return (0 until (list.sellItemsRecyclerView.adapter?.itemCount ?: 0)).firstNotNullOfOrNull {
            list.sellItemsRecyclerView.findViewHolderForAdapterPosition(it) as? SellOfferViewHolder
        }
    }

    /** The rows of the sell list, laid out. */
    private fun rows(list: FragmentSellItemsBinding) = layOut(list.sellItemsRecyclerView).let {
        (0 until (list.sellItemsRecyclerView.adapter?.itemCount ?: 0)).mapNotNull { p ->
            (list.sellItemsRecyclerView.findViewHolderForAdapterPosition(p) as? SellOfferViewHolder)?.let { ViewItemSellOfferBinding.bind(it.itemView) }
        }
    }

    /** Signs in as [email], selects the items [titles] on the items tab and opens sell with the floating menu's sell button. */
    private fun openSell(email: String, password: String, vararg titles: String): FragmentSellItemsBinding {
        val home = ProgramStart.openItemsTab(email, password)
        val activity = home.requireActivity() as MainActivity
        val owner = ProgramStart.backend.store.user(email).id
        val ids = titles.map { t -> ProgramStart.backend.store.items.single { it.title == t && it.ownerId == owner }.itemId }
        repeat(3) { runClockUntil { ProgramStart.shownItems(home.childFragmentManager, Items)?.let { ProgramStart.shownIds(it).sorted() == ids.sorted() } == true } }
        val shown = ProgramStart.shownItems(home.childFragmentManager, Items)
        assertTrue("items tab: ${shown?.let { ProgramStart.shownIds(it) }}, requests ${ProgramStart.backend.requestLog.filter { "item" in it }}", shown != null)
        val items = FragmentItemsBinding.bind(shown!!.requireView())
        layOut(items.itemsList)
        // The selection reaches the home screen's menu a moment after each click; the cart's list shows it then.
        ids.indices.forEach { i ->
            layOut(items.itemsList)
            items.itemsList.findViewHolderForAdapterPosition(i)!!.itemView.performClick()
            runClockUntil { (items.secondaryList.adapter as ItemAdapter).currentList.size == i + 1 && items.floatingMenu.findViewById<View>(R.id.fn)?.isShown == true }
        }
        items.floatingMenu.findViewById<View>(R.id.fn).performClick()

        runClockUntil { shownScreen(activity) is SellFragment && sellList(shownScreen(activity)!!.childFragmentManager)?.view != null }
        assertEquals(R.id.sellFragment, navHost(activity)!!.navController.currentDestination?.id)
        val list = FragmentSellItemsBinding.bind(sellList(shownScreen(activity)!!.childFragmentManager)!!.requireView())
        runClockUntil { offerRow(list) != null }
        return list
    }

    @Test
    fun anItemIsPutOnSaleAtTheEnteredPrice() {
        val item = ProgramStart.backend.store.items.single { it.title == TITLE }.itemId
        val list = openSell(SELLER, "Seller-password-1", TITLE)
        ViewItemSellOfferBinding.bind(offerRow(list)!!.itemView).priceInput.setText("12.00")
        // The price's fee comes back from the stand-in and shows on the row (10% for a market offer), with the income.
        val row = { ViewItemSellOfferBinding.bind(offerRow(list)!!.itemView) }
        runClockUntil { "10%" in row().offerSellingFeeTextView.text && list.sellItemsSellButton.isEnabled }
        assertEquals(listOf("12.00", "10.80"), listOf(row().priceInput.text.toString(), row().quantityInput.text.toString()))
        assertTrue("fee '${row().offerSellingFeeTextView.text}'", "10%" in row().offerSellingFeeTextView.text)
        assertTrue(row().priceInput.isShown)
        // The title has no market offer to be over, so the row shows no overprice hint.
        assertEquals("", row().inputLabel.text.toString())
        ProgramStart.tap(list.sellItemsSellButton)

        runClockUntil { ProgramStart.backend.store.items.single { it.itemId == item }.offer != null }
        val offer = ProgramStart.backend.store.items.single { it.itemId == item }.offer
        assertTrue("offer made, requests ${ProgramStart.backend.requestLog.filter { "offer" in it || "fee" in it }}", offer != null)
        assertEquals(1200L to "USD", offer!!.price to offer.currency)
    }

    @Test
    fun aPriceUnderTheMinimumIsRefused() {
        val item = ProgramStart.backend.store.items.single { it.title == CHEAP }.itemId
        val list = openSell(LOWBALLER, "Lowballer-password-1", CHEAP)
        ViewItemSellOfferBinding.bind(offerRow(list)!!.itemView).priceInput.setText("0.01")
        runClockUntil { list.sellItemsSellButton.isEnabled }
        ProgramStart.tap(list.sellItemsSellButton)

        val warning = list.root.context.getString(R.string.min_price_warning)
        val label = { ViewItemSellOfferBinding.bind(offerRow(list)!!.itemView).inputLabel.text.toString() }
        runClockUntil { label() == warning }
        assertEquals(warning, label())
        assertEquals(null, ProgramStart.backend.store.items.single { it.itemId == item }.offer)
    }

    @Test
    fun aBatchPriceListsEverySelectedItemAtThatPrice() {
        ProgramStart.backend.store.setRemoteConfig("show_instant_prices", "true")
        try {
            val owner = ProgramStart.backend.store.user(BATCHER).id
            val list = openSell(BATCHER, "Batcher-password-1", GLOVES, BOOTS)
            runClockUntil { rows(list).size == 2 }
            rows(list)[0].priceInput.setText("20.00")
            // The batch price chip of the lowest offer price sets every row's price to it.
            val lowest = { list.sellItemsBatchSellPriceChipGroup.findViewById<View>(PriceType.LowestPrice.hash) }
            runClockUntil { lowest()?.isEnabled == true && list.sellItemsSellButton.isEnabled }
            assertEquals("The price is 33 percent over the market price", rows(list)[0].inputLabel.text.toString())
            lowest()!!.performClick()
            runClockUntil { rows(list).map { it.priceInput.text.toString() } == listOf("15.00", "15.00") && list.sellItemsSellButton.isEnabled }
            ProgramStart.tap(list.sellItemsSellButton)

            val mine = { ProgramStart.backend.store.items.filter { it.ownerId == owner } }
            runClockUntil { mine().all { it.offer != null } }
            assertEquals(listOf(1500L, 1500L), mine().map { it.offer?.price })
        } finally {
            ProgramStart.backend.store.setRemoteConfig("show_instant_prices", "false")
        }
    }

    @Test
    fun theTypePickerTurnsTheSaleInstant() {
        val item = ProgramStart.backend.store.items.single { it.title == WANTED }
        val quick = ProgramStart.backend.store.user(QUICK)
        val list = openSell(QUICK, "Quick-password-1", WANTED)
        // The sell screen's title opens the type picker; its instant card switches the list to the instant sale.
        val sell = generateSequence(FragmentManager.findFragment<Fragment>(list.root)) { it.parentFragment }.filterIsInstance<SellFragment>().first()
        FragmentSellBinding.bind(sell.requireView()).actionBar.titleView.performClick()
        val picker = { sell.childFragmentManager.findFragmentByTag("FM_SELL_TYPE_PICKER_DIALOG")?.view }
        runClockUntil { picker() != null }
        // The market card, the list's type, shows selected; the first card is the instant one.
        val cards = FragmentSellTypePickerBinding.bind(picker()!!)
        assertEquals(listOf(false, true, "Sell instantly"), listOf(cards.firstCard.isSelected, cards.secondCard.isSelected, cards.firstTitle.text.toString()))
        ProgramStart.tap(cards.firstCard)
        val instant = { sellList(sell.childFragmentManager)?.takeIf { it.requireArguments().get("type") == SellSource.INSTANT_SELL } }
        runClockUntil { instant()?.view != null && FragmentSellItemsBinding.bind(instant()!!.requireView()).sellItemsSellButton.isEnabled }
        // The row's income is the target's price, and the summary adds up the rows.
        val instantList = FragmentSellItemsBinding.bind(instant()!!.requireView())
        assertEquals("7.00", rows(instantList)[0].quantityInput.text.toString())
        assertEquals("Instant sale: $7.00", ViewFloatingMessageBinding.bind(instantList.sellItemsFloatingMessageView).messageView.text.toString())
        ProgramStart.tap(instantList.sellItemsSellButton)

        runClockUntil { item.ownerId != quick.id }
        assertEquals(7_00L, ProgramStart.backend.store.balanceOf(quick, "USD"))
        assertTrue(item.ownerId != quick.id && item.offer == null)
    }
}
