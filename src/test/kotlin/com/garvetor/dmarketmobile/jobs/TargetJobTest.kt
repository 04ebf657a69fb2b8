/*
 * Drives target buying end to end: sign in, search for an item, pick it, edit the target and save
 * it, then check what the backend store holds. pickTheKnife does the sign-in, search and pick, and
 * hands back the target list screen; other tests open the editor from it, and pickMinimalWear goes
 * on to the property screen. Each test signs in as its own user, because targets pile up in a
 * store shared by the class and `single { it.userId == ... }` needs exactly one per user. Every
 * step waits on a ProgramStart.runUntil condition before touching the next screen, since screens
 * and lists fill in asynchronously.
 */
package com.garvetor.dmarketmobile.jobs

import com.garvetor.dmarketmobile.R
import com.garvetor.dmarketmobile.databinding.FragmentTargetBinding
import com.garvetor.dmarketmobile.databinding.FragmentTargetEditorBinding
import com.garvetor.dmarketmobile.databinding.FragmentTargetEditorExitConfirmBinding
import com.garvetor.dmarketmobile.databinding.FragmentTargetPriceBinding
import com.garvetor.dmarketmobile.databinding.FragmentTargetPropertyBinding
import com.garvetor.dmarketmobile.databinding.ViewItemTargetEditorExteriorBinding
import com.garvetor.dmarketmobile.databinding.ViewItemTargetEditorSelectBinding
import com.garvetor.dmarketmobile.databinding.ViewItemTargetPropertyOptionBinding
import com.garvetor.dmarketmobile.databinding.FragmentTargetSearchBinding
import com.garvetor.dmarketmobile.databinding.ViewFloatingMessageBinding
import com.garvetor.dmarketmobile.databinding.ViewItemTargetSearchEmptyBinding
import com.garvetor.dmarketmobile.databinding.ViewItemTargetSearchItemBinding
import com.garvetor.dmarketmobile.presentation.activity.main.MainActivity
import com.garvetor.dmarketmobile.presentation.fragment.home2.HomeNavActions
import com.garvetor.dmarketmobile.presentation.fragment.target.TargetFragment
import com.garvetor.dmarketmobile.presentation.fragment.targeteditor.ExitConfirmFragment
import com.garvetor.dmarketmobile.presentation.fragment.targeteditor.TargetEditorFragment
import com.garvetor.dmarketmobile.presentation.fragment.targetprice.TargetPriceFragment
import com.garvetor.dmarketmobile.presentation.fragment.targetproperty.TargetPropertyFragment
import com.garvetor.dmarketmobile.presentation.fragment.targetresult.TargetResultFragment
import com.garvetor.dmarketmobile.start.ProgramStart
import com.garvetor.dmarketmobile.start.ProgramTestBase
import com.garvetor.dmarketmobile.start.ProgramStart.shownScreen
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test

/**
 * Targets: a signed-in user opens the target search from home, types part of an item's
 * title and is shown the items of that title the stand-in holds; picking one opens the target list with
 * its target, whose save creates it on the stand-in. A target opened in the editor keeps a price edited on the target
 * price screen and an exterior chosen on the property screen, and both reach the stand-in on save. A price below the
 * recommended target price is warned of, one well above it is not.
 */
class TargetJobTest : ProgramTestBase() {

