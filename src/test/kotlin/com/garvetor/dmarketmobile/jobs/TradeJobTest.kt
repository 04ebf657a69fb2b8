package com.garvetor.dmarketmobile.jobs

import app.itemview.ItemAdapter
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.core.graphics.ColorUtils
import com.garvetor.dmarketmobile.R
import com.garvetor.dmarketmobile.databinding.FragmentHome2Binding
import com.garvetor.dmarketmobile.databinding.FragmentItemsBinding
import com.garvetor.dmarketmobile.databinding.FragmentExchangeItemsBinding
import com.garvetor.dmarketmobile.databinding.FragmentExchangeWizardBinding
import com.garvetor.dmarketmobile.databinding.FragmentPriceChangedConfirmBinding
import com.garvetor.dmarketmobile.data.alvario.entity.Message
import com.garvetor.dmarketmobile.model.Item
import com.garvetor.dmarketmobile.model.currency.CurrencyType
import app.pricechange.PriceChangedConfirmFragment
import app.selection.UserItemsRepository
import org.koin.core.context.GlobalContext
import com.garvetor.dmarketmobile.databinding.FragmentWithdrawBinding
import com.garvetor.dmarketmobile.databinding.FragmentWithdrawResultBinding
import com.garvetor.dmarketmobile.databinding.ViewStepsItemBinding
import com.garvetor.dmarketmobile.presentation.activity.main.MainActivity
import com.garvetor.dmarketmobile.presentation.fragment.exchange.ExchangeFragment
import com.garvetor.dmarketmobile.presentation.fragment.exchangewizard.ExchangeWizardFragment
import com.garvetor.dmarketmobile.presentation.fragment.favorites_wizard.FavoritesWizardFragment
import com.garvetor.dmarketmobile.presentation.fragment.withdraw.WithdrawFragment
import com.garvetor.dmarketmobile.start.ProgramStart
import com.garvetor.dmarketmobile.start.ProgramTestBase
import com.garvetor.dmarketmobile.start.ProgramStart.layOut
import com.garvetor.dmarketmobile.start.ProgramStart.runClockUntil
import com.garvetor.dmarketmobile.start.ProgramStart.navHost
import com.garvetor.dmarketmobile.start.ProgramStart.shownScreen
import items.Items
import items.ItemsFragment
import items.ItemsSource
import com.garvetor.dmarketmobile.model.Source
import app.exchange.ExchangeItemsFragment
import trade.timer.TradeTimerFragment
import trade.progress.TradeProgressFragment
import org.junit.Assert.assertEquals
import com.garvetor.dmarketmobile.databinding.FragmentTradeUrlBinding
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import androidx.core.view.children
import app.market.MarketFragment
import com.garvetor.dmarketmobile.databinding.DialogGameFilterBinding
import com.garvetor.dmarketmobile.databinding.FragmentMarketBinding
import com.garvetor.dmarketmobile.databinding.ViewDialogGameFilterBinding
import com.garvetor.dmarketmobile.presentation.fragment.filter.game.GameFilterDialogFragment
import com.garvetor.dmarketmobile.presentation.fragment.filter.FilterFragment
import com.garvetor.dmarketmobile.databinding.FragmentFilterBinding

/**
 * A user exchanges an item of the Steam inventory for a market item through the exchange tab's wizard; the
 * item is deposited by a Steam trade first, whose timer shows.
 * A signed-in user with a linked Steam account and a trade URL selects an item on the items tab and
 * withdraws it with the floating menu and the withdraw screen's button: the stand-in records the transfer.
 * Favourites: the exchange wizard's market step opens the favourites wizard, which lists the user's favourite
 * offers only; one picked there goes back to the exchange wizard. A new exchange price of the Steam item, told by the
 * realtime server while the summary is shown, is confirmed on the price-changed sheet before the deposit. An item traded
 * off Steam is deposited with the trade progress screen instead of the timer.
 */
class TradeJobTest : ProgramTestBase() {

