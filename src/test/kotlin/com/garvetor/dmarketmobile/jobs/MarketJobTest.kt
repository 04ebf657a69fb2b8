package com.garvetor.dmarketmobile.jobs

import com.garvetor.dmarketmobile.presentation.view.ItemView
import android.graphics.drawable.ColorDrawable
import android.graphics.Color
import android.graphics.Rect
import android.net.Uri
import app.deeplink.ExchangeLinkHandler
import navigation2.Destination
import kotlinx.coroutines.runBlocking
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import androidx.core.graphics.ColorUtils
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.action.FragmentHost
import app.history.state.MyItemsFragment
import app.navigation.events.FilterEvent
import app.navigation.events.FilterListenerRegistry
import app.navigation.events.ToggleFavoritesEvent
import com.garvetor.dmarketmobile.model.FilterHolderType
import app.history.state.MyItemsTab
import app.market.MarketFragment
import app.sortingdialog.SortingDialogFragment
import app.stickers.filter.StickersFilterDialogFragmentArgs
import app.stickers.filter.StickersFilterViewState
import app.stickers.manager.StickersFilterManager
import com.garvetor.dmarketmobile.R
import com.garvetor.dmarketmobile.databinding.DialogGameFilterBinding
import com.garvetor.dmarketmobile.databinding.DialogSortingBinding
import com.garvetor.dmarketmobile.databinding.ViewSortItemBinding
import com.garvetor.dmarketmobile.databinding.FragmentExchangeWizardBinding
import com.garvetor.dmarketmobile.databinding.FragmentFavoritesWizardBinding
import com.garvetor.dmarketmobile.databinding.FragmentFilterBinding
import com.garvetor.dmarketmobile.databinding.FragmentFilterStickersBinding
import com.garvetor.dmarketmobile.databinding.ItemStickerViewBinding
import com.garvetor.dmarketmobile.databinding.FragmentItemsBinding
import com.garvetor.dmarketmobile.databinding.FragmentMyItemsBinding
import com.garvetor.dmarketmobile.databinding.ViewDialogGameFilterBinding
import com.garvetor.dmarketmobile.databinding.ViewItemBinding
import com.garvetor.dmarketmobile.databinding.ViewItemFilterChoiceBinding
import com.garvetor.dmarketmobile.databinding.ViewItemFilterOptionPriceRangeBinding
import com.garvetor.dmarketmobile.databinding.FragmentMarketBinding
import com.garvetor.dmarketmobile.presentation.activity.main.MainActivity
import com.garvetor.dmarketmobile.model.Source
import com.garvetor.dmarketmobile.presentation.fragment.exchangewizard.ExchangeWizardFragment
import com.garvetor.dmarketmobile.presentation.fragment.favorites_wizard.FavoritesWizardFragment
import com.garvetor.dmarketmobile.presentation.fragment.filter.game.GameFilterDialogFragment
import com.garvetor.dmarketmobile.presentation.fragment.filter.stickers.StickersFilterDialogFragment
import com.garvetor.dmarketmobile.presentation.fragment.home2.Home2Fragment
import com.garvetor.dmarketmobile.start.ProgramStart
import com.garvetor.dmarketmobile.start.ProgramTestBase
import com.garvetor.dmarketmobile.start.ProgramStart.layOut
import com.garvetor.dmarketmobile.start.ProgramStart.navHost
import com.garvetor.dmarketmobile.start.ProgramStart.shownScreen
import items.AllItems
import items.DmItems
import items.Items
import items.ItemsSource
import items.Offers
import items.P2pItems
import items.Targets
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.koin.core.context.GlobalContext

/**
 * The home screen's market tab lists the stand-in's DM offers, and with P2P trading on, its all tab the P2P offers too;
 * a sorting picked in the list's sorting sheet reorders it, and the tab's favourites icon leads to the favourite offers. A price chosen on the filter screen
 * narrows the market list, and so does a search in the list; the tab's game icon opens the game filter with the
 * stand-in's games; on the CS:GO game, a sticker slot of the filter screen opens the stickers filter, where a sticker
 * picked and saved becomes the slot's sticker and, applied, narrows the list to the offers bearing it. A signed-in user's items tab lists their items by title, its offers and targets tabs their offer and target.
 */