    /**
     * The users are seeded once for the class; the lateinit users are kept so tests can match
     * stored targets to their owner by id.
     */
    companion object {
        private const val EMAIL = "buyer@example.com"
        private lateinit var buyer: backend.Store.User
        private lateinit var editorUser: backend.Store.User
        private lateinit var propertyUser: backend.Store.User
        private lateinit var backUser: backend.Store.User

        @JvmStatic
        @BeforeClass
        fun seed() {
            // The buyer is kept so the target saved in the pick test can be found by this user's
            // id.
            buyer = ProgramStart.backend.store.addUser(EMAIL, "Right-password-1", "buyer", true)
            ProgramStart.backend.store.addUser("poor@example.com", "Poor-password-1", "poor", true)
            // Balances are in cents: 1000 is $10.00, below the knife's $25.00. The shortfall test
            // expects 25.00 − 10.00 = 15.00.
            ProgramStart.backend.store.setBalance("poor@example.com", "USD", 1000)
            // 5000 cents is $50.00, enough for the $25.00 knife, so this user's target shows no
            // shortfall.
            ProgramStart.backend.store.setBalance(EMAIL, "USD", 5000)
            ProgramStart.backend.store.addUser("leaver@example.com", "Leaver-password-1", "leaver", true)
            ProgramStart.backend.store.setBalance("leaver@example.com", "USD", 5000)
            editorUser = ProgramStart.backend.store.addUser("editor@example.com", "Editor-password-1", "editor", true)
            ProgramStart.backend.store.setBalance("editor@example.com", "USD", 5000)
            ProgramStart.backend.store.addUser("seller@example.com", "Seller-password-1", "seller", true)
            // The knife's offer of 25_00 cents ($25.00) is its lowest offer. The picked target
            // takes it as its price, and the warning test treats it as the recommended price.
            ProgramStart.backend.store.addItem("seller@example.com", "a8db", "Demo Knife | Field-Tested", 25_00)
            // This offer doesn't match "demo knife", so the knife search returns one row.
            ProgramStart.backend.store.addItem("seller@example.com", "a8db", "Demo Rifle | Minimal Wear", 4_50)
            propertyUser = ProgramStart.backend.store.addUser("property@example.com", "Property-password-1", "property", true)
            ProgramStart.backend.store.setBalance("property@example.com", "USD", 5000)
            backUser = ProgramStart.backend.store.addUser("back@example.com", "Back-password-1", "back", true)
            ProgramStart.backend.store.setBalance("back@example.com", "USD", 5000)
            ProgramStart.backend.store.addUser("warned@example.com", "Warned-password-1", "warned", true)
            // The two pistol offers differ only in exterior, which gives the property screen
            // options to list; Minimal Wear is asserted to be at position 1.
            ProgramStart.backend.store.addItem("seller@example.com", "a8db", "Demo Pistol | Stock", 3_00).exterior = "Field-Tested"
            ProgramStart.backend.store.addItem("seller@example.com", "a8db", "Demo Pistol | Stock", 3_50).exterior = "Minimal Wear"
        }
    }

    /** Starts the program, signs in and opens the target search through the home screen's action. */
    private fun signInAndOpenSearch(): MainActivity =
        ProgramStart.signInAndOpen(EMAIL, "Right-password-1", R.id.targetSearchDestination) {
            // The home screen's action opens the target search with a null argument. signInAndOpen
            // is given the search destination's id.
            it.navigate(HomeNavActions.factory.actionToTargetSearch(null))
        }

    @Test
    fun theTargetSearchFindsTheStoresItems() {
        val activity = signInAndOpenSearch()
        val binding = FragmentTargetSearchBinding.bind(shownScreen(activity)!!.requireView())
        // The lowercase query must still find the capitalised title.
        binding.searchInput.setText("demo knife")
        val firstRow = { binding.resultsList.findViewHolderForAdapterPosition(0)?.itemView }
        // View type 1 is a result row and 0 the empty-result row, so the wait ends only when a
        // real result is laid out.
        ProgramStart.runUntil { firstRow() != null && binding.resultsList.adapter?.getItemViewType(0) == 1 }
        assertEquals(1, binding.resultsList.adapter?.itemCount)
        assertEquals("Demo Knife | Field-Tested", ViewItemTargetSearchItemBinding.bind(firstRow()!!).labelText.text.toString())
        // A search with no match says so in its one row.
        binding.searchInput.setText("zzqx")
        ProgramStart.runUntil { binding.resultsList.findViewHolderForAdapterPosition(0)?.itemViewType == 0 }
        val empty = ViewItemTargetSearchEmptyBinding.bind(firstRow()!!)
        // A height above zero shows the message was laid out, not just set.
        assertTrue(empty.messageText.isShown && empty.messageText.height > 0)
        assertEquals("Nothing found", empty.messageText.text.toString())
    }

