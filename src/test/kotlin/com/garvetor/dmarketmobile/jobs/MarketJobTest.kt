package com.garvetor.dmarketmobile.jobs

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.itemview.ItemPagingAdapter
import com.garvetor.dmarketmobile.databinding.FragmentItemsBinding
import com.garvetor.dmarketmobile.presentation.activity.main.MainActivity
import com.garvetor.dmarketmobile.presentation.fragment.home2.Home2Fragment
import com.garvetor.dmarketmobile.start.ProgramRunner
import com.garvetor.dmarketmobile.start.ProgramStart
import com.garvetor.dmarketmobile.start.ProgramStart.shownScreen
import items.DmItems
import items.ItemsFragment
import items.ItemsSource
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * Job 13: the home screen's market tab lists the stand-in's offers.
 */
@RunWith(ProgramRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w393dp-h851dp-xxhdpi")
class MarketJobTest {

    companion object {
        private const val SELLER = "seller@example.com"
        private const val OWNER = "owner@example.com"
        /** A game whose items need no linked Steam account (the stand-in links none). */
        private const val GAME = "life_beyond"

        @JvmStatic
        @BeforeClass
        fun startBackend() {
            ProgramStart.startBackend()
            ProgramStart.backend.store.run {
                addGame(GAME, "Life Beyond", "blockchain")
                addUser(SELLER, "Seller-password-1", "seller", true)
                addUser(OWNER, "Owner-password-1", "owner", true)
                addItem(SELLER, GAME, "Market Knife | Field-Tested", 25_00)
                addItem(SELLER, GAME, "Market Rifle | Minimal Wear", 4_50)
                addItem(OWNER, GAME, "Owned Pistol | Factory New")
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

    /** The item list of [source] among [manager]'s fragments and their children, once its view stands. */
    private fun shownItems(manager: FragmentManager, source: ItemsSource): ItemsFragment? =
        manager.fragments.firstNotNullOfOrNull { fragment: Fragment ->
            (fragment as? ItemsFragment)?.takeIf { it.view != null && it.requireArguments().getParcelable<ItemsSource>("items_source") == source }
                ?: shownItems(fragment.childFragmentManager, source)
        }

    /** The ids of the items the list shows. */
    private fun shownIds(list: ItemsFragment): List<String> =
        (FragmentItemsBinding.bind(list.requireView()).itemsList.adapter as ItemPagingAdapter).currentList.orEmpty().map { it.id }

    private fun home(activity: MainActivity): Home2Fragment {
        ProgramStart.runUntil { shownScreen(activity) is Home2Fragment }
        return shownScreen(activity) as Home2Fragment
    }

    @Test
    fun theMarketTabListsTheOffers() {
        val activity = ProgramStart.startActivity { shownScreen(it) is Home2Fragment }.get()
        val home = home(activity)
        ProgramStart.runUntil { shownItems(home.childFragmentManager, DmItems)?.let { shownIds(it).size == 2 } == true }
        val list = shownItems(home.childFragmentManager, DmItems)!!
        val offers = ProgramStart.backend.store.items.filter { it.offer != null }
        assertEquals(offers.map { it.itemId + "/" + it.offer?.offerId }.toString(), offers.map { it.itemId }.toSet(), shownIds(list).toSet())
    }
}