    companion object {
        private const val TRADER = "trader@example.com"
        private const val DEPOSITOR = "depositor@example.com"
        /** A user with a linked Steam account but no trade URL. */
        private const val NO_URL = "nourl@example.com"
        private const val FAVOURER = "favourer@example.com"
        private const val REPRICER = "repricer@example.com"
        private const val CHAINER = "chainer@example.com"
        private const val CHAIN_WITHDRAWER = "chainout@example.com"
        /** The Steam links and the trade timer's length the remote config serves. */
        private val STEAM_CONFIG = """{"apiKeyUrl":"https://steamcommunity.com/dev/apikey",
            "privacySettingsUrlTemplate":{"urlTemplate":"https://steamcommunity.com/profiles/{id}/edit/settings","placeholder":"{id}"},
            "tradeUrlTemplate":{"urlTemplate":"https://steamcommunity.com/profiles/{id}/tradeoffers/privacy","placeholder":"{id}"},
            "acceptTradeUrlTemplate":{"urlTemplate":"https://steamcommunity.com/tradeoffer/{id}","placeholder":"{id}"},
            "tradeTimerDurationMs":600000,"tradeTimerUpdateIntervalMs":5000}"""
        private lateinit var trader: backend.Store.User
        private lateinit var depositor: backend.Store.User

        @JvmStatic
        @BeforeClass
        fun seed() {
            ProgramStart.backend.store.run {
                addGame("a8db", "Demo Game")
                addGame("rust", "Rust")
                trader = addUser(TRADER, "Trader-password-1", "trader", true)
                trader.steamId = "76561198000000001"
                trader.tradeUrl = "https://steamcommunity.com/tradeoffer/new/?partner=1&token=abc"
                addItem(TRADER, "a8db", "Withdrawn Knife | Field-Tested").inMarket = true
                addUser(NO_URL, "Nourl-password-1", "nourl", true).steamId = "76561198000000003"
                addItem(NO_URL, "a8db", "Unsent Pistol | Worn").inMarket = true
                addUser(CHAIN_WITHDRAWER, "Chainout-password-1", "chainout", true).run {
                    steamId = "76561198000000007"
                    tradeUrl = "https://steamcommunity.com/tradeoffer/new/?partner=7&token=out"
                }
                addItem(CHAIN_WITHDRAWER, "a8db", "Chain Knife | Worn").run { inMarket = true; gameType = "blockchain" }
                setRemoteConfig("steam_config", STEAM_CONFIG)
                depositor = addUser(DEPOSITOR, "Depositor-password-1", "depositor", true)
                depositor.steamId = "76561198000000002"
                depositor.tradeUrl = "https://steamcommunity.com/tradeoffer/new/?partner=2&token=def"
                addItem(DEPOSITOR, "a8db", "Deposited Rifle | Minimal Wear")
                // A buyer's target gives the Steam item its instant (exchange) price; a seller offers the market item.
                addUser("buyer@example.com", "Buyer-password-1", "buyer", true)
                setBalance("buyer@example.com", "USD", 10_000)
                addTarget("buyer@example.com", "a8db", "Deposited Rifle | Minimal Wear", 1, 900)
                addUser("seller@example.com", "Seller-password-1", "seller", true)
                addItem("seller@example.com", "a8db", "Market Gloves | Worn", price = 700)
                // A user whose one favourite offer is the gloves (the cap is no favourite).
                addItem("seller@example.com", "a8db", "Unliked Cap | Worn", price = 300)
                addUser(FAVOURER, "Favourer-password-1", "favourer", true).run {
                    steamId = "76561198000000004"
                    tradeUrl = "https://steamcommunity.com/tradeoffer/new/?partner=4&token=fav"
                    favorites += items.single { it.title == "Market Gloves | Worn" }.offer!!.offerId
                }
                addItem(FAVOURER, "a8db", "Favoured Rifle | Minimal Wear")
                addTarget("buyer@example.com", "a8db", "Favoured Rifle | Minimal Wear", 1, 900)
                addUser(REPRICER, "Repricer-password-1", "repricer", true).run {
                    steamId = "76561198000000005"
                    tradeUrl = "https://steamcommunity.com/tradeoffer/new/?partner=5&token=rep"
                }
                addItem(REPRICER, "a8db", "Repriced Rifle | Field-Tested")
                addTarget("buyer@example.com", "a8db", "Repriced Rifle | Field-Tested", 1, 900)
                addUser(CHAINER, "Chainer-password-1", "chainer", true).run {
                    steamId = "76561198000000006"
                    tradeUrl = "https://steamcommunity.com/tradeoffer/new/?partner=6&token=chn"
                }
                addItem(CHAINER, "a8db", "Chain Rifle | Field-Tested").gameType = "blockchain"
                // The offer the chainer's exchange buys (the exchange completes, so no other test's offer).
                addItem("seller@example.com", "a8db", "Chain Gloves | Worn", price = 700)
                addTarget("buyer@example.com", "a8db", "Chain Rifle | Field-Tested", 1, 900)
            }
        }
    }