class MarketJobTest : ProgramTestBase() {

    companion object {
        private const val SELLER = "seller@example.com"
        private const val OWNER = "owner@example.com"
        /** A game whose items need no linked Steam account (the stand-in links none). */
        private const val GAME = "life_beyond"
        /** The game the stickers filter searches stickers in (StickerFilterCoordinator). */
        private const val CSGO = "a8db"
        /** The colour of the knife's picture, the one-colour PNG the stand-in serves for it. */
        private const val KNIFE_PICTURE = 0xFF3366CC.toInt()
        /** The colour of the sticker's picture, the one-colour PNG the stand-in serves for it, coloured by its title (MarketRoutes stickerImage). */
        private val CROWN_PICTURE = 0xFF000000.toInt() or ("Crown (Foil)".hashCode() and 0xFFFFFF)

        @JvmStatic
        @BeforeClass
        fun seed() {
            ProgramStart.backend.store.run {
                addGame(GAME, "Life Beyond", "blockchain")
                addUser(SELLER, "Seller-password-1", "seller", true)
                addUser(OWNER, "Owner-password-1", "owner", true)
                addItem(SELLER, GAME, "Market Knife | Field-Tested", 25_00, image = ProgramStart.backend.baseUrl + "images/3366cc.png").exterior = "Field-Tested"
                addItem(SELLER, GAME, "Market Rifle | Minimal Wear", 4_50)
                // The owner's one favourite offer is the knife.
                user(OWNER).favorites += items.first { it.title.startsWith("Market Knife") }.offer!!.offerId
                addItem(OWNER, GAME, "Peer Gloves | Battle-Scarred", 1_00, marketType = "p2p")
                addTarget(OWNER, GAME, "Wanted Knife | Field-Tested", 1, 5_00)
                addItem(OWNER, GAME, "Owned Pistol | Factory New").exterior = "Factory New"
                addGame(CSGO, "CS:GO")
                stickers += "Crown (Foil)"
                addItem(SELLER, CSGO, "Crowned AK | Field-Tested", 3_00).stickers = listOf("Crown (Foil)")
                addItem(SELLER, CSGO, "Bare AK | Field-Tested", 2_00)
            }
        }
    }


    /** The market tab among [manager]'s fragments and their children, once its view stands. */
    private fun shownMarket(manager: FragmentManager): MarketFragment? =
        manager.fragments.firstNotNullOfOrNull { fragment: Fragment ->
            (fragment as? MarketFragment)?.takeIf { it.view != null } ?: shownMarket(fragment.childFragmentManager)
        }

    /** The titles of the tiles [list] shows, once it is laid out at the screen's width. */
    private fun shownTitles(list: RecyclerView): List<String> {
        layOut(list)
        return (0 until list.childCount).map { ViewItemBinding.bind((list.getChildAt(it) as ViewGroup).getChildAt(0)).headerText.text.toString() }
    }

    @Test
    fun theItemsTabListsTheSignedInUsersItems() {
        val home = ProgramStart.openItemsTab(OWNER, "Owner-password-1")
        ProgramStart.runClockUntil { ProgramStart.shownItems(home.childFragmentManager, Items)?.let { ProgramStart.shownIds(it).isNotEmpty() } == true }
        val list = ProgramStart.shownItems(home.childFragmentManager, Items)!!
        val owned = ProgramStart.backend.store.items.filter { it.ownerId == ProgramStart.backend.store.user(OWNER).id && it.offer == null }
        assertEquals(owned.map { it.itemId }, ProgramStart.shownIds(list))
        // A tile's title is the short form of the item's exterior (ItemViewBuilder's buildTitle).
        assertEquals(listOf("FN"), shownTitles(FragmentItemsBinding.bind(list.requireView()).itemsList))
    }

