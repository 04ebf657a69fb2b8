package com.garvetor.dmarketmobile.jobs

import androidx.recyclerview.widget.RecyclerView
import app.item.detail.ItemFragment
import com.garvetor.dmarketmobile.R
import com.garvetor.dmarketmobile.databinding.FragmentItemBinding
import com.garvetor.dmarketmobile.databinding.ViewItemItemGeneralBinding
import com.garvetor.dmarketmobile.model.currency.CurrencyType
import com.garvetor.dmarketmobile.presentation.activity.main.MainActivity
import com.garvetor.dmarketmobile.presentation.fragment.home2.Home2Fragment
import com.garvetor.dmarketmobile.presentation.fragment.itemstack.ItemStackFragment
import com.garvetor.dmarketmobile.start.ProgramRunner
import com.garvetor.dmarketmobile.start.ProgramStart
import com.garvetor.dmarketmobile.start.ProgramStart.navHost
import com.garvetor.dmarketmobile.start.ProgramStart.shownScreen
import items.DmItems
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
 * Job 15: a row of the market list opens, through the market's item click and the home screen's
 * action to the item stack, on the item details screen, which shows the item's title and price.
 */
@RunWith(ProgramRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w393dp-h851dp-xxhdpi")
class ItemJobTest {

    companion object {
        private const val SELLER = "detail-seller@example.com"
        /** A game whose items need no linked Steam account (the stand-in links none). */
        private const val GAME = "life_beyond"
        private const val TITLE = "Detail Knife | Field-Tested"

        @JvmStatic
        @BeforeClass
        fun startBackend() {
            ProgramStart.startBackend()
            ProgramStart.backend.store.run {
                addGame(GAME, "Life Beyond", "blockchain")
                addUser(SELLER, "Seller-password-1", "detailseller", true)
                addItem(SELLER, GAME, TITLE, 25_00)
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


    /** The item details the item stack shows, once their view stands. */
    private fun shownDetails(activity: MainActivity): ItemFragment? =
        (shownScreen(activity) as? ItemStackFragment)?.childFragmentManager
            ?.findFragmentById(R.id.item_stack_fragment_container) as? ItemFragment

    @Test
    fun aMarketRowOpensTheItemDetailsWithItsTitleAndPrice() {
        val activity = ProgramStart.startActivity { shownScreen(it) is Home2Fragment }.get()
        val home = shownScreen(activity) as Home2Fragment
        ProgramStart.runUntil { ProgramStart.shownItems(home.childFragmentManager, DmItems)?.let { ProgramStart.shownIds(it).isNotEmpty() } == true }
        val list = ProgramStart.shownItems(home.childFragmentManager, DmItems)!!
        val itemId = ProgramStart.backend.store.items.single { it.title == TITLE }.itemId
        assertEquals(setOf(itemId), ProgramStart.shownIds(list).toSet())

        // The row's details click, as the list's adapter reports it.
        list.viewModel.onItemDetailsClicked(itemId)
        ProgramStart.runUntil { shownDetails(activity)?.view != null }
        assertEquals(R.id.itemStackFragment, navHost(activity)!!.navController.currentDestination?.id)

        val binding = FragmentItemBinding.bind(shownDetails(activity)!!.requireView())
        assertEquals(TITLE, binding.actionBar.titleView.text.toString())
        val rows: RecyclerView = binding.recyclerView
        ProgramStart.runUntil { rows.childCount > 0 }
        val general = ViewItemItemGeneralBinding.bind(rows.getChildAt(0))
        assertEquals(TITLE, general.title.text.toString())
        assertEquals(CurrencyType.USD.formatWithSign(25_00), general.price.text.toString())
    }
}
