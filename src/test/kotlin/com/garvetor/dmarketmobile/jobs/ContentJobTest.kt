package com.garvetor.dmarketmobile.jobs

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.view.View
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.garvetor.dmarketmobile.R
import com.garvetor.dmarketmobile.databinding.DialogSupportBinding
import com.garvetor.dmarketmobile.databinding.FragmentFaqCategoriesBinding
import com.garvetor.dmarketmobile.databinding.FragmentFaqCategoryBinding
import com.garvetor.dmarketmobile.databinding.ViewFaqCategoryBinding
import com.garvetor.dmarketmobile.presentation.activity.main.MainActivity
import com.garvetor.dmarketmobile.presentation.fcm.PushNotificationsService
import com.garvetor.dmarketmobile.presentation.fragment.support.prompt.SupportDialogFragment
import com.garvetor.dmarketmobile.start.ProgramRunner
import com.garvetor.dmarketmobile.start.ProgramStart
import com.garvetor.dmarketmobile.start.ProgramStart.navHost
import com.garvetor.dmarketmobile.start.ProgramStart.shownScreen
import com.google.firebase.messaging.RemoteMessage
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * Job 28: from home, the FAQ lists the categories the stand-in's CMS GraphQL serves, and a category
 * opens its questions. Job 3: a push message with a P2P trade payload, handed to the app's FCM
 * service, posts a notification. Job 29: the support sheet opens from home, and its e-mail card
 * hands a mail to the support address to the mail app and closes the sheet. Job 3: a new FCM token
 * after sign-in reaches the stand-in through the registration worker.
 */
@RunWith(ProgramRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w393dp-h851dp-xxhdpi")
class ContentJobTest {

    companion object {
        @JvmStatic
        @BeforeClass
        fun startBackend() {
            ProgramStart.startBackend()
            ProgramStart.backend.store.addFaqCategory("en", "general", "General", 1)
            ProgramStart.backend.store.addFaqCategory("en", "payments", "Payments", 2)
            ProgramStart.backend.store.addFaqArticle("en", "payments", "How do I pay?", "With your **balance**.", 1)
            ProgramStart.backend.store.addUser("pushed@example.com", "Right-password-1", "pushed", true)
        }

        @JvmStatic
        @AfterClass
        fun stopBackend() = ProgramStart.stopBackend()
    }

    @After
    fun stopProgram() {
        stopKoin()
    }

    private fun startHome(): MainActivity = ProgramStart.startActivity { shownScreen(it) != null }.get()

    /** Measures and lays out [list] at the screen's width, so its rows are views. */
    private fun layOut(list: RecyclerView) {
        list.measure(
            View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
        )
        list.layout(0, 0, list.measuredWidth, list.measuredHeight)
    }

    @Test
    fun theFaqListsTheServedCategoriesAndOpensOne() {
        val activity = startHome()
        navHost(activity)!!.navController.navigate(R.id.action_home_to_faq, bundleOf("anchor_category_id" to null))
        ProgramStart.runUntil { shownScreen(activity)?.javaClass?.simpleName == "FaqCategoriesFragment" }
        val categories = FragmentFaqCategoriesBinding.bind(shownScreen(activity)!!.requireView())
        val list = categories.categoryList
        ProgramStart.runUntil { (list.adapter?.itemCount ?: 0) >= 2 }
        assertEquals(2, list.adapter?.itemCount)
        layOut(list)
        val titles = (0 until list.childCount).map { ViewFaqCategoryBinding.bind(list.getChildAt(it)) }
        assertEquals(listOf("General", "Payments"), titles.map { it.titleView.text.toString() })

        titles[1].contentLayout.performClick()
        ProgramStart.runUntil { shownScreen(activity)?.javaClass?.simpleName == "FaqCategoryFragment" }
        assertEquals(R.id.faqCategoryFragment, navHost(activity)!!.navController.currentDestination?.id)
        val category = FragmentFaqCategoryBinding.bind(shownScreen(activity)!!.requireView())
        val questions: RecyclerView = category.questionList
        ProgramStart.runUntil { (questions.adapter?.itemCount ?: 0) > 0 }
        assertEquals("Payments", category.actionBar.titleView.text.toString())
        layOut(questions)
        val shown = (0 until questions.childCount).joinToString("\n") {
            questions.getChildAt(it).findViewById<android.widget.TextView>(R.id.markdownText).text.toString()
        }
        assertTrue(shown, shown.contains("How do I pay?"))
    }

    @Test
    fun aP2pPushPostsANotification() {
        startHome()
        val service = Robolectric.buildService(PushNotificationsService::class.java).create().get()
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
        val notification = manager.getNotification("row-1".hashCode())
        val expected = context.getString(R.string.incoming_offer_received)
        assertEquals(expected, notification?.extras?.getCharSequence("android.title")?.toString())
    }

    @Test
    fun aNewPushTokenIsRegisteredAfterSignIn() {
        ProgramStart.signIn("pushed@example.com", "Right-password-1")
        val service = Robolectric.buildService(PushNotificationsService::class.java).create().get()
        service.onNewToken("push-token-1")
        val user = ProgramStart.backend.store.user("pushed@example.com")
        ProgramStart.runUntil { "push-token-1" in user.pushTokens }
        assertEquals(listOf("push-token-1"), user.pushTokens.toList())
    }

    @Test
    fun theSupportSheetSendsAMailToSupport() {
        val activity = startHome()
        val navController = navHost(activity)!!.navController
        navController.navigate(R.id.action_home_to_support)
        ProgramStart.runUntil { navController.currentDestination?.id == R.id.supportDialogFragment }
        val sheet = navHost(activity)!!.childFragmentManager.fragments.filterIsInstance<SupportDialogFragment>().single()
        ProgramStart.runUntil { sheet.view != null }
        assertTrue(sheet.dialog!!.isShowing)

        DialogSupportBinding.bind(sheet.requireView()).firstCard.performClick()
        ProgramStart.runUntil { navController.currentDestination?.id != R.id.supportDialogFragment }
        val context = ApplicationProvider.getApplicationContext<Context>()
        val mail = shadowOf(activity.application).nextStartedActivity
        assertEquals(Intent.ACTION_SENDTO, mail?.action)
        assertEquals(context.getString(R.string.support_email), mail?.data?.schemeSpecificPart?.substringBefore('?'))
        assertEquals(R.id.home2Fragment, navController.currentDestination?.id)
    }
}