    /** Signs in as [email], selects [title] on the items tab and presses the floating menu's withdraw button. */
    private fun withdrawFromTheItemsTab(email: String, password: String, title: String): MainActivity {
        val home = ProgramStart.openItemsTab(email, password)
        val activity = home.requireActivity() as MainActivity
        val item = ProgramStart.backend.store.items.single { it.title == title }.itemId
        repeat(3) { runClockUntil { ProgramStart.shownItems(home.childFragmentManager, Items)?.let { ProgramStart.shownIds(it) == listOf(item) } == true } }
        val list: ItemsFragment? = ProgramStart.shownItems(home.childFragmentManager, Items)
        assertTrue(
            "items tab: list ${list?.lifecycle?.currentState} ${list?.let { ProgramStart.shownIds(it) }}, requests " +
                ProgramStart.backend.requestLog.filter { "item" in it || "inventory" in it },
            list != null && ProgramStart.shownIds(list) == listOf(item),
        )
        val binding = FragmentItemsBinding.bind(list!!.requireView())
        layOut(binding.itemsList)
        binding.itemsList.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        // The selection reaches the home screen's menu a moment after the click; the cart's list shows it then.
        runClockUntil { (binding.secondaryList.adapter as ItemAdapter).currentList.any { it.id == item } && binding.floatingMenu.findViewById<View>(R.id.ln)?.isShown == true }
        binding.floatingMenu.findViewById<View>(R.id.ln).performClick()
        return activity
    }

    /** Waits for the withdraw screen and presses its button. */
    private fun pressWithdraw(activity: MainActivity) {
        runClockUntil { shownScreen(activity) is WithdrawFragment && shownScreen(activity)?.view != null }
        assertTrue("withdraw shown, not ${shownScreen(activity)}", shownScreen(activity) is WithdrawFragment)
        assertEquals(R.id.withdrawFragment, navHost(activity)!!.navController.currentDestination?.id)
        val withdraw = FragmentWithdrawBinding.bind(shownScreen(activity)!!.requireView())
        runClockUntil { withdraw.submitButton.isShown }
        ProgramStart.tap(withdraw.submitButton)
    }

    @Test
    fun aSelectedItemIsWithdrawnToSteam() {
        val knife = ProgramStart.backend.store.items.single { it.title == "Withdrawn Knife | Field-Tested" }.itemId
        val activity = withdrawFromTheItemsTab(TRADER, "Trader-password-1", "Withdrawn Knife | Field-Tested")
        pressWithdraw(activity)

        runClockUntil { ProgramStart.backend.store.transfers.any { it.userId == trader.id } }
        val transfer = ProgramStart.backend.store.transfers.singleOrNull { it.userId == trader.id }
        assertTrue("transfer made, requests ${ProgramStart.backend.requestLog.filter { "exchange" in it }}", transfer != null)
        assertEquals(listOf(knife) to "", transfer!!.assetIds to transfer.error)
        // The completed transfer opens the result screen.
        runClockUntil { navHost(activity)!!.navController.currentDestination?.id == R.id.withdrawResultFragment }
        assertEquals(R.id.withdrawResultFragment, navHost(activity)!!.navController.currentDestination?.id)
        // Its Continue button stands below the message it follows.
        runClockUntil { shownScreen(activity)?.view?.isLaidOut == true }
        val result = FragmentWithdrawResultBinding.bind(shownScreen(activity)!!.requireView())
        assertTrue("button at ${result.actionButton.top}, message ends at ${result.textMessage.bottom}", result.actionButton.top >= result.textMessage.bottom)
    }