    @Test
    fun theOffersAndTargetsTabsListTheSignedInUsersOfferAndTarget() {
        val home = ProgramStart.openItemsTab(OWNER, "Owner-password-1")
        val offer = listOf(ProgramStart.backend.store.items.single { it.title.startsWith("Peer Gloves") }.itemId)
        val target = ProgramStart.backend.store.targets.map { it.targetId }
        // The ids of a page's rows but its closing totals row.
        val shown = { source: items.ItemsSource -> ProgramStart.shownItems(home.childFragmentManager, source)?.let { ProgramStart.shownIds(it) - "TOTAL_CLOSED" } }
        // A page loads once its tab is chosen.
        fun myItems(m: FragmentManager): MyItemsFragment? = m.fragments.firstNotNullOfOrNull { (it as? MyItemsFragment)?.takeIf { f -> f.view != null } ?: myItems(it.childFragmentManager) }
        ProgramStart.runUntil { myItems(home.childFragmentManager) != null }
        val tabs = FragmentMyItemsBinding.bind(myItems(home.childFragmentManager)!!.requireView()).actionBar.titleTabLayout
        tabs.getTabAt(MyItemsTab.OFFERS.ordinal)!!.select()
        ProgramStart.runClockUntil { shown(Offers) == offer }
        assertEquals(offer, shown(Offers))
        assertEquals("My offers", header(ProgramStart.shownItems(home.childFragmentManager, Offers)!!))
        tabs.getTabAt(MyItemsTab.TARGETS.ordinal)!!.select()
        ProgramStart.runClockUntil { shown(Targets) == target }
        assertEquals(target, shown(Targets))
        // With no target selected, the page's header names the page.
        assertEquals("My targets", header(ProgramStart.shownItems(home.childFragmentManager, Targets)!!))
    }

    /** The text the header of [list] shows. */
    private fun header(list: Fragment) = (FragmentItemsBinding.bind(list.requireView()).titleSwitcher.currentView as TextView).text.toString()

    @Test
    fun theMarketTabListsTheOffers() {
        val activity = ProgramStart.startActivity { shownScreen(it) is Home2Fragment }.get()
        val home = home(activity)
        ProgramStart.runUntil { ProgramStart.shownItems(home.childFragmentManager, DmItems)?.let { ProgramStart.shownIds(it).size == 2 } == true }
        val list = ProgramStart.shownItems(home.childFragmentManager, DmItems)!!
        // The DM tab (the one a signed-out user has) keeps the DM offers of the game, not its P2P one.
        val offers = ProgramStart.backend.store.items.filter { it.gameId == GAME && it.offer?.marketType == "garvetor" }
        assertEquals(offers.map { it.itemId + "/" + it.offer?.offerId }.toString(), offers.map { it.itemId }.toSet(), ProgramStart.shownIds(list).toSet())
        // The knife's tile shows its picture, decoded from the stand-in's PNG, where the placeholder stood.
        val knife = offers.single { it.title.startsWith("Market Knife") }.itemId
        val photo = ViewItemBinding.bind((ProgramStart.shownTile(list, knife) as ViewGroup).getChildAt(0)).photoView
        ProgramStart.runClockUntil { ProgramStart.centrePixel(photo) == KNIFE_PICTURE }
        assertEquals(KNIFE_PICTURE, ProgramStart.centrePixel(photo))
        // A tapped tile is selected: the header counts it and totals its price.
        val rifle = offers.single { it.title.startsWith("Market Rifle") }.itemId
        ProgramStart.tap(ProgramStart.shownTile(list, rifle))
        ProgramStart.runClockUntil { header(list) == "Selected: 1 for 4.5" }
        assertEquals("Selected: 1 for 4.5", header(list))
        // The selection's veil is translucent, so the tile's price shows through it.
        assertTrue(Color.alpha(((ProgramStart.shownTile(list, rifle) as ItemView).foreground as ColorDrawable).color) in 1..254)
    }