    /** Signs in as [email], finds the knife (or [keyword]) in the target search and picks it: the target list it opens. */
    private fun pickTheKnife(email: String, password: String, keyword: String = "demo knife"): Pair<MainActivity, FragmentTargetBinding> {
        val activity = ProgramStart.signInAndOpen(email, password, R.id.targetSearchDestination) {
            it.navigate(HomeNavActions.factory.actionToTargetSearch(null))
        }
        val search = FragmentTargetSearchBinding.bind(shownScreen(activity)!!.requireView())
        search.searchInput.setText(keyword)
        val firstRow = { search.resultsList.findViewHolderForAdapterPosition(0)?.itemView }
        // The first row is tapped in the step that finds it shown, so no later update of the list stands between.
        var tapped = false
        ProgramStart.runUntil {
            firstRow()?.takeIf { search.resultsList.adapter?.getItemViewType(0) == 1 }?.let { ProgramStart.tap(it); tapped = true }
            tapped
        }
        // If the wait ends without a result row, the test fails here with the keyword in its
        // message.
        assertTrue("the search shows a row of $keyword", tapped)

        ProgramStart.runUntil { shownScreen(activity) is TargetFragment }
        val screen = shownScreen(activity)
        assertTrue("target list shown, not $screen", screen is TargetFragment)
        val binding = FragmentTargetBinding.bind(screen!!.requireView())
        val message = ViewFloatingMessageBinding.bind(binding.floatingMessage).messageView
        // One row and a non-empty floating message mean the target list has finished loading its
        // state.
        ProgramStart.runUntil { binding.recyclerView.adapter?.itemCount == 1 && message.text.isNotEmpty() }
        return activity to binding
    }

    @Test
    fun aPickedItemBecomesATargetOnTheStore() {
        val (activity, binding) = pickTheKnife(EMAIL, "Right-password-1")
        // The row ends above the floating message and the button that stand over the list's end: its amount shows whole.
        val amount = binding.recyclerView.findViewById<android.widget.TextView>(R.id.captionText)
        // getDrawingRect gives the amount's bounds in its own coordinates;
        // offsetDescendantRectToMyCoords converts them to the list's coordinates.
        val bounds = android.graphics.Rect().also { amount.getDrawingRect(it); binding.recyclerView.offsetDescendantRectToMyCoords(amount, it) }
        assertEquals("1", amount.text.toString())
        // The amount's bottom must lie within the list's visible height, above its bottom padding.
        assertTrue("amount at $bounds", amount.isShown && bounds.bottom <= binding.recyclerView.height - binding.recyclerView.paddingBottom)
        binding.button.performClick()

        ProgramStart.runUntil { shownScreen(activity) is TargetResultFragment }
        assertTrue(shownScreen(activity) is TargetResultFragment)
        val target = ProgramStart.backend.store.targets.single { it.userId == buyer.id }
        assertEquals("Demo Knife | Field-Tested", target.title)
        // The price is the knife's 25_00 cents and the amount is the default of 1.
        assertEquals(25_00L to 1L, target.price to target.amount)
    }

    @Test
    fun aTargetAboveTheBalanceShowsTheShortfall() {
        val (activity, binding) = pickTheKnife("poor@example.com", "Poor-password-1")
        val message = ViewFloatingMessageBinding.bind(binding.floatingMessage).messageView
        // On failure, the message includes the view model's state. $25.00 minus the $10.00 balance
        // gives $15.00 short.
        assertEquals("state ${(shownScreen(activity) as TargetFragment).viewModel.viewState.value}", "Not enough balance: $15.00 short", message.text.toString())
        assertEquals(activity.getString(R.string.targetsSaveWithShortfall), binding.button.text.toString())
    }

    /** Lets the main looper run for [millis] (a view model's debounce) without a condition to wait for. */
    private fun runFor(millis: Long) {
        // Counts wall-clock time; runUntil keeps running the looper until it has passed.
        val until = System.currentTimeMillis() + millis
        ProgramStart.runUntil { System.currentTimeMillis() > until }
    }