    @Test
    fun anItemTradedOffSteamIsWithdrawnWithTheTransferAllButton() {
        val knife = ProgramStart.backend.store.items.single { it.title == "Chain Knife | Worn" }.itemId
        val activity = withdrawFromTheItemsTab(CHAIN_WITHDRAWER, "Chainout-password-1", "Chain Knife | Worn")
        pressWithdraw(activity)

        runClockUntil { ProgramStart.backend.store.transfers.any { it.assetIds == listOf(knife) } }
        assertEquals(listOf(knife), ProgramStart.backend.store.transfers.singleOrNull { it.assetIds == listOf(knife) }?.assetIds)
    }

    @Test
    fun aWithdrawWithoutATradeUrlAsksForOne() {
        val activity = withdrawFromTheItemsTab(NO_URL, "Nourl-password-1", "Unsent Pistol | Worn")
        pressWithdraw(activity)
        // The stand-in fails the transfer (no trade URL); the withdraw screen hands over to the trade URL form.
        runClockUntil { navHost(activity)!!.navController.currentDestination?.id == R.id.withdrawTradeUrlFragment }
        assertEquals(R.id.withdrawTradeUrlFragment, navHost(activity)!!.navController.currentDestination?.id)
        // A trade URL saved there brings the withdraw back, and its button now makes the transfer.
        val form = { shownScreen(activity)?.childFragmentManager?.fragments?.firstOrNull { it.view != null }?.let { FragmentTradeUrlBinding.bind(it.requireView()) } }
        runClockUntil { form() != null }
        form()!!.urlInput.setText("https://steamcommunity.com/tradeoffer/new/?partner=3&token=new")
        ProgramStart.tap(form()!!.submitButton)
        pressWithdraw(activity)
        runClockUntil { navHost(activity)!!.navController.currentDestination?.id == R.id.withdrawResultFragment }
        assertEquals("https://steamcommunity.com/tradeoffer/new/?partner=3&token=new", ProgramStart.backend.store.user(NO_URL).tradeUrl)
        assertEquals(R.id.withdrawResultFragment, navHost(activity)!!.navController.currentDestination?.id)
    }

    @Test
    fun theExchangeContinueWaitsForAnItemPicked() {
        val activity: MainActivity = ProgramStart.signIn(TRADER, "Trader-password-1").get()
        val home = openTab(activity, R.id.bottom_navigation_third_container)
        val source = ItemsSource.ScreenItems.UserItemsScreen(true, true)
        // The exchange tab's first step with nothing picked: its continue button shows, but stays off.
        val button = { ProgramStart.shownItems(home.childFragmentManager, source)?.let { FragmentItemsBinding.bind(it.requireView()).primaryButton } }
        runClockUntil { button()?.isShown == true }
        assertTrue(button()!!.isShown)
        assertFalse(button()!!.isEnabled)
        val bar = { FragmentExchangeWizardBinding.bind(ProgramStart.findFragment(home(activity).childFragmentManager, ExchangeWizardFragment::class.java)!!.requireView()).actionBar }
        // The wizard's search icon opens the list's search, its filters icon the filters screen.
        ProgramStart.tap(bar().searchButtonView)
        val search = { ProgramStart.shownItems(home.childFragmentManager, source)?.let { FragmentItemsBinding.bind(it.requireView()).searchInput } }
        runClockUntil { search()?.isShown == true }
        assertTrue(search()!!.isShown)
        // The field stands on screen above the list, not behind the wizard's step bar.
        val (field, steps) = listOf(search()!!, FragmentExchangeWizardBinding.bind(ProgramStart.findFragment(home(activity).childFragmentManager, ExchangeWizardFragment::class.java)!!.requireView()).stepsView).map { v -> android.graphics.Rect().also { v.getGlobalVisibleRect(it) } }
        assertTrue("$field, steps $steps", field.height() == search()!!.height && field.bottom <= steps.top && search()!!.bottom <= FragmentItemsBinding.bind(ProgramStart.shownItems(home.childFragmentManager, source)!!.requireView()).itemsList.top)
        ProgramStart.tap(bar().actionButtonView)
        val filterScreen = { navHost(activity)!!.childFragmentManager.fragments.firstOrNull { it is FilterFragment && it.view != null } }
        runClockUntil { filterScreen() != null }
        assertEquals(R.id.filterFragment, navHost(activity)!!.navController.currentDestination?.id)
        ProgramStart.tap(FragmentFilterBinding.bind(filterScreen()!!.requireView()).actionBar.imageButtonView)
        // The wizard's game icon opens the game filter, its two games listed.
        ProgramStart.tap(bar().gameFilterImageView)
        runClockUntil { games(activity)?.let { layOut(it).childCount } == 2 }
        assertEquals(2, games(activity)?.childCount)
    }

