/*
 * Drives MainActivity under Robolectric against ProgramStart's in-process backend, one user
 * journey per test: FAQ and terms content, push messages, support, review prompts, analytics,
 * realtime updates and incoming links. Each test seeds or reads ProgramStart.backend.store, fires
 * an entry point (navigation, a direct call on PushNotificationsService, controller.newIntent or a
 * realtime publish), polls with ProgramStart.runUntil until the screen or the store shows the
 * effect, then asserts it. The companion's seed runs once for the whole class, so every test
 * shares its users, documents and remote config. A test that changes review_config puts it back in
 * a finally block. Screens whose classes are not imported are found by their simple class name.
 */
package com.garvetor.dmarketmobile.jobs

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import backend.Store
import android.view.View
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.WorkQuery
import com.garvetor.dmarketmobile.databinding.FragmentReviewTrustpilotBinding
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.garvetor.dmarketmobile.R
import com.garvetor.dmarketmobile.databinding.DialogSupportBinding
import com.garvetor.dmarketmobile.databinding.FragmentFaqCategoriesBinding
import com.garvetor.dmarketmobile.databinding.FragmentFaqCategoryBinding
import com.garvetor.dmarketmobile.databinding.FragmentAccountBinding
import com.garvetor.dmarketmobile.databinding.FragmentMarkdownAgreementBinding
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.garvetor.dmarketmobile.databinding.ViewFaqCategoryBinding
import com.garvetor.dmarketmobile.presentation.activity.main.MainActivity
import com.garvetor.dmarketmobile.databinding.FragmentReviewStarsMarkBinding
import com.garvetor.dmarketmobile.databinding.FragmentReviewMessageBinding
import com.garvetor.dmarketmobile.databinding.FragmentBalanceBinding
import com.garvetor.dmarketmobile.data.alvario.entity.Message
import android.widget.TextSwitcher
import android.widget.TextView
import com.garvetor.dmarketmobile.presentation.fcm.PushNotificationsService
import com.garvetor.dmarketmobile.presentation.fragment.home2.Home2Fragment
import com.garvetor.dmarketmobile.presentation.fragment.support.prompt.SupportDialogFragment
import com.garvetor.dmarketmobile.databinding.FragmentItemsBinding
import com.garvetor.dmarketmobile.databinding.ViewItemBinding
import app.itemview.ItemPagingAdapter
import com.garvetor.dmarketmobile.presentation.view.ItemView
import items.DmItems
import com.garvetor.dmarketmobile.start.ProgramStart
import com.garvetor.dmarketmobile.start.ProgramTestBase
import com.garvetor.dmarketmobile.start.ProgramStart.navHost
import com.garvetor.dmarketmobile.start.ProgramStart.shownScreen
import com.google.firebase.messaging.RemoteMessage
import androidx.core.view.isVisible
import app.transfer.state.FeedEvent
import com.garvetor.dmarketmobile.databinding.FragmentTradeScamWarningBinding
import android.view.ViewGroup
import timber.log.Timber
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.koin.core.context.GlobalContext
import app.review.ReviewManager
import app.review2.NotificationType
import kotlinx.coroutines.runBlocking
import androidx.fragment.app.DialogFragment
import org.robolectric.Robolectric
import zendesk.messaging.android.MessagingStandInActivity
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/**
 * From home, the FAQ lists the categories the stand-in's CMS GraphQL serves, and a category
 * opens its questions; the profile tab's terms of use button shows the terms the CMS serves, as
 * markdown. A push message with a P2P trade payload, handed to the app's FCM
 * service, posts a notification. The support sheet opens from home, and its e-mail card
 * hands a mail to the support address to the mail app and closes the sheet, and a tap on its key text says the key was copied; signed in, its chat card
 * shows and opens the Zendesk stand-in's chat. A new FCM token
 * after sign-in reaches the stand-in through the registration worker. After a purchase the
 * review manager shows the stars sheet; the rating given there and the prompt's attempt reach the
 * stand-in through the review workers. Signing in sends its event through the app's
 * analytics router to its Firebase tracker. A balance update the stand-in's realtime server
 * publishes reaches the balance screen over the app's websocket client. An offer lock it publishes on the marketplace
 * channel shows the deal in progress on the market list's tile. (The push tap with its
 * "navigation_extra_key" is PaymentJobTest's seller-sign push; its "launchUrl" is HistoryJobTest's notification link.)
 * The payment page's app:// return link, handed to MainActivity, ends the waiting card deposit on its result screen. A top stars rating offers the Trustpilot page, whose button opens it and marks the source
 * passed at the stand-in; with a feedback form configured, a low stars rating asks for feedback, which
 * the review worker stores at the stand-in.
 */
