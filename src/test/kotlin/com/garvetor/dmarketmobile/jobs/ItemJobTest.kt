package com.garvetor.dmarketmobile.jobs

import android.content.Intent
import android.os.Bundle
import android.os.Parcel
import androidx.core.view.children
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.item.detail.ItemFragment
import com.garvetor.dmarketmobile.R
import app.item.detail.ItemViewState.ListElement
import com.garvetor.dmarketmobile.databinding.DialogItemMenuBinding
import com.garvetor.dmarketmobile.databinding.DialogSalesInfoFiltersBinding
import com.garvetor.dmarketmobile.databinding.ViewSalesInfoFiltersOptionBinding
import com.garvetor.dmarketmobile.databinding.FragmentItemBinding
import com.garvetor.dmarketmobile.databinding.FragmentItemUnavailableBinding
import com.garvetor.dmarketmobile.databinding.FragmentItemsBinding
import com.garvetor.dmarketmobile.databinding.ViewItemItemCumulativePriceQuantityBinding
import com.garvetor.dmarketmobile.databinding.ViewItemItemGeneralBinding
import com.garvetor.dmarketmobile.databinding.ViewItemItemSaleBinding
import com.garvetor.dmarketmobile.databinding.ViewItemChartBinding
import com.garvetor.dmarketmobile.databinding.ViewDialogItemMenuBinding
import com.garvetor.dmarketmobile.model.currency.CurrencyType
import com.garvetor.dmarketmobile.presentation.activity.main.MainActivity
import com.garvetor.dmarketmobile.presentation.fragment.home2.Home2Fragment
import com.garvetor.dmarketmobile.presentation.fragment.item.menu.ItemMenuDialogFragment
import com.garvetor.dmarketmobile.presentation.fragment.itemstack.ItemStackFragment
import com.garvetor.dmarketmobile.start.ProgramStart
import com.garvetor.dmarketmobile.start.ProgramTestBase
import com.garvetor.dmarketmobile.start.ProgramStart.navHost
import com.garvetor.dmarketmobile.start.ProgramStart.shownScreen
import app.chart.ItemDetailsAdapter
import app.filter2.SalesInfoFiltersDialog
import items.DmItems
import items.Items
import android.view.View
import app.item.detail.ItemViewState.OperationType
import com.garvetor.dmarketmobile.databinding.FragmentOpenPackBinding
import com.garvetor.dmarketmobile.presentation.fragment.openpack.OpenPackFragment
import com.garvetor.dmarketmobile.presentation.fragment.stickers.ItemStickersDialogFragment
import com.garvetor.dmarketmobile.databinding.FragmentItemStickersBinding
import stickers2.StickerListAdapter
import openpack.rewards.PackRewardAdapter
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.robolectric.Shadows.shadowOf

/**
 * A row of the market list opens, through the tile's details click (a long press) and the
 * home screen's action to the item stack, on the item details screen, which shows the item's
 * title and price, its offers by price (market depth) and, for a signed-in user, its last sales; its menu's
 * share row shares the item's link; its favourites toggle adds the item to the user's favourites and takes it out again; a sales filter chosen from the chart's range button narrows the last sales; a tap on its price opens the item unavailable sheet, whose "Show similar items" leads back to the market.
 * A signed-in user's pack, opened from its details (from the items tab), shows the items it held, which take its place in the user's inventory.
 */
class ItemJobTest : ProgramTestBase() {

    companion object {
        private const val SELLER = "detail-seller@example.com"
        /** A game whose items need no linked Steam account (the stand-in links none). */
        private const val GAME = "life_beyond"
        private const val TITLE = "Detail Knife | Field-Tested"
        private const val BUYER = "detail-buyer@example.com"
        private const val BUYER_PASSWORD = "Buyer-password-1"
        private const val OPENER = "pack-opener@example.com"
        private const val OPENER_PASSWORD = "Opener-password-1"
        private val PACK_CONTENTS = listOf("Pack Knife | Field-Tested", "Pack Gloves | Worn")

        @JvmStatic
        @BeforeClass
        fun seed() {
            ProgramStart.backend.store.run {
                addGame(GAME, "Life Beyond", "blockchain")
                addUser(SELLER, "Seller-password-1", "detailseller", true)
                addItem(SELLER, GAME, TITLE, 25_00, image = ProgramStart.backend.baseUrl + "images/cc6633.png")
                // One earlier sale of the same title: the buyer bought it at 20.00.
                val sold = addItem(SELLER, GAME, TITLE, 20_00).offer!!
                val buyer = addUser(BUYER, BUYER_PASSWORD, "detailbuyer", true)
                setBalance(BUYER, "USD", 50_00)
                buy(buyer, listOf(Triple(sold.offerId, sold.price, sold.currency)))
                // A pack in the opener's inventory, holding two items.
                addUser(OPENER, OPENER_PASSWORD, "packopener", true)
                addItem(OPENER, GAME, "Starter Pack").packContents = PACK_CONTENTS
            }
        }
    }