    /** The game filter's list of games, once its dialog shows. */
    private fun games(activity: MainActivity) = navHost(activity)!!.childFragmentManager.fragments.filterIsInstance<GameFilterDialogFragment>().firstOrNull { it.view != null }?.let { DialogGameFilterBinding.bind(it.requireView()).list }

    /** Waits for [source]'s list under [manager] to show [item], selects it and presses the step's continue button. */
    private fun pickAndContinue(manager: () -> androidx.fragment.app.FragmentManager, source: ItemsSource, item: String) {
        runClockUntil { ProgramStart.shownItems(manager(), source)?.let { item in ProgramStart.shownIds(it) } == true }
        val list = ProgramStart.shownItems(manager(), source)
        assertTrue("$source: ${list?.let { ProgramStart.shownIds(it) }}, requests ${ProgramStart.backend.requestLog.filter { "items" in it }}", list != null && item in ProgramStart.shownIds(list))
        val binding = FragmentItemsBinding.bind(list!!.requireView())
        layOut(binding.itemsList)
        binding.itemsList.findViewHolderForAdapterPosition(ProgramStart.shownIds(list).indexOf(item))!!.itemView.performClick()
        runClockUntil { binding.primaryButton.isShown && binding.primaryButton.isEnabled }
        binding.primaryButton.performClick()
    }

    /** Signs in as [email] and picks the Steam item [rifle] and the market's [offer] on the exchange tab: the summary it shows. */
    private fun exchangeSummary(email: String, password: String, rifle: String, offer: String = "Market Gloves | Worn"): Pair<MainActivity, ExchangeItemsFragment> {
        val gloves = ProgramStart.backend.store.items.single { it.title == offer }.itemId
        val activity: MainActivity = ProgramStart.signIn(email, password).get()
        val home = openTab(activity, R.id.bottom_navigation_third_container)
        // The exchange tab: the user's items (the Steam inventory's among them), then the market's on a screen of its own.
        pickAndContinue({ home.childFragmentManager }, ItemsSource.ScreenItems.UserItemsScreen(true, true), rifle)
        runClockUntil { shownScreen(activity) is ExchangeWizardFragment }
        pickAndContinue({ shownScreen(activity)!!.childFragmentManager }, ItemsSource.ScreenItems.DmItemsScreen(false, false), gloves)
        // The summary: both sides, and the confirm button (the Steam item is worth more than the market's).
        val summary = { shownScreen(activity)?.childFragmentManager?.fragments?.filterIsInstance<ExchangeItemsFragment>()?.firstOrNull { it.view != null } }
        val confirm = activity.getString(R.string.exchangeButtonConfirm)
        runClockUntil { summary()?.let { FragmentExchangeItemsBinding.bind(it.requireView()).actionButton.text.toString() } == confirm }
        return activity to summary()!!
    }

    @Test
    fun aSteamItemIsDepositedForAnExchange() {
        val store = ProgramStart.backend.store
        val rifle = store.items.single { it.title == "Deposited Rifle | Minimal Wear" }.itemId
        val (activity, summary) = exchangeSummary(DEPOSITOR, "Depositor-password-1", rifle)
        // The summary's tiles stand in the grid its span lookup expects, two in a row, not one full-width square a row.
        val list = FragmentExchangeItemsBinding.bind(summary.requireView()).itemsList
        val tiles = list.children.filter { it.width < list.width }.toList()
        assertTrue("tiles ${list.children.map { "${it.width}x${it.height}@${it.left},${it.top}" }.toList()}", tiles.size >= 2 && tiles.groupBy { it.top }.values.any { it.size == 2 })
        FragmentExchangeItemsBinding.bind(summary.requireView()).actionButton.performClick()

        runClockUntil { store.transfers.any { it.userId == depositor.id } }
        assertEquals("deposit, ${shownScreen(activity)} requests ${ProgramStart.backend.requestLog.filter { "exchange" in it }}", listOf(listOf(rifle)), store.transfers.filter { it.userId == depositor.id }.map { it.assetIds })
        val timer = { (shownScreen(activity) as? ExchangeFragment)?.childFragmentManager?.findFragmentById(R.id.exchange_fragment_container) }
        ProgramStart.runUntil { timer() is TradeTimerFragment && timer()?.view != null }
        assertTrue("timer shown, not ${shownScreen(activity)} / ${timer()}", timer() is TradeTimerFragment)
    }