    @Test
    fun withP2pTradingOnTheAllTabListsThePeerOffersToo() {
        // The remote config's P2P switch adds the all and P2P tabs to the market (MarketFragment's ItemsPagerAdapter).
        ProgramStart.backend.store.setRemoteConfig("is_f2f_enabled", "true")
        try {
            val home = home(ProgramStart.startActivity(configFetched = true) { shownScreen(it) is Home2Fragment }.get())
            val offers = ProgramStart.backend.store.items.filter { it.gameId == GAME && it.offer != null }.map { it.itemId }.toSet()
            ProgramStart.runClockUntil { ProgramStart.shownItems(home.childFragmentManager, AllItems)?.let { ProgramStart.shownIds(it).toSet() == offers } == true }
            assertEquals(offers, ProgramStart.shownIds(ProgramStart.shownItems(home.childFragmentManager, AllItems)!!).toSet())
        } finally {
            ProgramStart.backend.store.setRemoteConfig("is_f2f_enabled", "false")
        }
    }

    /** The P2P tab asks the stand-in for the P2P market (types=p2p), which answers its P2P offers only. */
    @Test
    fun withP2pTradingOnTheP2pTabListsThePeerOffersOnly() {
        ProgramStart.backend.store.setRemoteConfig("is_f2f_enabled", "true")
        try {
            val home = home(ProgramStart.startActivity(configFetched = true) { shownScreen(it) is Home2Fragment }.get())
            ProgramStart.runClockUntil { shownMarket(home.childFragmentManager) != null }
            FragmentMarketBinding.bind(shownMarket(home.childFragmentManager)!!.requireView()).viewPager.currentItem = 2
            val peer = ProgramStart.backend.store.items.filter { it.gameId == GAME && it.offer?.marketType == "p2p" }.map { it.itemId }
            ProgramStart.runClockUntil { ProgramStart.shownItems(home.childFragmentManager, P2pItems)?.let { ProgramStart.shownIds(it) == peer } == true }
            assertEquals(peer, ProgramStart.shownItems(home.childFragmentManager, P2pItems)?.let { ProgramStart.shownIds(it) })
        } finally {
            ProgramStart.backend.store.setRemoteConfig("is_f2f_enabled", "false")
        }
    }

    @Test
    fun aPriceChosenOnTheFilterScreenNarrowsTheMarketList() {
        val activity = ProgramStart.startActivity { shownScreen(it) is Home2Fragment }.get()
        val home = home(activity)
        ProgramStart.runUntil { ProgramStart.shownItems(home.childFragmentManager, DmItems)?.let { ProgramStart.shownIds(it).size == 2 } == true }
        ProgramStart.tap(FragmentMarketBinding.bind(shownMarket(home.childFragmentManager)!!.requireView()).actionBar.actionButtonView)
        val filterScreen = { navHost(activity)!!.childFragmentManager.fragments.firstOrNull { it is DialogFragment && it.view != null } }
        ProgramStart.runUntil { filterScreen()?.requireView()?.findViewById<View>(R.id.price_range_min_edit_text) != null }
        assertEquals(R.id.filterFragment, navHost(activity)!!.navController.currentDestination?.id)
        val filter = FragmentFilterBinding.bind(filterScreen()!!.requireView())
        assertEquals("Reset", filter.actionBar.actionView.text.toString())
        // Min beside max, each with its hint; a typed price is read back whole ("$35", not "$3").
        val range = ViewItemFilterOptionPriceRangeBinding.bind(filter.filterList.findViewById<View>(R.id.price_range_min_input_layout).parent as View)
        assertEquals(listOf("Min price", "Max price"), listOf(range.minInputLayout.hint, range.maxInputLayout.hint).map { it.toString() })
        ProgramStart.tap(range.minEditText)
        range.minEditText.setText("10")
        ProgramStart.tap(range.maxEditText)
        range.maxEditText.setText("35")
        assertEquals(listOf("10", "35"), listOf(range.minEditText.text.toString(), range.maxEditText.text.toString()))
        assertTrue(range.minInputLayout.right <= range.maxInputLayout.left && range.minInputLayout.top == range.maxInputLayout.top)
        assertTrue(range.maxEditText.width - range.maxEditText.compoundPaddingLeft - range.maxEditText.compoundPaddingRight > range.maxEditText.paint.measureText("$35"))
        // The exterior check boxes: once "Field-Tested" is chosen, its box, the unchosen "Factory New"'s and the partly chosen "All"'s each draw apart.
        val choices = { layOut(filter.filterList).children.filter { it.findViewById<View>(R.id.filter_option_image) != null }.map(ViewItemFilterChoiceBinding::bind).associateBy { it.titleText.text.toString() } }
        ProgramStart.runUntil { choices().keys.containsAll(listOf("All", "Factory New", "Field-Tested")) }
        choices().getValue("Field-Tested").root.performClick()
        ProgramStart.runUntil { choices()["Field-Tested"]?.root?.isSelected == true }
        val boxes = listOf("Field-Tested", "Factory New", "All").map { ProgramStart.centrePixel(choices().getValue(it).arrowIcon) }
        assertEquals(boxes.toString(), 3, boxes.distinct().size)
        ProgramStart.tap(filter.applyButton)
        val knife = ProgramStart.backend.store.items.single { it.title == "Market Knife | Field-Tested" }.itemId
        ProgramStart.runUntil { ProgramStart.shownItems(home.childFragmentManager, DmItems)?.let { ProgramStart.shownIds(it) == listOf(knife) } == true }
        assertEquals(listOf(knife), ProgramStart.shownIds(ProgramStart.shownItems(home.childFragmentManager, DmItems)!!))
    }