    @Test
    fun theEditorKeepsAnEditedPriceThatIsSavedToTheStore() {
        val (activity, list) = pickTheKnife("editor@example.com", "Editor-password-1")
        list.recyclerView.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        ProgramStart.runUntil { shownScreen(activity) is TargetEditorFragment }
        // Gives any pending navigation half a second to happen, so the assert below proves the
        // editor stays open.
        runFor(500)
        assertTrue("editor stays open, not ${shownScreen(activity)}", shownScreen(activity) is TargetEditorFragment)

        // The proposal row (after the header) opens the target price screen.
        val editor = FragmentTargetEditorBinding.bind(shownScreen(activity)!!.requireView())
        // Position 0 is the header; position 1 is the proposal row.
        ProgramStart.runUntil { editor.recyclerView.findViewHolderForAdapterPosition(1) != null }
        ProgramStart.tap(editor.recyclerView.findViewHolderForAdapterPosition(1)!!.itemView)
        ProgramStart.runUntil { shownScreen(activity) is TargetPriceFragment }
        val price = FragmentTargetPriceBinding.bind(shownScreen(activity)!!.requireView())
        ProgramStart.runUntil { price.priceInput.text.toString().isNotEmpty() }
        // The first field's value is noted, so the test can wait for it to be recomputed after the
        // second field is edited.
        val ownerGets = price.priceInput.text.toString()
        // Well above the recommended 25.00, so no price warning asks for a confirmation.
        price.secondPriceInput.setText("40.00")
        // The confirm button is pressed only after the recomputed value arrives; pressing it
        // earlier could save the old price.
        ProgramStart.runUntil { price.priceInput.text.toString() != ownerGets }
        price.button.performClick()

        ProgramStart.runUntil { shownScreen(activity) is TargetEditorFragment }
        assertTrue("back in the editor, not ${shownScreen(activity)}", shownScreen(activity) is TargetEditorFragment)
        // Save happens in two steps: the editor returns to the target list, and the list's button
        // stores the target.
        FragmentTargetEditorBinding.bind(shownScreen(activity)!!.requireView()).button.performClick()
        ProgramStart.runUntil { shownScreen(activity) is TargetFragment }
        FragmentTargetBinding.bind(shownScreen(activity)!!.requireView()).button.performClick()

        ProgramStart.runUntil { shownScreen(activity) is TargetResultFragment }
        val target = ProgramStart.backend.store.targets.single { it.userId == editorUser.id }
        // 40.00 entered becomes 40_00 in the store's cents.
        assertEquals(40_00L, target.price)
    }

    /** Signs in as [email], opens the pistol's exterior on the property screen and taps Minimal Wear there: that screen. */
    private fun pickMinimalWear(email: String, password: String): Pair<MainActivity, FragmentTargetPropertyBinding> {
        val (activity, list) = pickTheKnife(email, password, "demo pistol")
        list.recyclerView.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        ProgramStart.runUntil { shownScreen(activity) is TargetEditorFragment }
        // The editor's rows: header, proposal, name, exterior, amount; the name and exterior rows are titled in words.
        val editor = FragmentTargetEditorBinding.bind(shownScreen(activity)!!.requireView())
        // Row 3 is the last one the helper needs, so waiting for it means the rows before it are
        // laid out too.
        ProgramStart.runUntil { editor.recyclerView.findViewHolderForAdapterPosition(3) != null }
        val row = { position: Int -> editor.recyclerView.findViewHolderForAdapterPosition(position)!!.itemView }
        assertEquals(listOf("Name", "Exterior"), listOf(ViewItemTargetEditorSelectBinding.bind(row(2)).labelText.text.toString(), ViewItemTargetEditorExteriorBinding.bind(row(3)).labelText.text.toString()))
        // Tapping the exterior row opens the property screen.
        ProgramStart.tap(editor.recyclerView.findViewHolderForAdapterPosition(3)!!.itemView)

        ProgramStart.runUntil { shownScreen(activity) is TargetPropertyFragment }
        val property = FragmentTargetPropertyBinding.bind(shownScreen(activity)!!.requireView())
        ProgramStart.runUntil { property.recyclerView.findViewHolderForAdapterPosition(1) != null }
        // Position 1 is expected to be Minimal Wear; the assert below guards that before the tap.
        val minimalWear = property.recyclerView.findViewHolderForAdapterPosition(1)!!.itemView
        assertEquals("Minimal Wear", ViewItemTargetPropertyOptionBinding.bind(minimalWear).labelText.text.toString())
        ProgramStart.tap(minimalWear)
        return activity to property
    }

    /** Saves the target from the editor shown and from the target list: the exterior [user]'s stored target has. */
    private fun savedExterior(activity: MainActivity, user: backend.Store.User): Any? {
        FragmentTargetEditorBinding.bind(shownScreen(activity)!!.requireView()).button.performClick()
        ProgramStart.runUntil { shownScreen(activity) is TargetFragment }
        FragmentTargetBinding.bind(shownScreen(activity)!!.requireView()).button.performClick()

        ProgramStart.runUntil { shownScreen(activity) is TargetResultFragment }
        // single throws if this user has no stored target or more than one. The exterior is read
        // from the target's attributes map.
        return ProgramStart.backend.store.targets.single { it.userId == user.id }.attributes["exterior"]
    }