    /** The item details the item stack shows, once their view stands. */
    private fun shownDetails(activity: MainActivity): ItemFragment? =
        (shownScreen(activity) as? ItemStackFragment)?.childFragmentManager
            ?.findFragmentById(R.id.item_stack_fragment_container) as? ItemFragment

    /** Long-presses the market's tile of the listed item (its details click) and waits for the item details. */
    private fun openListedItem(activity: MainActivity): FragmentItemBinding {
        val home = shownScreen(activity) as Home2Fragment
        ProgramStart.runUntil { ProgramStart.shownItems(home.childFragmentManager, DmItems)?.let { ProgramStart.shownIds(it).isNotEmpty() } == true }
        val list = ProgramStart.shownItems(home.childFragmentManager, DmItems)!!
        val itemId = ProgramStart.backend.store.items.single { it.title == TITLE && it.offer != null }.itemId
        assertEquals(listOf(itemId), ProgramStart.shownIds(list))

        val tiles: RecyclerView = FragmentItemsBinding.bind(list.requireView()).itemsList
        ProgramStart.runUntil { tiles.childCount > 0 }
        tiles.getChildAt(0).performLongClick()
        ProgramStart.runUntil { shownDetails(activity)?.view != null }
        assertEquals(R.id.itemStackFragment, navHost(activity)!!.navController.currentDestination?.id)
        return FragmentItemBinding.bind(shownDetails(activity)!!.requireView())
    }

    /** The view of the first details row that [matches], scrolled into view once the row is listed. */
    private fun shownRow(rows: RecyclerView, matches: (ListElement) -> Boolean): android.view.View {
        val adapter = rows.adapter as ItemDetailsAdapter
        // The list is submitted again as its parts arrive (offers, sales, chart), so a position found once can be
        // stale by the time the list lays out: the row is looked up, and scrolled to, on each try.
        val row = {
            val position = adapter.currentList.indexOfFirst(matches)
            if (position < 0) null else rows.findViewHolderForAdapterPosition(position)?.itemView.also { if (it == null) rows.scrollToPosition(position) }
        }
        ProgramStart.runUntil { row() != null }
        return row()!!
    }

    @Test
    fun aMarketRowOpensTheItemDetailsWithItsTitleAndPrice() {
        val activity = ProgramStart.startActivity { shownScreen(it) is Home2Fragment }.get()
        val binding = openListedItem(activity)
        assertEquals(TITLE, binding.actionBar.titleView.text.toString())
        val rows: RecyclerView = binding.recyclerView
        ProgramStart.runUntil { rows.childCount > 0 }
        val general = ViewItemItemGeneralBinding.bind(rows.getChildAt(0))
        assertEquals(TITLE, general.title.text.toString())
        assertEquals(CurrencyType.USD.formatWithSign(25_00), general.price.text.toString())
        // The row shows the item's picture, the one-colour PNG the stand-in serves for it.
        ProgramStart.runClockUntil { ProgramStart.centrePixel(general.placeholderStart) == 0xFFCC6633.toInt() }
        assertEquals(0xFFCC6633.toInt(), ProgramStart.centrePixel(general.placeholderStart))
    }

    @Test
    fun theItemDetailsShowTheOffersTheSalesAndTheChartTheStoreHolds() {
        val activity = ProgramStart.signIn(BUYER, BUYER_PASSWORD).get()
        val rows = openListedItem(activity).recyclerView

        val offer = ViewItemItemCumulativePriceQuantityBinding.bind(shownRow(rows) { it is ListElement.CumulativePriceQuantity })
        assertEquals(CurrencyType.USD.formatWithSign(25_00), offer.primaryText.text.toString())
        assertEquals("1", offer.secondaryText.text.toString())

        val sale = ProgramStart.backend.store.transactions.single { it.type == "sell" && it.subject == TITLE }
        val shownSale = ViewItemItemSaleBinding.bind(shownRow(rows) { it is ListElement.Sale })
        assertEquals(CurrencyType.USD.formatWithSign(sale.amount), shownSale.price.text.toString())
        assertEquals(1, (rows.adapter as ItemDetailsAdapter).currentList.count { it is ListElement.Sale })

        // The chart: the day of that sale at its average price, and the offer in the market depth.
        val chart = ViewItemChartBinding.bind(shownRow(rows) { it is ListElement.Chart })
        assertEquals(listOf(sale.amount), chart.chartView.state.points.map { it.plotValue })
        assertEquals(listOf(CurrencyType.USD.formatWithSign(25_00)), chart.areaChartView.state.points1.map { it.label })
    }