    @Test
    fun aSearchInTheMarketListNarrowsIt() {
        // A third offer for this test only (the other tests list two): the one the market's own search icon looks for.
        val comet = ProgramStart.backend.store.addItem(SELLER, GAME, "Comet Pistol | Factory New", 2_00)
        try {
            val activity = ProgramStart.startActivity { shownScreen(it) is Home2Fragment }.get()
            val home = home(activity)
            ProgramStart.runUntil { ProgramStart.shownItems(home.childFragmentManager, DmItems)?.let { ProgramStart.shownIds(it).size == 3 } == true }
            // The market's action-bar search icon opens the list's search field, above the list and across the screen; a title typed narrows the list.
            ProgramStart.tap(FragmentMarketBinding.bind(shownMarket(home.childFragmentManager)!!.requireView()).actionBar.searchButtonView)
            val list = FragmentItemsBinding.bind(ProgramStart.shownItems(home.childFragmentManager, DmItems)!!.requireView())
            ProgramStart.runUntil { list.searchInput.isShown }
            assertTrue(list.searchInput.isShown && list.searchInput.getGlobalVisibleRect(Rect()) && list.searchInput.bottom <= list.itemsList.top)
            assertEquals(list.root.width, list.searchInput.width)
            list.searchInput.setText("comet")
            ProgramStart.runClockUntil { ProgramStart.shownItems(home.childFragmentManager, DmItems)?.let { ProgramStart.shownIds(it) == listOf(comet.itemId) } == true }
            assertEquals(listOf(comet.itemId), ProgramStart.shownIds(ProgramStart.shownItems(home.childFragmentManager, DmItems)!!))
            // The search icon empties the search: the whole list shows again before the next title is typed.
            list.searchButton.performClick()
            ProgramStart.runClockUntil { ProgramStart.shownItems(home.childFragmentManager, DmItems)?.let { ProgramStart.shownIds(it).size == 3 } == true }
            list.searchInput.setText("rifle")
            val rifle = ProgramStart.backend.store.items.single { it.title == "Market Rifle | Minimal Wear" }.itemId
            ProgramStart.runClockUntil { ProgramStart.shownItems(home.childFragmentManager, DmItems)?.let { ProgramStart.shownIds(it) == listOf(rifle) } == true }
            assertEquals(listOf(rifle), ProgramStart.shownIds(ProgramStart.shownItems(home.childFragmentManager, DmItems)!!))
        } finally {
            ProgramStart.backend.store.items -= comet
        }
    }