    @Test
    fun anExteriorChosenOnThePropertyScreenIsKeptOnTheTarget() {
        val (activity, property) = pickMinimalWear("property@example.com", "Property-password-1")
        // The property screen's button confirms the pick and returns to the editor.
        property.button.performClick()

        ProgramStart.runUntil { shownScreen(activity) is TargetEditorFragment }
        assertEquals("Minimal Wear", savedExterior(activity, propertyUser))
    }

    @Test
    fun backOnThePropertyScreenKeepsThePickedExterior() {
        val (activity, _) = pickMinimalWear("back@example.com", "Back-password-1")
        // Back on this screen confirms the pick, like its button, and leaves only this screen.
        activity.onBackPressedDispatcher.onBackPressed()
        // Gives the back navigation time to settle before checking which screen is shown.
        runFor(500)
        assertTrue("back in the editor, not ${shownScreen(activity)}", shownScreen(activity) is TargetEditorFragment)
        // The exterior must still reach the backend after leaving through back instead of the
        // button.
        assertEquals("Minimal Wear", savedExterior(activity, backUser))
    }

    @Test
    fun cancellingTheExitConfirmationKeepsTheEditorOpen() {
        val (activity, list) = pickTheKnife("leaver@example.com", "Leaver-password-1")
        list.recyclerView.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        ProgramStart.runUntil { shownScreen(activity) is TargetEditorFragment && shownScreen(activity)?.view != null }
        val screen = shownScreen(activity)!!
        val editor = FragmentTargetEditorBinding.bind(screen.requireView())
        // One more of the item leaves the target unsaved, so back asks first.
        ProgramStart.runUntil { editor.recyclerView.findViewById<android.view.View>(R.id.targetEditorAmountIncrementButton) != null }
        // The increment changes the amount, so the target has unsaved edits.
        ProgramStart.tap(editor.recyclerView.findViewById<android.view.View>(R.id.targetEditorAmountIncrementButton))
        activity.onBackPressedDispatcher.onBackPressed()
        // The confirmation sheet is a child of the editor fragment and counts only once its view
        // exists.
        val sheet = { screen.childFragmentManager.fragments.filterIsInstance<ExitConfirmFragment>().firstOrNull { it.view != null } }
        ProgramStart.runUntil { sheet() != null }
        // firstButton is the sheet's cancel choice.
        FragmentTargetEditorExitConfirmBinding.bind(sheet()!!.requireView()).firstButton.performClick()
        // Waits in case the cancel led on to the exit after a delay.
        runFor(500)

        // === checks that the same editor instance is still shown, not a new one, and that the
        // sheet has closed.
        assertTrue("editor stays open, not ${shownScreen(activity)}", shownScreen(activity) === screen && sheet() == null)
    }

    @Test
    fun aTargetPriceBelowTheRecommendedPriceIsWarnedAndOneWellAboveItIsNot() {
        val (activity, list) = pickTheKnife("warned@example.com", "Warned-password-1")
        ProgramStart.tap(list.recyclerView.findViewHolderForAdapterPosition(0)!!.itemView)
        ProgramStart.runUntil { (shownScreen(activity) as? TargetEditorFragment)?.view != null }
        val rows = FragmentTargetEditorBinding.bind(shownScreen(activity)!!.requireView()).recyclerView
        ProgramStart.runUntil { rows.findViewHolderForAdapterPosition(1) != null }
        ProgramStart.tap(rows.findViewHolderForAdapterPosition(1)!!.itemView)
        ProgramStart.runUntil { (shownScreen(activity) as? TargetPriceFragment)?.view != null }
        val screen = FragmentTargetPriceBinding.bind(shownScreen(activity)!!.requireView())
        ProgramStart.runUntil { screen.priceInput.text.toString().isNotEmpty() }
        // The recommended target price is the knife's lowest offer, 25.00.
        for ((pay, warned) in listOf("20.00" to true, "40.00" to false)) {
            // Re-read on each pass, so the wait compares against the value left by the previous
            // entry.
            val ownerGets = screen.priceInput.text.toString()
            screen.secondPriceInput.setText(pay)
            ProgramStart.runUntil { screen.priceInput.text.toString() != ownerGets }
            // The warning counts only when the second label is VISIBLE; INVISIBLE or GONE count as
            // no warning.
            assertEquals("warning at $pay", warned, screen.secondLabelView.visibility == android.view.View.VISIBLE)
        }
    }
}