    @Test
    fun theFavouritesWizardListsTheFavouriteOffers() {
        val store = ProgramStart.backend.store
        val rifle = store.items.single { it.title == "Favoured Rifle | Minimal Wear" }.itemId
        val gloves = store.items.single { it.title == "Market Gloves | Worn" }.itemId
        val activity: MainActivity = ProgramStart.signIn(FAVOURER, "Favourer-password-1").get()
        val home = openTab(activity, R.id.bottom_navigation_third_container)
        // The step bars draw each state its own way: the tab's its current step and the one to come, the market
        // step's its done step, with a check, and its current one.
        val icons = { wizard: Fragment? -> wizard?.view?.let { (FragmentExchangeWizardBinding.bind(it).stepsView.getChildAt(0) as ViewGroup).children.map { step -> ViewStepsItemBinding.bind(step).stepIcon }.toList() }.orEmpty() }
        runClockUntil { icons(ProgramStart.findFragment(home.childFragmentManager, ExchangeWizardFragment::class.java)).size == 3 }
        val (current, toCome) = icons(ProgramStart.findFragment(home.childFragmentManager, ExchangeWizardFragment::class.java)).map(ProgramStart::centrePixel)
        pickAndContinue({ home.childFragmentManager }, ItemsSource.ScreenItems.UserItemsScreen(true, true), rifle)
        runClockUntil { shownScreen(activity)?.let { ProgramStart.shownItems(it.childFragmentManager, ItemsSource.ScreenItems.DmItemsScreen(false, false)) } != null }
        val (done, marketStep) = icons(shownScreen(activity))
        assertTrue("done step's check", done.drawable != null && marketStep.drawable == null)
        assertEquals(current, ProgramStart.centrePixel(marketStep))
        assertEquals(3, setOf(ProgramStart.centrePixel(done), current, toCome).size)
        // The market step's favourites icon opens the favourites wizard.
        FragmentExchangeWizardBinding.bind(shownScreen(activity)!!.requireView()).actionBar.customLayoutContainerRoot!!.performClick()
        val favourites = { (shownScreen(activity) as? FavoritesWizardFragment)?.let { w -> ProgramStart.shownItems(w.childFragmentManager, ItemsSource.FavoritesItems(Source.ExchangeUserItems)) } }
        runClockUntil { favourites()?.let { ProgramStart.shownIds(it).isNotEmpty() } == true }
        assertEquals("favourites of ${shownScreen(activity)}, requests ${ProgramStart.backend.requestLog.filter { "market/items" in it }}", listOf(gloves), favourites()?.let { ProgramStart.shownIds(it) })
        // The offer picked there goes back to the exchange wizard with the exchange menu button.
        val list = FragmentItemsBinding.bind(favourites()!!.requireView())
        layOut(list.itemsList)
        list.itemsList.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        runClockUntil { list.floatingMenu.findViewById<View>(R.id.bn)?.isShown == true }
        list.floatingMenu.findViewById<View>(R.id.bn).performClick()
        // The exchange wizard again, its market step holding the favourite: on to the summary of both sides.
        val market = { shownScreen(activity)?.let { ProgramStart.shownItems(it.childFragmentManager, ItemsSource.ScreenItems.DmItemsScreen(false, false)) } }
        runClockUntil { market()?.let { FragmentItemsBinding.bind(it.requireView()).primaryButton.run { isShown && isEnabled } } == true }
        assertTrue("market step of ${shownScreen(activity)}: ${market()?.let { ProgramStart.shownIds(it) }}", market() != null)
        FragmentItemsBinding.bind(market()!!.requireView()).primaryButton.performClick()
        val summary = { shownScreen(activity)?.childFragmentManager?.fragments?.filterIsInstance<ExchangeItemsFragment>()?.firstOrNull { it.view != null } }
        val confirm = activity.getString(R.string.exchangeButtonConfirm)
        runClockUntil { summary()?.let { FragmentExchangeItemsBinding.bind(it.requireView()).actionButton.text.toString() } == confirm }
        assertEquals("summary ${summary()?.viewModel?.viewState?.value}", confirm, summary()?.let { FragmentExchangeItemsBinding.bind(it.requireView()).actionButton.text.toString() })
    }