    @Test
    fun aSortingChosenInTheSortingSheetReordersTheMarketList() {
        val home = home(ProgramStart.startActivity { shownScreen(it) is Home2Fragment }.get())
        val ids = { ProgramStart.shownItems(home.childFragmentManager, DmItems)?.let { ProgramStart.shownIds(it) } }
        val (knife, rifle) = listOf("Market Knife", "Market Rifle").map { t -> ProgramStart.backend.store.items.single { it.title.startsWith(t) }.itemId }
        // The list's default order (personal, descending) puts the dearer knife first.
        ProgramStart.runUntil { ids() == listOf(knife, rifle) }
        val list = ProgramStart.shownItems(home.childFragmentManager, DmItems)!!
        FragmentItemsBinding.bind(list.requireView()).sortButton.performClick()
        val rows = { list.childFragmentManager.fragments.filterIsInstance<SortingDialogFragment>().firstOrNull { it.view != null }?.let { layOut(DialogSortingBinding.bind(it.requireView()).sortList) } }
        val lowToHigh = { rows()?.children?.firstOrNull { ViewSortItemBinding.bind(it).labelText.text.toString() == "Price: low to high" } }
        ProgramStart.runUntil { lowToHigh() != null }
        lowToHigh()!!.performClick()
        ProgramStart.runClockUntil { ids() == listOf(rifle, knife) }
        assertEquals(listOf(rifle, knife), ids())
        // The sort button names the sorting, its value readable on the button's colour.
        val sort = FragmentItemsBinding.bind(list.requireView()).sortButton
        assertEquals("Sort: Price: low to high", sort.text.toString())
        val value = (sort.text as Spanned).getSpans(0, sort.text.length, ForegroundColorSpan::class.java).single().foregroundColor
        assertTrue(ColorUtils.calculateContrast(value, sort.backgroundTintList!!.getColorForState(sort.drawableState, 0)) >= 4.5)
    }

    @Test
    fun theMarketsFavouritesIconLeadsToTheFavouriteOffers() {
        val activity = ProgramStart.signIn(OWNER, "Owner-password-1").get()
        val home = home(activity)
        ProgramStart.runUntil { shownMarket(home.childFragmentManager) != null }
        // The market's favourites icon opens the exchange wizard's market step, whose favourites icon lists the favourites.
        FragmentMarketBinding.bind(shownMarket(home.childFragmentManager)!!.requireView()).actionBar.customLayoutContainerRoot!!.performClick()
        ProgramStart.runClockUntil { shownScreen(activity) is ExchangeWizardFragment }
        FragmentExchangeWizardBinding.bind(shownScreen(activity)!!.requireView()).actionBar.customLayoutContainerRoot!!.performClick()
        val favourites = { (shownScreen(activity) as? FavoritesWizardFragment)?.let { ProgramStart.shownItems(it.childFragmentManager, ItemsSource.FavoritesItems(Source.FavoriteItems)) } }
        val knife = ProgramStart.backend.store.items.single { it.title.startsWith("Market Knife") }.itemId
        ProgramStart.runClockUntil { favourites()?.let { ProgramStart.shownIds(it) } == listOf(knife) }
        assertEquals(listOf(knife), favourites()?.let { ProgramStart.shownIds(it) })
        // A filter listener added to the wizard page hears its search icon.
        val wizard = shownScreen(activity) as FavoritesWizardFragment
        val heard = mutableListOf<FilterEvent>()
        wizard.childFragmentManager.fragments.filterIsInstance<FragmentHost>().single().viewModel.addListener2(object : FilterListenerRegistry.FilterListener {
            override fun onEvent(event: FilterEvent) { heard += event }
        })
        ProgramStart.tap(FragmentFavoritesWizardBinding.bind(wizard.requireView()).actionBar.searchButtonView)
        assertEquals(listOf<FilterEvent>(ToggleFavoritesEvent(FilterHolderType.FAVORITE_ITEMS)), heard)
    }