class ContentJobTest : ProgramTestBase() {

    /**
     * REVIEW_CONFIG is served as the review_config remote config. With maxAttempts 3 and
     * minAttemptIntervalMillis 0, back-to-back prompts are not held off by an interval. The
     * ratings the tests give fall on both sides of its lines: 5 of baseRate 5 is 1.0, above 0.8,
     * while 1 or 2 of 5 is 0.2 or 0.4, below 0.5. The low-rating feedback test rewrites the exact
     * text "feedbackConfig":null, so that fragment must keep this spelling.
     */
    companion object {
        /** Trustpilot asks for a rating in stars first. */
        private const val REVIEW_CONFIG = """{"requiredReviewSourceConfigList":[{"sourceId":"trustpilot","priority":1,
            "maxAttempts":3,"minAttemptIntervalMillis":0,"rateConfig":{"type":"STARS","neutralBottomLinePercent":0.5,
            "positiveBottomLinePercent":0.8,"baseRate":5},"feedbackConfig":null,"externalSourceUrl":"https://example.com/review"}],
            "defaultConfig":{"neutralBottomLineRatePercent":0.5,"positiveBottomLineRatePercent":0.8,"baseRate":5}}"""

        @JvmStatic
        @BeforeClass
        fun seed() {
            ProgramStart.backend.store.addFaqCategory("en", "general", "General", 1)
            ProgramStart.backend.store.addFaqCategory("en", "payments", "Payments", 2)
            // The answer carries markdown bold. The FAQ test only checks the question title, so
            // this body's rendering goes unasserted.
            ProgramStart.backend.store.addFaqArticle("en", "payments", "How do I pay?", "With your **balance**.", 1)
            // The terms test expects this body as "Trades are final.", so the ** markers must be
            // consumed by the markdown rendering and not shown as text.
            ProgramStart.backend.store.setDocument("termsOfUse", "EN", "Terms of use", "Trades are **final**.")
            ProgramStart.backend.store.addUser("reader@example.com", "Right-password-1", "reader", true)
            ProgramStart.backend.store.addUser("pushed@example.com", "Right-password-1", "pushed", true)
            ProgramStart.backend.store.addUser("rater@example.com", "Right-password-1", "rater", true)
            // Set before any test signs in, so the review manager can read this config when
            // starsSheetAfter hands it an event.
            ProgramStart.backend.store.setRemoteConfig("review_config", REVIEW_CONFIG)
            ProgramStart.backend.store.addUser("critic@example.com", "Right-password-1", "critic", true)
            ProgramStart.backend.store.addUser("fan@example.com", "Right-password-1", "fan", true)
            ProgramStart.backend.store.addUser("chatter@example.com", "Right-password-1", "chatter", true)
            ProgramStart.backend.store.addUser("depositor@example.com", "Right-password-1", "depositor", true)
            // The deposit test asks ProgramStart.depositByCard for "Visa", which matches this
            // method's display name.
            ProgramStart.backend.store.paymentMethods += Store.PaymentMethod("visa", "Visa", "BalanceDeposit", "card", "{}")
            // Seeds the zendesk_config remote config for the chat test. Its channel key and tags
            // are not asserted anywhere.
            ProgramStart.backend.store.setRemoteConfig("zendesk_config", """{"channelKey":"stand-in-channel","tags":["android"]}""")
        }
    }

    /** Signs [email] in, hands the review manager [event] and returns home with the stars sheet it shows. */
    private fun starsSheetAfter(email: String, event: NotificationType): Pair<Home2Fragment, DialogFragment> {
        // Every user seeded here shares this password, so only the e-mail changes between callers.
        val activity = ProgramStart.signIn(email, "Right-password-1").get()
        val home = home(activity)
        // The ReviewManager is fetched from Koin's global container and handed the event inside
        // runBlocking. No purchase or sale actually runs.
        runBlocking { GlobalContext.get().get<ReviewManager>().handleReviewEvent(event) }
        // The sheet's class is not imported, so it is matched by name. Polling continues until a
        // fragment of that name has a view.
        ProgramStart.runUntil { shownDialog(home, "ReviewStarsMarkFragment") != null }
        return home to shownDialog(home, "ReviewStarsMarkFragment")!!
    }