    /** On a game with no offers the market tab and the exchange wizard's market step, named as a step, each say so with the game's name. */
    @Test
    fun theMarketsOfAGameWithNoOffersSaySo() {
        val activity: MainActivity = ProgramStart.signIn(FAVOURER, "Favourer-password-1").get()
        val home = home(activity)
        val market = { ProgramStart.findFragment(home.childFragmentManager, MarketFragment::class.java)?.takeIf { it.view != null } }
        runClockUntil { market() != null }
        // The market tab's game icon: the game with no offers.
        ProgramStart.tap(FragmentMarketBinding.bind(market()!!.requireView()).actionBar.gameFilterImageView)
        runClockUntil { games(activity)?.let { layOut(it).childCount } == 2 }
        games(activity)!!.children.first { ViewDialogGameFilterBinding.bind(it).label.text.toString() == "Rust" }.performClick()
        val emptyTitle = { list: ItemsFragment? -> list?.let { FragmentItemsBinding.bind(it.requireView()).emptyTitle }?.takeIf { it.isShown }?.text?.toString() }
        runClockUntil { emptyTitle(ProgramStart.shownItems(home.childFragmentManager, items.DmItems)) != null }
        assertEquals("No Rust items on the market", emptyTitle(ProgramStart.shownItems(home.childFragmentManager, items.DmItems)))
        // The market's favourites icon opens the exchange wizard's market step.
        FragmentMarketBinding.bind(market()!!.requireView()).actionBar.customLayoutContainerRoot!!.performClick()
        runClockUntil { shownScreen(activity) is ExchangeWizardFragment && shownScreen(activity)?.view != null }
        val wizard = shownScreen(activity)!!
        val list = { ProgramStart.findFragment(wizard.childFragmentManager, ItemsFragment::class.java)?.takeIf { it.view != null } as ItemsFragment? }
        runClockUntil { emptyTitle(list()) != null }
        assertEquals("No Rust items on the exchange market", emptyTitle(list()))
        assertEquals("Market items", FragmentExchangeWizardBinding.bind(wizard.requireView()).actionBar.titleView.text.toString())
        // A wizard of its own, not the exchange tab's first step: no game icon, which would do nothing there, and its
        // step bar shows the user's items done and the market step current.
        assertFalse(FragmentExchangeWizardBinding.bind(wizard.requireView()).actionBar.gameFilterImageView.isShown)
        assertEquals(listOf("My items", "Market items", "Proceed"), ProgramStart.texts(FragmentExchangeWizardBinding.bind(wizard.requireView()).stepsView).filter { it.any(Char::isLetter) })
    }