    @Test
    fun theGameIconOpensTheGameFilter() {
        val activity = ProgramStart.startActivity { shownScreen(it) is Home2Fragment }.get()
        val home = home(activity)
        ProgramStart.runUntil { ProgramStart.shownItems(home.childFragmentManager, DmItems)?.let { ProgramStart.shownIds(it).size == 2 } == true }
        ProgramStart.tap(FragmentMarketBinding.bind(shownMarket(home.childFragmentManager)!!.requireView()).actionBar.gameFilterImageView)
        val gameFilter = { navHost(activity)!!.childFragmentManager.fragments.firstOrNull { it is GameFilterDialogFragment && it.view != null } }
        ProgramStart.runUntil { gameFilter()?.let { (DialogGameFilterBinding.bind(it.requireView()).list.adapter?.itemCount ?: 0) > 0 } == true }
        assertEquals(R.id.gameFilterDialogFragment, navHost(activity)!!.navController.currentDestination?.id)
        assertEquals(ProgramStart.backend.store.games.size, DialogGameFilterBinding.bind(gameFilter()!!.requireView()).list.adapter?.itemCount)
        // The current game's row is tinted; the other rows stay plain (all rows drew alike).
        val rows = layOut(DialogGameFilterBinding.bind(gameFilter()!!.requireView()).list).children.toList()
        val side = { row: View -> ProgramStart.drawn(row).getPixel(row.width - 8, row.height / 2) }
        val current = rows.single { it.isSelected }
        assertTrue(rows.filter { it !== current }.all { side(it) != side(current) })
    }