    @Test
    fun theItemMenusShareRowSharesTheItem() {
        val activity = ProgramStart.startActivity { shownScreen(it) is Home2Fragment }.get()
        ProgramStart.tap(openListedItem(activity).actionBar.actionButtonView)
        val menu = { navHost(activity)!!.childFragmentManager.fragments.firstOrNull { it is ItemMenuDialogFragment && it.view != null } }
        val share = { menu()?.let { DialogItemMenuBinding.bind(it.requireView()).menuList.children.firstOrNull { row -> ViewDialogItemMenuBinding.bind(row).label.text == activity.getString(R.string.item_menu_share) } } }
        ProgramStart.runUntil { share() != null }
        ProgramStart.tap(share()!!)
        ProgramStart.runUntil { shadowOf(activity).peekNextStartedActivity() != null }
        // A chooser titled with the item's title, sharing the item's link (its card on the market site: game slug, item slug).
        val chooser = shadowOf(activity).nextStartedActivity
        assertEquals(TITLE, chooser.getCharSequenceExtra(Intent.EXTRA_TITLE).toString())
        assertEquals("https://marketplace.example/life-beyond/product-card/detail-knife-field-tested/", chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT))
    }

    @Test
    fun theItemMenuRestoredFromItsParcelledArgumentsShowsItsRows() {
        val activity = ProgramStart.startActivity { shownScreen(it) is Home2Fragment }.get()
        ProgramStart.tap(openListedItem(activity).actionBar.actionButtonView)
        val manager = navHost(activity)!!.childFragmentManager
        val labels = { menu: Fragment? -> menu?.view?.let { DialogItemMenuBinding.bind(it).menuList.children.map { row -> ViewDialogItemMenuBinding.bind(row).label.text.toString() }.toList() } }
        val shown = { labels(manager.fragments.firstOrNull { it is ItemMenuDialogFragment }) }
        ProgramStart.runUntil { shown()?.isNotEmpty() == true }
        // As after process death: the menu's arguments come back from a parcel, and the menu stands again on them.
        val parcel = Parcel.obtain()
        manager.fragments.first { it is ItemMenuDialogFragment }.requireArguments().writeToParcel(parcel, 0)
        parcel.setDataPosition(0)
        val restored = ItemMenuDialogFragment().apply { arguments = Bundle.CREATOR.createFromParcel(parcel) }
        restored.show(manager, "restored_item_menu")
        ProgramStart.runUntil { labels(restored)?.isNotEmpty() == true }
        val rows = listOf(activity.getString(R.string.item_menu_view_at_steam), activity.getString(R.string.item_menu_share))
        assertEquals(listOf(rows, rows), listOf(shown(), labels(restored)))
    }

    @Test
    fun thePriceOpensTheUnavailableSheetWhoseSimilarItemsLeadToTheMarket() {
        val activity = ProgramStart.startActivity { shownScreen(it) is Home2Fragment }.get()
        val rows = openListedItem(activity).recyclerView
        ProgramStart.tap(ViewItemItemGeneralBinding.bind(shownRow(rows) { it is ListElement.General }).priceContainer)
        val sheet = { (shownScreen(activity) as? ItemStackFragment)?.childFragmentManager?.findFragmentByTag("item_unavailable_dialog")?.takeIf { it.view != null } }
        ProgramStart.runUntil { sheet() != null }
        ProgramStart.tap(FragmentItemUnavailableBinding.bind(sheet()!!.requireView()).retryButton)
        // "Show similar items" closes the sheet and the item details, and the market lists the item.
        val itemId = ProgramStart.backend.store.items.single { it.title == TITLE && it.offer != null }.itemId
        val market = { (shownScreen(activity) as? Home2Fragment)?.let { ProgramStart.shownItems(it.childFragmentManager, DmItems) } }
        ProgramStart.runUntil { market()?.let { itemId in ProgramStart.shownIds(it) } == true }
        assertEquals(null, sheet())
        assertEquals(R.id.home2Fragment, navHost(activity)!!.navController.currentDestination?.id)
    }

    @Test
    fun theFavouritesToggleAddsTheItemToTheUsersFavouritesAndTakesItOut() {
        val activity = ProgramStart.signIn(BUYER, BUYER_PASSWORD).get()
        val rows = openListedItem(activity).recyclerView
        val icon = { ViewItemItemGeneralBinding.bind(shownRow(rows) { it is ListElement.General }).favoriteIcon }
        val favourites = ProgramStart.backend.store.user(BUYER).favorites
        val offerId = ProgramStart.backend.store.items.single { it.title == TITLE && it.offer != null }.offer!!.offerId
        ProgramStart.tap(icon())
        ProgramStart.runUntil { offerId in favourites && icon().isSelected }
        assertEquals(listOf(offerId) to true, favourites.toList() to icon().isSelected)
        ProgramStart.tap(icon())
        ProgramStart.runUntil { favourites.isEmpty() && !icon().isSelected }
        assertEquals(emptyList<String>() to false, favourites.toList() to icon().isSelected)
    }

    @Test
    fun aSalesFilterChosenFromTheChartNarrowsTheLastSales() {
        val activity = ProgramStart.signIn(BUYER, BUYER_PASSWORD).get()
        val rows = openListedItem(activity).recyclerView
        shownRow(rows) { it is ListElement.Sale }
        ProgramStart.tap(ViewItemChartBinding.bind(shownRow(rows) { it is ListElement.Chart }).rangeButton)
        val dialog = { shownDetails(activity)!!.childFragmentManager.fragments.firstOrNull { it is SalesInfoFiltersDialog && it.view != null } }
        // The stand-in's one filter is by operation type; the item's one sale was an offer's, so asking for targets' leaves none.
        val target = {
            dialog()?.let { DialogSalesInfoFiltersBinding.bind(it.requireView()).filterList }?.apply {
                measure(android.view.View.MeasureSpec.makeMeasureSpec(1080, android.view.View.MeasureSpec.EXACTLY), android.view.View.MeasureSpec.makeMeasureSpec(2400, android.view.View.MeasureSpec.AT_MOST))
                layout(0, 0, measuredWidth, measuredHeight)
            }?.children?.mapNotNull { runCatching { ViewSalesInfoFiltersOptionBinding.bind(it).optionText }.getOrNull() }?.firstOrNull { it.text.toString() == "Target" }
        }
        ProgramStart.runUntil { target() != null }
        ProgramStart.tap(target()!!)
        ProgramStart.tap(DialogSalesInfoFiltersBinding.bind(dialog()!!.requireView()).filterButton)
        ProgramStart.runUntil { (rows.adapter as ItemDetailsAdapter).currentList.none { it is ListElement.Sale } }
        assertEquals(0, (rows.adapter as ItemDetailsAdapter).currentList.count { it is ListElement.Sale })
    }

    @Test
    fun aUsersPackOpenedFromItsDetailsGivesWayToTheItemsItHeld() {
        val store = ProgramStart.backend.store
        val home = ProgramStart.openItemsTab(OPENER, OPENER_PASSWORD)
        val activity = home.requireActivity() as MainActivity
        val list = { ProgramStart.shownItems(home.childFragmentManager, Items)?.takeIf { ProgramStart.shownIds(it).isNotEmpty() } }
        ProgramStart.runClockUntil { list() != null }
        val tiles: RecyclerView = FragmentItemsBinding.bind(list()!!.requireView()).itemsList
        ProgramStart.runUntil { tiles.childCount > 0 }
        tiles.getChildAt(0).performLongClick()
        ProgramStart.runUntil { shownDetails(activity)?.view != null }
        FragmentItemBinding.bind(shownDetails(activity)!!.requireView()).floatingMenu.findViewById<View>(OperationType.OPEN_PACK.iconResId).performClick()
        ProgramStart.runUntil { (shownScreen(activity) as? OpenPackFragment)?.view != null }
        // The rewards come on the user's craft realtime channel.
        val user = store.user(OPENER)
        ProgramStart.runUntil { "private:PackOpenEvent#${user.id}" in ProgramStart.backend.realtime.subscriptions(user.id) }
        val screen = FragmentOpenPackBinding.bind(shownScreen(activity)!!.requireView())
        screen.button.performClick()
        val rewards = { (screen.openPackRewardsRecyclerView.adapter as PackRewardAdapter).currentList.map { it.title } }
        ProgramStart.runClockUntil { rewards().isNotEmpty() }
        assertEquals(PACK_CONTENTS, rewards())
        assertEquals(PACK_CONTENTS, store.items.filter { it.ownerId == user.id }.map { it.title })
    }

    @Test
    fun theTitlePriceOpensTheStickersTheItemBears() {
        ProgramStart.backend.store.items.single { it.title == TITLE && it.offer != null }.stickers = listOf("Crown (Foil)")
        val activity = ProgramStart.startActivity { shownScreen(it) is Home2Fragment }.get()
        val rows = openListedItem(activity).recyclerView
        ProgramStart.tap(ViewItemItemGeneralBinding.bind(shownRow(rows) { it is ListElement.General }).titlePrice)
        val sheet = { navHost(activity)!!.childFragmentManager.fragments.firstOrNull { it is ItemStickersDialogFragment && it.view != null } }
        val names = { sheet()?.let { (FragmentItemStickersBinding.bind(it.requireView()).recyclerView.adapter as StickerListAdapter).currentList.map { s -> s.name } } }
        ProgramStart.runUntil { names()?.isNotEmpty() == true }
        assertEquals(listOf("Crown (Foil)"), names())
    }
}