    /**
     * singleOrNull returns null both when no fragment matches and when two do. Requiring a
     * non-null view skips a dialog that is still being created. A matching fragment that is not a
     * DialogFragment would fail the cast with an exception.
     */
    private fun shownDialog(home: Home2Fragment, name: String) =
        home.childFragmentManager.fragments.singleOrNull { it.javaClass.simpleName == name && it.view != null } as DialogFragment?

    private fun supportSheet(activity: MainActivity): SupportDialogFragment {
        // Navigates with the home-to-support action, so the caller must already be on home.
        val navController = navHost(activity)!!.navController
        navController.navigate(R.id.action_home_to_support)
        ProgramStart.runUntil { navController.currentDestination?.id == R.id.supportDialogFragment }
        // single() throws if the nav host holds no SupportDialogFragment or more than one.
        val sheet = navHost(activity)!!.childFragmentManager.fragments.filterIsInstance<SupportDialogFragment>().single()
        // The destination changes before the sheet's view exists, so the view is awaited
        // separately before callers bind to it.
        ProgramStart.runUntil { sheet.view != null }
        return sheet
    }

    /**
     * Starts the app signed out. It waits only until some screen is shown.
     */
    private fun startHome(): MainActivity = ProgramStart.startActivity { shownScreen(it) != null }.get()

    @Test
    fun theFaqListsTheServedCategoriesAndOpensOne() {
        val activity = startHome()
        // The anchor argument is passed explicitly as null.
        navHost(activity)!!.navController.navigate(R.id.action_home_to_faq, bundleOf("anchor_category_id" to null))
        ProgramStart.runUntil { shownScreen(activity)?.javaClass?.simpleName == "FaqCategoriesFragment" }
        val categories = FragmentFaqCategoriesBinding.bind(shownScreen(activity)!!.requireView())
        val list = categories.categoryList
        // The wait accepts two or more rows, but the assertion requires exactly 2, so an extra
        // category served by the store fails here.
        ProgramStart.runUntil { (list.adapter?.itemCount ?: 0) >= 2 }
        assertEquals(2, list.adapter?.itemCount)
        // RecyclerView creates child views only after layout, and childCount counts only those
        // laid-out rows.
        ProgramStart.layOut(list)
        val titles = (0 until list.childCount).map { ViewFaqCategoryBinding.bind(list.getChildAt(it)) }
        // The order follows the seeded positions: General is 1 and Payments is 2.
        assertEquals(listOf("General", "Payments"), titles.map { it.titleView.text.toString() })
        // The loaded list shows no retry (it stands in the error container).
        assertFalse(categories.backButton.isShown)

        // titles[1] is the Payments row, the only category seeded with an article.
        ProgramStart.tap(titles[1].contentLayout)
        ProgramStart.runUntil { shownScreen(activity)?.javaClass?.simpleName == "FaqCategoryFragment" }
        assertEquals(R.id.faqCategoryFragment, navHost(activity)!!.navController.currentDestination?.id)
        val category = FragmentFaqCategoryBinding.bind(shownScreen(activity)!!.requireView())
        val questions: RecyclerView = category.questionList
        ProgramStart.runUntil { (questions.adapter?.itemCount ?: 0) > 0 }
        // The category screen titles its action bar with the name of the category that was tapped.
        assertEquals("Payments", category.actionBar.titleView.text.toString())
        ProgramStart.layOut(questions)
        // Joins every visible row's markdown text. The joined text doubles as the failure message
        // at the assertion, so a miss prints what was shown.
        val shown = (0 until questions.childCount).joinToString("\n") {
            questions.getChildAt(it).findViewById<android.widget.TextView>(R.id.markdownText).text.toString()
        }
        assertTrue(shown, shown.contains("How do I pay?"))
    }

    /**
     * Searches depth-first: each fragment at this level, then its child fragment manager,
     * returning the first fragment whose simple class name matches. The account screen may sit
     * nested under tab containers, out of reach of supportFragmentManager alone.
     */
    private fun named(manager: FragmentManager, name: String): Fragment? =
        manager.fragments.firstNotNullOfOrNull { if (it.javaClass.simpleName == name) it else named(it.childFragmentManager, name) }