    /** Touches [view] the way a tap does (the sticker cards act on touch, not on click), once it shows at least 48 dp each way. */
    private fun tap(view: View) {
        ProgramStart.assertTappable(view)
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1f, 1f, 0))
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 1f, 1f, 0))
    }

    @Test
    fun aStickerPickedInTheStickersFilterFillsTheSlot() {
        val activity = ProgramStart.startActivity { shownScreen(it) is Home2Fragment }.get()
        val home = home(activity)
        ProgramStart.runUntil { ProgramStart.shownItems(home.childFragmentManager, DmItems)?.let { ProgramStart.shownIds(it).size == 2 } == true }
        val dialogs = { navHost(activity)!!.childFragmentManager.fragments.filter { it.view != null } }
        // The game filter's CS:GO row, then the filter screen, whose first sticker slot opens the stickers filter.
        ProgramStart.tap(FragmentMarketBinding.bind(shownMarket(home.childFragmentManager)!!.requireView()).actionBar.gameFilterImageView)
        val games = { dialogs().filterIsInstance<GameFilterDialogFragment>().firstOrNull()?.let { DialogGameFilterBinding.bind(it.requireView()).list } }
        ProgramStart.runUntil { games()?.let { layOut(it).childCount } == 2 }
        games()!!.children.first { ViewDialogGameFilterBinding.bind(it).label.text.toString() == "CS:GO" }.performClick()
        ProgramStart.runUntil { dialogs().none { it is GameFilterDialogFragment } }
        ProgramStart.tap(FragmentMarketBinding.bind(shownMarket(home.childFragmentManager)!!.requireView()).actionBar.actionButtonView)
        val slots = { dialogs().firstOrNull { it.requireView().findViewById<View>(R.id.filterList) != null }?.let { f -> layOut(FragmentFilterBinding.bind(f.requireView()).filterList).children.firstOrNull { it is RecyclerView } as RecyclerView? } }
        ProgramStart.runUntil { (slots()?.childCount ?: 0) == 4 }
        tap(ItemStickerViewBinding.bind(slots()!!.getChildAt(0)).cardView)
        val stickersFilter = { dialogs().filterIsInstance<StickersFilterDialogFragment>().firstOrNull() }
        ProgramStart.runUntil { stickersFilter()?.let { layOut(FragmentFilterStickersBinding.bind(it.requireView()).filterList).childCount } == 1 }
        // The one sticker the stand-in has shows its picture; it goes into the first slot, the slots are saved and the stickers filter closes.
        val shown = stickersFilter()!!
        val picture = { ItemStickerViewBinding.bind(FragmentFilterStickersBinding.bind(shown.requireView()).filterList.getChildAt(0)).image }
        ProgramStart.runClockUntil { ProgramStart.centrePixel(picture()) == CROWN_PICTURE }
        assertEquals(CROWN_PICTURE, ProgramStart.centrePixel(picture()))
        val args = StickersFilterDialogFragmentArgs.fromBundle(shown.requireArguments())
        tap(ItemStickerViewBinding.bind(FragmentFilterStickersBinding.bind(shown.requireView()).filterList.getChildAt(0)).cardView)
        ProgramStart.runUntil { shown.viewModel.viewState.value?.selectedStickerItemsList?.first()?.let { it as? StickersFilterViewState.StickerItem.Sticker }?.stickerTitle == "Crown (Foil)" }
        // The button that keeps the pick says so.
        val save = FragmentFilterStickersBinding.bind(shown.requireView()).resetButton
        assertEquals("Save", save.text.toString())
        ProgramStart.tap(save)
        ProgramStart.runUntil { stickersFilter() == null }
        assertEquals(CSGO, args.gameId)
        val saved = GlobalContext.get().get<StickersFilterManager>().getSelectedStickers(args.filterHolderType, CSGO, args.filter)
        assertEquals(listOf("Crown (Foil)", null, null, null), saved.map { it?.title })
        // The filled slot on the filter screen shows the sticker's picture, as the sheet's row did.
        val slot = { ItemStickerViewBinding.bind(slots()!!.getChildAt(0)).image }
        ProgramStart.runClockUntil { ProgramStart.centrePixel(slot()) == CROWN_PICTURE }
        assertEquals(CROWN_PICTURE, ProgramStart.centrePixel(slot()))
        // Applied on the filter screen, the sticker narrows the market list to the offer bearing it.
        FragmentFilterBinding.bind(dialogs().first { it.requireView().findViewById<View>(R.id.filterList) != null }.requireView()).applyButton.performClick()
        val crowned = ProgramStart.backend.store.items.single { it.stickers.isNotEmpty() }.itemId
        ProgramStart.runUntil { ProgramStart.shownItems(home.childFragmentManager, DmItems)?.let { ProgramStart.shownIds(it) == listOf(crowned) } == true }
        assertEquals(listOf(crowned), ProgramStart.shownIds(ProgramStart.shownItems(home.childFragmentManager, DmItems)!!))
    }

    /** A market link's title with a comma reaches home whole, not cut at the comma. */
    @Test
    fun aMarketLinksTitleWithACommaReachesHomeWhole() {
        ProgramStart.startActivity { shownScreen(it) is Home2Fragment }.get()
        val link = Uri.parse("https://market.example/ingame-items/item-list/life-beyond?title=Knife%2C%20Blue")
        val home = runBlocking { GlobalContext.get().get<ExchangeLinkHandler>().resolve(link) }?.firstOrNull() as? Destination.Home
        assertEquals("Knife, Blue", home?.title)
    }

    /** My items' tab strip stands on the screen (it was 0 x 0) and a tap on its offers tab opens the offers page. */
    @Test
    fun theMyItemsTabStripShowsAndItsOffersTabOpensTheOffers() {
        val home = ProgramStart.openItemsTab(OWNER, "Owner-password-1")
        val strip = { ProgramStart.findFragment(home.childFragmentManager, MyItemsFragment::class.java)?.view?.let { FragmentMyItemsBinding.bind(it) } }
        ProgramStart.runUntil { (strip()?.actionBar?.titleTabLayout?.height ?: 0) > 0 }
        val binding = strip()!!
        val offers = (binding.actionBar.titleTabLayout.getChildAt(0) as ViewGroup).getChildAt(MyItemsTab.OFFERS.ordinal)
        assertTrue(offers.isShown && offers.width > 0 && offers.height > 0 && offers.getGlobalVisibleRect(android.graphics.Rect()))
        offers.performClick()
        ProgramStart.runUntil { binding.viewPager.currentItem == MyItemsTab.OFFERS.ordinal }
        assertEquals(MyItemsTab.OFFERS.ordinal, binding.viewPager.currentItem)
    }
}