    @Test
    fun aChangedExchangePriceIsConfirmedBeforeTheDeposit() {
        val store = ProgramStart.backend.store
        val user = store.user(REPRICER)
        val rifle = store.items.single { it.title == "Repriced Rifle | Field-Tested" }.itemId
        val (activity, summary) = exchangeSummary(REPRICER, "Repricer-password-1", rifle)
        val channel = "private:InstantPriceChangedMessage#${user.id}"
        ProgramStart.runUntil { channel in ProgramStart.backend.realtime.subscriptions(user.id) }
        val price = Message.Money.newBuilder().setCurrency("USD").setAmount("1000").build()
        val changed = Message.InstantPriceChangedMessage.newBuilder().setItemID(rifle).setPrice(price).setExchangePrice(price).build()
        assertTrue(ProgramStart.backend.realtime.publish(channel, changed.toByteArray()) > 0)
        val selected = { GlobalContext.get().get<UserItemsRepository>().selectedItems.filterIsInstance<Item>().map { it.exchangePrice?.get(CurrencyType.USD) } }
        // The summary shows the new price (its view model has it, not only the repository) before its button is tapped.
        val list = FragmentExchangeItemsBinding.bind(summary.requireView()).itemsList
        ProgramStart.runUntil { selected() == listOf(1000L) && ProgramStart.texts(list).any { "$10.00" in it } }
        FragmentExchangeItemsBinding.bind(summary.requireView()).actionButton.performClick()

        val sheet = { summary.childFragmentManager.fragments.filterIsInstance<PriceChangedConfirmFragment>().firstOrNull { it.view != null } }
        runClockUntil { sheet() != null }
        assertTrue("sheet shown, prices ${selected()}", sheet() != null)
        val prices = FragmentPriceChangedConfirmBinding.bind(sheet()!!.requireView())
        assertEquals(listOf("$9.00", "$10.00"), listOf(prices.changeText.text.toString(), prices.newPriceText.text.toString()))
        // Confirm's word is readable on its bar, drawn in the sheet's window (the word once took the bar's colour).
        val window = sheet()!!.dialog!!.window!!.decorView
        val shown = ProgramStart.drawn(window)
        val place = IntArray(2).also { prices.confirmButton.getLocationInWindow(it) }
        val bar = shown.getPixel(place[0] + prices.confirmButton.paddingLeft / 2, place[1] + prices.confirmButton.height / 2)
        assertTrue("Confirm's word on its bar", ColorUtils.calculateContrast(prices.confirmButton.currentTextColor, bar) > 3.0)
        prices.confirmButton.performClick()
        runClockUntil { store.transfers.any { it.userId == user.id } }
        assertEquals(listOf(listOf(rifle)), store.transfers.filter { it.userId == user.id }.map { it.assetIds })
        // The deposit goes on to its timer here: left to the next test, the timer would open with that test's
        // program (Koin) and consume its transfer.
        val screen = { (shownScreen(activity) as? ExchangeFragment)?.childFragmentManager?.findFragmentById(R.id.exchange_fragment_container) }
        ProgramStart.runUntil { screen() is TradeTimerFragment && screen()?.view != null }
        assertTrue("timer shown, not ${screen()}", screen() is TradeTimerFragment)
    }

    @Test
    fun anItemTradedOffSteamIsDepositedWithTheTradeProgress() {
        val store = ProgramStart.backend.store
        val user = store.user(CHAINER)
        val rifle = store.items.single { it.title == "Chain Rifle | Field-Tested" }.itemId
        val (activity, summary) = exchangeSummary(CHAINER, "Chainer-password-1", rifle, "Chain Gloves | Worn")
        // The summary's first row, its info, stands whole above the floating message and the button.
        FragmentExchangeItemsBinding.bind(summary.requireView()).run {
            val info = itemsList.findViewHolderForAdapterPosition(0)!!.itemView
            assertEquals(listOf(activity.getString(R.string.exchangeInfoMessage)), ProgramStart.texts(info))
            assertTrue(info.top >= 0 && itemsList.top + info.bottom <= listOf(messageView, actionButton).filter { it.isShown }.minOf { it.top })
        }
        FragmentExchangeItemsBinding.bind(summary.requireView()).actionButton.performClick()

        val screen = { (shownScreen(activity) as? ExchangeFragment)?.childFragmentManager?.findFragmentById(R.id.exchange_fragment_container) }
        ProgramStart.runUntil { screen() is TradeProgressFragment && screen()?.view != null }
        assertTrue("progress shown, not ${shownScreen(activity)} / ${screen()}", screen() is TradeProgressFragment)
        // Its body shows the spinner.
        val spinner = screen()!!.requireView().findViewById<View>(R.id.loading_spinner)
        val drawn = ProgramStart.drawn(spinner)
        assertTrue(spinner.isShown && IntArray(drawn.width * drawn.height).also { drawn.getPixels(it, 0, drawn.width, 0, 0, drawn.width, drawn.height) }.any { it != 0 })
        assertEquals(listOf(listOf(rifle)), store.transfers.filter { it.userId == user.id }.map { it.assetIds })
        // The stand-in completes the transfer: the progress screen hands over to the exchange.
        val steps = { (shownScreen(activity) as? ExchangeFragment)?.childFragmentManager?.run { (0 until backStackEntryCount).map { getBackStackEntryAt(it).name } } }
        runClockUntil { "SUCCESS" in steps().orEmpty() }
        assertEquals(listOf("PROCESSING_EXCHANGE", "SUCCESS"), steps().orEmpty().takeLast(2))
        // The exchange sold the rifle to the buyer's target and bought the gloves with it.
        assertEquals(user.id, store.items.single { it.title == "Chain Gloves | Worn" }.ownerId)
    }
}