    @Test
    fun theProfileTabsTermsButtonShowsTheServedTermsAsMarkdown() {
        val activity = ProgramStart.signIn("reader@example.com", "Right-password-1").get()
        openTab(activity, R.id.bottom_navigation_fifth_container)
        ProgramStart.runUntil { named(activity.supportFragmentManager, "AccountFragment")?.isResumed == true }
        // button2 is the terms of use button on the account screen.
        ProgramStart.tap(FragmentAccountBinding.bind(named(activity.supportFragmentManager, "AccountFragment")!!.requireView()).button2)
        ProgramStart.runUntil { named(activity.supportFragmentManager, "MarkdownAgreementFragment")?.view != null }
        val list = FragmentMarkdownAgreementBinding.bind(named(activity.supportFragmentManager, "MarkdownAgreementFragment")!!.requireView()).markdownList
        ProgramStart.runUntil { (list.adapter?.itemCount ?: 0) > 0 }
        ProgramStart.layOut(list)
        val shown = (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.markdownText).text.toString() }
        // The first row is the document's title and the last is its body with the markdown bold
        // removed.
        assertEquals("Terms of use", shown.first())
        assertEquals("Trades are final.", shown.last())
    }

    @Test
    fun aP2pPushPostsANotification() {
        startHome()
        // create() runs the service's onCreate, so the instance is ready to receive calls directly
        // without going through FCM delivery.
        val service = Robolectric.buildService(PushNotificationsService::class.java).create().get()
        // The data-only payload gives the event name, a non-silent flag, the P2P code and the feed
        // row id the notification is keyed by.
        val message = RemoteMessage.Builder("sender@fcm.googleapis.com")
            .setData(
                mapOf(
                    "eventName" to "FeedRowCreated",
                    "silent" to "false",
                    "code" to "WaitingForSellerToCreateTrade",
                    "feedRowId" to "row-1",
                ),
            )
            .build()
        service.onMessageReceived(message)
        ProgramStart.runUntil { true }

        val context = ApplicationProvider.getApplicationContext<Context>()
        val manager = shadowOf(context.getSystemService(NotificationManager::class.java))
        // The notification is looked up under "row-1".hashCode(), the hash of the payload's
        // feedRowId. If the id were derived any other way, getNotification returns null and the
        // title check fails on null.
        val notification = manager.getNotification("row-1".hashCode())
        val expected = context.getString(R.string.incoming_offer_received)
        // "android.title" is the extras key under which Android stores a notification's title.
        assertEquals(expected, notification?.extras?.getCharSequence("android.title")?.toString())
    }

    @Test
    fun aNewPushTokenIsRegisteredAfterSignIn() {
        ProgramStart.signIn("pushed@example.com", "Right-password-1")
        val service = Robolectric.buildService(PushNotificationsService::class.java).create().get()
        // Calls onNewToken directly, as FCM would when it issues a new token.
        service.onNewToken("push-token-1")
        val user = ProgramStart.backend.store.user("pushed@example.com")
        // The store's user row records the token only once the registration request has reached
        // the backend.
        ProgramStart.runUntil { "push-token-1" in user.pushTokens }
        // On a miss: the work's state (none: not enqueued; RUNNING: held up; ENQUEUED after an attempt: retried) and the stand-in's answers.
        val work = WorkManager.getInstance(service).getWorkInfosForUniqueWork("RegisterFirebaseCloudMessagingTokenWork").get()
            .map { "${it.state} after ${it.runAttemptCount} attempt(s)" }
        val answers = ProgramStart.backend.requestLog.filter { "/user/device/register" in it }
        // Comparing the list, not just membership, also fails if the token was registered twice.
        assertEquals("work $work, stand-in answers $answers", listOf("push-token-1"), user.pushTokens.toList())
    }

    @Test
    fun theSupportSheetSendsAMailToSupport() {
        val activity = startHome()
        val navController = navHost(activity)!!.navController
        val sheet = supportSheet(activity)
        assertTrue(sheet.dialog!!.isShowing)

        // firstCard is the e-mail card. Clicking it both starts the mail intent and closes the
        // sheet.
        DialogSupportBinding.bind(sheet.requireView()).firstCard.performClick()
        // The sheet closing shows up as the destination leaving supportDialogFragment.
        ProgramStart.runUntil { navController.currentDestination?.id != R.id.supportDialogFragment }
        val context = ApplicationProvider.getApplicationContext<Context>()
        // nextStartedActivity takes the intent off the shadow application's queue of started
        // activities.
        val mail = shadowOf(activity.application).nextStartedActivity
        assertEquals(Intent.ACTION_SENDTO, mail?.action)
        // The scheme-specific part of a mailto URI is the address plus any query.
        // substringBefore('?') drops a query such as a subject, leaving just the address to
        // compare with R.string.support_email.
        assertEquals(context.getString(R.string.support_email), mail?.data?.schemeSpecificPart?.substringBefore('?'))
        assertEquals(R.id.home2Fragment, navController.currentDestination?.id)
    }

    @Test
    fun tappingTheSupportSheetsKeyTextSaysTheKeyWasCopied() {
        val activity = startHome()
        val sheet = supportSheet(activity)
        // titleText is the key text on the support sheet.
        ProgramStart.tap(DialogSupportBinding.bind(sheet.requireView()).titleText)
        val copied = activity.getString(R.string.public_key_toast_message)
        // Polls until any toast has been shown, then checks that the latest one is the copy
        // message.
        ProgramStart.runUntil { ShadowToast.getTextOfLatestToast() != null }
        assertEquals(copied, ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun theSupportSheetsChatCardOpensTheChat() {
        val activity = ProgramStart.signIn("chatter@example.com", "Right-password-1").get()
        val sheet = supportSheet(activity)
        // The card is checked only after the sheet's view model has a live chat state.
        ProgramStart.runUntil { sheet.viewModel.state.value?.liveChatState != null }
        val chatCard = DialogSupportBinding.bind(sheet.requireView()).secondCard
        assertTrue(chatCard.isShown)

        chatCard.performClick()
        // peekNextStartedActivity waits without consuming the intent. The following
        // nextStartedActivity then takes it from the queue.
        ProgramStart.runUntil { shadowOf(activity.application).peekNextStartedActivity() != null }
        val chat = shadowOf(activity.application).nextStartedActivity
        assertEquals(MessagingStandInActivity::class.java.name, chat?.component?.className)
    }

    @Test
    fun anAppLinkBackFromThePaymentPageOpensTheDepositsResult() {
        // Leaves a signed-in card deposit of 12.50 waiting on the payment page, with its
        // controller kept so later intents can be delivered.
        val controller = ProgramStart.depositByCard("depositor@example.com", "Right-password-1", "Visa", "12.50")
        val activity = controller.get()
        val nav = navHost(activity)!!.navController
        controller.newIntent(Intent(activity, MainActivity::class.java).setData(Uri.parse("app://${activity.packageName}/payment-transaction/fail")))
        ProgramStart.runUntil { nav.currentDestination?.id == R.id.balanceResultFragment }
        assertEquals(R.id.balanceResultFragment, nav.currentDestination?.id)
    }

    @Test
    fun aPurchaseAsksForAStarsRatingThatIsStored() {
        val sheet = starsSheetAfter("rater@example.com", NotificationType.BUY_SUCCESS).second

        val stars = FragmentReviewStarsMarkBinding.bind(sheet.requireView()).ratingBar
        // Calls the rating bar's listener directly with 2 stars and fromUser true, as a user's
        // touch would report.
        stars.onRatingBarChangeListener.onRatingChanged(stars, 2f, true)
        val user = ProgramStart.backend.store.user("rater@example.com")
        // The review and the source's attempt arrive by separate work, so the wait needs both maps
        // non-empty.
        ProgramStart.runUntil { user.localReviews.isNotEmpty() && user.reviewSources.isNotEmpty() }
        val review = user.localReviews.values.single()
        // rate 2 comes from the rating given and rateBase 5 from REVIEW_CONFIG's baseRate. Both
        // are read as Number and converted to Double, since stored JSON numbers may be integers or
        // doubles.
        assertEquals(listOf(2.0, 5.0), listOf(review["rate"], review["rateBase"]).map { (it as Number).toDouble() })
        // One prompt shown leaves the trustpilot source at one attempt.
        assertEquals(1.0, (user.reviewSources.getValue("trustpilot")["attemptsToPass"] as Number).toDouble(), 0.0)
        // Passes whether the dialog is gone (null) or merely no longer showing.
        assertTrue(sheet.dialog?.isShowing != true)
    }

    @Test
    fun signingInSendsItsEventThroughTheFirebaseTracker() {
        val logged = mutableListOf<String>()
        // The Tree collects every logged message. The list is synchronized because logging can
        // come from other threads than the test's.
        val tree = object : Timber.Tree() {
            override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
                synchronized(logged) { logged += message }
            }
        }
        // The tree is planted only around signIn and uprooted in finally, so it leaves the global
        // Timber forest even if signIn throws.
        Timber.plant(tree)
        try {
            ProgramStart.signIn("rater@example.com", "Right-password-1")
        } finally {
            Timber.uproot(tree)
        }
        // Keeps only lines starting with "event = FirebaseAnalyticsEvent -> " and matches the
        // event by its "name = sign_in_link" text.
        val events = synchronized(logged) { logged.filter { it.startsWith("event = FirebaseAnalyticsEvent -> ") } }
        assertTrue(events.toString(), events.any { "name = sign_in_link" in it })
    }

    @Test
    fun aBalanceUpdateFromTheRealtimeServerReachesTheBalanceShown() {
        val store = ProgramStart.backend.store
        // Amounts are in cents: 25_00 shows as "$25.00".
        store.setBalance("rater@example.com", "USD", 25_00)
        val activity = ProgramStart.signInAndOpen("rater@example.com", "Right-password-1", R.id.fragment_balance) { it.navigate(R.id.action_home_to_wallet) }
        // A TextSwitcher holds two TextViews and swaps between them. currentView is the one on
        // screen, so reading it avoids the outgoing text.
        val switcher = FragmentBalanceBinding.bind(shownScreen(activity)!!.requireView()).actionBar.findViewById<TextSwitcher>(R.id.action_bar_switcher)
        val shown = { (switcher.currentView as TextView).text.toString() }
        ProgramStart.runUntil { "$25.00" in shown() }
        val user = store.user("rater@example.com")
        // The private balance channel name joins the message type with the user's id after "#".
        val channel = "private:BalanceUpdatedMessage#${user.id}"
        // Publishing before the app has subscribed would reach no subscriber, and the publish
        // count checked next would be 0.
        ProgramStart.runUntil { channel in ProgramStart.backend.realtime.subscriptions(user.id) }

        // The store is updated first because the published message carries only the account id,
        // not an amount. The $40.00 shown therefore has to come from the store.
        store.setBalance("rater@example.com", "USD", 40_00)
        val update = Message.BalanceUpdatedMessage.newBuilder().setAccountID(user.id).build().toByteArray()
        // publish returns a count that must be positive, so at least one subscriber must have
        // received the update.
        assertTrue(ProgramStart.backend.realtime.publish(channel, update) > 0)
        ProgramStart.runUntil { "$40.00" in shown() }
        // Checks both that the new amount is shown and that the old one is gone, with the text as
        // the failure message.
        assertTrue(shown().toString(), "$40.00" in shown() && "$25.00" !in shown())
    }

    @Test
    fun anOfferLockedOnTheRealtimeServerShowsItsDealInProgressInTheMarketList() {
        val store = ProgramStart.backend.store
        store.addGame("life_beyond", "Life Beyond", "blockchain")
        // The item belongs to fan, so it appears as another user's offer on rater's market list.
        val offered = store.addItem("fan@example.com", "life_beyond", "Locked Knife | Field-Tested", 3_00)
        val activity = ProgramStart.signIn("rater@example.com", "Right-password-1").get()
        val home = home(activity)
        // Finds the item in the paging adapter's loaded list. The safe cast yields null until the
        // tile's state is Content, so a loading or other state counts as not shown.
        val tile = { ProgramStart.shownItems(home.childFragmentManager, DmItems)?.let { list ->
            (FragmentItemsBinding.bind(list.requireView()).itemsList.adapter as ItemPagingAdapter).currentList.orEmpty()
                .firstOrNull { it.id == offered.itemId }?.itemViewState as? ItemView.ItemViewState.Content } }
        ProgramStart.runUntil { tile() != null }
        // The lock channel is shared and not per-user. The app must have subscribed to it before
        // the publish below.
        ProgramStart.runUntil { "OfferLockChangedMessage" in ProgramStart.backend.realtime.subscriptions(store.user("rater@example.com").id) }
        // Records that the deal progress is hidden before the lock, so the later true comes from
        // the message.
        assertEquals(false, tile()!!.isDealProgressVisible)

        // The lock names the offer, its item, the locked flag and the seller's account id.
        val locked = Message.OfferLockChangedMessage.newBuilder().setOfferID(offered.offer!!.offerId).setItemID(offered.itemId)
            .setIsLocked(true).setAccountID(store.user("fan@example.com").id).build()
        assertTrue(ProgramStart.backend.realtime.publish("OfferLockChangedMessage", locked.toByteArray()) > 0)
        ProgramStart.runUntil { tile()?.isDealProgressVisible == true }
        assertEquals(true, tile()!!.isDealProgressVisible)
        // The lock shows over the whole tile.
        val list = ProgramStart.shownItems(home.childFragmentManager, DmItems)!!
        // shownTile returns the tile's container, whose first child is the item card's root that
        // ViewItemBinding binds.
        val card = { ViewItemBinding.bind((ProgramStart.shownTile(list, offered.itemId) as ViewGroup).getChildAt(0)) }
        ProgramStart.runUntil { card().overlayView.isShown }
        val shown = card()
        // The overlay must be shown at exactly the card root's width and height.
        assertEquals(listOf(true, shown.root.width, shown.root.height), listOf(shown.overlayView.isShown, shown.overlayView.width, shown.overlayView.height))
    }

    @Test
    fun aTopStarsRatingOffersTheTrustpilotPage() {
        val (home, sheet) = starsSheetAfter("fan@example.com", NotificationType.SELL_SUCCESS)
        val activity = home.requireActivity()
        val shown = { name: String -> shownDialog(home, name) }
        val stars = FragmentReviewStarsMarkBinding.bind(sheet.requireView()).ratingBar
        // 5 stars, the top rating on REVIEW_CONFIG's baseRate of 5.
        stars.onRatingBarChangeListener.onRatingChanged(stars, 5f, true)
        ProgramStart.runUntil { shown("ReviewTrustpilotFragment") != null }

        ProgramStart.tap(FragmentReviewTrustpilotBinding.bind(shown("ReviewTrustpilotFragment")!!.requireView()).linkButton)
        ProgramStart.runUntil { true }
        // The opened page must be the externalSourceUrl from REVIEW_CONFIG.
        assertEquals("https://example.com/review", shadowOf(activity.application).nextStartedActivity?.data?.toString())
        val source = { ProgramStart.backend.store.user("fan@example.com").reviewSources["trustpilot"] }
        // The source is marked passed by review work after the button tap, so the store is polled
        // for it.
        ProgramStart.runUntil { source()?.get("isPassed") == true }
        assertEquals(true, source()?.get("isPassed"))
        // The test ends only once WorkManager has no enqueued or running work. No review work from
        // this test is then still pending when later tests start.
        val pending = WorkQuery.fromStates(WorkInfo.State.ENQUEUED, WorkInfo.State.RUNNING)
        ProgramStart.runUntil { WorkManager.getInstance(activity).getWorkInfos(pending).get().isEmpty() }
    }

    @Test
    fun aLowStarsRatingAsksForFeedbackThatIsStored() {
        val store = ProgramStart.backend.store
        // Turns feedbackConfig into a form with a 500-character limit. If the exact text is not
        // found, replace returns the config unchanged, and the wait for ReviewMessageFragment
        // below never succeeds.
        store.setRemoteConfig("review_config", REVIEW_CONFIG.replace("\"feedbackConfig\":null", "\"feedbackConfig\":{\"maxLength\":500}"))
        try {
            val (home, sheet) = starsSheetAfter("critic@example.com", NotificationType.BUY_SUCCESS)
            val stars = FragmentReviewStarsMarkBinding.bind(sheet.requireView()).ratingBar
            // 1 star out of 5, the low side of the configured lines.
            stars.onRatingBarChangeListener.onRatingChanged(stars, 1f, true)
            ProgramStart.runUntil { shownDialog(home, "ReviewMessageFragment") != null }
            FragmentReviewMessageBinding.bind(shownDialog(home, "ReviewMessageFragment")!!.requireView()).run {
                messageInput.setText("Too slow")
                ProgramStart.tap(sendButton)
            }
            val user = store.user("critic@example.com")
            ProgramStart.runUntil { user.localReviews.values.any { it["feedback"] == "Too slow" } }
            // single() also proves the feedback was stored as this user's only review.
            assertEquals("Too slow", user.localReviews.values.single()["feedback"])
        } finally {
            store.setRemoteConfig("review_config", REVIEW_CONFIG)
        }
    }

    /** Tapping the push of a cancelled Steam trade opens the scam warning; its panels follow its buttons, and dismiss leaves it and removes the push. */
    @Test
    fun aCancelledSteamTradePushOpensTheScamWarning() {
        val controller = ProgramStart.startActivity { shownScreen(it) != null }
        val service = Robolectric.buildService(PushNotificationsService::class.java).create().get()
        // This payload has no feedRowId. The notification's id comes from the event itself, read
        // next through identity().
        service.onMessageReceived(RemoteMessage.Builder("sender@fcm.googleapis.com").setData(mapOf("eventName" to "SteamTransferCancelled", "silent" to "false")).build())
        val manager = shadowOf(ApplicationProvider.getApplicationContext<Context>().getSystemService(NotificationManager::class.java))
        val id = FeedEvent.SteamTransferCancelled.identity()
        ProgramStart.runUntil { manager.getNotification(id) != null }
        // Delivers the notification's saved content intent to the running activity, as tapping the
        // push would.
        controller.newIntent(shadowOf(manager.getNotification(id)!!.contentIntent).savedIntent)
        val nav = navHost(controller.get())!!.navController
        ProgramStart.runUntil { nav.currentDestination?.id == R.id.tradeScamWarningFragment && shownScreen(controller.get())?.view != null }
        val warning = FragmentTradeScamWarningBinding.bind(shownScreen(controller.get())!!.requireView())
        // The panel order is trade declined, user declined, scam bot, accepted scam. Only one
        // panel shows at a time, as the two full-list checks confirm.
        val panels = { listOf(warning.tradeDeclinedView, warning.userDeclinedView, warning.scambotDeclinedView, warning.userAcceptedScamView).map { it.root.isVisible } }
        assertEquals(listOf(true, false, false, false), panels())
        assertEquals(controller.get().getString(R.string.tradeScamWarningDeclinedMessage), warning.tradeDeclinedView.messageText.text.toString())
        // "No, I did not": the scam bot panel, with its title; its back button returns.
        ProgramStart.tap(warning.tradeDeclinedView.declineButton)
        ProgramStart.runUntil { warning.scambotDeclinedView.root.isVisible }
        assertEquals(controller.get().getString(R.string.tradeScamWarningScambotTitle), warning.scambotDeclinedView.titleText.text.toString())
        ProgramStart.tap(warning.scambotDeclinedView.primaryButton)
        ProgramStart.runUntil { warning.tradeDeclinedView.root.isVisible }
        // The accept button leads to the user-declined panel.
        ProgramStart.tap(warning.tradeDeclinedView.acceptButton)
        ProgramStart.runUntil { warning.userDeclinedView.root.isVisible }
        assertEquals(listOf(false, true, false, false), panels())
        // A ticked report shows the compromised-account panel, with its title; OK dismisses.
        ProgramStart.tap(warning.userDeclinedView.reportedCheckBox)
        ProgramStart.tap(warning.userDeclinedView.reportButton)
        ProgramStart.runUntil { warning.userAcceptedScamView.root.isVisible }
        assertEquals(controller.get().getString(R.string.tradeScamWarningCompromisedTitle), warning.userAcceptedScamView.titleText.text.toString())
        ProgramStart.tap(warning.userAcceptedScamView.okButton)
        ProgramStart.runUntil { nav.currentDestination?.id != R.id.tradeScamWarningFragment }
        assertTrue(nav.currentDestination?.id != R.id.tradeScamWarningFragment)
        // getNotification returns null once the notification has been cancelled, so dismissing the
        // screen also clears the push.
        assertEquals(null, manager.getNotification(id))
    }

    /**
     * The e-mail confirmation link (?email-verification-success=1) opens the sign-in prompt, which says the e-mail is confirmed;
     * a failed link's band ends, also once its prompt is left, and a later link's result shows even while that band stands.
     */
    @Test
    fun anEmailConfirmationLinkOpensTheSignInPromptWithItsSuccess() {
        val controller = ProgramStart.startActivity { shownScreen(it) != null }
        val activity = controller.get()
        val notConfirmed = activity.getString(R.string.loggedOutActionEmailNotConfirmed)
        // A value of 0 marks a failed confirmation, which shows the not-confirmed band.
        controller.newIntent(Intent(activity, MainActivity::class.java).setData(Uri.parse("https://example.com/?email-verification-success=0")))
        ProgramStart.runUntil { notConfirmed in ProgramStart.texts(activity.window.decorView) }
        // Back leaves the prompt. The band must still go away afterwards.
        activity.onBackPressedDispatcher.onBackPressed()
        ProgramStart.runClockUntil { notConfirmed !in ProgramStart.texts(activity.window.decorView) }
        assertFalse(notConfirmed in ProgramStart.texts(activity.window.decorView))
        // A successful link while a failed one's band still shows.
        controller.newIntent(Intent(activity, MainActivity::class.java).setData(Uri.parse("https://example.com/?email-verification-success=0")))
        ProgramStart.runUntil { notConfirmed in ProgramStart.texts(activity.window.decorView) }
        controller.newIntent(Intent(activity, MainActivity::class.java).setData(Uri.parse("https://example.com/?email-verification-success=1")))
        val nav = navHost(activity)!!.navController
        val confirmed = activity.getString(R.string.loggedOutActionEmailConfirmed)
        // Both the destination and the confirmed text are awaited, since the prompt can be shown
        // before its message changes.
        ProgramStart.runUntil { nav.currentDestination?.id == R.id.loggedOutPromptFragment && confirmed in ProgramStart.texts(activity.window.decorView) }
        assertEquals(R.id.loggedOutPromptFragment, nav.currentDestination?.id)
        assertTrue(ProgramStart.texts(activity.window.decorView).toString(), confirmed in ProgramStart.texts(activity.window.decorView))
    }
}
